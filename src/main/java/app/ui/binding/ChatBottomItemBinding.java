/*
 * Gives typed, non-null access to the views of the item_chat_bottom layout: its ConstraintLayout
 * root and the start-chat button. Both inflate overloads end in bind, which looks the button up
 * under the root and throws when it is absent, so a constructed binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

public final class ChatBottomItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton startChatButton;

    private ChatBottomItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton startChatButton) {
        this.rootView = rootView;
        this.startChatButton = startChatButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBottomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the parent shape the layout params while
        // still returning the layout root itself for bind; a true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_chat_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBottomItemBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        missingId: {
            id = R.id.btn_start_chat;
            AppCompatButton startChatButton = rootView.findViewById(id);
            if (startChatButton == null) {
                break missingId;
            }

            return new ChatBottomItemBinding((ConstraintLayout) rootView, startChatButton);
        }
        // id still holds btn_start_chat here, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
