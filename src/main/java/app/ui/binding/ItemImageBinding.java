package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

/**
 * View binding for the {@code item_image} layout.
 */
public final class ItemImageBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  /**
   * The view reference defined by the '@+id/image' ID.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * Only bind calls this, once the image lookup has succeeded.
   */
  private ItemImageBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image) {
      this.root = root;
      this.image = image;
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
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the image id, so the error can name it.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout at the top of item_image, or this cast throws
      // ClassCastException.
      return new ItemImageBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind a new instance of {@link ItemImageBinding} from the {@code layoutInflater}
   * without a parent.
   *
   * @param layoutInflater The {@link LayoutInflater} used to inflate and bind the binding class.
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   *
   * @return a new instance of the binding class.
   */
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate and bind a new instance of {@link ItemImageBinding} from the {@code layoutInflater}.
   *
   * @param layoutInflater The {@link LayoutInflater} used to inflate and bind the binding class.
   * @param parent The {@link ViewGroup} to use as the parent of the inflated layout.
   * @param attachToParent A value indicating whether the inflated view should be attached to the {@code parent}.
   *
   * @return a new instance of the binding class.
   */
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root. A non-null
    // parent still supplies layout params.
    View rootView = layoutInflater.inflate(R.layout.item_image, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
