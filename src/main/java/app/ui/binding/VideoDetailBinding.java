package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hoookapp.android.R;

/**
 * Represents the {@code activity_video_detail} layout file.
 * <p>
 * This class binds views in the layout file with specified ids to this one
 * instance of the class so that instance can use them directly without
 * performing the annoying {@code findViewById} stuff.
 */
public final class VideoDetailBinding implements ViewBinding {

    /** The root view. (This is the root view of the layout file) */
    @NonNull
    private final ConstraintLayout rootLayout;

    /** The view with the id {@code R.id.viewPager}. */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only bind calls this, after the viewPager lookup has succeeded.
     */
    private VideoDetailBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    /**
     * Finds IDs specified in specific XML layout for the VideoDetailBinding.
     *
     * @param view The root view containing the hierarchy of views to bind to this instance.
     * @return A new, bound instance of VideoDetailBinding.
     */
    @NonNull
    public static VideoDetailBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so that a break can report which view is
        // missing.
        int id;
        // A null lookup breaks to the throw below. The return inside runs only when viewPager is
        // found.
        missingId: {
            id = R.id.viewPager;
            // A view with this id that is not a ViewPager2 throws ClassCastException here rather
            // than the missing-view exception.
            ViewPager2 viewPager = view.findViewById(R.id.viewPager);
            if (viewPager == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new VideoDetailBinding((ConstraintLayout) view,
                                          viewPager);
        }

        // The message carries the resource name, of the form "package:id/entry".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the specific XML layout for the VideoDetailBinding and finds IDs specified in it.
     *
     * @param inflater A layout inflater to use.
     * @return A new, bound instance of VideoDetailBinding.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the specific XML layout for the VideoDetailBinding and finds IDs specified in it.
     *
     * @param inflater A layout inflater to use.
     * @param parent No parents are needed if {@code attachToParent} is false.
     * @param attachToParent The inflated view is attached to the parent.
     * @return A new, create instance of VideoDetailBinding.
     * @see LayoutInflater#inflate(int, ViewGroup, boolean)
     */
    @NonNull
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind expects.
        View view = inflater.inflate(R.layout.activity_video_detail, parent, false);
        // parent must be non-null when attachToParent is true, or this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return VideoDetailBinding.bind(view);
    }

    /** @see ViewBinding#getRoot() */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
