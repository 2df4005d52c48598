/*
 * Binds the four child views of one inflated layout to typed fields under a FrameLayout root.
 * inflate creates the tree and defers to bind, which resolves each child by id and throws for the
 * first it cannot find. So every field of a constructed binding is non-null.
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

import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * View binding for the {@code dialog_privacy} layout.
 */
public final class DialogPrivacyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    /**
     * Accept
     */
    @NonNull
    public final MultiTextView btnAccept;
    /**
     * Cancel
     */
    @NonNull
    public final MultiTextView btnCancel;
    /**
     * 隐私协议内容
     */
    @NonNull
    public final TextView textContent;
    /**
     * Title
     */
    @NonNull
    public final TextView textTitle;

    private DialogPrivacyBinding(
            @NonNull FrameLayout rootView,
            @NonNull MultiTextView btnAccept,
            @NonNull MultiTextView btnCancel,
            @NonNull TextView textContent,
            @NonNull TextView textTitle) {
        this.root = rootView;
        this.btnAccept = btnAccept;
        this.btnCancel = btnCancel;
        this.textContent = textContent;
        this.textTitle = textTitle;
    }

    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        int id;
        MissingId:
        {
            // The lookup uses the snake_case id btn_accept and stores the view as btnAccept; the
            // same id-to-field mapping applies to the other three lookups.
            id = R.id.btn_accept;
            MultiTextView btnAccept = rootView.findViewById(id);
            if (btnAccept == null) {
                break MissingId;
            }

            id = R.id.btn_cancel;
            MultiTextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break MissingId;
            }

            id = R.id.text_content;
            TextView textContent = rootView.findViewById(id);
            if (textContent == null) {
                break MissingId;
            }

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break MissingId;
            }

            // Reached only if all four lookups succeeded; rootView must be a FrameLayout or this
            // cast throws ClassCastException.
            return new DialogPrivacyBinding((FrameLayout) rootView, btnAccept,
                    btnCancel, textContent, textTitle);
        }
        // id still holds the id from the failing check, e.g. text_content if both buttons were
        // found but it was not; the NullPointerException message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root itself. It is added
        // to parent only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
