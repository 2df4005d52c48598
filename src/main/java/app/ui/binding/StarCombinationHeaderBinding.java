package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.hoookapp.android.R;

/**
 * Represents the {@code layout_star_combination_header} layout file.
 * <p>
 * This class binds views in the layout file with specified ids to this one
 * instance of the class so that instance can use them directly without
 * performing the annoying {@code findViewById} stuff.
 */
public final class StarCombinationHeaderBinding implements ViewBinding {

    /** The root view. (This is the root view of the layout file) */
    @NonNull
    private final ConstraintLayout rootLayout;

    /** The view with the id {@code R.id.image}. */
    @NonNull
    public final QMUIRadiusImageView image;

    /**
     * Only bind calls this, after the image lookup has succeeded.
     */
    private StarCombinationHeaderBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull QMUIRadiusImageView image) {
        this.rootLayout = rootLayout;
        this.image = image;
    }

    /**
     * Finds IDs specified in specific XML layout for the StarCombinationHeaderBinding.
     *
     * @param view The root view containing the hierarchy of views to bind to this instance.
     * @return A new, bound instance of StarCombinationHeaderBinding.
     */
    @NonNull
    public static StarCombinationHeaderBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so that a break can report which view is
        // missing.
        int id;
        missingId: {
            id = R.id.image;
            QMUIRadiusImageView image = view.findViewById(R.id.image);
            if (image == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here rather than the
            // missing-view exception.
            return new StarCombinationHeaderBinding((ConstraintLayout) view,
                                                    image);
        }

        // The message carries the resource name, of the form "package:id/entry".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the specific XML layout for the StarCombinationHeaderBinding and finds IDs specified in it.
     *
     * @param inflater A layout inflater to use.
     * @return A new, bound instance of StarCombinationHeaderBinding.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static StarCombinationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the specific XML layout for the StarCombinationHeaderBinding and finds IDs specified in it.
     *
     * @param inflater A layout inflater to use.
     * @param parent No parents are needed if {@code attachToParent} is false.
     * @param attachToParent The inflated view is attached to the parent.
     * @return A new, create instance of StarCombinationHeaderBinding.
     * @see LayoutInflater#inflate(int, ViewGroup, boolean)
     */
    @NonNull
    public static StarCombinationHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind expects.
        View view = inflater.inflate(R.layout.layout_star_combination_header, parent, false);
        // parent must be non-null when attachToParent is true, or this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return StarCombinationHeaderBinding.bind(view);
    }

    /** @see ViewBinding#getRoot() */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
