/*
 * Gives typed access to the views of activity_launcher: an image, a MultiTextView called skip and
 * a TextureView called video, under a ConstraintLayout root. inflate produces the layout and
 * delegates to bind, which finds each child by id in the order image, skip, video. bind throws on
 * the first one missing, so the returned binding always has all three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiTextView;

public final class LauncherActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final MultiTextView skip;

    @NonNull
    public final TextureView video;

    private LauncherActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView image, @NonNull MultiTextView skip,
            @NonNull TextureView video) {
        this.rootView = rootView;
        this.image = image;
        this.skip = skip;
        this.video = video;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LauncherActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LauncherActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view equal to the layout root; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_launcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LauncherActivityBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.image;
            AppCompatImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.skip;
            // findViewById returns whatever view carries the id, so if the skip view is not a
            // MultiTextView this assignment throws ClassCastException rather than reaching the
            // missing-view error.
            MultiTextView skip = rootView.findViewById(id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.video;
            TextureView video = rootView.findViewById(id);
            if (video == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
            return new LauncherActivityBinding((ConstraintLayout) rootView, image, skip, video);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
