/*
 * Gives typed access to the views of layout activity_comment_his, whose root must be a
 * ConstraintLayout. Either inflate method builds the view tree and hands it to bind. bind looks up
 * seven child views by ID and throws if any is absent, so the constructor only ever stores views
 * that were found. Callers keep the returned object and reach the screen through getRoot and the
 * public final fields, which never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hoookapp.android.R;

public final class ActivityCommentHisBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the view it is given to this type, so binding a view
   * of another class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.back, so the field name and the layout ID differ.
   */
  @NonNull
  public final AppCompatImageView backButton;

    /**
     * 文本输入框
     *
     */
  @NonNull
  public final AppCompatEditText editText;

    /**
     * 输入布局
     *
     */
  @NonNull
  public final LinearLayoutCompat editRoot;

  @NonNull
  public final View shade;

  /**
   * Looked up under R.id.tab rather than an ID that matches the field name.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCommentHisBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatEditText editText,
      @NonNull LinearLayoutCompat editRoot, @NonNull View shade, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout topBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editText = editText;
    this.editRoot = editRoot;
    this.shade = shade;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters suited to it.
   * Attaching happens here through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityCommentHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comment_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentHisBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // IDs are checked in field order, so when several views are missing the error names the first
    // one, for example R.id.back before R.id.edit.
    missingId: {
      id = R.id.back;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editRoot;
      LinearLayoutCompat editRoot = rootView.findViewById(id);
      if (editRoot == null) {
        break missingId;
      }

      id = R.id.shade;
      View shade = rootView.findViewById(id);
      if (shade == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCommentHisBinding((ConstraintLayout) rootView, backButton, editText,
          editRoot, shade, tabLayout, topBar, viewPager);
    }
    // id still holds the value set just before the failed lookup, and this turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
