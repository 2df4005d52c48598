/*
 * Holds typed references to the twelve child views of a comment row, among them avatar, name,
 * comment, the like icon and count, a progress bar, tag and the subCommentRoot container. inflate
 * builds the item_comment layout and passes it to bind. bind looks up every child in a fixed
 * order, and any miss aborts with an exception before the private constructor runs, so all fields
 * of a returned binding are set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiTextView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final AppCompatTextView hideMore;

  @NonNull
  public final AppCompatTextView likeCount;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView report;

  @NonNull
  public final AppCompatTextView showMore;

  /**
   * Exposed only as a container; this class adds nothing to it.
   */
  @NonNull
  public final LinearLayoutCompat subCommentRoot;

  /**
   * Declared as a MultiTextView, so the lookup in bind throws ClassCastException if the layout
   * puts another view class under R.id.tag.
   */
  @NonNull
  public final MultiTextView tag;

  @NonNull
  public final AppCompatTextView trans;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatTextView comment, @NonNull AppCompatTextView hideMore,
      @NonNull AppCompatTextView likeCount, @NonNull AppCompatImageView likeIcon,
      @NonNull AppCompatTextView name, @NonNull ProgressBar progress, @NonNull AppCompatTextView report,
      @NonNull AppCompatTextView showMore, @NonNull LinearLayoutCompat subCommentRoot,
      @NonNull MultiTextView tag, @NonNull AppCompatTextView trans) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.comment = comment;
    this.hideMore = hideMore;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.name = name;
    this.progress = progress;
    this.report = report;
    this.showMore = showMore;
    this.subCommentRoot = subCommentRoot;
    this.tag = tag;
    this.trans = trans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params here; when attachToParent is true, a null
    // parent makes the addView call fail.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the first eleven lookups succeed and trans is missing, id equals R.id.trans when
    // the block exits, getResourceName turns it into the full resource name, and the exception
    // reports only that view.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      AppCompatTextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.hideMore;
      AppCompatTextView hideMore = rootView.findViewById(id);
      if (hideMore == null) {
        break missingId;
      }

      id = R.id.likeCount;
      AppCompatTextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      AppCompatImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.report;
      AppCompatTextView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      id = R.id.showMore;
      AppCompatTextView showMore = rootView.findViewById(id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.subCommentRoot;
      LinearLayoutCompat subCommentRoot = rootView.findViewById(id);
      if (subCommentRoot == null) {
        break missingId;
      }

      id = R.id.tag;
      MultiTextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.trans;
      AppCompatTextView trans = rootView.findViewById(id);
      if (trans == null) {
        break missingId;
      }

      // Many arguments share the type AppCompatTextView, so the compiler would not catch two of
      // them swapped; the order here must match the constructor parameters one for one.
      return new ItemCommentBinding((ConstraintLayout) rootView, avatar, comment, hideMore,
          likeCount, likeIcon, name, progress, report, showMore, subCommentRoot, tag, trans);
    }
    // Reached only through a break from the block above, when id holds the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
