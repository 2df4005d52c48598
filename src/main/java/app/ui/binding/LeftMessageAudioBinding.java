/*
 * Binds the layout_left_message_audio layout and gives typed access to its play indicator image,
 * avatar, play progress text, message container, translation text and time text under a
 * ConstraintLayout root. The constructor is private, so instances come only from inflate or bind.
 * bind checks all six ids before anything is built, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class LeftMessageAudioBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioPlayIndicator;

  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final AppCompatTextView audioPlayProgress;

  @NonNull
  public final FrameLayout textMessage;

  @NonNull
  public final AppCompatTextView textMessageTranslate;

  @NonNull
  public final AppCompatTextView time;

  private LeftMessageAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioPlayIndicator, @NonNull QMUIRadiusImageView avatar,
      @NonNull AppCompatTextView audioPlayProgress, @NonNull FrameLayout textMessage,
      @NonNull AppCompatTextView textMessageTranslate, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.audioPlayIndicator = audioPlayIndicator;
    this.avatar = avatar;
    this.audioPlayProgress = audioPlayProgress;
    this.textMessage = textMessage;
    this.textMessageTranslate = textMessageTranslate;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMessageAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMessageAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, even when a parent is given. Here the parent only
    // shapes the root's layout params, and the optional addView below does the attaching. Because
    // of that, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_left_message_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMessageAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_audio_play_indicator;
      AppCompatImageView audioPlayIndicator = rootView.findViewById(id);
      if (audioPlayIndicator == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      QMUIRadiusImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.text_audio_play_progress;
      AppCompatTextView audioPlayProgress = rootView.findViewById(id);
      if (audioPlayProgress == null) {
        break missingId;
      }

      id = R.id.text_message;
      // textMessage is held as a FrameLayout, so the view with id text_message must be a
      // FrameLayout or a subclass. Any other widget type under that id makes the implicit cast
      // from findViewById fail with ClassCastException before the null check is reached.
      FrameLayout textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_message_translate;
      AppCompatTextView textMessageTranslate = rootView.findViewById(id);
      if (textMessageTranslate == null) {
        break missingId;
      }

      id = R.id.text_time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new LeftMessageAudioBinding((ConstraintLayout) rootView, audioPlayIndicator, avatar,
          audioPlayProgress, textMessage, textMessageTranslate, time);
    }
    // This line is reached only through a break. So id holds the id of the lookup that came back
    // null, never one that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
