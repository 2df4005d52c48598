/*
 * Binds the item_comment_send layout: a ConstraintLayout root with nine children, among them an
 * avatar, name and time texts, comment and content texts, and an image inside a CardView with a
 * play icon. Instances come only from bind, which the inflate overloads call after building the
 * view tree, so every public field is non-null once an object exists. All fields are final and set
 * once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

public final class ItemCommentSendBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView imageRoot;

  @NonNull
  public final AppCompatTextView myComment;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatTextView time;

  private ItemCommentSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatTextView comment,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView image,
      @NonNull CardView imageRoot, @NonNull AppCompatTextView myComment,
      @NonNull AppCompatTextView name, @NonNull AppCompatImageView play,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.comment = comment;
    this.content = content;
    this.image = image;
    this.imageRoot = imageRoot;
    this.myComment = myComment;
    this.name = name;
    this.play = play;
    this.time = time;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater derive layout params for the root. With attachToParent
    // true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_comment_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentSendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    // A layout lacking both image and play reports R.id.image, because image is checked fourth and
    // play eighth.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      AppCompatTextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageRoot;
      // Each lookup searches all descendants of the root, so binding does not check that image
      // sits inside imageRoot.
      CardView imageRoot = rootView.findViewById(id);
      if (imageRoot == null) {
        break missingId;
      }

      id = R.id.myComment;
      AppCompatTextView myComment = rootView.findViewById(id);
      if (myComment == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ItemCommentSendBinding((ConstraintLayout) rootView, avatar, comment, content,
          image, imageRoot, myComment, name, play, time);
    }
    // The message joins a fixed prefix with the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
