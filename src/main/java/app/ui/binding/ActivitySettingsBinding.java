package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.fenrazo.hoook.views.GroupItemView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * View binding for the {@code activity_settings} layout.
 */
public final class ActivitySettingsBinding implements ViewBinding {

  /**
   * Root of the inflated layout, returned by getRoot with its QMUIWindowInsetLayout2 type.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 root;

  /**
   * The view reference defined by the '@+id/btn_logout' ID.
   */
  @NonNull
  public final MultiTextView btnLogout;

  /**
   * The view reference defined by the '@+id/image_avatar' ID.
   */
  @NonNull
  public final QMUIRadiusImageView imageAvatar;

  /**
   * The view reference defined by the '@+id/item_agreement' ID.
   */
  @NonNull
  public final GroupItemView itemAgreement;

  /**
   * The view reference defined by the '@+id/item_container' ID.
   */
  @NonNull
  public final LinearLayout itemContainer;

  /**
   * The view reference defined by the '@+id/item_declaration' ID.
   */
  @NonNull
  public final GroupItemView itemDeclaration;

  /**
   * The view reference defined by the '@+id/item_log_off' ID.
   */
  @NonNull
  public final GroupItemView itemLogOff;

  /**
   * The view reference defined by the '@+id/item_privacy' ID.
   */
  @NonNull
  public final GroupItemView itemPrivacy;

  /**
   * The view reference defined by the '@+id/text_app_name' ID.
   */
  @NonNull
  public final TextView textAppName;

  /**
   * The view reference defined by the '@+id/text_version_name' ID.
   */
  @NonNull
  public final TextView textVersionName;

  /**
   * The view reference defined by the '@+id/topBar' ID.
   */
  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Only bind calls this, after all ten lookups have returned non-null views.
   */
  private ActivitySettingsBinding(
            @NonNull QMUIWindowInsetLayout2 root,
      @NonNull MultiTextView btnLogout,
      @NonNull QMUIRadiusImageView imageAvatar,
      @NonNull GroupItemView itemAgreement,
      @NonNull LinearLayout itemContainer,
      @NonNull GroupItemView itemDeclaration,
      @NonNull GroupItemView itemLogOff,
      @NonNull GroupItemView itemPrivacy,
      @NonNull TextView textAppName,
      @NonNull TextView textVersionName,
      @NonNull QMUITopBarLayout topBar) {
      this.root = root;
      this.btnLogout = btnLogout;
      this.imageAvatar = imageAvatar;
      this.itemAgreement = itemAgreement;
      this.itemContainer = itemContainer;
      this.itemDeclaration = itemDeclaration;
      this.itemLogOff = itemLogOff;
      this.itemPrivacy = itemPrivacy;
      this.textAppName = textAppName;
      this.textVersionName = textVersionName;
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
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a view is absent, the break leaves this set to
    // that view's id.
    int id;
    // Any null lookup breaks out of this block and skips the return. The error that follows names
    // only the first missing view in lookup order.
    missingId: {
      // Lookups follow field order. For example, if item_privacy and topBar were both absent, only
      // item_privacy would be reported, because it is checked first.
      id = R.id.btn_logout;
      MultiTextView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      QMUIRadiusImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.item_agreement;
      GroupItemView itemAgreement = rootView.findViewById(id);
      if (itemAgreement == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.item_declaration;
      GroupItemView itemDeclaration = rootView.findViewById(id);
      if (itemDeclaration == null) {
        break missingId;
      }

      id = R.id.item_log_off;
      GroupItemView itemLogOff = rootView.findViewById(id);
      if (itemLogOff == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      GroupItemView itemPrivacy = rootView.findViewById(id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.text_app_name;
      TextView textAppName = rootView.findViewById(id);
      if (textAppName == null) {
        break missingId;
      }

      id = R.id.text_version_name;
      TextView textVersionName = rootView.findViewById(id);
      if (textVersionName == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // rootView must be the QMUIWindowInsetLayout2 at the top of activity_settings. Any other
      // root type throws ClassCastException here, even though every lookup passed.
      return new ActivitySettingsBinding((QMUIWindowInsetLayout2) rootView, btnLogout, imageAvatar,
          itemAgreement, itemContainer, itemDeclaration, itemLogOff, itemPrivacy, textAppName,
          textVersionName, topBar);
    }
    // Converts the numeric id into its package-qualified resource name, so the exception shows
    // which view is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind a new instance of {@link ActivitySettingsBinding} from the {@code layoutInflater}
   * without a parent.
   *
   * @param layoutInflater The {@link LayoutInflater} used to inflate and bind the binding class.
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   *
   * @return a new instance of the binding class.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate and bind a new instance of {@link ActivitySettingsBinding} from the {@code layoutInflater}.
   *
   * @param layoutInflater The {@link LayoutInflater} used to inflate and bind the binding class.
   * @param parent The {@link ViewGroup} to use as the parent of the inflated layout.
   * @param attachToParent A value indicating whether the inflated view should be attached to the {@code parent}.
   *
   * @return a new instance of the binding class.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout root rather than the
    // parent, which bind needs. Attaching is done by hand below.
    View rootView = layoutInflater.inflate(R.layout.activity_settings, parent, false);
    // parent must be non-null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
