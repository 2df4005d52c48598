/*
 * Wraps the live notice item layout, a single MultiTextView that serves as both the root and the
 * notice text. inflateAndAttach inflates R.layout.item_live_notice detached, adds it to the parent
 * if attachToParent is true, and calls bind. bind only null-checks and casts the root.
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
 * A view binding used for the item live notice layout file.
 */
public final class LiveNoticeItemBinding implements ViewBinding {
    @NonNull
    private final MultiTextView rootView;

    /**
     * Refers to the same view object as rootView; bind passes one view for both parameters.
     */
    @NonNull
    public final MultiTextView noticeText;

    private LiveNoticeItemBinding(@NonNull MultiTextView rootView, @NonNull MultiTextView noticeText) {
        this.rootView = rootView;
        this.noticeText = noticeText;
    }

    @Override
    @NonNull
    public MultiTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static LiveNoticeItemBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_live_notice, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveNoticeItemBinding bind(@NonNull View rootView) {
        // A cast of null succeeds in Java, so this is the only point where a null root is
        // rejected.
        Objects.requireNonNull(rootView, "rootView");

        MultiTextView noticeText = (MultiTextView) rootView;

        return new LiveNoticeItemBinding((MultiTextView) rootView, noticeText);
    }
}
