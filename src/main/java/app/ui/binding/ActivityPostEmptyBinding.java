/*
 * Binds the activity_post_empty layout, exposing its back, button, heart, text and topBar views as
 * final fields beside the ConstraintLayout root. Both inflate overloads end in bind, which
 * resolves the five ids in order. It either returns a binding or throws an exception naming the
 * first id absent from the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiTextView;

public final class ActivityPostEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final MultiTextView button;

  @NonNull
  public final AppCompatImageView heart;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Only bind calls this, and only after all five lookups found a view.
   */
  private ActivityPostEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull MultiTextView button,
      @NonNull AppCompatImageView heart, @NonNull AppCompatTextView text,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.heart = heart;
    this.text = text;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching; the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // since addView is called on it next.
    View root = inflater.inflate(R.layout.activity_post_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostEmptyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run back, button, heart, text, topBar. If heart is missing, id is R.id.heart when
    // the block breaks, and text and topBar are never searched.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      MultiTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.heart;
      AppCompatImageView heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivityPostEmptyBinding((ConstraintLayout) rootView, back, button, heart, text,
          topBar);
    }
    // Only reached after a break, so id names the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
