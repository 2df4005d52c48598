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

import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * Represents the {@code header_chat} layout file.
 * <p>
 * This class binds views in the layout file with specified ids to this one
 * instance of the class so that instance can use them directly without
 * performing the annoying {@code findViewById} stuff.
 */
public final class ChatHeaderBinding implements ViewBinding {

    /** The root view. (This is the root view of the layout file) */
    @NonNull
    private final ConstraintLayout rootLayout;

    /** The view with the id {@code R.id.icon}. */
    @NonNull
    public final AppCompatImageView icon;

    /** The view with the id {@code R.id.name}. */
    @NonNull
    public final AppCompatTextView name;

    /** The view with the id {@code R.id.unread}. */
    @NonNull
    public final MultiTextView unread;

    /**
     * Only bind calls this, so each field holds a view that bind has already found and checked for
     * null.
     */
    private ChatHeaderBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull AppCompatImageView icon,
                              @NonNull AppCompatTextView name,
                              @NonNull MultiTextView unread) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.name = name;
        this.unread = unread;
    }

    /**
     * Finds IDs specified in specific XML layout for the ChatHeaderBinding.
     *
     * @param view The root view containing the hierarchy of views to bind to this instance.
     * @return A new, bound instance of ChatHeaderBinding.
     */
    @NonNull
    public static ChatHeaderBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so that after a break the exception can name the
        // view that was not found.
        int id;
        // Each failed lookup breaks out of this block to the throw below. The return inside the
        // block is reached only when all three views are found.
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = view.findViewById(R.id.icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = view.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            id = R.id.unread;
            MultiTextView unread = view.findViewById(R.id.unread);
            if (unread == null) {
                break missingId;
            }

            // The root is cast, not looked up by id. A layout whose root is not a ConstraintLayout
            // throws ClassCastException here.
            return new ChatHeaderBinding((ConstraintLayout) view,
                                         icon,
                                         name,
                                         unread);
        }

        // getResourceName gives a name of the form "package:id/entry". The message names only the
        // first view that is missing, in lookup order.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the specific XML layout for the ChatHeaderBinding and finds IDs specified in it.
     *
     * @param inflater A layout inflater to use.
     * @return A new, bound instance of ChatHeaderBinding.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the specific XML layout for the ChatHeaderBinding and finds IDs specified in it.
     *
     * @param inflater A layout inflater to use.
     * @param parent No parents are needed if {@code attachToParent} is false.
     * @param attachToParent The inflated view is attached to the parent.
     * @return A new, create instance of ChatHeaderBinding.
     * @see LayoutInflater#inflate(int, ViewGroup, boolean)
     */
    @NonNull
    public static ChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs. The
        // parent only supplies layout params.
        View view = inflater.inflate(R.layout.header_chat, parent, false);
        // parent must be non-null when attachToParent is true, or this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return ChatHeaderBinding.bind(view);
    }

    /** @see ViewBinding#getRoot() */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
