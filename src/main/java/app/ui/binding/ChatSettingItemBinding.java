/*
 * Wraps the item_chat_setting layout, exposing its arrow image and two text views beside the
 * ConstraintLayout root. inflate builds the view tree and hands it to bind, which resolves the
 * three children by id in a fixed order. It either constructs the binding with all of them or
 * throws, naming the first id that was not found.
 */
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

public final class ChatSettingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final AppCompatTextView textAccessory;

    @NonNull
    public final AppCompatTextView textTitle;

    private ChatSettingItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView textAccessory,
            @NonNull AppCompatTextView textTitle) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.textAccessory = textAccessory;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatSettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the returned view is the item root, not the parent;
        // attaching, if asked for, happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatSettingItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // Order matters only for the error: if both arrow and text_title were absent, the
            // message would name arrow, since the lookup stops at the first miss.
            id = R.id.arrow;
            AppCompatImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.text_accessory;
            AppCompatTextView textAccessory = rootView.findViewById(id);
            if (textAccessory == null) {
                break missingId;
            }

            id = R.id.text_title;
            AppCompatTextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException when bind is handed a view whose root is
            // not a ConstraintLayout.
            return new ChatSettingItemBinding((ConstraintLayout) rootView, arrow, textAccessory,
                    textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
