/*
 * Wraps the notification tip layout: a FrameLayout root holding one TextView. inflateAndAttach
 * inflates R.layout.layout_notification_tip without attaching it, adds it to the parent when
 * asked, and calls bind. bind finds the text view by ID and throws a NullPointerException naming
 * that ID if the view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

/**
 * A view binding used for the notification tip layout file.
 */
public final class NotificationTipBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tipText;

    private NotificationTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static NotificationTipBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so attaching happens only through addView below. That call needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_notification_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationTipBinding bind(@NonNull View rootView) {

        int id;
        // With a single lookup, the block exits either by returning the binding or by breaking out
        // with id set to R.id.text_tip.
        missingId:
        {
            TextView tipText = rootView.findViewById(R.id.text_tip);
            if (tipText == null) {
                id = R.id.text_tip;
                break missingId;
            }

            // The root cast happens only after the child is found, so a missing child is reported
            // before a wrong root type would be.
            return new NotificationTipBinding((FrameLayout) rootView, tipText);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
