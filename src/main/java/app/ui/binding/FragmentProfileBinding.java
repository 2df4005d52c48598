package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * View binding for the {@code fragment_profile} layout.
 */
public final class FragmentProfileBinding implements ViewBinding {

  /**
   * Root of the inflated layout. It is private and returned by getRoot, so callers get the
   * ScrollView type without casting.
   */
  @NonNull
  private final ScrollView root;

  /**
   * The view reference defined by the '@+id/decorate' ID.
   */
  @NonNull
  public final AppCompatTextView decorate;

  /**
   * The view reference defined by the '@+id/image_avatar' ID.
   */
  @NonNull
  public final QMUIRadiusImageView imageAvatar;

  /**
   * The view reference defined by the '@+id/item_container' ID.
   */
  @NonNull
  public final LinearLayout itemContainer;

  /**
   * The view reference defined by the '@+id/myBrowseRoot' ID.
   */
  @NonNull
  public final LinearLayoutCompat myBrowseRoot;

  /**
   * The view reference defined by the '@+id/myLikeRoot' ID.
   */
  @NonNull
  public final LinearLayoutCompat myLikeRoot;

  /**
   * The view reference defined by the '@+id/myWalletRoot' ID.
   */
  @NonNull
  public final LinearLayoutCompat myWalletRoot;

  /**
   * The view reference defined by the '@+id/text_nickname' ID.
   */
  @NonNull
  public final TextView textNickname;

  /**
   * Only bind calls this, after it has null-checked every view, so the references are stored
   * without further checks.
   */
  private FragmentProfileBinding(
            @NonNull ScrollView root,
      @NonNull AppCompatTextView decorate,
      @NonNull QMUIRadiusImageView imageAvatar,
      @NonNull LinearLayout itemContainer,
      @NonNull LinearLayoutCompat myBrowseRoot,
      @NonNull LinearLayoutCompat myLikeRoot,
      @NonNull LinearLayoutCompat myWalletRoot,
      @NonNull TextView textNickname) {
      this.root = root;
      this.decorate = decorate;
      this.imageAvatar = imageAvatar;
      this.itemContainer = itemContainer;
      this.myBrowseRoot = myBrowseRoot;
      this.myLikeRoot = myLikeRoot;
      this.myWalletRoot = myWalletRoot;
      this.textNickname = textNickname;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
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
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the break leaves this set to
    // the missing view's id, and the error message names it.
    int id;
    // A failed lookup breaks out of this block and skips the return. Lookups run in field order,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.decorate;
      AppCompatTextView decorate = rootView.findViewById(id);
      if (decorate == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      QMUIRadiusImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.myBrowseRoot;
      LinearLayoutCompat myBrowseRoot = rootView.findViewById(id);
      if (myBrowseRoot == null) {
        break missingId;
      }

      id = R.id.myLikeRoot;
      LinearLayoutCompat myLikeRoot = rootView.findViewById(id);
      if (myLikeRoot == null) {
        break missingId;
      }

      id = R.id.myWalletRoot;
      LinearLayoutCompat myWalletRoot = rootView.findViewById(id);
      if (myWalletRoot == null) {
        break missingId;
      }

      id = R.id.text_nickname;
      TextView textNickname = rootView.findViewById(id);
      if (textNickname == null) {
        break missingId;
      }

      // rootView must be the ScrollView at the top of fragment_profile. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentProfileBinding((ScrollView) rootView, decorate, imageAvatar,
          itemContainer, myBrowseRoot, myLikeRoot, myWalletRoot, textNickname);
    }
    // Converts the numeric id into its package-qualified name, for example one ending in
    // ":id/text_nickname", so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind a new instance of {@link FragmentProfileBinding} from the {@code layoutInflater}
   * without a parent.
   *
   * @param layoutInflater The {@link LayoutInflater} used to inflate and bind the binding class.
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   *
   * @return a new instance of the binding class.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate and bind a new instance of {@link FragmentProfileBinding} from the {@code layoutInflater}.
   *
   * @param layoutInflater The {@link LayoutInflater} used to inflate and bind the binding class.
   * @param parent The {@link ViewGroup} to use as the parent of the inflated layout.
   * @param attachToParent A value indicating whether the inflated view should be attached to the {@code parent}.
   *
   * @return a new instance of the binding class.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout root rather than the
    // parent, which bind needs. Attaching is done by hand below.
    View rootView = layoutInflater.inflate(R.layout.fragment_profile, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
