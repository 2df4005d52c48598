/*
 * Gives typed access to the views of the activity_star_individual layout. inflate builds the view
 * tree from that layout, optionally adds it to a parent, and passes its root to bind. bind looks
 * up each required child by id, stops at the first one that is absent, and reports that id in a
 * NullPointerException. Once every child is found, bind casts the root and hands all references to
 * the private constructor. The instance keeps these final references and does no later lookups.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hoookapp.android.R;
import com.fenrazo.hoook.views.GestureConstraintLayout;

import work.edwinlib.android.widget.multi.MultiFrameLayout;
import work.edwinlib.android.widget.multi.MultiImageView;
import work.edwinlib.android.widget.multi.MultiLinearLayout;
import work.edwinlib.android.widget.multi.MultiTextView;

public final class    ActivityStarIndividualBinding implements ViewBinding{
  /**
   * Exposed only through getRoot, which returns the GestureConstraintLayout type so callers need
   * no cast.
   */
  @NonNull
  private final GestureConstraintLayout rootView;

  @NonNull
  public final MultiImageView avatar;

  @NonNull
  public final MultiImageView avatarTop;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final MultiTextView bgShade;

  @NonNull
  public final AppCompatTextView intimacy;

  @NonNull
  public final MultiLinearLayout intimacyRoot;

  @NonNull
  public final MultiTextView join;

  @NonNull
  public final MultiTextView joinAlert;

  @NonNull
  public final MultiLinearLayout joinAlertRoot;

  @NonNull
  public final MultiTextView joinBottom;

  @NonNull
  public final MultiTextView joinTop;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final MultiFrameLayout tabRoot;

  @NonNull
  public final MultiTextView toChat;

  @NonNull
  public final MultiTextView toChatTop;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to create an instance, and every field has passed its null
   * check before this runs.
   */
  private ActivityStarIndividualBinding(@NonNull GestureConstraintLayout rootView,
      @NonNull MultiImageView avatar, @NonNull MultiImageView avatarTop,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView bg,
      @NonNull MultiTextView bgShade, @NonNull AppCompatTextView intimacy,
      @NonNull MultiLinearLayout intimacyRoot, @NonNull MultiTextView join,
      @NonNull MultiTextView joinAlert, @NonNull MultiLinearLayout joinAlertRoot,
      @NonNull MultiTextView joinBottom, @NonNull MultiTextView joinTop,
      @NonNull AppCompatTextView name, @NonNull TabLayout tab, @NonNull MultiFrameLayout tabRoot,
      @NonNull MultiTextView toChat, @NonNull MultiTextView toChatTop,
      @NonNull ConstraintLayout topBar, @NonNull ViewPager2 viewPager) {
    this.rootView=rootView;
    this.avatar=avatar;
    this.avatarTop=avatarTop;
    this.back=back;
    this.bg=bg;
    this.bgShade=bgShade;
    this.intimacy=intimacy;
    this.intimacyRoot=intimacyRoot;
    this.join=join;
    this.joinAlert=joinAlert;
    this.joinAlertRoot=joinAlertRoot;
    this.joinBottom=joinBottom;
    this.joinTop=joinTop;
    this.name=name;
    this.tab=tab;
    this.tabRoot=tabRoot;
    this.toChat=toChat;
    this.toChatTop=toChatTop;
    this.topBar=topBar;
    this.viewPager=viewPager;
  }

  @Override
  @NonNull
  public GestureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarIndividualBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up. After a break it still names the absent view, which
    // the code after the block reports.
    int id;
    // The labeled block lets any failed lookup leave with a single break. Success returns from
    // inside the block, so the lines after it run only when a view is missing.
    missingId: {
      // Lookups run in alphabetical order of id name, and that order decides which id is reported.
      // For example, if both avatar and viewPager are absent, the message names only avatar.
      id=R.id.avatar;
      MultiImageView avatar=rootView.findViewById(id);
      if(avatar==null){
        break missingId;
      }

      id=R.id.avatarTop;
      MultiImageView avatarTop=rootView.findViewById(id);
      if(avatarTop==null){
        break missingId;
      }

      id=R.id.back;
      AppCompatImageView back=rootView.findViewById(id);
      if(back==null){
        break missingId;
      }

      id=R.id.bg;
      AppCompatImageView bg=rootView.findViewById(id);
      if(bg==null){
        break missingId;
      }

      id=R.id.bgShade;
      MultiTextView bgShade=rootView.findViewById(id);
      if(bgShade==null){
        break missingId;
      }

      id=R.id.intimacy;
      AppCompatTextView intimacy=rootView.findViewById(id);
      if(intimacy==null){
        break missingId;
      }

      id=R.id.intimacyRoot;
      MultiLinearLayout intimacyRoot=rootView.findViewById(id);
      if(intimacyRoot==null){
        break missingId;
      }

      id=R.id.join;
      MultiTextView join=rootView.findViewById(id);
      if(join==null){
        break missingId;
      }

      id=R.id.joinAlert;
      MultiTextView joinAlert=rootView.findViewById(id);
      if(joinAlert==null){
        break missingId;
      }

      id=R.id.joinAlertRoot;
      MultiLinearLayout joinAlertRoot=rootView.findViewById(id);
      if(joinAlertRoot==null){
        break missingId;
      }

      id=R.id.joinBottom;
      MultiTextView joinBottom=rootView.findViewById(id);
      if(joinBottom==null){
        break missingId;
      }

      id=R.id.joinTop;
      MultiTextView joinTop=rootView.findViewById(id);
      if(joinTop==null){
        break missingId;
      }

      id=R.id.name;
      AppCompatTextView name=rootView.findViewById(id);
      if(name==null){
        break missingId;
      }

      id=R.id.tab;
      TabLayout tab=rootView.findViewById(id);
      if(tab==null){
        break missingId;
      }

      id=R.id.tabRoot;
      MultiFrameLayout tabRoot=rootView.findViewById(id);
      if(tabRoot==null){
        break missingId;
      }

      id=R.id.toChat;
      MultiTextView toChat=rootView.findViewById(id);
      if(toChat==null){
        break missingId;
      }

      id=R.id.toChatTop;
      MultiTextView toChatTop=rootView.findViewById(id);
      if(toChatTop==null){
        break missingId;
      }

      id=R.id.topBar;
      ConstraintLayout topBar=rootView.findViewById(id);
      if(topBar==null){
        break missingId;
      }

      id=R.id.viewPager;
      ViewPager2 viewPager=rootView.findViewById(id);
      if(viewPager==null){
        break missingId;
      }

      // The root is cast only after all 19 children are found. A root that is not a
      // GestureConstraintLayout therefore fails here with a ClassCastException, not with the
      // missing-view message.
      return new ActivityStarIndividualBinding((GestureConstraintLayout)rootView, avatar, avatarTop,
          back, bg, bgShade, intimacy, intimacyRoot, join, joinAlert, joinAlertRoot, joinBottom,
          joinTop, name, tab, tabRoot, toChat, toChatTop, topBar, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new instance of layout without a parent.
   */
  @NonNull
  public static ActivityStarIndividualBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a parent.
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
  public static ActivityStarIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. When it is true, the inflater
    // returns the parent instead of the layout root, and bind would then cast and search the wrong
    // view.
    View root=inflater.inflate(R.layout.activity_star_individual, parent, false);
    if(attachToParent){
      // When attachToParent is true, parent must be non-null despite the @Nullable annotation, or
      // this call throws.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }
}
