/*
 * Binds the main activity layout, whose root is a QMUIWindowInsetLayout2, to typed fields for its
 * bottom navigation, fragment container and top bar. inflate and inflateAttached inflate the
 * layout and pass the root to bind. bind looks up the three children in order and either builds
 * the binding or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * View binding for the activity_main layout.
 */
public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final QMUIWindowInsetLayout2 rootView;
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final QMUITopBarLayout topBar;

    private ActivityMainBinding(
            @NonNull QMUIWindowInsetLayout2 rootView,
            @NonNull BottomNavigationView bottomNav,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull QMUITopBarLayout topBar
    ) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.fragmentContainer = fragmentContainer;
        this.topBar = topBar;
    }

    @NonNull
    @Override
    public QMUIWindowInsetLayout2 getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is neither attached nor given layout parameters from a
     * container.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null/*parent*/, false/*attachToParent*/);
    }

    @NonNull
    public static ActivityMainBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than the parent.
        // The addView below attaches the root when requested; with a null parent and
        // attachToParent true, that call throws.
        final View view = inflater.inflate(R.layout.activity_main, parent, false/*attachToRoot*/);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up bottomNav, fragmentContainer and topBar in that order, and id tracks the current
     * one so the exception names whichever was missing first. The root is cast to
     * QMUIWindowInsetLayout2 only after all three are found. A wrong root type therefore surfaces
     * as ClassCastException, not as the missing-view error.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        int id;
        id = R.id.bottomNav;
        BottomNavigationView bottomNav = view.findViewById(id);
        if (null != bottomNav) {
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = view.findViewById(id);
            if (null != fragmentContainer) {
                id = R.id.topBar;
                QMUITopBarLayout topBar = view.findViewById(id);
                if (null != topBar) {
                    return new ActivityMainBinding(
                            (QMUIWindowInsetLayout2) view,
                            bottomNav,
                            fragmentContainer,
                            topBar
                    );
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
