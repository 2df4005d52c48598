/*
 * Binds one video-browse list item, turning its thumbnail, text fields, check box, progress bar
 * and subscribe container into public typed fields. The inflation helpers produce the root and
 * pass it to bind. bind searches nine ids in order and either constructs the binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * View binding for the item_video_browse layout.
 */
public final class ItemVideoBrowseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Bound from the id checkbox, spelled in lower case, unlike the field.
     */
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final AppCompatTextView duration;
    @NonNull
    public final MultiTextView feeTag;
    @NonNull
    public final AppCompatImageView image;
    /**
     * A plain framework ProgressBar. The view under id progress must be of this type, or the
     * assignment from findViewById in bind fails with ClassCastException.
     */
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final AppCompatTextView starName;
    /**
     * subscribe is a container rather than a button. bind only requires that a view under that id
     * can be cast to LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat subscribe;
    @NonNull
    public final AppCompatTextView time;
    @NonNull
    public final AppCompatTextView title;

    /**
     * Reached only from bind. The argument order there must match this parameter list, because
     * duration, starName, time and title share a type.
     */
    private ItemVideoBrowseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull AppCompatTextView duration,
            @NonNull MultiTextView feeTag,
            @NonNull AppCompatImageView image,
            @NonNull ProgressBar progress,
            @NonNull AppCompatTextView starName,
            @NonNull LinearLayoutCompat subscribe,
            @NonNull AppCompatTextView time,
            @NonNull AppCompatTextView title
    ) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.duration = duration;
        this.feeTag = feeTag;
        this.image = image;
        this.progress = progress;
        this.starName = starName;
        this.subscribe = subscribe;
        this.time = time;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoBrowseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null/*parent*/, false/*attachToParent*/);
    }

    @NonNull
    public static ItemVideoBrowseBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the inflater returns the item root. addView then
        // attaches it only when asked, and in that case parent must be non-null.
        final View view = inflater.inflate(R.layout.item_video_browse, parent, false/*attachToRoot*/);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks checkbox, duration, feeTag, image, progress, starName, subscribe, time and title in
     * that order. A null result stops the chain at that point, and none of the later ids are
     * searched.
     */
    @NonNull
    public static ItemVideoBrowseBinding bind(@NonNull View view) {
        int id;
        id = R.id.checkbox;
        AppCompatCheckBox checkBox = view.findViewById(id);
        if (null != checkBox) {
            // Each constant must equal the id the inflated layout assigns, or the lookup returns
            // null and bind throws.
            id = R.id.duration;
            AppCompatTextView duration = view.findViewById(id);
            if (null != duration) {
                id = R.id.feeTag;
                MultiTextView feeTag = view.findViewById(id);
                if (null != feeTag) {
                    id = R.id.image;
                    AppCompatImageView image = view.findViewById(id);
                    if (null != image) {
                        id = R.id.progress;
                        ProgressBar progress = view.findViewById(id);
                        if (null != progress) {
                            id = R.id.starName;
                            AppCompatTextView starName = view.findViewById(id);
                            if (null != starName) {
                                id = R.id.subscribe;
                                LinearLayoutCompat subscribe = view.findViewById(id);
                                if (null != subscribe) {
                                    id = R.id.time;
                                    AppCompatTextView time = view.findViewById(id);
                                    if (null != time) {
                                        id = R.id.title;
                                        AppCompatTextView title = view.findViewById(id);
                                        if (null != title) {
                                            return new ItemVideoBrowseBinding(
                                                    (ConstraintLayout) view,
                                                    checkBox,
                                                    duration,
                                                    feeTag,
                                                    image,
                                                    progress,
                                                    starName,
                                                    subscribe,
                                                    time,
                                                    title
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id was last set to the view that came back null. getResourceName turns it into the
        // readable name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
