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
 * Binding for one row of R.layout.item_like_receive. All eight child fields are non-null once bind
 * returns.
 */
public final class    ItemLikeReceiveBinding implements ViewBinding{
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
  public final AppCompatTextView likeInfo;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final MultiTextView tag;

  @NonNull
  public final AppCompatTextView time;

  private ItemLikeReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatTextView comment,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView likeInfo, @NonNull AppCompatTextView name,
      @NonNull MultiTextView tag, @NonNull AppCompatTextView time) {
    this.rootView=rootView;
    this.avatar=avatar;
    this.comment=comment;
    this.content=content;
    this.image=image;
    this.likeInfo=likeInfo;
    this.name=name;
    this.tag=tag;
    this.time=time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is overwritten before each one. The exception therefore
    // reports only the first absent view, and later absent ones show up only after it is added.
    missingId: {
      id=R.id.avatar;
      AppCompatImageView avatar=rootView.findViewById(id);
      if(avatar==null){
        break missingId;
      }

      id=R.id.comment;
      AppCompatTextView comment=rootView.findViewById(id);
      if(comment==null){
        break missingId;
      }

      id=R.id.content;
      AppCompatTextView content=rootView.findViewById(id);
      if(content==null){
        break missingId;
      }

      id=R.id.image;
      AppCompatImageView image=rootView.findViewById(id);
      if(image==null){
        break missingId;
      }

      id=R.id.likeInfo;
      AppCompatTextView likeInfo=rootView.findViewById(id);
      if(likeInfo==null){
        break missingId;
      }

      id=R.id.name;
      AppCompatTextView name=rootView.findViewById(id);
      if(name==null){
        break missingId;
      }

      // findViewById's generic result is cast on assignment, so a widget under this ID that is not
      // a MultiTextView throws ClassCastException instead of reaching the missing-ID path.
      id=R.id.tag;
      MultiTextView tag=rootView.findViewById(id);
      if(tag==null){
        break missingId;
      }

      id=R.id.time;
      AppCompatTextView time=rootView.findViewById(id);
      if(time==null){
        break missingId;
      }

      // Throws ClassCastException rather than the NullPointerException below if the root is not a
      // ConstraintLayout.
      return new ItemLikeReceiveBinding((ConstraintLayout)rootView, avatar, comment, content,
          image, likeInfo, name, tag, time);
    }
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new instance of layout without a parent.
   */
  @NonNull
  public static ItemLikeReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout from the given parent.
   *
   * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is
   *     true), or else simply an object that provides a set of LayoutParams values for root of
   *     the returned hierarchy (if attachToParent is false.)
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view?
   * If false, parent is only used to create the correct subclass of LayoutParams for the root view
   * in the XML.
   */
  @NonNull
  public static ItemLikeReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps inflate's return value the row root. A null parent with attachToParent
    // true fails at addView.
    View root=inflater.inflate(R.layout.item_like_receive, parent, false);
    if(attachToParent){
      parent.addView(root);
    }
    return bind(root);
  }
}
