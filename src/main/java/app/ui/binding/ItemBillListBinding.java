/*
 * Maps the four child views of one inflated layout onto typed fields with a ConstraintLayout root.
 * Each inflate overload creates the tree and calls bind. bind looks the children up by id in order
 * and either builds the binding or throws for the first missing one.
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

/**
 * View binding for the {@code item_bill_list} layout.
 */
public final class ItemBillListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView price;
    @NonNull
    public final AppCompatImageView symbol;
    @NonNull
    public final AppCompatTextView time;
    @NonNull
    public final AppCompatTextView type;

    private ItemBillListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView price,
            @NonNull AppCompatImageView symbol,
            @NonNull AppCompatTextView time,
            @NonNull AppCompatTextView type) {
        this.root = rootView;
        this.price = price;
        this.symbol = symbol;
        this.time = time;
        this.type = type;
    }

    @NonNull
    public static ItemBillListBinding bind(@NonNull View rootView) {
        // Carries the current lookup's id out of the labelled block, so the failure path can name
        // exactly the view that was absent.
        int id;
        MissingId:
        {
            id = R.id.price;
            AppCompatTextView price = rootView.findViewById(id);
            if (price == null) {
                break MissingId;
            }

            id = R.id.symbol;
            // The found view is cast to AppCompatImageView on assignment; a view with this id of
            // another class throws ClassCastException rather than being treated as missing.
            AppCompatImageView symbol = rootView.findViewById(id);
            if (symbol == null) {
                break MissingId;
            }

            id = R.id.time;
            AppCompatTextView time = rootView.findViewById(id);
            if (time == null) {
                break MissingId;
            }

            id = R.id.type;
            AppCompatTextView type = rootView.findViewById(id);
            if (type == null) {
                break MissingId;
            }

            return new ItemBillListBinding((ConstraintLayout) rootView, price,
                    symbol, time, type);
        }
        // For example, if time and type were both missing, the check for time breaks first, so
        // only time is named in the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemBillListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params because attachToRoot is false; with
        // attachToParent false the caller must add the returned root to a container itself.
        View root = inflater.inflate(R.layout.item_bill_list, parent, false);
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
