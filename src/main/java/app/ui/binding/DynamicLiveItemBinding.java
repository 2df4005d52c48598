/*
 * Gives typed access to the avatar image and name text of one item_dynamic_live view, whether it
 * is freshly inflated by either inflate overload or passed straight to bind. Both paths end in
 * bind, which resolves the two children by ID and builds the instance through the private
 * constructor, so no instance exists with a missing child.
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

public final class DynamicLiveItemBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final AppCompatImageView avatar;
   @NonNull
   public final AppCompatTextView name;

   private DynamicLiveItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar, @NonNull AppCompatTextView name) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.name = name;
   }

   @NonNull
   public static DynamicLiveItemBinding bind(@NonNull View rootView) {
      int id = R.id.avatar;
      AppCompatImageView avatar = rootView.findViewById(id);
      if (avatar != null) {
         id = R.id.name;
         AppCompatTextView name = rootView.findViewById(id);
         if (name != null) {
            return new DynamicLiveItemBinding((ConstraintLayout)rootView, avatar, name);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DynamicLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static DynamicLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_dynamic_live, parent, false);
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
