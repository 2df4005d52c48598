/*
 * Wraps the tree of R.layout.activity_update_profile, whose root is cast to
 * QMUIWindowInsetLayout2, with four required child views including a MultiEditText and a
 * QMUITopBarLayout. Instances come only from bind, reached directly or through inflate, which
 * finds each child by id in a fixed order. A missing child stops the lookup and raises a
 * NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import work.edwinlib.android.widget.multi.MultiEditText;

public final class UpdateProfileBinding implements ViewBinding {

  @NonNull private final QMUIWindowInsetLayout2 rootLayout;

  public final @NonNull MultiEditText editNickname;

  public final @NonNull QMUIRadiusImageView imageAvatar;

  public final @NonNull TextView textNicknameLabel;

  public final @NonNull QMUITopBarLayout topBar;

  private UpdateProfileBinding(@NonNull QMUIWindowInsetLayout2 rootLayout,
      @NonNull MultiEditText editNickname, @NonNull QMUIRadiusImageView imageAvatar,
      @NonNull TextView textNicknameLabel, @NonNull QMUITopBarLayout topBar) {
    this.rootLayout = rootLayout;
    this.editNickname = editNickname;
    this.imageAvatar = imageAvatar;
    this.textNicknameLabel = textNicknameLabel;
    this.topBar = topBar;
  }

  @Override
  public @NonNull QMUIWindowInsetLayout2 getRoot() {
    return rootLayout;
  }

  public static @NonNull UpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull UpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the root joins parent through addView only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull UpdateProfileBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
    missingId: {
      // The ids are snake case, such as edit_nickname and text_nickname_label, while the fields
      // are camel case.
      id = R.id.edit_nickname;
      MultiEditText editNickname = rootView.findViewById(id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      QMUIRadiusImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.text_nickname_label;
      // Declared as a plain TextView, so any TextView subclass under this id satisfies the
      // assignment.
      TextView textNicknameLabel = rootView.findViewById(id);
      if (textNicknameLabel == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast runs after all four children are found, so a root of another class fails here
      // with a ClassCastException.
      return new UpdateProfileBinding((QMUIWindowInsetLayout2) rootView, editNickname, imageAvatar,
          textNicknameLabel, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
