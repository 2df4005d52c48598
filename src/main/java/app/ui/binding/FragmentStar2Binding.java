package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

/**
 * The layout root is itself the pull-refresh layout, so rootView and pullRefreshLayout hold the
 * same object.
 */
public final class    FragmentStar2Binding implements ViewBinding{
  @NonNull
  private final QMUIPullRefreshLayout rootView;

  @NonNull
  public final QMUIPullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentStar2Binding(@NonNull QMUIPullRefreshLayout rootView,
      @NonNull QMUIPullRefreshLayout pullRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView=rootView;
    this.pullRefreshLayout=pullRefreshLayout;
    this.recyclerView=recyclerView;
  }

  @Override
  @NonNull
  public QMUIPullRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStar2Binding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // even when the list view exists.
    QMUIPullRefreshLayout pullRefreshLayout=(QMUIPullRefreshLayout) rootView;

    int id;
    missingId: {
      // The ID is spelled recyclerview in lowercase. A layout using recyclerView would not match,
      // and bind would throw.
      id=R.id.recyclerview;
      RecyclerView recyclerView=rootView.findViewById(id);
      if(recyclerView==null){
        break missingId;
      }

      return new FragmentStar2Binding(pullRefreshLayout, pullRefreshLayout, recyclerView);
    }
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new instance of layout without a parent.
   */
  @NonNull
  public static FragmentStar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout from the given parent.
   *
   * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is
   *     true), or else simply an object that provides a set of LayoutParams values for root of
   *     the returned hierarchy (if attachToParent is false.)
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view?
   * If false, parent is only used to create the correct subclass of LayoutParams for the root view
   * in the XML.
   */
  @NonNull
  public static FragmentStar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the layout root. Attaching is done afterwards by
    // addView, which needs a non-null parent.
    View root=inflater.inflate(R.layout.fragment_star2, parent, false);
    if(attachToParent){
      parent.addView(root);
    }
    return bind(root);
  }
}
