package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * View binding for the {@code layout_left_message_text} layout.
 */
public final class LayoutLeftMessageTextBinding implements ViewBinding {

  /**
   * Root of the inflated layout, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The view reference defined by the '@+id/image_avatar' ID.
   */
  @NonNull
  public final QMUIRadiusImageView imageAvatar;

  /**
   * The view reference defined by the '@+id/text_message' ID.
   */
  @NonNull
  public final AppCompatTextView textMessage;

  /**
   * The view reference defined by the '@+id/text_message_translate' ID.
   */
  @NonNull
  public final AppCompatTextView textMessageTranslate;

  /**
   * The view reference defined by the '@+id/text_time' ID.
   */
  @NonNull
  public final AppCompatTextView textTime;

  /**
   * Only bind calls this, after all four lookups have succeeded, so none of the stored views is
   * null.
   */
  private LayoutLeftMessageTextBinding(@NonNull ConstraintLayout root,
      @NonNull QMUIRadiusImageView imageAvatar, @NonNull AppCompatTextView textMessage,
      @NonNull AppCompatTextView textMessageTranslate, @NonNull AppCompatTextView textTime) {
      this.root = root;
      this.imageAvatar = imageAvatar;
      this.textMessage = textMessage;
      this.textMessageTranslate = textMessageTranslate;
      this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Bind a view to a new instance of the binding class.
   *
   * @param rootView The root view of the layout.
   * @throws NullPointerException thrown when any non-optional UI component is null
   *
   * @return  a new instance of the binding class.
   */
  @NonNull
  public static LayoutLeftMessageTextBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a break it still names the view that was not
    // found.
    int id;
    // A null lookup breaks out of this block and skips the return. For example, if text_message
    // and text_time were both absent, only text_message would be reported, because it is checked
    // earlier.
    missingId: {
      id = R.id.image_avatar;
      QMUIRadiusImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.text_message;
      AppCompatTextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_message_translate;
      AppCompatTextView textMessageTranslate = rootView.findViewById(id);
      if (textMessageTranslate == null) {
        break missingId;
      }

      id = R.id.text_time;
      AppCompatTextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout at the top of layout_left_message_text. Any other
      // root type throws ClassCastException here.
      return new LayoutLeftMessageTextBinding((ConstraintLayout) rootView, imageAvatar, textMessage,
          textMessageTranslate, textTime);
    }
    // Runs only after a break. It converts the numeric id into its package-qualified resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind a new instance of {@link LayoutLeftMessageTextBinding} from the {@code layoutInflater}
   * without a parent.
   *
   * @param layoutInflater The {@link LayoutInflater} used to inflate and bind the binding class.
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   *
   * @return a new instance of the binding class.
   */
  @NonNull
  public static LayoutLeftMessageTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate and bind a new instance of {@link LayoutLeftMessageTextBinding} from the {@code layoutInflater}.
   *
   * @param layoutInflater The {@link LayoutInflater} used to inflate and bind the binding class.
   * @param parent The {@link ViewGroup} to use as the parent of the inflated layout.
   * @param attachToParent A value indicating whether the inflated view should be attached to the {@code parent}.
   *
   * @return a new instance of the binding class.
   */
  @NonNull
  public static LayoutLeftMessageTextBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root. A non-null
    // parent still supplies layout params.
    View rootView = layoutInflater.inflate(R.layout.layout_left_message_text, parent, false);
    // parent must be non-null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
