/*
 * Gives typed access to the ten child views of the activity_live_preview screen: banner, title,
 * description, price, playTime, playTimeTag, name, purchase, purchased and a top bar, where name
 * and purchase are MultiTextView instances. inflate builds the layout and passes it to bind. bind
 * looks each child up in alphabetical id order and throws on the first missing one. Only when all
 * ten are found does the private constructor run, so no field of a returned binding is null.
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import work.edwinlib.android.widget.multi.MultiTextView;

public final class LivePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final MultiTextView name;

  @NonNull
  public final AppCompatTextView playTime;

  @NonNull
  public final AppCompatTextView playTimeTag;

  @NonNull
  public final AppCompatTextView price;

  /**
   * A MultiTextView, unlike the neighbouring purchased, which is an AppCompatTextView; the two ids
   * differ by one letter, so check which one a layout edit targets.
   */
  @NonNull
  public final MultiTextView purchase;

  @NonNull
  public final AppCompatTextView purchased;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Looked up last in bind; findViewById searches only within this layout, so the same id name
   * used by other screens does not clash.
   */
  @NonNull
  public final QMUITopBarLayout topBar;

  private LivePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView banner,
      @NonNull AppCompatTextView description, @NonNull MultiTextView name, @NonNull AppCompatTextView playTime,
      @NonNull AppCompatTextView playTimeTag, @NonNull AppCompatTextView price,
      @NonNull MultiTextView purchase, @NonNull AppCompatTextView purchased, @NonNull AppCompatTextView title,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.description = description;
    this.name = name;
    this.playTime = playTime;
    this.playTimeTag = playTimeTag;
    this.price = price;
    this.purchase = purchase;
    this.purchased = purchased;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_live_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Example: with banner through purchased all present but title missing, id is R.id.title at
    // the break, topBar is never searched, and the message names title alone.
    missingId: {
      id = R.id.banner;
      AppCompatImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      MultiTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.playTime;
      AppCompatTextView playTime = rootView.findViewById(id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.playTimeTag;
      AppCompatTextView playTimeTag = rootView.findViewById(id);
      if (playTimeTag == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.purchase;
      MultiTextView purchase = rootView.findViewById(id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.purchased;
      AppCompatTextView purchased = rootView.findViewById(id);
      if (purchased == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Several arguments are AppCompatTextView, so swapping two would still compile; the order
      // must match the constructor parameters exactly, and the root cast throws ClassCastException
      // for a non-ConstraintLayout root.
      return new LivePreviewBinding((ConstraintLayout) rootView, banner, description, name,
          playTime, playTimeTag, price, purchase, purchased, title, topBar);
    }
    // Runs only after a break, with id set to the first view that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
