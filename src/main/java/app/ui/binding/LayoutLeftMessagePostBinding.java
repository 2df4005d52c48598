package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * View binding for the {@code layout_left_message_post} layout.
 */
public final class LayoutLeftMessagePostBinding implements ViewBinding {

  /**
   * Root of the inflated layout, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The view reference defined by the '@+id/avatar' ID.
   */
  @NonNull
  public final QMUIRadiusImageView avatar;

  /**
   * The view reference defined by the '@+id/cardAvatar' ID.
   */
  @NonNull
  public final AppCompatImageView cardAvatar;

  /**
   * The view reference defined by the '@+id/cardContent' ID.
   */
  @NonNull
  public final AppCompatTextView cardContent;

  /**
   * The view reference defined by the '@+id/cardName' ID.
   */
  @NonNull
  public final AppCompatTextView cardName;

  /**
   * The view reference defined by the '@+id/cardRoot' ID.
   */
  @NonNull
  public final CardView cardRoot;

  /**
   * The view reference defined by the '@+id/content' ID.
   */
  @NonNull
  public final AppCompatTextView content;

  /**
   * The view reference defined by the '@+id/divider' ID.
   */
  @NonNull
  public final View divider;

  /**
   * The view reference defined by the '@+id/image' ID.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * The view reference defined by the '@+id/play' ID.
   */
  @NonNull
  public final AppCompatImageView play;

  /**
   * The view reference defined by the '@+id/time' ID.
   */
  @NonNull
  public final AppCompatTextView time;

  /**
   * Only bind calls this, after every one of the ten views has been found, so no argument is null.
   */
  private LayoutLeftMessagePostBinding(@NonNull ConstraintLayout root,
      @NonNull QMUIRadiusImageView avatar, @NonNull AppCompatImageView cardAvatar,
      @NonNull AppCompatTextView cardContent, @NonNull AppCompatTextView cardName,
      @NonNull CardView cardRoot, @NonNull AppCompatTextView content, @NonNull View divider,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView play,
      @NonNull AppCompatTextView time) {
      this.root = root;
      this.avatar = avatar;
      this.cardAvatar = cardAvatar;
      this.cardContent = cardContent;
      this.cardName = cardName;
      this.cardRoot = cardRoot;
      this.content = content;
      this.divider = divider;
      this.image = image;
      this.play = play;
      this.time = time;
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
  public static LayoutLeftMessagePostBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the id of whichever view is missing reaches the error
    // message.
    int id;
    // The first null lookup breaks out of this block. Views later in the order are not checked,
    // and only that one id is reported.
    missingId: {
      id = R.id.avatar;
      QMUIRadiusImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cardAvatar;
      AppCompatImageView cardAvatar = rootView.findViewById(id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.cardContent;
      AppCompatTextView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.cardName;
      AppCompatTextView cardName = rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      CardView cardRoot = rootView.findViewById(id);
      if (cardRoot == null) {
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

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout at the top of layout_left_message_post, or the cast
      // throws ClassCastException.
      return new LayoutLeftMessagePostBinding((ConstraintLayout) rootView, avatar, cardAvatar,
          cardContent, cardName, cardRoot, content, divider, image, play, time);
    }
    // Looked up by name only on failure, so a successful bind never touches resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind a new instance of {@link LayoutLeftMessagePostBinding} from the {@code layoutInflater}
   * without a parent.
   *
   * @param layoutInflater The {@link LayoutInflater} used to inflate and bind the binding class.
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   *
   * @return a new instance of the binding class.
   */
  @NonNull
  public static LayoutLeftMessagePostBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate and bind a new instance of {@link LayoutLeftMessagePostBinding} from the {@code layoutInflater}.
   *
   * @param layoutInflater The {@link LayoutInflater} used to inflate and bind the binding class.
   * @param parent The {@link ViewGroup} to use as the parent of the inflated layout.
   * @param attachToParent A value indicating whether the inflated view should be attached to the {@code parent}.
   *
   * @return a new instance of the binding class.
   */
  @NonNull
  public static LayoutLeftMessagePostBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflated root, not the parent, is what bind
    // receives. Attaching happens below instead.
    View rootView = layoutInflater.inflate(R.layout.layout_left_message_post, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
