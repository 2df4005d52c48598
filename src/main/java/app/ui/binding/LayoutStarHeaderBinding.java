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

/**
 * Binds R.layout.layout_star_header: a ConstraintLayout root holding a CircleIndicator3 and a
 * ViewPager2. This class only finds the views. Connecting the indicator to the pager is left to
 * whoever uses the binding.
 */
public final class LayoutStarHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final CircleIndicator3 indicator;
    @NonNull
    public final ViewPager2 viewPager;

    private LayoutStarHeaderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CircleIndicator3 circleIndicator3, @NonNull ViewPager2 viewPager2) {
        this.root = constraintLayout;
        this.indicator = circleIndicator3;
        this.viewPager = viewPager2;
    }

    @NonNull
    public static LayoutStarHeaderBinding bind(@NonNull View view) {
        // i is updated before each lookup, so the exception names whichever of indicator or
        // viewPager is absent, checking indicator first.
        int i = R.id.indicator;
        CircleIndicator3 circleIndicator3 = (CircleIndicator3) view.findViewById(R.id.indicator);
        if (circleIndicator3 != null) {
            i = R.id.viewPager;
            ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.viewPager);
            if (viewPager2 != null) {
                return new LayoutStarHeaderBinding((ConstraintLayout) view, circleIndicator3, viewPager2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutStarHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutStarHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the parent must be non-null; otherwise the view is returned unattached.
        View inflate = layoutInflater.inflate(R.layout.layout_star_header, viewGroup, false);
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
