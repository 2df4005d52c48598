/*
 * Binds the view_texture layout, whose root is itself a TextureView, so there are no children to
 * look up. bind checks for null, then stores the same view both as the root and as the texture
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

public final class ViewTextureBinding implements ViewBinding {
    @NonNull
    private final TextureView rootView;

    @NonNull
    public final TextureView texture;

    private ViewTextureBinding(@NonNull TextureView rootView, @NonNull TextureView texture) {
        this.rootView = rootView;
        this.texture = texture;
    }

    @Override
    @NonNull
    public TextureView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTextureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTextureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the TextureView itself, which is the view bind requires.
        View root = inflater.inflate(R.layout.view_texture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTextureBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // texture and rootView end up as the same object, so getRoot() and texture are
        // interchangeable; a root that is not a TextureView throws ClassCastException here.
        TextureView texture = (TextureView) rootView;

        return new ViewTextureBinding((TextureView) rootView, texture);
    }
}
