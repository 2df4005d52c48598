/*
 * Wraps the activity_post layout so callers reach its thirteen child views through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, which looks up every
 * required id under the given root. It then either builds the binding or throws, naming the first
 * id it could not find. Once built, the root and field references never change, so a caller can
 * keep the binding for as long as it holds that view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.fenrazo.hoook.views.share.ViewPagerRecyclerView;

import work.edwinlib.android.widget.multi.MultiTextView;

public final class ActivityPostBinding implements ViewBinding {
  /**
   * Holds the view bind was given, cast to ConstraintLayout so getRoot can return the narrower
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView commentCount;

  @NonNull
  public final AppCompatImageView commentIcon;

  @NonNull
  public final AppCompatEditText edit;

  @NonNull
  public final LinearLayoutCompat editRoot;

  @NonNull
  public final MultiTextView join;

  @NonNull
  public final AppCompatTextView likeCount;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ViewPagerRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topBar;

  private ActivityPostBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatImageView back, @NonNull AppCompatTextView commentCount,
      @NonNull AppCompatImageView commentIcon, @NonNull AppCompatEditText edit,
      @NonNull LinearLayoutCompat editRoot, @NonNull MultiTextView join,
      @NonNull AppCompatTextView likeCount, @NonNull AppCompatImageView likeIcon,
      @NonNull AppCompatImageView more, @NonNull AppCompatTextView name,
      @NonNull ViewPagerRecyclerView recyclerView, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.commentCount = commentCount;
    this.commentIcon = commentIcon;
    this.edit = edit;
    this.editRoot = editRoot;
    this.join = join;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.more = more;
    this.name = name;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that suit the parent's
    // type, while false keeps the root detached so attaching is done by hand below. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, but the lookups only search the inflated root, so the result
    // is the same whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPostBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Each step sets id before its lookup and leaves the block on a null result, so only the first
    // missing view is reported. For example, if avatar is found but back is not, id holds
    // R.id.back when the block is left, and the eleven ids after it are never looked up.
    missingId: {
      id = R.id.avatar;
      // findViewById's generic result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException rather than the missing-view error.
      AppCompatImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.edit;
      AppCompatEditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editRoot;
      LinearLayoutCompat editRoot = rootView.findViewById(id);
      if (editRoot == null) {
        break missingId;
      }

      id = R.id.join;
      MultiTextView join = rootView.findViewById(id);
      if (join == null) {
        break missingId;
      }

      id = R.id.likeCount;
      AppCompatTextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      AppCompatImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ViewPagerRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The cast assumes the root is a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityPostBinding((ConstraintLayout) rootView, avatar, back, commentCount,
          commentIcon, edit, editRoot, join, likeCount, likeIcon, more, name, recyclerView,
          topBar);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // in something like ":id/back" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
