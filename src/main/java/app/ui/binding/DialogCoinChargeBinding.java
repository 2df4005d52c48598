/*
 * Gives typed access to layout dialog_coin_charge, rooted in a MultiConstraintLayout. The layout
 * holds six ConstraintLayout blocks item1 to item6, text views price1 to price6 and value1 to
 * value6 with the same indices, and balance, title, license and close views. inflate creates the
 * tree and hands it to bind. bind resolves all twenty-two child views by ID in a fixed order and
 * throws on the first one missing, so a binding object exists only when every lookup succeeded.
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

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiConstraintLayout;

public final class DialogCoinChargeBinding implements ViewBinding {
  /**
   * Outermost view. bind casts its argument to MultiConstraintLayout, so a root of any other class
   * throws ClassCastException.
   */
  @NonNull
  private final MultiConstraintLayout rootView;

    /**
     * 余额
     *
     */
  @NonNull
  public final AppCompatTextView balance;

    /**
     * 关闭
     *
     */
  @NonNull
  public final AppCompatImageView close;

  /**
   * item1 to item6 are the only ConstraintLayout fields, each looked up by the ID of the same
   * name. The same index N is also used by priceN and valueN.
   */
  @NonNull
  public final ConstraintLayout item1;

  @NonNull
  public final ConstraintLayout item2;

  @NonNull
  public final ConstraintLayout item3;

  @NonNull
  public final ConstraintLayout item4;

  @NonNull
  public final ConstraintLayout item5;

  @NonNull
  public final ConstraintLayout item6;

    /**
     * 许可证
     *
     */
  @NonNull
  public final AppCompatTextView license;

    /**
     * 价格
     *
     */
  @NonNull
  public final AppCompatTextView price1;

    /**
     * 价格
     *
     */
  @NonNull
  public final AppCompatTextView price2;

    /**
     * 价格
     *
     */
  @NonNull
  public final AppCompatTextView price3;

    /**
     * 价格
     *
     */
  @NonNull
  public final AppCompatTextView price4;

    /**
     * 价格
     *
     */
  @NonNull
  public final AppCompatTextView price5;

    /**
     * 价格
     *
     */
  @NonNull
  public final AppCompatTextView price6;

    /**
     * 标题
     *
     */
  @NonNull
  public final AppCompatTextView title;

  /**
   * value1 to value6 are separate text views from price1 to price6, each looked up by the ID of
   * the same name.
   */
  @NonNull
  public final AppCompatTextView value1;

  @NonNull
  public final AppCompatTextView value2;

  @NonNull
  public final AppCompatTextView value3;

  @NonNull
  public final AppCompatTextView value4;

  @NonNull
  public final AppCompatTextView value5;

  @NonNull
  public final AppCompatTextView value6;

  /**
   * Takes the views in the order balance, close, item1 to item6, license, price1 to price6, title,
   * value1 to value6. The only call, in bind, passes them by position, and most share the type
   * AppCompatTextView. Reordering these parameters without changing that call would still compile
   * but silently swap fields.
   */
  private DialogCoinChargeBinding(@NonNull MultiConstraintLayout rootView,
      @NonNull AppCompatTextView balance, @NonNull AppCompatImageView close,
      @NonNull ConstraintLayout item1, @NonNull ConstraintLayout item2,
      @NonNull ConstraintLayout item3, @NonNull ConstraintLayout item4,
      @NonNull ConstraintLayout item5, @NonNull ConstraintLayout item6,
      @NonNull AppCompatTextView license, @NonNull AppCompatTextView price1,
      @NonNull AppCompatTextView price2, @NonNull AppCompatTextView price3,
      @NonNull AppCompatTextView price4, @NonNull AppCompatTextView price5,
      @NonNull AppCompatTextView price6, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView value1, @NonNull AppCompatTextView value2,
      @NonNull AppCompatTextView value3, @NonNull AppCompatTextView value4,
      @NonNull AppCompatTextView value5, @NonNull AppCompatTextView value6) {
    this.rootView = rootView;
    this.balance = balance;
    this.close = close;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.license = license;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.price4 = price4;
    this.price5 = price5;
    this.price6 = price6;
    this.title = title;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
  }

  @Override
  @NonNull
  public MultiConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attaching happens through addView
   * afterwards, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DialogCoinChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coin_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinChargeBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Each step stores the ID in id before its lookup and leaves the block on null, so after the
    // break id names exactly the view that was absent. For example, if item3 is missing, item1 and
    // item2 were found and id equals R.id.item3.
    missingId: {
      id = R.id.balance;
      AppCompatTextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.item1;
      ConstraintLayout item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      ConstraintLayout item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      ConstraintLayout item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      ConstraintLayout item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      ConstraintLayout item5 = rootView.findViewById(id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      ConstraintLayout item6 = rootView.findViewById(id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.license;
      AppCompatTextView license = rootView.findViewById(id);
      if (license == null) {
        break missingId;
      }

      id = R.id.price1;
      AppCompatTextView price1 = rootView.findViewById(id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      AppCompatTextView price2 = rootView.findViewById(id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price3;
      AppCompatTextView price3 = rootView.findViewById(id);
      if (price3 == null) {
        break missingId;
      }

      id = R.id.price4;
      AppCompatTextView price4 = rootView.findViewById(id);
      if (price4 == null) {
        break missingId;
      }

      id = R.id.price5;
      AppCompatTextView price5 = rootView.findViewById(id);
      if (price5 == null) {
        break missingId;
      }

      id = R.id.price6;
      AppCompatTextView price6 = rootView.findViewById(id);
      if (price6 == null) {
        break missingId;
      }

      // title is looked up between price6 and value1, keeping the alphabetical order used
      // throughout. That order decides which ID is reported when several are missing.
      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value1;
      AppCompatTextView value1 = rootView.findViewById(id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      AppCompatTextView value2 = rootView.findViewById(id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value3;
      AppCompatTextView value3 = rootView.findViewById(id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.value4;
      AppCompatTextView value4 = rootView.findViewById(id);
      if (value4 == null) {
        break missingId;
      }

      id = R.id.value5;
      AppCompatTextView value5 = rootView.findViewById(id);
      if (value5 == null) {
        break missingId;
      }

      id = R.id.value6;
      AppCompatTextView value6 = rootView.findViewById(id);
      if (value6 == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null.
      return new DialogCoinChargeBinding((MultiConstraintLayout) rootView, balance, close, item1,
          item2, item3, item4, item5, item6, license, price1, price2, price3, price4, price5,
          price6, title, value1, value2, value3, value4, value5, value6);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
