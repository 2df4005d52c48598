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
 * Represents the {@code item_ranking_first} layout file.
 * <p>
 * This class binds views in the layout file with specified ids to this one
 * instance of the class so that instance can use them directly without
 * performing the annoying {@code findViewById} stuff.
 */
public final class FirstRankingItemBinding implements ViewBinding {

    /** The root view. (This is the root view of the layout file) */
    @NonNull
    private final ConstraintLayout rootLayout;

    /** The view with the id {@code R.id.avatar}. */
    @NonNull
    public final AppCompatImageView avatar;

    /** The root view of the layout, exposed as a public field. */
    @NonNull
    public final ConstraintLayout container;

    /** The view with the id {@code R.id.first}. */
    @NonNull
    public final AppCompatImageView first;

    /** The view with the id {@code R.id.name}. */
    @NonNull
    public final AppCompatTextView name;

    /** The view with the id {@code R.id.rankValue}. */
    @NonNull
    public final AppCompatTextView rankValue;

    /**
     * bind passes the same root object as both rootLayout and container, so either one reaches the
     * root.
     */
    private FirstRankingItemBinding(@NonNull ConstraintLayout rootLayout,
                                    @NonNull AppCompatImageView avatar,
                                    @NonNull ConstraintLayout container,
                                    @NonNull AppCompatImageView first,
                                    @NonNull AppCompatTextView name,
                                    @NonNull AppCompatTextView rankValue) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.container = container;
        this.first = first;
        this.name = name;
        this.rankValue = rankValue;
    }

    /**
     * Finds IDs specified in specific XML layout for the FirstRankingItemBinding.
     *
     * @param view The root view containing the hierarchy of views to bind to this instance.
     * @return A new, bound instance of FirstRankingItemBinding.
     */
    @NonNull
    public static FirstRankingItemBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so that after a break the exception can name the
        // view that was not found.
        int id;
        // Any failed lookup breaks out of this block to the throw. The return inside is reached
        // only when all four child views are found.
        missingId: {
            id = R.id.avatar;
            AppCompatImageView avatar = view.findViewById(R.id.avatar);
            if (avatar == null) {
                break missingId;
            }

            // The root itself serves as container, with no id lookup. A root of another type
            // throws ClassCastException here, after avatar is found but before first, name and
            // rankValue are looked up.
            ConstraintLayout container = (ConstraintLayout) view;

            // The lookups run in field order. When several views are missing, only the first one
            // in this order is reported.
            id = R.id.first;
            AppCompatImageView first = view.findViewById(R.id.first);
            if (first == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = view.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            id = R.id.rankValue;
            AppCompatTextView rankValue = view.findViewById(R.id.rankValue);
            if (rankValue == null) {
                break missingId;
            }

            // This repeats the cast done for container, so both fields point to one object.
            return new FirstRankingItemBinding((ConstraintLayout) view,
                                               avatar,
                                               container,
                                               first,
                                               name,
                                               rankValue);
        }

        // getResourceName gives a name of the form "package:id/entry" for the last id tried, which
        // is the one that was not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the specific XML layout for the FirstRankingItemBinding and finds IDs specified in it.
     *
     * @param inflater A layout inflater to use.
     * @return A new, bound instance of FirstRankingItemBinding.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static FirstRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from its XML tag. Whoever adds the view
        // later supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the specific XML layout for the FirstRankingItemBinding and finds IDs specified in it.
     *
     * @param inflater A layout inflater to use.
     * @param parent No parents are needed if {@code attachToParent} is false.
     * @param attachToParent The inflated view is attached to the parent.
     * @return A new, create instance of FirstRankingItemBinding.
     * @see LayoutInflater#inflate(int, ViewGroup, boolean)
     */
    @NonNull
    public static FirstRankingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item root, not the parent, which bind
        // then casts.
        View view = inflater.inflate(R.layout.item_ranking_first, parent, false);
        // parent must be non-null when attachToParent is true, or this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return FirstRankingItemBinding.bind(view);
    }

    /** @see ViewBinding#getRoot() */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
