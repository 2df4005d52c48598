/*
 * Builds an object over the tree of R.layout.layout_right_message_gift that holds nine required
 * child views as public final fields, among them two MultiConstraintLayout containers, a
 * MultiLinearLayout, a ProgressBar and a QMUIRadiusImageView. inflate creates the tree with the
 * inflater, adds it to the parent only when asked, and hands it to bind. bind looks each child up
 * by id in a fixed order, throws a NullPointerException naming the first one absent, and otherwise
 * constructs the instance, so a built instance never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import work.edwinlib.android.widget.multi.MultiConstraintLayout;
import work.edwinlib.android.widget.multi.MultiLinearLayout;

public final class RightMessageGiftBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootLayout;

  public final @NonNull AppCompatImageView giftImage;

  public final @NonNull AppCompatTextView giftName;

  public final @NonNull MultiLinearLayout giftRoot;

  public final @NonNull AppCompatImageView icFailed;

  public final @NonNull QMUIRadiusImageView imageAvatar;

  public final @NonNull MultiConstraintLayout notOpenRoot;

  public final @NonNull MultiConstraintLayout openedRoot;

  public final @NonNull ProgressBar progressBar;

  public final @NonNull AppCompatTextView textTime;

  private RightMessageGiftBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView giftImage, @NonNull AppCompatTextView giftName,
      @NonNull MultiLinearLayout giftRoot, @NonNull AppCompatImageView icFailed,
      @NonNull QMUIRadiusImageView imageAvatar, @NonNull MultiConstraintLayout notOpenRoot,
      @NonNull MultiConstraintLayout openedRoot, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView textTime) {
    this.rootLayout = rootLayout;
    this.giftImage = giftImage;
    this.giftName = giftName;
    this.giftRoot = giftRoot;
    this.icFailed = icFailed;
    this.imageAvatar = imageAvatar;
    this.notOpenRoot = notOpenRoot;
    this.openedRoot = openedRoot;
    this.progressBar = progressBar;
    this.textTime = textTime;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static @NonNull RightMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull RightMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true the root is added
    // here, and with a null parent that addView call fails.
    View root = inflater.inflate(R.layout.layout_right_message_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull RightMessageGiftBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
    // Checks follow the order giftImage through textTime; a break leaves id at the id whose lookup
    // returned null, which is what the error reports.
    missingId: {
      id = R.id.giftImage;
      AppCompatImageView giftImage = rootView.findViewById(id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.giftName;
      AppCompatTextView giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.giftRoot;
      MultiLinearLayout giftRoot = rootView.findViewById(id);
      if (giftRoot == null) {
        break missingId;
      }

      // The resource ids ic_failed, image_avatar, progress_bar and text_time are snake case while
      // their fields are camel case, so a search by field name will not find these ids.
      id = R.id.ic_failed;
      AppCompatImageView icFailed = rootView.findViewById(id);
      if (icFailed == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      QMUIRadiusImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.notOpenRoot;
      MultiConstraintLayout notOpenRoot = rootView.findViewById(id);
      if (notOpenRoot == null) {
        break missingId;
      }

      id = R.id.openedRoot;
      MultiConstraintLayout openedRoot = rootView.findViewById(id);
      if (openedRoot == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_time;
      AppCompatTextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children are found; a root of
      // another class fails here with a ClassCastException.
      return new RightMessageGiftBinding((ConstraintLayout) rootView, giftImage, giftName, giftRoot,
          icFailed, imageAvatar, notOpenRoot, openedRoot, progressBar, textTime);
    }
    // Reached only by a break, so id always holds an id whose view was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
