/*
 * Holds the views of the layout_left_message_image layout: an avatar, the message image, a
 * play-video image and a time text, all under a ConstraintLayout root. inflate creates the tree
 * and passes it to bind. bind resolves the four ids in turn and builds the holder only when every
 * one is found.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class LeftMessageImageBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final AppCompatImageView messageImage;

  @NonNull
  public final AppCompatImageView playVideoImage;

  @NonNull
  public final AppCompatTextView time;

  private LeftMessageImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView avatar, @NonNull AppCompatImageView messageImage,
      @NonNull AppCompatImageView playVideoImage, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageImage = messageImage;
    this.playVideoImage = playVideoImage;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_left_message_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMessageImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // image_avatar and text_time are also the ids that LeftMessageAudioBinding resolves, with
      // the same view types. Renaming either id in the resources therefore affects both bindings.
      id = R.id.image_avatar;
      QMUIRadiusImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.image_message;
      AppCompatImageView messageImage = rootView.findViewById(id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.image_play_video;
      AppCompatImageView playVideoImage = rootView.findViewById(id);
      if (playVideoImage == null) {
        break missingId;
      }

      id = R.id.text_time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four lookups succeed. A root of
      // another type therefore fails here with ClassCastException, not with the missing-view
      // exception below.
      return new LeftMessageImageBinding((ConstraintLayout) rootView, avatar, messageImage,
          playVideoImage, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
