/*
 * Binds the header_individual layout, a ConstraintLayout root holding an arrow image, four
 * AppCompatTextView labels, a LinearLayoutCompat named subscribe and two nested ConstraintLayout
 * sections. inflate builds the tree and passes its root to bind. bind fetches the eight children
 * by id and either returns a binding holding all of them or throws, naming the first id it could
 * not find. The public fields are final and set once, so each keeps pointing at the view found
 * during bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

public final class HeaderIndividualBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView arrow;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final AppCompatTextView starName;
    @NonNull
    public final LinearLayoutCompat subscribe;
    @NonNull
    public final AppCompatTextView subscribed;
    @NonNull
    public final ConstraintLayout titleRoot;
    @NonNull
    public final ConstraintLayout titleRootInList;
    @NonNull
    public final AppCompatTextView titleTxt;

    /**
     * The root comes first, then the children in the order bind looks them up. titleRoot and
     * titleRootInList share a type, so swapping them would still compile but would cross the two
     * fields.
     */
    private HeaderIndividualBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView description, @NonNull AppCompatTextView starName, @NonNull LinearLayoutCompat subscribe, @NonNull AppCompatTextView subscribed, @NonNull ConstraintLayout titleRoot, @NonNull ConstraintLayout titleRootInList, @NonNull AppCompatTextView titleTxt) {
        this.root = root;
        this.arrow = arrow;
        this.description = description;
        this.starName = starName;
        this.subscribe = subscribe;
        this.subscribed = subscribed;
        this.titleRoot = titleRoot;
        this.titleRootInList = titleRootInList;
        this.titleTxt = titleTxt;
    }

    @NonNull
    public static HeaderIndividualBinding bind(@NonNull View view) {
        // id tracks the current id, so the message names the first missing view in this order:
        // arrow, description, starName, subscribe, subscribed, titleRoot, titleRootInList,
        // titleTxt.
        int id = R.id.arrow;
        // This is the first lookup, so a null here leaves id at its initial R.id.arrow.
        AppCompatImageView arrow = view.findViewById(R.id.arrow);
        if (arrow != null) {
            id = R.id.description;
            AppCompatTextView description = view.findViewById(R.id.description);
            if (description != null) {
                id = R.id.starName;
                AppCompatTextView starName = view.findViewById(R.id.starName);
                if (starName != null) {
                    id = R.id.subscribe;
                    LinearLayoutCompat subscribe = view.findViewById(R.id.subscribe);
                    if (subscribe != null) {
                        id = R.id.subscribed;
                        AppCompatTextView subscribed = view.findViewById(R.id.subscribed);
                        if (subscribed != null) {
                            id = R.id.titleRoot;
                            // findViewById searches the whole subtree, so titleRoot and
                            // titleRootInList can be nested anywhere under view, even one inside
                            // the other.
                            ConstraintLayout titleRoot = view.findViewById(R.id.titleRoot);
                            if (titleRoot != null) {
                                id = R.id.titleRootInList;
                                ConstraintLayout titleRootInList = view.findViewById(R.id.titleRootInList);
                                if (titleRootInList != null) {
                                    id = R.id.titleTxt;
                                    AppCompatTextView titleTxt = view.findViewById(R.id.titleTxt);
                                    if (titleTxt != null) {
                                        // The root is view itself, cast in this call.
                                        return new HeaderIndividualBinding((ConstraintLayout) view, arrow, description, starName, subscribe, subscribed, titleRoot, titleRootInList, titleTxt);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if arrow through subscribed are all found but titleRoot is not, id was last
        // set to R.id.titleRoot, so the message ends with that resource's name and titleRootInList
        // is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent and no attach: the returned root is detached and has no layout params supplied by
     * a parent.
     */
    @NonNull
    public static HeaderIndividualBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HeaderIndividualBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params. When attachToParent is true, viewGroup must be
        // non-null for the addView below.
        View root = layoutInflater.inflate(R.layout.header_individual, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so a missing child throws only after the root has already
        // joined viewGroup.
        return bind(root);
    }

    /**
     * Returns the root captured at construction, which is the exact view passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
