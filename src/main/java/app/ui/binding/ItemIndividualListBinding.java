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

import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * View binding for the {@code item_individual_list} layout.
 */
public final class ItemIndividualListBinding implements ViewBinding {

  /**
   * Root of the inflated layout, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The view reference defined by the '@+id/commentCount' ID.
   */
  @NonNull
  public final AppCompatTextView commentCount;

  /**
   * The view reference defined by the '@+id/commentIcon' ID.
   */
  @NonNull
  public final AppCompatImageView commentIcon;

  /**
   * The view reference defined by the '@+id/feeTag' ID.
   */
  @NonNull
  public final MultiTextView feeTag;

  /**
   * The view reference defined by the '@+id/image' ID.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * The view reference defined by the '@+id/text' ID.
   */
  @NonNull
  public final AppCompatTextView text;

  /**
   * The view reference defined by the '@+id/time' ID.
   */
  @NonNull
  public final AppCompatTextView time;

  /**
   * Only bind calls this, after all six lookups have returned non-null views.
   */
  private ItemIndividualListBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView commentCount, @NonNull AppCompatImageView commentIcon,
      @NonNull MultiTextView feeTag, @NonNull AppCompatImageView image, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView time) {
      this.root = root;
      this.commentCount = commentCount;
      this.commentIcon = commentIcon;
      this.feeTag = feeTag;
      this.image = image;
      this.text = text;
      this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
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
  public static ItemIndividualListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a failed lookup can name the missing view.
    int id;
    // The first null lookup breaks out of this block. Later views are not checked, and only that
    // id is reported.
    missingId: {
      id = R.id.commentCount;
      AppCompatTextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentIcon;
      AppCompatImageView commentIcon = rootView.findViewById(id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.feeTag;
      MultiTextView feeTag = rootView.findViewById(id);
      if (feeTag == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout at the top of item_individual_list, or the cast
      // throws ClassCastException.
      return new ItemIndividualListBinding((ConstraintLayout) rootView, commentCount, commentIcon,
          feeTag, image, text, time);
    }
    // Converts the numeric id into its package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind a new instance of {@link ItemIndividualListBinding} from the {@code layoutInflater}
   * without a parent.
   *
   * @param layoutInflater The {@link LayoutInflater} used to inflate and bind the binding class.
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   *
   * @return a new instance of the binding class.
   */
  @NonNull
  public static ItemIndividualListBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate and bind a new instance of {@link ItemIndividualListBinding} from the {@code layoutInflater}.
   *
   * @param layoutInflater The {@link LayoutInflater} used to inflate and bind the binding class.
   * @param parent The {@link ViewGroup} to use as the parent of the inflated layout.
   * @param attachToParent A value indicating whether the inflated view should be attached to the {@code parent}.
   *
   * @return a new instance of the binding class.
   */
  @NonNull
  public static ItemIndividualListBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflated root, not the parent, is what bind
    // receives. Attaching happens below instead.
    View rootView = layoutInflater.inflate(R.layout.item_individual_list, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
