/*
 * Binds the tree of R.layout.header_banner, whose root must be a ConstraintLayout, to an object
 * holding two required child views, a CircleIndicator3 and a ViewPager2. The inflate methods
 * inflate the layout and hand the root to bind, which finds both children by id and fails with a
 * NullPointerException naming the first one absent.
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

import me.relex.circleindicator.CircleIndicator3;

public final class HeaderBannerBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootLayout;

  public final @NonNull CircleIndicator3 indicator;

  public final @NonNull ViewPager2 viewPager;

  private HeaderBannerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CircleIndicator3 indicator, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static @NonNull HeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root stands alone until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  public static @NonNull HeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull HeaderBannerBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.indicator;
      CircleIndicator3 indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only if indicator was found; if both are missing, the error names indicator.
      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast last, after both lookups, so a wrong root class surfaces as a
      // ClassCastException rather than as a missing view.
      return new HeaderBannerBinding((ConstraintLayout) rootView, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
