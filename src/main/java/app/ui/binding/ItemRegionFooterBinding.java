/*
 * Binds the item_region_footer layout, a LinearLayout root with one MultiTextView button found by
 * the id btn_input_code. bind returns the binding when that button exists and otherwise throws a
 * NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiTextView;

public final class ItemRegionFooterBinding implements ViewBinding {
    @NonNull
    public final MultiTextView btnInputCode;
    @NonNull
    private final LinearLayout root;

    private ItemRegionFooterBinding(@NonNull LinearLayout root, @NonNull MultiTextView btnInputCode) {
        this.root = root;
        this.btnInputCode = btnInputCode;
    }

    @NonNull
    public static ItemRegionFooterBinding bind(@NonNull View view) {
        // With a single required child there is no id variable, and the exception below names
        // R.id.btn_input_code directly.
        MultiTextView btnInputCode = view.findViewById(R.id.btn_input_code);
        if (btnInputCode != null) {
            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ItemRegionFooterBinding((LinearLayout) view, btnInputCode);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_input_code)));
    }

    @NonNull
    public static ItemRegionFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRegionFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root. Attaching is left to
        // the addView below, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.item_region_footer, viewGroup, false);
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
