/*
 * Wraps the star order list activity layout, exposing its QMUIWindowInsetLayout2 root, a
 * RecyclerView and a top bar. inflateAndAttach inflates R.layout.activity_star_order_list without
 * attaching it, optionally adds it to the parent, and calls bind. bind looks up the recycler first
 * and the top bar second. The first one not found stops the search, and its ID's resource name
 * goes into the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * A view binding used for the activity star_order_list layout file.
 */
public final class StarOrderListBinding implements ViewBinding {
    @NonNull
    private final QMUIWindowInsetLayout2 rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final QMUITopBarLayout topBar;

    private StarOrderListBinding(@NonNull QMUIWindowInsetLayout2 rootView,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull QMUITopBarLayout topBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout2 getRoot() {
        return rootView;
    }

    @NonNull
    public static StarOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so nothing is attached and no parent layout params are applied.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static StarOrderListBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_star_order_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarOrderListBinding bind(@NonNull View rootView) {

        int id;
        // If both views are missing, only R.id.recyclerview is reported, because its check runs
        // first.
        missingId:
        {
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
            if (recyclerView == null) {
                id = R.id.recyclerview;
                break missingId;
            }

            QMUITopBarLayout topBar = rootView.findViewById(R.id.topBar);
            if (topBar == null) {
                id = R.id.topBar;
                break missingId;
            }

            // The root cast runs last, after both children are found.
            return new StarOrderListBinding((QMUIWindowInsetLayout2) rootView, recyclerView,
                    topBar);
        }

        // Using the resource name rather than the raw int makes the failure readable in a stack
        // trace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
