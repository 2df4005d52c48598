package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Represents the {@code layout_star_guide} layout file.
 * <p>
 * This class binds views in the layout file with specified ids to this one
 * instance of the class so that instance can use them directly without
 * performing the annoying {@code findViewById} stuff.
 */
public final class StarGuideBinding implements ViewBinding {

    /** The root view. (This is the root view of the layout file) */
    @NonNull
    private final ConstraintLayout rootLayout;

    /** The view with the id {@code R.id.image_finger}. */
    @NonNull
    public final ImageView imageFinger;

    /** The view with the id {@code R.id.image_guide}. */
    @NonNull
    public final QMUIRadiusImageView imageGuide;

    /** The view with the id {@code R.id.text_star_guide}. */
    @NonNull
    public final TextView textStarGuide;

    /**
     * Only bind calls this, after all three lookups have succeeded.
     */
    private StarGuideBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull ImageView imageFinger,
                             @NonNull QMUIRadiusImageView imageGuide,
                             @NonNull TextView textStarGuide) {
        this.rootLayout = rootLayout;
        this.imageFinger = imageFinger;
        this.imageGuide = imageGuide;
        this.textStarGuide = textStarGuide;
    }

    /**
     * Finds IDs specified in specific XML layout for the StarGuideBinding.
     *
     * @param view The root view containing the hierarchy of views to bind to this instance.
     * @return A new, bound instance of StarGuideBinding.
     */
    @NonNull
    public static StarGuideBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so that after a break the exception can name the
        // view that was not found.
        int id;
        // A null result from any lookup breaks to the throw below. The return inside runs only
        // when all three views are found.
        missingId: {
            id = R.id.image_finger;
            // The field is declared as a plain ImageView, so any ImageView subclass under this id
            // is accepted. The same holds for the TextView below.
            ImageView imageFinger = view.findViewById(R.id.image_finger);
            if (imageFinger == null) {
                break missingId;
            }

            id = R.id.image_guide;
            QMUIRadiusImageView imageGuide = view.findViewById(R.id.image_guide);
            if (imageGuide == null) {
                break missingId;
            }

            // The lookups run in field order. When several views are missing, only the first one
            // in this order is reported.
            id = R.id.text_star_guide;
            TextView textStarGuide = view.findViewById(R.id.text_star_guide);
            if (textStarGuide == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all
            // child lookups have succeeded.
            return new StarGuideBinding((ConstraintLayout) view,
                                        imageFinger,
                                        imageGuide,
                                        textStarGuide);
        }

        // The message carries the resource name, of the form "package:id/entry".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the specific XML layout for the StarGuideBinding and finds IDs specified in it.
     *
     * @param inflater A layout inflater to use.
     * @return A new, bound instance of StarGuideBinding.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static StarGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the specific XML layout for the StarGuideBinding and finds IDs specified in it.
     *
     * @param inflater A layout inflater to use.
     * @param parent No parents are needed if {@code attachToParent} is false.
     * @param attachToParent The inflated view is attached to the parent.
     * @return A new, create instance of StarGuideBinding.
     * @see LayoutInflater#inflate(int, ViewGroup, boolean)
     */
    @NonNull
    public static StarGuideBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind expects.
        View view = inflater.inflate(R.layout.layout_star_guide, parent, false);
        // parent must be non-null when attachToParent is true, or this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return StarGuideBinding.bind(view);
    }

    /** @see ViewBinding#getRoot() */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
