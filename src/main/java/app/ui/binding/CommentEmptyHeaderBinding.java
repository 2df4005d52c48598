package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

/**
 * Represents the {@code header_comment_empty} layout file.
 * <p>
 * This class binds views in the layout file with specified ids to this one
 * instance of the class so that instance can use them directly without
 * performing the annoying {@code findViewById} stuff.
 */
public final class CommentEmptyHeaderBinding implements ViewBinding {

    /** The root view. (This is the root view of the layout file) */
    @NonNull
    private final ConstraintLayout rootLayout;

    /** The view with the id {@code R.id.icon}. */
    @NonNull
    public final AppCompatImageView icon;

    /**
     * Only bind calls this, after the icon lookup has succeeded.
     */
    private CommentEmptyHeaderBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull AppCompatImageView icon) {
        this.rootLayout = rootLayout;
        this.icon = icon;
    }

    /**
     * Finds IDs specified in specific XML layout for the CommentEmptyHeaderBinding.
     *
     * @param view The root view containing the hierarchy of views to bind to this instance.
     * @return A new, bound instance of CommentEmptyHeaderBinding.
     */
    @NonNull
    public static CommentEmptyHeaderBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so that a break can report which view is
        // missing.
        int id;
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = view.findViewById(R.id.icon);
            if (icon == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here rather than the
            // missing-view exception.
            return new CommentEmptyHeaderBinding((ConstraintLayout) view,
                                                 icon);
        }

        // The message carries the resource name, of the form "package:id/entry".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the specific XML layout for the CommentEmptyHeaderBinding and finds IDs specified in it.
     *
     * @param inflater A layout inflater to use.
     * @return A new, bound instance of CommentEmptyHeaderBinding.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static CommentEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the specific XML layout for the CommentEmptyHeaderBinding and finds IDs specified in it.
     *
     * @param inflater A layout inflater to use.
     * @param parent No parents are needed if {@code attachToParent} is false.
     * @param attachToParent The inflated view is attached to the parent.
     * @return A new, create instance of CommentEmptyHeaderBinding.
     * @see LayoutInflater#inflate(int, ViewGroup, boolean)
     */
    @NonNull
    public static CommentEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind expects.
        View view = inflater.inflate(R.layout.header_comment_empty, parent, false);
        // parent must be non-null when attachToParent is true, or this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return CommentEmptyHeaderBinding.bind(view);
    }

    /** @see ViewBinding#getRoot() */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
