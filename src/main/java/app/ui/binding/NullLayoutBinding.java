/*
 * Wraps the null layout, a bare FrameLayout with no child views exposed, so the binding carries
 * only its root. inflate and inflateAndAttach inflate R.layout.layout_null and pass the result to
 * bind. bind checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import java.util.Objects;

/**
 * A view binding used for the layout null layout file.
 */
public final class NullLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private NullLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NullLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static NullLayoutBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_null, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NullLayoutBinding bind(@NonNull View rootView) {
        // Null is rejected here; otherwise a null root would pass the cast and be stored despite
        // the NonNull annotation.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the root is not a FrameLayout.
        return new NullLayoutBinding((FrameLayout) rootView);
    }
}
