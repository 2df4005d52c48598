/*
 * Binds the activity_combine layout, a ConstraintLayout root holding a RecyclerView and a
 * QMUITopBarLayout. inflate creates the tree and passes its root to bind. bind finds both children
 * by id and builds the binding only when both exist; otherwise it throws with the missing id's
 * resource name.
 */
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

public final class CombineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final QMUITopBarLayout topBar;

    /**
     * Reachable only through bind, which has already checked that both children are non-null.
     */
    private CombineBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerview, @NonNull QMUITopBarLayout topBar) {
        this.root = root;
        this.recyclerview = recyclerview;
        this.topBar = topBar;
    }

    @NonNull
    public static CombineBinding bind(@NonNull View view) {
        // The lookup order is recyclerview, then topBar. id carries the current id, so the message
        // reports the first one missing.
        int id = R.id.recyclerview;
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        if (recyclerview != null) {
            id = R.id.topBar;
            QMUITopBarLayout topBar = view.findViewById(R.id.topBar);
            if (topBar != null) {
                // view must itself be the ConstraintLayout root; a view of any other type fails
                // this cast.
                return new CombineBinding((ConstraintLayout) view, recyclerview, topBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Same as the three-argument form with no parent and no attach.
     */
    @NonNull
    public static CombineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CombineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the view is added exactly once,
        // by the addView below.
        View root = layoutInflater.inflate(R.layout.activity_combine, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received.
        return this.root;
    }
}
