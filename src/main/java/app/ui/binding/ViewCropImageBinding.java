/*
 * Adds the view_crop_image layout's views directly into a caller-supplied parent and binds against
 * that parent, exposing one untyped View with ID image. There is no detached inflate here, because
 * the parent itself becomes the root returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

/**
 * {@code view_crop_image} 布局的视图绑定实现
 */
public final class ViewCropImageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View image;

    private ViewCropImageBinding(@NonNull View rootView, @NonNull View image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCropImageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. bind then searches
        // parent, so image is found among parent's descendants and rootView is parent itself.
        inflater.inflate(R.layout.view_crop_image, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCropImageBinding bind(@NonNull View rootView) {
        View image = rootView.findViewById(R.id.image);
        if (image == null) {
            String missingId = rootView.getResources().getResourceName(R.id.image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ViewCropImageBinding(rootView, image);
    }
}
