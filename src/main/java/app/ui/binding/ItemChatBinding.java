/*
 * Exposes the five child views of one inflated layout as typed fields beneath a ConstraintLayout
 * root. The inflate overloads build the tree and route it through bind, which finds each child by
 * id in a fixed order. The first absent child ends the search with a NullPointerException naming
 * it; otherwise the private constructor stores every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * View binding for the {@code item_chat} layout.
 */
public final class ItemChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    /**
     * 头像
     */
    @NonNull
    public final QMUIRadiusImageView imageAvatar;
    /**
     * Badge
     */
    @NonNull
    public final MultiTextView textBadge;
    /**
     * Last message
     */
    @NonNull
    public final TextView textLastMsg;
    /**
     * Nickname
     */
    @NonNull
    public final TextView textNickname;
    /**
     * Time
     */
    @NonNull
    public final TextView textTime;

    /**
     * Private so that instances come only from bind, which ensures that each stored view was
     * found.
     */
    private ItemChatBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull QMUIRadiusImageView imageAvatar,
            @NonNull MultiTextView textBadge,
            @NonNull TextView textLastMsg,
            @NonNull TextView textNickname,
            @NonNull TextView textTime) {
        this.root = rootView;
        this.imageAvatar = imageAvatar;
        this.textBadge = textBadge;
        this.textLastMsg = textLastMsg;
        this.textNickname = textNickname;
        this.textTime = textTime;
    }

    @NonNull
    public static ItemChatBinding bind(@NonNull View rootView) {
        // Updated before each findViewById so the code after the block reads the id that produced
        // the null.
        int id;
        MissingId:
        {
            id = R.id.image_avatar;
            // A view of a class other than QMUIRadiusImageView under this id fails with
            // ClassCastException at this assignment, not at the null check.
            QMUIRadiusImageView imageAvatar = rootView.findViewById(id);
            if (imageAvatar == null) {
                break MissingId;
            }

            id = R.id.text_badge;
            MultiTextView textBadge = rootView.findViewById(id);
            if (textBadge == null) {
                break MissingId;
            }

            id = R.id.text_last_msg;
            TextView textLastMsg = rootView.findViewById(id);
            if (textLastMsg == null) {
                break MissingId;
            }

            id = R.id.text_nickname;
            TextView textNickname = rootView.findViewById(id);
            if (textNickname == null) {
                break MissingId;
            }

            id = R.id.text_time;
            TextView textTime = rootView.findViewById(id);
            if (textTime == null) {
                break MissingId;
            }

            // Runs only when all five lookups returned views; the root must be a ConstraintLayout
            // for this cast to succeed.
            return new ItemChatBinding((ConstraintLayout) rootView, imageAvatar,
                    textBadge, textLastMsg, textNickname, textTime);
        }
        // Example: with only text_nickname missing, three checks pass and the fourth breaks.
        // getResourceName then turns that id into the full name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached during inflation so bind receives the layout root; a true attachToParent
        // adds it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
