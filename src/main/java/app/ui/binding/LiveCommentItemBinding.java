/*
 * Wraps the live comment item layout, whose root is itself the single MultiTextView the binding
 * exposes. inflateAndAttach inflates R.layout.item_live_comment, adds it to the parent only when
 * asked, and passes the view to bind. bind does no ID lookup; it only null-checks and casts the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import java.util.Objects;

import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * A view binding used for the item live comment layout file.
 */
public final class LiveCommentItemBinding implements ViewBinding {
    @NonNull
    private final MultiTextView rootView;

    /**
     * Refers to the same view object as rootView, so changes made through either name act on one
     * widget.
     */
    @NonNull
    public final MultiTextView commentText;

    private LiveCommentItemBinding(@NonNull MultiTextView rootView,
                                   @NonNull MultiTextView commentText) {
        this.rootView = rootView;
        this.commentText = commentText;
    }

    @Override
    @NonNull
    public MultiTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static LiveCommentItemBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_live_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveCommentItemBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast below unchanged and be stored despite
        // the NonNull annotations.
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a MultiTextView throws ClassCastException here, before any binding is
        // built.
        MultiTextView commentText = (MultiTextView) rootView;

        return new LiveCommentItemBinding((MultiTextView) rootView, commentText);
    }
}
