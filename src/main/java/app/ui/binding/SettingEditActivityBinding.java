/*
 * Binds the activity_setting_edit layout under a QMUIWindowInsetLayout2 root. It holds two
 * ConstraintLayout sections, a RecyclerView, an edit text with a remaining text, a
 * recommended-background text, two ChatSettingItemView entries and a top bar. inflate turns the
 * layout into views, and bind resolves nine ids in turn and throws on the first one that is
 * absent. Each field of a returned binding therefore refers to a view found in that tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.fenrazo.hoook.views.ChatSettingItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class SettingEditActivityBinding implements ViewBinding {

  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final RecyclerView cardGroup;

  @NonNull
  public final ConstraintLayout edit;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ChatSettingItemView fromAlbum;

  @NonNull
  public final AppCompatTextView recommendedBg;

  @NonNull
  public final AppCompatTextView remaining;

  @NonNull
  public final ChatSettingItemView takePhoto;

  @NonNull
  public final QMUITopBarLayout topBar;

  private SettingEditActivityBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ConstraintLayout background, @NonNull RecyclerView cardGroup,
      @NonNull ConstraintLayout edit, @NonNull AppCompatEditText editText,
      @NonNull ChatSettingItemView fromAlbum, @NonNull AppCompatTextView recommendedBg,
      @NonNull AppCompatTextView remaining, @NonNull ChatSettingItemView takePhoto,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.background = background;
    this.cardGroup = cardGroup;
    this.edit = edit;
    this.editText = editText;
    this.fromAlbum = fromAlbum;
    this.recommendedBg = recommendedBg;
    this.remaining = remaining;
    this.takePhoto = takePhoto;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens in the addView below. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingEditActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Some field names differ from their ids. background comes from R.id.bg and cardGroup from
      // R.id.bgCardGroup, so searching the layout for the field name will not find the id.
      id = R.id.bg;
      ConstraintLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bgCardGroup;
      RecyclerView cardGroup = rootView.findViewById(id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.edit;
      ConstraintLayout edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fromAlbum;
      // Both ChatSettingItemView fields are resolved through the generic findViewById. The view
      // under each id must be that class or a subclass, or the assignment throws
      // ClassCastException.
      ChatSettingItemView fromAlbum = rootView.findViewById(id);
      if (fromAlbum == null) {
        break missingId;
      }

      id = R.id.recommended_bg;
      AppCompatTextView recommendedBg = rootView.findViewById(id);
      if (recommendedBg == null) {
        break missingId;
      }

      id = R.id.remaining;
      AppCompatTextView remaining = rootView.findViewById(id);
      if (remaining == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      ChatSettingItemView takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed and requires the root to be a
      // QMUIWindowInsetLayout2.
      return new SettingEditActivityBinding((QMUIWindowInsetLayout2) rootView, background, cardGroup,
          edit, editText, fromAlbum, recommendedBg, remaining, takePhoto, topBar);
    }
    // id is the last value set before the break. For example, when the first eight lookups succeed
    // and takePhoto is absent, id is R.id.takePhoto and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
