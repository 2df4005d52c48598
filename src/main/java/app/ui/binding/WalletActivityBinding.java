/*
 * Binds the activity_my_wallet layout to typed fields for its top bar, coin value text, charge
 * view and two other text views, so screen code needs no ID lookups. inflate builds the tree and
 * calls bind, which checks each child in a fixed order and creates the instance only when all five
 * are found. getRoot returns the ConstraintLayout that holds them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import work.edwinlib.android.widget.multi.MultiTextView;

public final class WalletActivityBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final AppCompatTextView billDetail;
   @NonNull
   public final MultiTextView charge;
   @NonNull
   public final AppCompatTextView coinValue;
   @NonNull
   public final AppCompatTextView commonProblem;
   @NonNull
   public final QMUITopBarLayout topBar;

   private WalletActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView billDetail, @NonNull MultiTextView charge, @NonNull AppCompatTextView coinValue, @NonNull AppCompatTextView commonProblem, @NonNull QMUITopBarLayout topBar) {
      this.rootView = rootView;
      this.billDetail = billDetail;
      this.charge = charge;
      this.coinValue = coinValue;
      this.commonProblem = commonProblem;
      this.topBar = topBar;
   }

   @NonNull
   public static WalletActivityBinding bind(@NonNull View rootView) {
      int id = R.id.billDetail;
      AppCompatTextView billDetail = rootView.findViewById(id);
      if (billDetail != null) {
         id = R.id.charge;
         MultiTextView charge = rootView.findViewById(id);
         if (charge != null) {
            id = R.id.coinValue;
            AppCompatTextView coinValue = rootView.findViewById(id);
            if (coinValue != null) {
               id = R.id.commonProblem;
               AppCompatTextView commonProblem = rootView.findViewById(id);
               if (commonProblem != null) {
                  id = R.id.topBar;
                  QMUITopBarLayout topBar = rootView.findViewById(id);
                  if (topBar != null) {
                     return new WalletActivityBinding((ConstraintLayout)rootView, billDetail, charge, coinValue, commonProblem, topBar);
                  }
               }
            }
         }
      }

      // Turns the stored id into its resource name, of the form package:id/entry, for the
      // exception text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Because addView runs before bind, a bind failure still leaves the inflated view attached
      // to parent; a true attachToParent with a null parent throws NullPointerException at
      // addView.
      View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
