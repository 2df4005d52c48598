/*
 * Binds the activity_live_list screen, a ConstraintLayout root that contains a ViewPager2. inflate
 * builds the layout and passes it to bind. There the pager is the only child looked up by id, and
 * thus the only view whose absence raises the missing-view exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hoookapp.android.R;

public final class LiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Refers to the same instance that getRoot returns, so changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout layout;

  private LiveListBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the addView below is called on it.
    View root = inflater.inflate(R.layout.activity_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view itself also serves as the layout field.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The casts here throw ClassCastException if the root of activity_live_list is not a
      // ConstraintLayout.
      return new LiveListBinding((ConstraintLayout) rootView, viewPager, layout);
    }
    // Only a missing R.id.viewPager can lead here, as the pager lookup is the single check that
    // breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
