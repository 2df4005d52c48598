/*
 * Binds the fragment_phone_input layout, whose root is a QMUIWindowInsetLayout2. It exposes the
 * send-code button, the phone edit field, the logo, the phone input row, the description and
 * region code texts, and the top bar. inflate and bind form one path: the layout is inflated,
 * optionally added to a parent, and then each of seven ids is looked up and checked before the
 * constructor runs. getRoot returns the root with its concrete type rather than as a plain View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import work.edwinlib.android.widget.multi.MultiLinearLayout;

public final class PhoneInputFragmentBinding implements ViewBinding {

  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final AppCompatButton sendVerifyCodeButton;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final MultiLinearLayout phoneInputLayout;

  @NonNull
  public final TextView appDescText;

  @NonNull
  public final TextView regionCodeText;

  @NonNull
  public final QMUITopBarLayout topBar;

  private PhoneInputFragmentBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull AppCompatButton sendVerifyCodeButton, @NonNull AppCompatEditText phoneEdit,
      @NonNull AppCompatImageView appLogo, @NonNull MultiLinearLayout phoneInputLayout,
      @NonNull TextView appDescText, @NonNull TextView regionCodeText,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.sendVerifyCodeButton = sendVerifyCodeButton;
    this.phoneEdit = phoneEdit;
    this.appLogo = appLogo;
    this.phoneInputLayout = phoneInputLayout;
    this.appDescText = appDescText;
    this.regionCodeText = regionCodeText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, because attachment waits for the
    // addView below. Calling with attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_send_verify_code;
      AppCompatButton sendVerifyCodeButton = rootView.findViewById(id);
      if (sendVerifyCodeButton == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      AppCompatEditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.image_app_logo;
      AppCompatImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.layout_phone_input;
      MultiLinearLayout phoneInputLayout = rootView.findViewById(id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.text_app_desc;
      // appDescText and regionCodeText are typed as plain TextView, so any TextView subclass
      // placed under these ids passes the lookup.
      TextView appDescText = rootView.findViewById(id);
      if (appDescText == null) {
        break missingId;
      }

      id = R.id.text_region_code;
      TextView regionCodeText = rootView.findViewById(id);
      if (regionCodeText == null) {
        break missingId;
      }

      // R.id.topBar is the same id that SettingEditActivityBinding resolves, with the same
      // QMUITopBarLayout type.
      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a QMUIWindowInsetLayout2 for this cast. A layout rooted in another view
      // type fails here even after all seven children were found.
      return new PhoneInputFragmentBinding((QMUIWindowInsetLayout2) rootView, sendVerifyCodeButton,
          phoneEdit, appLogo, phoneInputLayout, appDescText, regionCodeText, topBar);
    }
    // id still holds the value set just before the failing lookup. For example, if the first five
    // lookups succeed and region code is absent, id is R.id.text_region_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
