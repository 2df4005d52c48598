/*
 * Gives typed, non-null references to the views of the item_video_like layout: a ConstraintLayout
 * root holding an image, title, duration, star name, play and like counts, a fee tag, and two
 * LinearLayoutCompat groups, dataRoot and subscribe. Callers can inflate, which builds the tree
 * and hands it to bind, or call bind directly on an existing view. bind checks the nine children
 * in a fixed order and builds the object only if all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiTextView;

public final class ItemVideoLikeBinding implements ViewBinding {

  /**
   * Unlike the children, the root is not looked up by id; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat dataRoot;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final MultiTextView feeTag;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView likeCount;

  @NonNull
  public final AppCompatTextView playCount;

  @NonNull
  public final AppCompatTextView starName;

  @NonNull
  public final LinearLayoutCompat subscribe;

  @NonNull
  public final AppCompatTextView title;

  private ItemVideoLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat dataRoot, @NonNull AppCompatTextView duration,
      @NonNull MultiTextView feeTag, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView likeCount, @NonNull AppCompatTextView playCount,
      @NonNull AppCompatTextView starName, @NonNull LinearLayoutCompat subscribe,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.dataRoot = dataRoot;
    this.duration = duration;
    this.feeTag = feeTag;
    this.image = image;
    this.likeCount = likeCount;
    this.playCount = playCount;
    this.starName = starName;
    this.subscribe = subscribe;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attachment is left to the step
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLikeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // With every child present, control falls through to the return. If only subscribe is absent,
    // eight lookups succeed, id ends at R.id.subscribe, and the break sends control to the throw.
    missingId: {
      id = R.id.dataRoot;
      LinearLayoutCompat dataRoot = rootView.findViewById(id);
      if (dataRoot == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.feeTag;
      // The result is assigned to a MultiTextView, so a view with this id of another class fails
      // with a ClassCastException instead of the missing-view path.
      MultiTextView feeTag = rootView.findViewById(id);
      if (feeTag == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.likeCount;
      AppCompatTextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.playCount;
      AppCompatTextView playCount = rootView.findViewById(id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.starName;
      AppCompatTextView starName = rootView.findViewById(id);
      if (starName == null) {
        break missingId;
      }

      id = R.id.subscribe;
      LinearLayoutCompat subscribe = rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast of the root throws a ClassCastException if the top view of the layout is not a
      // ConstraintLayout.
      return new ItemVideoLikeBinding((ConstraintLayout) rootView, dataRoot, duration, feeTag,
          image, likeCount, playCount, starName, subscribe, title);
    }
    // The id left by the last lookup is resolved to its resource name, so the message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
