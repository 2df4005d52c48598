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

import work.edwinlib.android.widget.multi.MultiEditText;

/**
 * View binding for the {@code fragment_region_pick} layout.
 */
public final class FragmentRegionPickBinding implements ViewBinding {

  /**
   * Root of the inflated layout, returned by getRoot as a QMUIWindowInsetLayout2.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 root;

  /**
   * The view reference defined by the '@+id/edit_search' ID.
   */
  @NonNull
  public final MultiEditText editSearch;

  /**
   * The view reference defined by the '@+id/recyclerview' ID.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view reference defined by the '@+id/topBar' ID.
   */
  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Only bind calls this, after all three views have been found.
   */
  private FragmentRegionPickBinding(
            @NonNull QMUIWindowInsetLayout2 root,
      @NonNull MultiEditText editSearch,
      @NonNull RecyclerView recyclerView,
      @NonNull QMUITopBarLayout topBar) {
      this.root = root;
      this.editSearch = editSearch;
      this.recyclerView = recyclerView;
      this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return root;
  }

  /**
   * Bind a view to a new instance of the binding class.
   *
   * @param rootView The root view of the layout.
   * @throws NullPointerException thrown when any non-optional UI component is null
   *
   * @return  a new instance of the binding class.
   */
  @NonNull
  public static FragmentRegionPickBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a failed lookup can report which view is absent.
    int id;
    missingId: {
      id = R.id.edit_search;
      MultiEditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      // The layout id is all lowercase, recyclerview, while the field is recyclerView. The lookup
      // depends only on the id as written in the layout.
      id = R.id.recyclerview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // rootView must be the QMUIWindowInsetLayout2 at the top of fragment_region_pick, or this
      // cast throws ClassCastException.
      return new FragmentRegionPickBinding((QMUIWindowInsetLayout2) rootView, editSearch,
          recyclerView, topBar);
    }
    // Runs only after a break, with id holding the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind a new instance of {@link FragmentRegionPickBinding} from the {@code layoutInflater}
   * without a parent.
   *
   * @param layoutInflater The {@link LayoutInflater} used to inflate and bind the binding class.
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   *
   * @return a new instance of the binding class.
   */
  @NonNull
  public static FragmentRegionPickBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate and bind a new instance of {@link FragmentRegionPickBinding} from the {@code layoutInflater}.
   *
   * @param layoutInflater The {@link LayoutInflater} used to inflate and bind the binding class.
   * @param parent The {@link ViewGroup} to use as the parent of the inflated layout.
   * @param attachToParent A value indicating whether the inflated view should be attached to the {@code parent}.
   *
   * @return a new instance of the binding class.
   */
  @NonNull
  public static FragmentRegionPickBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root. A non-null
    // parent still supplies layout params.
    View rootView = layoutInflater.inflate(R.layout.fragment_region_pick, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
