/*
 * Holds typed references to the root ConstraintLayout of the fragment_dynamic layout and its two
 * children, a pull-to-refresh container and a recycler view. Both inflate overloads create the
 * view tree and pass it to bind. bind looks up both children and throws a NullPointerException
 * naming the first absent id.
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
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public final class FragmentDynamicBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIPullRefreshLayout pullRefresh;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIPullRefreshLayout pullRefresh, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.pullRefresh = pullRefresh;
    this.recyclerview = recyclerview;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so attachToParent true with a null parent throws
    // on parent.addView.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // If pullRefresh is absent, recyclerview is never looked up, and only R.id.pullRefresh appears
    // in the message.
    missingId: {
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

      // Casting the root fails with a ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentDynamicBinding((ConstraintLayout) rootView, pullRefresh, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
