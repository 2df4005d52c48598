/*
 * Wraps a view tree inflated from the item_group layout and exposes its accessory image, accessory
 * text, badge and title as final fields beside the ConstraintLayout root. Both inflate overloads
 * end in bind, so every instance has passed the same id checks however it was made. The
 * one-argument form inflates with no parent and does not attach the root.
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

public final class GroupItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView accessoryImage;

  @NonNull
  public final AppCompatTextView accessoryText;

  @NonNull
  public final MultiTextView badge;

  @NonNull
  public final AppCompatTextView title;

  private GroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView accessoryImage, @NonNull AppCompatTextView accessoryText,
      @NonNull MultiTextView badge, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.accessoryImage = accessoryImage;
    this.accessoryText = accessoryText;
    this.badge = badge;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several ids are absent the exception names only
      // the first. For example, a tree that lacks both text_badge and text_title gets a message
      // naming text_badge, because text_badge is checked first.
      id = R.id.image_accessory;
      AppCompatImageView accessoryImage = rootView.findViewById(id);
      if (accessoryImage == null) {
        break missingId;
      }

      id = R.id.text_accessory;
      AppCompatTextView accessoryText = rootView.findViewById(id);
      if (accessoryText == null) {
        break missingId;
      }

      id = R.id.text_badge;
      MultiTextView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new GroupItemBinding((ConstraintLayout) rootView, accessoryImage, accessoryText, badge,
          title);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view in readable form rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
