/*
 * Gives typed access to layout activity_continuous_nested_scroll, whose root must be a
 * QMUIWindowInsetLayout2 holding a QMUIContinuousNestedScrollLayout and a QMUITopBarLayout.
 * inflate builds the tree and passes it to bind. bind finds both children by ID and throws a
 * NullPointerException naming the first one that is absent. The constructor runs only after both
 * lookups succeed, so every field is non-null.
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityContinuousNestedScrollBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to this type, so a view of another class
   * gives ClassCastException.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

    /**
     * 嵌套滚动布局容器
     *
     */
  @NonNull
  public final QMUIContinuousNestedScrollLayout nestedScrollLayout;

    /**
     * 标题栏
     *
     */
  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityContinuousNestedScrollBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull QMUIContinuousNestedScrollLayout nestedScrollLayout, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.nestedScrollLayout = nestedScrollLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuousNestedScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinuousNestedScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards lets the parent supply
    // layout parameters while the caller decides on attaching. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_continuous_nested_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinuousNestedScrollBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // The layout ID uses the underscore form nested_scroll_layout, unlike the field name.
      id = R.id.nested_scroll_layout;
      QMUIContinuousNestedScrollLayout nestedScrollLayout = rootView.findViewById(id);
      if (nestedScrollLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityContinuousNestedScrollBinding((QMUIWindowInsetLayout2) rootView,
          nestedScrollLayout, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
