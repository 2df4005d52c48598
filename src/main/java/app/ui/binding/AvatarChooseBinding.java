/*
 * Holds typed references to the views of the avatar-choosing screen, so callers use fields instead
 * of repeated id lookups. An instance comes either from inflate, which builds the
 * fragment_avatar_choose layout and hands the new tree to bind, or from bind on a tree that
 * already exists. bind finds each of the five required children by id, and the private constructor
 * runs only once all are found, so no public field of a returned binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class AvatarChooseBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final AppCompatButton btnSubmitAvatar;

  @NonNull
  public final QMUIRadiusImageView imgAvatar;

  @NonNull
  public final TextView textAvatarDesc;

  @NonNull
  public final TextView textAvatarLabel;

  @NonNull
  public final QMUITopBarLayout topBar;

  private AvatarChooseBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull AppCompatButton btnSubmitAvatar, @NonNull QMUIRadiusImageView imgAvatar,
      @NonNull TextView textAvatarDesc, @NonNull TextView textAvatarLabel,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.btnSubmitAvatar = btnSubmitAvatar;
    this.imgAvatar = imgAvatar;
    this.textAvatarDesc = textAvatarDesc;
    this.textAvatarLabel = textAvatarLabel;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root;
    // attaching happens in the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_avatar_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarChooseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last tried, so when a lookup misses and the block is left, the
    // message names that view; with this fixed order only the first missing view is reported.
    missingId: {
      id = R.id.btn_submit_avatar;
      AppCompatButton btnSubmitAvatar = rootView.findViewById(id);
      if (btnSubmitAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      QMUIRadiusImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.text_avatar_desc;
      TextView textAvatarDesc = rootView.findViewById(id);
      if (textAvatarDesc == null) {
        break missingId;
      }

      id = R.id.text_avatar_label;
      TextView textAvatarLabel = rootView.findViewById(id);
      if (textAvatarLabel == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a QMUIWindowInsetLayout2.
      return new AvatarChooseBinding((QMUIWindowInsetLayout2) rootView, btnSubmitAvatar, imgAvatar,
          textAvatarDesc, textAvatarLabel, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
