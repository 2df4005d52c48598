/*
 * Binds the three views of layout_avatar_preview_overview, which is inflated straight into a
 * caller-supplied parent rather than into a root of its own. The parent therefore serves as the
 * binding's root. bind searches it for the back icon, the change-avatar text and the title.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

public final class LayoutAvatarPreviewOverviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView textChangeAvatar;

  @NonNull
  public final TextView textTitle;

  private LayoutAvatarPreviewOverviewBinding(@NonNull View rootView, @NonNull ImageView icBack,
      @NonNull TextView textChangeAvatar, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.textChangeAvatar = textChangeAvatar;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatarPreviewOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected explicitly, with the
    // message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind is given
    // parent rather than a separate inflated root.
    inflater.inflate(R.layout.layout_avatar_preview_overview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAvatarPreviewOverviewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The lookups search all of parent, so a view with the same id elsewhere in parent can be
      // matched first. The first of ic_back, text_change_avatar and text_title that is missing is
      // the one reported.
      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.text_change_avatar;
      TextView textChangeAvatar = rootView.findViewById(id);
      if (textChangeAvatar == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new LayoutAvatarPreviewOverviewBinding(rootView, icBack, textChangeAvatar, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
