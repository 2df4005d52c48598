/*
 * Binds the item_region layout, a ConstraintLayout root with two TextView fields taken from the
 * ids text_country and text_country_code. bind fetches both and throws with the missing id's name
 * if either is absent. inflate creates the layout and passes its root to bind.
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

public final class ItemRegionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView countryCode;
    @NonNull
    public final TextView countryName;

    /**
     * The parameters come as name then code, the order in which bind finds them, which differs
     * from the field declarations. Both are TextView, so a swap here or at the call would compile
     * and cross the two fields.
     */
    private ItemRegionBinding(@NonNull ConstraintLayout root, @NonNull TextView countryName, @NonNull TextView countryCode) {
        this.root = root;
        this.countryName = countryName;
        this.countryCode = countryCode;
    }

    @NonNull
    public static ItemRegionBinding bind(@NonNull View view) {
        // id names the id being looked up, so a missing text_country is reported before
        // text_country_code is even checked.
        int id = R.id.text_country;
        TextView countryName = view.findViewById(R.id.text_country);
        if (countryName != null) {
            id = R.id.text_country_code;
            TextView countryCode = view.findViewById(R.id.text_country_code);
            if (countryCode != null) {
                // view must be the ConstraintLayout root for this cast to succeed.
                return new ItemRegionBinding((ConstraintLayout) view, countryName, countryCode);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemRegionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRegionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so that the layout's root, not viewGroup, comes back
        // for bind.
        View root = layoutInflater.inflate(R.layout.item_region, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
