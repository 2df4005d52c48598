/*
 * Gives typed access to the views of layout header_post. Its ConstraintLayout root holds several
 * text views, a divider, a ViewPager2 for images and a MultiTextView counter. inflate creates the
 * tree, and bind resolves its eight children by ID in field order, throwing a NullPointerException
 * that names the first missing one. Only a full set reaches the constructor, so every public field
 * is non-null and fixed for the object's life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * Binds header_post.
 */
public final class HeaderPostBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to ConstraintLayout, so a root of
   * another class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

    /**
     * 评论数量
     *
     */
  @NonNull
  public final AppCompatTextView commentCount;

  @NonNull
  public final AppCompatTextView content;

  /**
   * Typed as plain View, so bind accepts any view class found under R.id.divider.
   */
  @NonNull
  public final View divider;

    /**
     * 图片数量
     *
     */
  @NonNull
  public final MultiTextView imageIterator;

    /**
     * 图片展示布局
     *
     */
  @NonNull
  public final ViewPager2 imageRoot;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView trans;

  /**
   * Arguments follow the alphabetical field order, and five of them share the type
   * AppCompatTextView. Swapping two of those in the call from bind would compile yet bind the
   * wrong views.
   */
  private HeaderPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commentCount, @NonNull AppCompatTextView content,
      @NonNull View divider, @NonNull MultiTextView imageIterator, @NonNull ViewPager2 imageRoot,
      @NonNull AppCompatTextView time, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView trans) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.content = content;
    this.divider = divider;
    this.imageIterator = imageIterator;
    this.imageRoot = imageRoot;
    this.time = time;
    this.title = title;
    this.trans = trans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. With attachToParent true the root
   * is added through addView, which needs a non-null parent.
   */
  @NonNull
  public static HeaderPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPostBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // id is set before every lookup and a null result breaks out of the block. The code after the
    // block therefore always sees the ID of the missing view, for example R.id.imageIterator when
    // the counter is absent.
    missingId: {
      id = R.id.commentCount;
      AppCompatTextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageIterator;
      MultiTextView imageIterator = rootView.findViewById(id);
      if (imageIterator == null) {
        break missingId;
      }

      id = R.id.imageRoot;
      ViewPager2 imageRoot = rootView.findViewById(id);
      if (imageRoot == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trans;
      AppCompatTextView trans = rootView.findViewById(id);
      if (trans == null) {
        break missingId;
      }

      return new HeaderPostBinding((ConstraintLayout) rootView, commentCount, content, divider,
          imageIterator, imageRoot, time, title, trans);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
