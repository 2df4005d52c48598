/*
 * Gives typed access to the item_star_product layout: three AppCompatTextViews for the title,
 * price and original price under a ConstraintLayout root. inflate creates the layout and delegates
 * to bind, which finds the three views in the order text_origin_price, text_price, text_title.
 * bind throws on the first one absent, so a returned binding has no null fields.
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

public final class StarProductItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each field is the camel-case form of its id (textOriginPrice from text_origin_price);
     * renaming an id in the layout requires changing the matching lookup in bind.
     */
    @NonNull
    public final AppCompatTextView textOriginPrice;

    @NonNull
    public final AppCompatTextView textPrice;

    @NonNull
    public final AppCompatTextView textTitle;

    private StarProductItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView textOriginPrice, @NonNull AppCompatTextView textPrice,
            @NonNull AppCompatTextView textTitle) {
        this.rootView = rootView;
        this.textOriginPrice = textOriginPrice;
        this.textPrice = textPrice;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the item root rather than the parent; when attachToParent
        // is true the root is added afterwards, and a null parent then fails at addView.
        View root = inflater.inflate(R.layout.item_star_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarProductItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.text_origin_price;
            AppCompatTextView textOriginPrice = rootView.findViewById(id);
            if (textOriginPrice == null) {
                break missingId;
            }

            id = R.id.text_price;
            AppCompatTextView textPrice = rootView.findViewById(id);
            if (textPrice == null) {
                break missingId;
            }

            id = R.id.text_title;
            AppCompatTextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new StarProductItemBinding((ConstraintLayout) rootView, textOriginPrice,
                    textPrice, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
