/*
 * Wraps the layout_alert view tree so callers reach its title, message and two buttons through
 * typed fields instead of repeated lookups. Either inflate overload creates the tree and hands it
 * to bind, which can also be called directly on an already inflated view. bind resolves each child
 * by ID and builds the instance through the private constructor, and getRoot exposes the
 * ConstraintLayout that holds every field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiTextView;

public final class AlertDialogBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final MultiTextView btnNegative;
   @NonNull
   public final AppCompatButton btnPositive;
   @NonNull
   public final TextView textMessage;
   @NonNull
   public final TextView textTitle;

   private AlertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MultiTextView btnNegative, @NonNull AppCompatButton btnPositive, @NonNull TextView textMessage, @NonNull TextView textTitle) {
      this.rootView = rootView;
      this.btnNegative = btnNegative;
      this.btnPositive = btnPositive;
      this.textMessage = textMessage;
      this.textTitle = textTitle;
   }

   @NonNull
   public static AlertDialogBinding bind(@NonNull View rootView) {
      int id = R.id.btn_negative;
      MultiTextView btnNegative = rootView.findViewById(id);
      if (btnNegative != null) {
         id = R.id.btn_positive;
         AppCompatButton btnPositive = rootView.findViewById(id);
         if (btnPositive != null) {
            id = R.id.text_message;
            TextView textMessage = rootView.findViewById(id);
            if (textMessage != null) {
               id = R.id.text_title;
               TextView textTitle = rootView.findViewById(id);
               if (textTitle != null) {
                  return new AlertDialogBinding((ConstraintLayout)rootView, btnNegative, btnPositive, textMessage, textTitle);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here; parent only supplies layout params, and addView
      // attaches the view afterward, so a true attachToParent with a null parent throws
      // NullPointerException.
      View root = inflater.inflate(R.layout.layout_alert, parent, false);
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
