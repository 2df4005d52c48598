/*
 * Gives typed access to layout item_star_banner, a FrameLayout root with a single
 * QMUIRadiusImageView found under R.id.image. inflate builds the tree, and bind checks that image
 * exists or throws a NullPointerException with its resource name. Only after that check does the
 * constructor store both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.hoookapp.android.R;

public final class ItemStarBannerBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

    /**
     * 图片
     *
     */
  @NonNull
  public final QMUIRadiusImageView image;

  private ItemStarBannerBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRadiusImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout parameters and attaches with addView afterwards, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemStarBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_star_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarBannerBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.image;
      QMUIRadiusImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new ItemStarBannerBinding((FrameLayout) rootView, image);
    }
    // Reached only when image was absent, so id is always R.id.image here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
