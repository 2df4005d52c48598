/*
 * Binds the layout_star_title layout, a LinearLayout root with a single TextView found by the id
 * text_title. inflate creates the tree and passes its root to bind, which throws a
 * NullPointerException naming text_title if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

public final class LayoutStarTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView textTitle;

    private LayoutStarTitleBinding(@NonNull LinearLayout root, @NonNull TextView textTitle) {
        this.root = root;
        this.textTitle = textTitle;
    }

    @NonNull
    public static LayoutStarTitleBinding bind(@NonNull View view) {
        // There is only one required child, so the id is used directly in the exception rather
        // than tracked in a variable.
        TextView textTitle = view.findViewById(R.id.text_title);
        if (textTitle != null) {
            // view itself becomes the root, so it must be a LinearLayout or the cast throws
            // ClassCastException.
            return new LayoutStarTitleBinding((LinearLayout) view, textTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_title)));
    }

    /**
     * Same as inflate with a null parent and no attach, so the root comes back detached.
     */
    @NonNull
    public static LayoutStarTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutStarTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false. When attachToParent is true the view is added to viewGroup below,
        // which must then be non-null.
        View root = layoutInflater.inflate(R.layout.layout_star_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
