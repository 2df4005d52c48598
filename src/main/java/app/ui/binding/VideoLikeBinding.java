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

/**
 * Binds R.layout.activity_video_like, whose root must be a QMUIWindowInsetLayout2 holding a
 * pull-refresh layout, a RecyclerView and a top bar.
 */
public final class VideoLikeBinding implements ViewBinding {
    @NonNull
    private final QMUIWindowInsetLayout2 root;
    @NonNull
    public final QMUIPullRefreshLayout pullRefresh;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final QMUITopBarLayout topBar;

    private VideoLikeBinding(@NonNull QMUIWindowInsetLayout2 qMUIWindowInsetLayout2,
            @NonNull QMUIPullRefreshLayout qMUIPullRefreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull QMUITopBarLayout qMUITopBarLayout) {
        this.root = qMUIWindowInsetLayout2;
        this.pullRefresh = qMUIPullRefreshLayout;
        this.recyclerview = recyclerView;
        this.topBar = qMUITopBarLayout;
    }

    @NonNull
    public static VideoLikeBinding bind(@NonNull View view) {
        // i follows each lookup, so the thrown message names the first id not found. A missing
        // view aborts binding rather than leaving a null field.
        int i = R.id.pullRefresh;
        QMUIPullRefreshLayout qMUIPullRefreshLayout = (QMUIPullRefreshLayout) view.findViewById(R.id.pullRefresh);
        if (qMUIPullRefreshLayout != null) {
            i = R.id.recyclerview;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
            if (recyclerView != null) {
                i = R.id.topBar;
                QMUITopBarLayout qMUITopBarLayout = (QMUITopBarLayout) view.findViewById(R.id.topBar);
                if (qMUITopBarLayout != null) {
                    // The cast throws ClassCastException if the root is of another type.
                    return new VideoLikeBinding((QMUIWindowInsetLayout2) view, qMUIPullRefreshLayout, recyclerView, qMUITopBarLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static VideoLikeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoLikeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only. Attachment happens below when z is true, and
        // then viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.activity_video_like, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout2 getRoot() {
        return this.root;
    }
}
