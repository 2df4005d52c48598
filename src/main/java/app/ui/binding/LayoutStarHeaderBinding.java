/*
 * Binds the layout_star_header layout: a ConstraintLayout root holding a CircleIndicator3 and a
 * ViewPager2. bind finds both by id and builds the binding only when both are present; otherwise
 * it throws with the missing id's resource name. inflate creates the layout and passes its root to
 * bind. The binding only holds the two views and does not link the indicator to the pager.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hoookapp.android.R;

import me.relex.circleindicator.CircleIndicator3;

public final class LayoutStarHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final CircleIndicator3 indicator;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only bind calls this, after checking that both children are non-null.
     */
    private LayoutStarHeaderBinding(@NonNull ConstraintLayout root, @NonNull CircleIndicator3 indicator, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static LayoutStarHeaderBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the exception names whichever of indicator or
        // viewPager is absent, checking indicator first.
        int id = R.id.indicator;
        CircleIndicator3 indicator = view.findViewById(R.id.indicator);
        if (indicator != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = view.findViewById(R.id.viewPager);
            if (viewPager != null) {
                // Requires view to be the ConstraintLayout root; a view of another type raises
                // ClassCastException here.
                return new LayoutStarHeaderBinding((ConstraintLayout) view, indicator, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Shortcut for inflating with no parent and no attach.
     */
    @NonNull
    public static LayoutStarHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutStarHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null; otherwise the view is returned
        // unattached.
        View root = layoutInflater.inflate(R.layout.layout_star_header, viewGroup, false);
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
