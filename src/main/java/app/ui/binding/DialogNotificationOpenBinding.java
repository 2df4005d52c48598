/*
 * Wraps the dialog_notification_open layout, exposing a close image and a setImmediately text
 * widget under a LinearLayoutCompat root. inflate delegates to bind, which checks both children by
 * ID and throws on the first one absent. A returned instance therefore holds only non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * {@code dialog_notification_open} 布局的视图绑定实现
 */
public final class DialogNotificationOpenBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final MultiTextView setImmediately;

    private DialogNotificationOpenBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView close, @NonNull MultiTextView setImmediately) {
        this.rootView = rootView;
        this.close = close;
        this.setImmediately = setImmediately;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotificationOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without container layout params; the caller attaches
        // getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotificationOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only informs layout params. addView runs only when
        // attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_notification_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotificationOpenBinding bind(@NonNull View rootView) {
        int id;
        // close is checked before setImmediately, so if both are absent the exception names close.
        missingId: {
            id = R.id.close;
            AppCompatImageView close = rootView.findViewById(R.id.close);
            if (close == null) {
                break missingId;
            }

            id = R.id.setImmediately;
            MultiTextView setImmediately = rootView.findViewById(R.id.setImmediately);
            if (setImmediately == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a LinearLayoutCompat.
            return new DialogNotificationOpenBinding((LinearLayoutCompat) rootView, close,
                    setImmediately);
        }
        // Builds the message from the resource name of the ID left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
