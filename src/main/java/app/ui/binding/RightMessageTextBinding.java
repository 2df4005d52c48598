/*
 * Binds the tree of R.layout.layout_right_message_text, rooted in a ConstraintLayout, to an object
 * with five required child views: an image view, an avatar view, a ProgressBar and two text views.
 * Both inflate methods end in bind, which finds each child by id and throws a NullPointerException
 * naming the first missing one, so an instance is created only with all five present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class RightMessageTextBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootLayout;

  public final @NonNull AppCompatImageView icFailed;

  public final @NonNull QMUIRadiusImageView imageAvatar;

  public final @NonNull ProgressBar progressBar;

  public final @NonNull AppCompatTextView textMessage;

  public final @NonNull AppCompatTextView textTime;

  private RightMessageTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView icFailed, @NonNull QMUIRadiusImageView imageAvatar,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView textMessage,
      @NonNull AppCompatTextView textTime) {
    this.rootLayout = rootLayout;
    this.icFailed = icFailed;
    this.imageAvatar = imageAvatar;
    this.progressBar = progressBar;
    this.textMessage = textMessage;
    this.textTime = textTime;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static @NonNull RightMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull RightMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens with addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_right_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull RightMessageTextBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
    missingId: {
      // Resource ids here are snake case, such as ic_failed, while fields use camel case, such as
      // icFailed.
      id = R.id.ic_failed;
      AppCompatImageView icFailed = rootView.findViewById(id);
      if (icFailed == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      QMUIRadiusImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_message;
      AppCompatTextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_time;
      AppCompatTextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // Constructed only once all five lookups returned views; a root that is not a
      // ConstraintLayout then fails at this cast.
      return new RightMessageTextBinding((ConstraintLayout) rootView, icFailed, imageAvatar,
          progressBar, textMessage, textTime);
    }
    // The name comes from the id at which the block broke, for instance package:id/text_message
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
