package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding for R.layout.activity_single_video_player, whose only required child is the video
 * player.
 */
public final class    ActivitySingleVideoPlayerBinding implements ViewBinding{
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private ActivitySingleVideoPlayerBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView=rootView;
    this.videoPlayer=videoPlayer;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id=R.id.video_player;
      StandardGSYVideoPlayer videoPlayer=rootView.findViewById(id);
      if(videoPlayer==null){
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a QMUIWindowInsetLayout.
      return new ActivitySingleVideoPlayerBinding((QMUIWindowInsetLayout)rootView, videoPlayer);
    }
    // Reached only by the break above. The message is "Missing required view with ID: " followed
    // by the package:type/entry name of R.id.video_player.
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new instance of layout without a parent.
   */
  @NonNull
  public static ActivitySingleVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivitySingleVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that bind receives the layout root, not the parent.
    View root=inflater.inflate(R.layout.activity_single_video_player, parent, false);
    if(attachToParent){
      parent.addView(root);
    }
    return bind(root);
  }
}
