/*
 * Maps the activity_rank layout to eleven typed views under a MultiConstraintLayout root. These
 * are images for first, second and third, a RecyclerView, a back image, a bottom ConstraintLayout,
 * an avatar, and texts for name, rank number, rank value and not-on-the-list. Construction runs
 * from inflate into bind. bind resolves the ids in alphabetical order of their names and only then
 * builds the holder, so the root and every field are set together, once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiConstraintLayout;

public final class RankActivityBinding implements ViewBinding {

  @NonNull
  private final MultiConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView first;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView notOnTheList;

  @NonNull
  public final AppCompatTextView rankNumber;

  @NonNull
  public final AppCompatTextView rankValue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView second;

  @NonNull
  public final AppCompatImageView third;

  private RankActivityBinding(@NonNull MultiConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView back,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatImageView first,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView notOnTheList,
      @NonNull AppCompatTextView rankNumber, @NonNull AppCompatTextView rankValue,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView second,
      @NonNull AppCompatImageView third) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.first = first;
    this.name = name;
    this.notOnTheList = notOnTheList;
    this.rankNumber = rankNumber;
    this.rankValue = rankValue;
    this.recyclerView = recyclerView;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public MultiConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params.
    // Attaching is done separately by addView, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked from avatar through third in this order. For example, a layout missing
      // both rankValue and second gets an exception naming rankValue, because that lookup comes
      // first.
      id = R.id.avatar;
      AppCompatImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      // bottomLayout is resolved as a ConstraintLayout separate from the MultiConstraintLayout
      // root. The view under this id must be a ConstraintLayout or a subclass of it.
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.first;
      AppCompatImageView first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notOnTheList;
      AppCompatTextView notOnTheList = rootView.findViewById(id);
      if (notOnTheList == null) {
        break missingId;
      }

      id = R.id.rankNumber;
      AppCompatTextView rankNumber = rootView.findViewById(id);
      if (rankNumber == null) {
        break missingId;
      }

      id = R.id.rankValue;
      AppCompatTextView rankValue = rootView.findViewById(id);
      if (rankValue == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // recyclerView is handed over as found, with no adapter or layout manager set here. A caller
      // must set both before it can show any items.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second;
      AppCompatImageView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      AppCompatImageView third = rootView.findViewById(id);
      if (third == null) {
        break missingId;
      }

      // The root must be a MultiConstraintLayout. A root of another type passes every child lookup
      // but fails here with ClassCastException.
      return new RankActivityBinding((MultiConstraintLayout) rootView, avatar, back, bottomLayout,
          first, name, notOnTheList, rankNumber, rankValue, recyclerView, second, third);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
