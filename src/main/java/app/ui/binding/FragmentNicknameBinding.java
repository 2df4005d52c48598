/*
 * Binds the fragment_nickname layout, rooted in a QMUIWindowInsetLayout2, to its submit button,
 * nickname editor, two text labels and a QMUITopBarLayout. Both inflate overloads finish in bind,
 * which resolves the five ids in order. It either constructs the binding or throws, naming the
 * first missing id.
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import work.edwinlib.android.widget.multi.MultiEditText;

public final class FragmentNicknameBinding implements ViewBinding {
  /**
   * Held with its concrete root type so that getRoot returns a QMUIWindowInsetLayout2.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final AppCompatButton btnSubmitNickname;

  @NonNull
  public final MultiEditText editNickname;

  @NonNull
  public final TextView textNicknameDesc;

  @NonNull
  public final TextView textNicknameLabel;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Only bind reaches this, after every lookup has returned a view.
   */
  private FragmentNicknameBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull AppCompatButton btnSubmitNickname, @NonNull MultiEditText editNickname,
      @NonNull TextView textNicknameDesc, @NonNull TextView textNicknameLabel,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.btnSubmitNickname = btnSubmitNickname;
    this.editNickname = editNickname;
    this.textNicknameDesc = textNicknameDesc;
    this.textNicknameLabel = textNicknameLabel;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params; when attachToParent is true it must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNicknameBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Order is btn_submit_nickname, edit_nickname, text_nickname_desc, text_nickname_label,
    // topBar. For example, if only the label is missing, id ends as R.id.text_nickname_label and
    // topBar is never searched.
    missingId: {
      id = R.id.btn_submit_nickname;
      AppCompatButton btnSubmitNickname = rootView.findViewById(id);
      if (btnSubmitNickname == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      MultiEditText editNickname = rootView.findViewById(id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.text_nickname_desc;
      // Plain TextView is the declared type here, so any TextView subclass under this id is
      // accepted by the implicit cast.
      TextView textNicknameDesc = rootView.findViewById(id);
      if (textNicknameDesc == null) {
        break missingId;
      }

      id = R.id.text_nickname_label;
      TextView textNicknameLabel = rootView.findViewById(id);
      if (textNicknameLabel == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root of any type other than
      // QMUIWindowInsetLayout2 throws ClassCastException here.
      return new FragmentNicknameBinding((QMUIWindowInsetLayout2) rootView, btnSubmitNickname,
          editNickname, textNicknameDesc, textNicknameLabel, topBar);
    }
    // Only reached via a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
