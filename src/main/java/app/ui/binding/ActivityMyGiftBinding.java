/*
 * Gives typed, non-null access to the views of the activity_my_gift layout: a root
 * ConstraintLayout plus nine children, including a top bar, a pull-to-refresh container, a
 * recycler view and an empty-state image and text. Both inflate overloads end in bind, which looks
 * each child up by id under the root and passes the results to the private constructor. An
 * instance therefore exists only when every child was found, and its final references never change
 * afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import work.edwinlib.android.widget.multi.MultiTextView;

public final class ActivityMyGiftBinding implements ViewBinding {

  /**
   * Kept private so the root is reached only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final LinearLayoutCompat info;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final QMUIPullRefreshLayout pullRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final MultiTextView viewRankList;

  private ActivityMyGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView count, @NonNull AppCompatImageView emptyImage,
      @NonNull AppCompatTextView emptyText, @NonNull LinearLayoutCompat info,
      @NonNull AppCompatTextView name, @NonNull QMUIPullRefreshLayout pullRefresh,
      @NonNull RecyclerView recyclerView, @NonNull QMUITopBarLayout topBar,
      @NonNull MultiTextView viewRankList) {
    this.rootView = rootView;
    this.count = count;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.info = info;
    this.name = name;
    this.pullRefresh = pullRefresh;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.viewRankList = viewRankList;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done below by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A break out of this labelled block skips the return and reaches the throw, with id still
    // holding the failed lookup; if pullRefresh and topBar are both absent, only R.id.pullRefresh
    // is reported, since it is checked first.
    missingId: {
      id = R.id.count;
      AppCompatTextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      AppCompatImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      AppCompatTextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayoutCompat info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pullRefresh;
      QMUIPullRefreshLayout pullRefresh = rootView.findViewById(id);
      if (pullRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewRankList;
      MultiTextView viewRankList = rootView.findViewById(id);
      if (viewRankList == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top view is not a ConstraintLayout fails here
      // with a ClassCastException.
      return new ActivityMyGiftBinding((ConstraintLayout) rootView, count, emptyImage, emptyText,
          info, name, pullRefresh, recyclerView, topBar, viewRankList);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
