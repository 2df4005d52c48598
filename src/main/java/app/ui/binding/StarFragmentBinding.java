/*
 * Wraps the star fragment layout, whose root is a QMUIPullRefreshLayout containing a nested scroll
 * layout. bind looks up only the nested scroll layout by ID. The pull-refresh field is the root
 * itself, so it needs no lookup. inflateAndAttach inflates R.layout.fragment_star, attaches it
 * when asked, and delegates to bind, which throws naming the ID when the child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

/**
 * A view binding used for the fragment star layout file.
 */
public final class StarFragmentBinding implements ViewBinding {
    @NonNull
    private final QMUIPullRefreshLayout rootView;

    @NonNull
    public final QMUIContinuousNestedScrollLayout nestedScrollLayout;

    /**
     * The same object as rootView, because bind passes the root to the constructor twice.
     */
    @NonNull
    public final QMUIPullRefreshLayout pullRefreshLayout;

    private StarFragmentBinding(@NonNull QMUIPullRefreshLayout rootView,
                                @NonNull QMUIContinuousNestedScrollLayout nestedScrollLayout,
                                @NonNull QMUIPullRefreshLayout pullRefreshLayout) {
        this.rootView = rootView;
        this.nestedScrollLayout = nestedScrollLayout;
        this.pullRefreshLayout = pullRefreshLayout;
    }

    @Override
    @NonNull
    public QMUIPullRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static StarFragmentBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so a non-null parent still supplies layout params. parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarFragmentBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            QMUIContinuousNestedScrollLayout nestedScrollLayout = rootView.findViewById(R.id.nested_scroll_layout);
            if (nestedScrollLayout == null) {
                id = R.id.nested_scroll_layout;
                break missingId;
            }

            // The root is cast twice, once per field; either cast throws ClassCastException if the
            // root is not a QMUIPullRefreshLayout.
            return new StarFragmentBinding((QMUIPullRefreshLayout) rootView, nestedScrollLayout,
                    (QMUIPullRefreshLayout) rootView);
        }

        // Reached only when the nested scroll layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
