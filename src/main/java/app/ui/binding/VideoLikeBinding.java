/*
 * Binds the activity_video_like layout, whose root is a QMUIWindowInsetLayout2 holding a
 * QMUIPullRefreshLayout, a RecyclerView and a QMUITopBarLayout. bind looks up the three children
 * in that order and throws with the first missing id's name, so a returned binding always holds
 * all three. inflate creates the layout and hands its root to bind. getRoot returns the inset
 * layout itself rather than a generic view.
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
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public final class VideoLikeBinding implements ViewBinding {
    @NonNull
    private final QMUIWindowInsetLayout2 root;
    @NonNull
    public final QMUIPullRefreshLayout pullRefresh;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final QMUITopBarLayout topBar;

    /**
     * Private. The three child types all differ, so misordered arguments would fail to compile.
     */
    private VideoLikeBinding(@NonNull QMUIWindowInsetLayout2 root,
            @NonNull QMUIPullRefreshLayout pullRefresh,
            @NonNull RecyclerView recyclerview,
            @NonNull QMUITopBarLayout topBar) {
        this.root = root;
        this.pullRefresh = pullRefresh;
        this.recyclerview = recyclerview;
        this.topBar = topBar;
    }

    @NonNull
    public static VideoLikeBinding bind(@NonNull View view) {
        // id follows each lookup, so the thrown message names the first id not found. A missing
        // view aborts binding rather than leaving a null field.
        int id = R.id.pullRefresh;
        QMUIPullRefreshLayout pullRefresh = view.findViewById(R.id.pullRefresh);
        if (pullRefresh != null) {
            id = R.id.recyclerview;
            RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
            if (recyclerview != null) {
                id = R.id.topBar;
                QMUITopBarLayout topBar = view.findViewById(R.id.topBar);
                if (topBar != null) {
                    // The cast requires the inflated root to be a QMUIWindowInsetLayout2. A root
                    // of another type throws ClassCastException even when every child is present.
                    return new VideoLikeBinding((QMUIWindowInsetLayout2) view, pullRefresh, recyclerview, topBar);
                }
            }
        }
        // For example, with pullRefresh found and recyclerview missing, id holds R.id.recyclerview
        // and topBar is never searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent: the root is returned unattached and without parent layout params.
     */
    @NonNull
    public static VideoLikeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoLikeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. Attachment happens below when attachToParent is
        // true, and then viewGroup must not be null.
        View root = layoutInflater.inflate(R.layout.activity_video_like, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Declared with the concrete root type, which narrows the View return type of ViewBinding, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public QMUIWindowInsetLayout2 getRoot() {
        return this.root;
    }
}
