package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds R.layout.activity_combine: a ConstraintLayout root with a recyclerview and a topBar, both
 * required.
 */
public final class CombineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final QMUITopBarLayout topBar;

    private CombineBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull QMUITopBarLayout qMUITopBarLayout) {
        this.root = constraintLayout;
        this.recyclerview = recyclerView;
        this.topBar = qMUITopBarLayout;
    }

    @NonNull
    public static CombineBinding bind(@NonNull View view) {
        // The lookup order is recyclerview, then topBar. i carries the current id, so the message
        // reports the first one missing.
        int i = R.id.recyclerview;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        if (recyclerView != null) {
            i = R.id.topBar;
            QMUITopBarLayout qMUITopBarLayout = (QMUITopBarLayout) view.findViewById(R.id.topBar);
            if (qMUITopBarLayout != null) {
                // The root is cast, not searched for. The view passed to bind must itself be the
                // ConstraintLayout.
                return new CombineBinding((ConstraintLayout) view, recyclerView, qMUITopBarLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CombineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CombineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false even when z is true, so the view is added exactly once, by the
        // addView below.
        View inflate = layoutInflater.inflate(R.layout.activity_combine, viewGroup, false);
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
