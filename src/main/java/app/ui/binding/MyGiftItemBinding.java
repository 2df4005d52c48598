/*
 * Turns the tree of R.layout.item_my_gift into an object with four required child views: one image
 * view and three text views, all children of a ConstraintLayout root. Callers get an instance only
 * through inflate or bind; bind finds each child by id in a fixed order and throws on the first
 * one missing, so no instance holds a null field.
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

/**
 * Typed references for item_my_gift.
 */
public final class MyGiftItemBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootLayout;

  public final @NonNull AppCompatImageView image;

  public final @NonNull AppCompatTextView name;

  public final @NonNull AppCompatTextView price;

  public final @NonNull AppCompatTextView time;

  /**
   * Private and reached only from bind, after all four lookups returned non-null views.
   */
  private MyGiftItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView time) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.name = name;
    this.price = price;
    this.time = time;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static @NonNull MyGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull MyGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can create layout params for the
    // root; attaching is done separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull MyGiftItemBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
    // Order of checks is image, name, price, time; the first null one ends the block, so a layout
    // lacking both price and time is reported as missing price.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new MyGiftItemBinding((ConstraintLayout) rootView, image, name, price, time);
    }
    // The message carries the resource name of the id the block stopped at, for example
    // package:id/time when only time is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
