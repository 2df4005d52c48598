/*
 * Binds the eight child views of a sub-comment row: the same kinds of views as the comment row in
 * ItemCommentBinding, without hideMore, showMore, progress and subCommentRoot. inflate produces
 * the item_sub_comment layout and forwards it to bind. bind resolves each child in a fixed order
 * and throws on the first one it cannot find; only a complete set reaches the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiTextView;

public final class ItemSubCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final AppCompatTextView likeCount;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView report;

  /**
   * A MultiTextView rather than an app-compat text view; a layout that declares another class
   * under R.id.tag makes bind throw ClassCastException.
   */
  @NonNull
  public final MultiTextView tag;

  @NonNull
  public final AppCompatTextView trans;

  private ItemSubCommentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatTextView comment, @NonNull AppCompatTextView likeCount,
      @NonNull AppCompatImageView likeIcon, @NonNull AppCompatTextView name, @NonNull AppCompatTextView report,
      @NonNull MultiTextView tag, @NonNull AppCompatTextView trans) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.comment = comment;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.name = name;
    this.report = report;
    this.tag = tag;
    this.trans = trans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means bind gets the row root even when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup; if avatar is missing, the very first check breaks out
    // with id still R.id.avatar, and none of the later views are looked up.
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

      id = R.id.report;
      AppCompatTextView report = rootView.findViewById(id);
      if (report == null) {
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

      // Several parameters are AppCompatTextView, so a reordered argument would compile and
      // silently bind the wrong view; keep this order aligned with the constructor.
      return new ItemSubCommentBinding((ConstraintLayout) rootView, avatar, comment, likeCount,
          likeIcon, name, report, tag, trans);
    }
    // Converts the numeric id of the missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
