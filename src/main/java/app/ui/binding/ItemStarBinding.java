/*
 * Wraps the item_star layout, exposing an avatar image view and two text widgets under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves image_avatar, text_new
 * and text_nickname in that order and throws on the first one missing. A returned binding
 * therefore has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * {@link R.layout#item_star} Item 专有视图绑定实现
 */
public final class ItemStarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRadiusImageView imageAvatar;
    @NonNull
    public final MultiTextView textNew;
    @NonNull
    public final AppCompatTextView textNickname;

    private ItemStarBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRadiusImageView imageAvatar,
            @NonNull MultiTextView textNew, @NonNull AppCompatTextView textNickname) {
        this.rootView = rootView;
        this.imageAvatar = imageAvatar;
        this.textNew = textNew;
        this.textNickname = textNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStarBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached root with no parent layout params; whoever uses it must add getRoot to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only provides layout params here. The root is added to it only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStarBinding bind(@NonNull View rootView) {
        int id;
        // The IDs use underscored names while the fields use camel case. id is set before each
        // lookup, so the exception reports the exact underscored ID that failed.
        missingId: {
            id = R.id.image_avatar;
            QMUIRadiusImageView imageAvatar = rootView.findViewById(R.id.image_avatar);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.text_new;
            MultiTextView textNew = rootView.findViewById(R.id.text_new);
            if (textNew == null) {
                break missingId;
            }

            id = R.id.text_nickname;
            AppCompatTextView textNickname = rootView.findViewById(R.id.text_nickname);
            if (textNickname == null) {
                break missingId;
            }

            // The cast demands a ConstraintLayout root.
            return new ItemStarBinding((ConstraintLayout) rootView, imageAvatar, textNew,
                    textNickname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
