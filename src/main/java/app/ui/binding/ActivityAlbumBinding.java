package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Holds the views of R.layout.activity_album. Every public field is set only through bind, which
 * refuses to build an instance if any of them is absent.
 */
public final class    ActivityAlbumBinding implements ViewBinding{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView albumRecyclerView;

  @NonNull
  public final FrameLayout albumRoot;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat title;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumRecyclerView, @NonNull FrameLayout albumRoot,
      @NonNull AppCompatImageView arrow, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayoutCompat title, @NonNull QMUITopBarLayout topBar) {
    this.rootView=rootView;
    this.albumRecyclerView=albumRecyclerView;
    this.albumRoot=albumRoot;
    this.arrow=arrow;
    this.recyclerView=recyclerView;
    this.title=title;
    this.topBar=topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each lookup jump to the single throw below. id always holds the last
    // ID tried, so the message names the first missing view in lookup order.
    missingId: {
      id=R.id.albumRecyclerView;
      RecyclerView albumRecyclerView=rootView.findViewById(id);
      if(albumRecyclerView==null){
        break missingId;
      }

      id=R.id.albumRoot;
      FrameLayout albumRoot=rootView.findViewById(id);
      if(albumRoot==null){
        break missingId;
      }

      id=R.id.arrow;
      AppCompatImageView arrow=rootView.findViewById(id);
      if(arrow==null){
        break missingId;
      }

      id=R.id.recyclerView;
      RecyclerView recyclerView=rootView.findViewById(id);
      if(recyclerView==null){
        break missingId;
      }

      id=R.id.title;
      LinearLayoutCompat title=rootView.findViewById(id);
      if(title==null){
        break missingId;
      }

      id=R.id.topBar;
      QMUITopBarLayout topBar=rootView.findViewById(id);
      if(topBar==null){
        break missingId;
      }

      // This cast throws ClassCastException, not the NullPointerException below, if the layout
      // root is not a ConstraintLayout.
      return new ActivityAlbumBinding((ConstraintLayout)rootView, albumRecyclerView, albumRoot,
          arrow, recyclerView, title, topBar);
    }
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new instance of layout without a parent.
   */
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root. With true, inflate
    // would return the parent and bind would search the wrong view.
    View root=inflater.inflate(R.layout.activity_album, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if(attachToParent){
      parent.addView(root);
    }
    return bind(root);
  }
}
