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

/**
 * Binds R.layout.header_individual. Besides the root there are two nested ConstraintLayouts,
 * titleRoot and titleRootInList. All eight children are required, and bind fails on the first one
 * that is absent.
 */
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
     * The root comes first, then the children in the order bind looks them up. constraintLayout2
     * and constraintLayout3 share a type, so swapping them would still compile but would cross
     * titleRoot and titleRootInList.
     */
    private HeaderIndividualBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull AppCompatTextView appCompatTextView3, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull AppCompatTextView appCompatTextView4) {
        this.root = constraintLayout;
        this.arrow = appCompatImageView;
        this.description = appCompatTextView;
        this.starName = appCompatTextView2;
        this.subscribe = linearLayoutCompat;
        this.subscribed = appCompatTextView3;
        this.titleRoot = constraintLayout2;
        this.titleRootInList = constraintLayout3;
        this.titleTxt = appCompatTextView4;
    }

    @NonNull
    public static HeaderIndividualBinding bind(@NonNull View view) {
        // i tracks the current id, so the message names the first missing view in this order:
        // arrow, description, starName, subscribe, subscribed, titleRoot, titleRootInList,
        // titleTxt.
        int i = R.id.arrow;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.arrow);
        if (appCompatImageView != null) {
            i = R.id.description;
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.description);
            if (appCompatTextView != null) {
                i = R.id.starName;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.starName);
                if (appCompatTextView2 != null) {
                    i = R.id.subscribe;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view.findViewById(R.id.subscribe);
                    if (linearLayoutCompat != null) {
                        i = R.id.subscribed;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.subscribed);
                        if (appCompatTextView3 != null) {
                            i = R.id.titleRoot;
                            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.titleRoot);
                            if (constraintLayout != null) {
                                i = R.id.titleRootInList;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.titleRootInList);
                                if (constraintLayout2 != null) {
                                    i = R.id.titleTxt;
                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(R.id.titleTxt);
                                    if (appCompatTextView4 != null) {
                                        // The local constraintLayout here is titleRoot, not the
                                        // root. The root is view itself, cast in this call.
                                        return new HeaderIndividualBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView, appCompatTextView2, linearLayoutCompat, appCompatTextView3, constraintLayout, constraintLayout2, appCompatTextView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static HeaderIndividualBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HeaderIndividualBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout params. When z is true, viewGroup must be non-null
        // for the addView below.
        View inflate = layoutInflater.inflate(R.layout.header_individual, viewGroup, false);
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
