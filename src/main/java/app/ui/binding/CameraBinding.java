/*
 * Wraps the view tree inflated from R.layout.activity_camera in an object whose public final
 * fields hold its required child views, each found once by id. Both inflate methods end in bind,
 * and a tree inflated elsewhere can be passed to bind directly. bind builds the object only after
 * every lookup succeeds, so an instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.fenrazo.hoook.ui.album.CropImageView;

public final class CameraBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootLayout;

  public final @NonNull ConstraintLayout cameraRoot;

  public final @NonNull AppCompatTextView cancel;

  public final @NonNull AppCompatTextView cancelCrop;

  public final @NonNull AppCompatTextView capture;

  public final @NonNull AppCompatTextView completeCrop;

  public final @NonNull CropImageView cropImage;

  public final @NonNull ConstraintLayout cropRoot;

  public final @NonNull AppCompatImageView revolve;

  public final @NonNull SurfaceView surfaceView;

  /**
   * Private, so bind, which checks every lookup first, is the only path that creates an instance;
   * each field is set here once.
   */
  private CameraBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout cameraRoot, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView cancelCrop, @NonNull AppCompatTextView capture,
      @NonNull AppCompatTextView completeCrop, @NonNull CropImageView cropImage,
      @NonNull ConstraintLayout cropRoot, @NonNull AppCompatImageView revolve,
      @NonNull SurfaceView surfaceView) {
    this.rootLayout = rootLayout;
    this.cameraRoot = cameraRoot;
    this.cancel = cancel;
    this.cancelCrop = cancelCrop;
    this.capture = capture;
    this.completeCrop = completeCrop;
    this.cropImage = cropImage;
    this.cropRoot = cropRoot;
    this.revolve = revolve;
    this.surfaceView = surfaceView;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static @NonNull CameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // with addView instead, so parent must then be non-null. A non-null parent also lets the
    // inflater give the root layout params even when it is not attached.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView and its descendants; a view found under an id but of another class
   * fails with a ClassCastException at its assignment rather than with the missing-view error.
   */
  public static @NonNull CameraBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
    // id always holds the last id looked up, so a break leaves it naming the view that was null;
    // checks run top to bottom, so with both cancel and capture absent, cancel is reported.
    missingId: {
      id = R.id.cameraRoot;
      ConstraintLayout cameraRoot = rootView.findViewById(id);
      if (cameraRoot == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelCrop;
      AppCompatTextView cancelCrop = rootView.findViewById(id);
      if (cancelCrop == null) {
        break missingId;
      }

      id = R.id.capture;
      AppCompatTextView capture = rootView.findViewById(id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.completeCrop;
      AppCompatTextView completeCrop = rootView.findViewById(id);
      if (completeCrop == null) {
        break missingId;
      }

      id = R.id.cropImage;
      CropImageView cropImage = rootView.findViewById(id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.cropRoot;
      ConstraintLayout cropRoot = rootView.findViewById(id);
      if (cropRoot == null) {
        break missingId;
      }

      id = R.id.revolve;
      AppCompatImageView revolve = rootView.findViewById(id);
      if (revolve == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      return new CameraBinding((ConstraintLayout) rootView, cameraRoot, cancel, cancelCrop,
          capture, completeCrop, cropImage, cropRoot, revolve, surfaceView);
    }
    // getResourceName gives the full name, such as package:id/cancel, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
