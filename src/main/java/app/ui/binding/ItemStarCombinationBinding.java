/*
 * Wraps the item_star_combination layout, exposing an image view and a plain TextView under a
 * ConstraintLayout root. inflate delegates to bind, which looks up image_combination and then
 * text_combination and throws a NullPointerException naming the first one absent. A returned
 * binding therefore always carries both views.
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

/**
 * {@link R.layout#item_star_combination} Item 专有视图绑定实现
 */
public final class ItemStarCombinationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRadiusImageView imageCombination;
    @NonNull
    public final TextView textCombination;

    private ItemStarCombinationBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIRadiusImageView imageCombination, @NonNull TextView textCombination) {
        this.rootView = rootView;
        this.imageCombination = imageCombination;
        this.textCombination = textCombination;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStarCombinationBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root without container layout params; the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStarCombinationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only shapes layout params. addView follows only
        // when attachToParent is true and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_star_combination, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStarCombinationBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so when image_combination exists but
        // text_combination does not, the message names text_combination.
        missingId: {
            id = R.id.image_combination;
            QMUIRadiusImageView imageCombination = rootView.findViewById(R.id.image_combination);
            if (imageCombination == null) {
                break missingId;
            }

            id = R.id.text_combination;
            TextView textCombination = rootView.findViewById(R.id.text_combination);
            if (textCombination == null) {
                break missingId;
            }

            return new ItemStarCombinationBinding((ConstraintLayout) rootView, imageCombination,
                    textCombination);
        }
        // Converts the ID left in id to its resource name for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
