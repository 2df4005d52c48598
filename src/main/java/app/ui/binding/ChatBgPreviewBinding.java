/*
 * Inflates R.layout.activity_chat_bg_preview or takes an inflated tree, and exposes its three
 * required child views as public final fields. bind looks each one up by id and throws before
 * construction if any is missing, so every field of an instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import work.edwinlib.android.widget.multi.MultiTextView;

public final class ChatBgPreviewBinding implements ViewBinding {

  /**
   * Typed as QMUIWindowInsetLayout2 because bind casts the root to that class; getRoot returns it
   * with that type.
   */
  @NonNull private final QMUIWindowInsetLayout2 rootLayout;

  public final @NonNull AppCompatImageView bg;

  public final @NonNull QMUITopBarLayout topBar;

  public final @NonNull MultiTextView useBg;

  private ChatBgPreviewBinding(@NonNull QMUIWindowInsetLayout2 rootLayout,
      @NonNull AppCompatImageView bg, @NonNull QMUITopBarLayout topBar,
      @NonNull MultiTextView useBg) {
    this.rootLayout = rootLayout;
    this.bg = bg;
    this.topBar = topBar;
    this.useBg = useBg;
  }

  @Override
  public @NonNull QMUIWindowInsetLayout2 getRoot() {
    return rootLayout;
  }

  public static @NonNull ChatBgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ChatBgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_bg_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ChatBgPreviewBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
    // Checked in the order bg, topBar, useBg, so when several are absent the error names the
    // earliest of them.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.useBg;
      MultiTextView useBg = rootView.findViewById(id);
      if (useBg == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a root of another class fails
      // here with a ClassCastException instead of the missing-view error.
      return new ChatBgPreviewBinding((QMUIWindowInsetLayout2) rootView, bg, topBar, useBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
