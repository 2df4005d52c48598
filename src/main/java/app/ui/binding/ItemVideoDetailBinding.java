/*
 * Gives typed access to the four child views of the video detail item layout: an avatar image and
 * three text views under a ConstraintLayout root. inflate and inflateAttached create the root and
 * hand it to bind. bind resolves avatar, starName, time and title in order and throws on the first
 * one that is missing.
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
 * View binding for the item_video_detail layout.
 */
public final class ItemVideoDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Other bindings also resolve R.id.avatar. Each one searches only inside its own root, so the
     * shared id name causes no clash.
     */
    @NonNull
    public final AppCompatImageView avatar;
    @NonNull
    public final AppCompatTextView starName;
    @NonNull
    public final AppCompatTextView time;
    @NonNull
    public final AppCompatTextView title;

    private ItemVideoDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView avatar,
            @NonNull AppCompatTextView starName,
            @NonNull AppCompatTextView time,
            @NonNull AppCompatTextView title
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.starName = starName;
        this.time = time;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null/*parent*/, false/*attachToParent*/);
    }

    @NonNull
    public static ItemVideoDetailBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that bind receives the layout root. If
        // attachToParent is true and parent is null, addView throws.
        final View view = inflater.inflate(R.layout.item_video_detail, parent, false/*attachToRoot*/);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemVideoDetailBinding bind(@NonNull View view) {
        // Each view found is held in a local until all four succeed, so no binding is ever built
        // from a partial set. If title is absent, id is R.id.title at the throw and the message
        // names it.
        int id;
        id = R.id.avatar;
        AppCompatImageView avatar = view.findViewById(id);
        if (null != avatar) {
            id = R.id.starName;
            AppCompatTextView starName = view.findViewById(id);
            if (null != starName) {
                id = R.id.time;
                AppCompatTextView time = view.findViewById(id);
                if (null != time) {
                    id = R.id.title;
                    AppCompatTextView title = view.findViewById(id);
                    if (null != title) {
                        // Unchecked cast: the root must be a ConstraintLayout, or this line throws
                        // ClassCastException.
                        return new ItemVideoDetailBinding(
                                (ConstraintLayout) view,
                                avatar,
                                starName,
                                time,
                                title
                        );
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
