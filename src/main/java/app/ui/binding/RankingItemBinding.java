package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiConstraintLayout;

/**
 * Represents the {@code item_ranking} layout file.
 * <p>
 * This class binds views in the layout file with specified ids to this one
 * instance of the class so that instance can use them directly without
 * performing the annoying {@code findViewById} stuff.
 */
public final class RankingItemBinding implements ViewBinding {

    /** The root view. (This is the root view of the layout file) */
    @NonNull
    private final MultiConstraintLayout rootLayout;

    /** The view with the id {@code R.id.avatar}. */
    @NonNull
    public final AppCompatImageView avatar;

    /** The root view of the layout, exposed as a public field. */
    @NonNull
    public final MultiConstraintLayout container;

    /** The view with the id {@code R.id.name}. */
    @NonNull
    public final AppCompatTextView name;

    /** The view with the id {@code R.id.rankNumber}. */
    @NonNull
    public final AppCompatTextView rankNumber;

    /** The view with the id {@code R.id.rankValue}. */
    @NonNull
    public final AppCompatTextView rankValue;

    /** The view with the id {@code R.id.second}. */
    @NonNull
    public final AppCompatImageView second;

    /** The view with the id {@code R.id.third}. */
    @NonNull
    public final AppCompatImageView third;

    /**
     * bind passes the same root object as both rootLayout and container, so either one reaches the
     * root.
     */
    private RankingItemBinding(@NonNull MultiConstraintLayout rootLayout,
                               @NonNull AppCompatImageView avatar,
                               @NonNull MultiConstraintLayout container,
                               @NonNull AppCompatTextView name,
                               @NonNull AppCompatTextView rankNumber,
                               @NonNull AppCompatTextView rankValue,
                               @NonNull AppCompatImageView second,
                               @NonNull AppCompatImageView third) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.container = container;
        this.name = name;
        this.rankNumber = rankNumber;
        this.rankValue = rankValue;
        this.second = second;
        this.third = third;
    }

    /**
     * Finds IDs specified in specific XML layout for the RankingItemBinding.
     *
     * @param view The root view containing the hierarchy of views to bind to this instance.
     * @return A new, bound instance of RankingItemBinding.
     */
    @NonNull
    public static RankingItemBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so that after a break the exception can name the
        // view that was not found.
        int id;
        // Any failed lookup breaks out of this block to the throw. The return inside is reached
        // only when all six views are found.
        missingId: {
            id = R.id.avatar;
            AppCompatImageView avatar = view.findViewById(R.id.avatar);
            if (avatar == null) {
                break missingId;
            }

            // The root itself serves as container, with no id lookup. A root of another type
            // throws ClassCastException here, after avatar is found but before the remaining
            // lookups run.
            MultiConstraintLayout container = (MultiConstraintLayout) view;

            id = R.id.name;
            AppCompatTextView name = view.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            // The lookups run in field order. When several views are missing, only the first one
            // in this order is reported.
            id = R.id.rankNumber;
            AppCompatTextView rankNumber = view.findViewById(R.id.rankNumber);
            if (rankNumber == null) {
                break missingId;
            }

            id = R.id.rankValue;
            AppCompatTextView rankValue = view.findViewById(R.id.rankValue);
            if (rankValue == null) {
                break missingId;
            }

            id = R.id.second;
            AppCompatImageView second = view.findViewById(R.id.second);
            if (second == null) {
                break missingId;
            }

            id = R.id.third;
            AppCompatImageView third = view.findViewById(R.id.third);
            if (third == null) {
                break missingId;
            }

            // This repeats the cast done for container, so both fields point to one object.
            return new RankingItemBinding((MultiConstraintLayout) view,
                                          avatar,
                                          container,
                                          name,
                                          rankNumber,
                                          rankValue,
                                          second,
                                          third);
        }

        // getResourceName gives a name of the form "package:id/entry" for the last id tried, which
        // is the one that was not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the specific XML layout for the RankingItemBinding and finds IDs specified in it.
     *
     * @param inflater A layout inflater to use.
     * @return A new, bound instance of RankingItemBinding.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static RankingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from its XML tag. Whoever adds the view
        // later supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the specific XML layout for the RankingItemBinding and finds IDs specified in it.
     *
     * @param inflater A layout inflater to use.
     * @param parent No parents are needed if {@code attachToParent} is false.
     * @param attachToParent The inflated view is attached to the parent.
     * @return A new, create instance of RankingItemBinding.
     * @see LayoutInflater#inflate(int, ViewGroup, boolean)
     */
    @NonNull
    public static RankingItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item root, not the parent, which bind
        // then casts.
        View view = inflater.inflate(R.layout.item_ranking, parent, false);
        // parent must be non-null when attachToParent is true, or this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return RankingItemBinding.bind(view);
    }

    /** @see ViewBinding#getRoot() */
    @NonNull
    @Override
    public MultiConstraintLayout getRoot() {
        return rootLayout;
    }
}
