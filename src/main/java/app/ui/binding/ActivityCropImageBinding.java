/*
 * Builds the activity_crop_image view hierarchy, or wraps one that already exists, and exposes its
 * crop view and two text controls as non-null typed fields. Both inflate overloads end in bind.
 * bind looks up every child by ID and throws before the private constructor runs if any child is
 * absent, so a constructed binding never holds a null field. getRoot returns the ConstraintLayout
 * root that the caller places on screen.
 */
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
import com.fenrazo.hoook.ui.album.CropImageView;

/**
 * {@code activity_crop_image} 布局的 Activity 视图绑定实现
 */
public final class ActivityCropImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView cancelCrop;
    @NonNull
    public final AppCompatTextView completeCrop;
    @NonNull
    public final CropImageView cropImage;

    private ActivityCropImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView cancelCrop, @NonNull AppCompatTextView completeCrop,
            @NonNull CropImageView cropImage) {
        this.rootView = rootView;
        this.cancelCrop = cancelCrop;
        this.completeCrop = completeCrop;
        this.cropImage = cropImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params for the root. The addView
        // below attaches it afterwards, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropImageBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup. Breaking out therefore leaves id naming
        // the first absent view, in the order cancelCrop, completeCrop, cropImage.
        missingId: {
            id = R.id.cancelCrop;
            AppCompatTextView cancelCrop = rootView.findViewById(R.id.cancelCrop);
            if (cancelCrop == null) {
                break missingId;
            }

            id = R.id.completeCrop;
            AppCompatTextView completeCrop = rootView.findViewById(R.id.completeCrop);
            if (completeCrop == null) {
                break missingId;
            }

            id = R.id.cropImage;
            CropImageView cropImage = rootView.findViewById(R.id.cropImage);
            if (cropImage == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
            return new ActivityCropImageBinding((ConstraintLayout) rootView, cancelCrop,
                    completeCrop, cropImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
