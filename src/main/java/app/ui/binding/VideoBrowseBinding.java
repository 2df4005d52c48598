/*
 * Binds the tree of R.layout.activity_video_browse, rooted in a QMUIWindowInsetLayout2, to an
 * object holding six required child views, among them a QMUIPullRefreshLayout, a RecyclerView, an
 * AppCompatCheckBox and a LinearLayoutCompat. Both inflate methods produce the tree and pass it to
 * bind, which looks up each child by id in a fixed order. bind throws a NullPointerException
 * naming the first absent child, so a constructed instance has every field set to a found view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public final class VideoBrowseBinding implements ViewBinding {

  @NonNull private final QMUIWindowInsetLayout2 rootLayout;

  public final @NonNull TextView delete;

  public final @NonNull LinearLayoutCompat footBar;

  public final @NonNull QMUIPullRefreshLayout pullRefresh;

  public final @NonNull RecyclerView recyclerview;

  public final @NonNull AppCompatCheckBox selectAll;

  public final @NonNull QMUITopBarLayout topBar;

  private VideoBrowseBinding(@NonNull QMUIWindowInsetLayout2 rootLayout,
      @NonNull TextView delete, @NonNull LinearLayoutCompat footBar,
      @NonNull QMUIPullRefreshLayout pullRefresh, @NonNull RecyclerView recyclerview,
      @NonNull AppCompatCheckBox selectAll, @NonNull QMUITopBarLayout topBar) {
    this.rootLayout = rootLayout;
    this.delete = delete;
    this.footBar = footBar;
    this.pullRefresh = pullRefresh;
    this.recyclerview = recyclerview;
    this.selectAll = selectAll;
    this.topBar = topBar;
  }

  @Override
  public @NonNull QMUIWindowInsetLayout2 getRoot() {
    return rootLayout;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  public static @NonNull VideoBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull VideoBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_browse, parent, false);
    // Attachment is done here rather than by the inflater, and needs a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull VideoBrowseBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
    // Checks run delete, footBar, pullRefresh, recyclerview, selectAll, topBar; if both footBar
    // and topBar are absent, footBar is reported because its check comes first.
    missingId: {
      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.footBar;
      LinearLayoutCompat footBar = rootView.findViewById(id);
      if (footBar == null) {
        break missingId;
      }

      id = R.id.pullRefresh;
      QMUIPullRefreshLayout pullRefresh = rootView.findViewById(id);
      if (pullRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.selectAll;
      AppCompatCheckBox selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast then fails with a ClassCastException
      // if the root is not a QMUIWindowInsetLayout2.
      return new VideoBrowseBinding((QMUIWindowInsetLayout2) rootView, delete, footBar, pullRefresh,
          recyclerview, selectAll, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the id the block stopped at, such as
    // package:id/selectAll.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
