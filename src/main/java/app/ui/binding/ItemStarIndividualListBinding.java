/*
 * Holds typed references to three child views of one inflated layout under a ConstraintLayout
 * root. inflate creates the tree and calls bind, which finds each child by id and throws for the
 * first missing one. So a constructed binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

/**
 * View binding for the {@code item_star_individual_list} layout.
 */
public final class ItemStarIndividualListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    /**
     * 图标
     */
    @NonNull
    public final View icon;
    /**
     * recycler
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView text;

    private ItemStarIndividualListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View icon,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView text) {
        this.root = rootView;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.text = text;
    }

    @NonNull
    public static ItemStarIndividualListBinding bind(@NonNull View rootView) {
        int id;
        MissingId:
        {
            id = R.id.icon;
            // icon is typed as plain View, so any view class carrying this id satisfies the
            // lookup; only its absence can fail here.
            View icon = rootView.findViewById(id);
            if (icon == null) {
                break MissingId;
            }

            id = R.id.recyclerView;
            // A view under this id that is not a RecyclerView throws ClassCastException at this
            // assignment.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break MissingId;
            }

            id = R.id.text;
            AppCompatTextView text = rootView.findViewById(id);
            if (text == null) {
                break MissingId;
            }

            return new ItemStarIndividualListBinding((ConstraintLayout) rootView, icon,
                    recyclerView, text);
        }
        // Example: if recyclerView alone were absent, icon resolves and the second check breaks.
        // The message then carries the recyclerView resource name held in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemStarIndividualListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStarIndividualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root; the view is added to parent only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_star_individual_list, parent, false);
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
