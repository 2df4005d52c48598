package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * Binding for R.layout.layout_msg_tips. Its single required child is textContent.
 */
public final class    LayoutMsgTipsBinding implements ViewBinding{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiTextView textContent;

  private LayoutMsgTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiTextView textContent) {
    this.rootView=rootView;
    this.textContent=textContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If text_content is absent, the break skips construction and the throw below names that ID.
      id=R.id.text_content;
      MultiTextView textContent=rootView.findViewById(id);
      if(textContent==null){
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutMsgTipsBinding((ConstraintLayout)rootView, textContent);
    }
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new instance of layout without a parent.
   */
  @NonNull
  public static LayoutMsgTipsBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LayoutMsgTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps bind's argument the layout root instead of the
    // parent.
    View root=inflater.inflate(R.layout.layout_msg_tips, parent, false);
    if(attachToParent){
      parent.addView(root);
    }
    return bind(root);
  }
}
