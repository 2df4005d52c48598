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

    private ItemRegionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = constraintLayout;
        // countryName receives the text_country view and countryCode receives text_country_code,
        // in the order bind passes them, not the order the fields are declared.
        this.countryName = textView;
        this.countryCode = textView2;
    }

    @NonNull
    public static ItemRegionBinding bind(@NonNull View view) {
        // i names the id being looked up, so a missing text_country is reported before
        // text_country_code is even checked.
        int i = R.id.text_country;
        TextView textView = (TextView) view.findViewById(R.id.text_country);
        if (textView != null) {
            i = R.id.text_country_code;
            TextView textView2 = (TextView) view.findViewById(R.id.text_country_code);
            if (textView2 != null) {
                return new ItemRegionBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemRegionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRegionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_region, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
