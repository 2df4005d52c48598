/*
 * Wraps the view_dynamic_video layout, exposing a TextureView under a ConstraintLayout root.
 * inflate delegates to bind, which requires the texture child and throws a NullPointerException
 * with its resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

/**
 * 动态视频 TextureView 视图绑定实现
 */
public final class ViewDynamicVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextureView texture;

    private ViewDynamicVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextureView texture) {
        this.rootView = rootView;
        this.texture = texture;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDynamicVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so parent only contributes layout params. addView
        // attaches it when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_dynamic_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDynamicVideoBinding bind(@NonNull View rootView) {
        // With a single required child, the ID is fixed as R.id.texture instead of being tracked
        // in a variable. The cast below then requires a ConstraintLayout root.
        TextureView texture = rootView.findViewById(R.id.texture);
        if (texture == null) {
            String missingId = rootView.getResources().getResourceName(R.id.texture);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ViewDynamicVideoBinding((ConstraintLayout) rootView, texture);
    }
}
