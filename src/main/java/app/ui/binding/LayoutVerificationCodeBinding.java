/*
 * Gives typed access to layout layout_verification_code, a ConstraintLayout root with four text
 * boxes and one hidden edit text. inflate builds the tree and passes it to bind. bind checks the
 * five views by ID, box1 to box4 and then hidden_edit, and throws a NullPointerException naming
 * the first one absent. Only a complete set reaches the constructor, and all fields are final and
 * set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

public final class LayoutVerificationCodeBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

    /**
     * 第一项
     *
     */
  @NonNull
  public final AppCompatTextView box1;

    /**
     * 第二项
     *
     */
  @NonNull
  public final AppCompatTextView box2;

    /**
     * 第三项
     *
     */
  @NonNull
  public final AppCompatTextView box3;

    /**
     * 第四项
     *
     */
  @NonNull
  public final AppCompatTextView box4;

    /**
     * 隐藏的输入框
     *
     */
  @NonNull
  public final AppCompatEditText hiddenEdit;

  /**
   * The four AppCompatTextView parameters share a type. Their order here and in the call from bind
   * must match, or the boxes would be stored in the wrong fields.
   */
  private LayoutVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView box1, @NonNull AppCompatTextView box2,
      @NonNull AppCompatTextView box3, @NonNull AppCompatTextView box4,
      @NonNull AppCompatEditText hiddenEdit) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.box4 = box4;
    this.hiddenEdit = hiddenEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. With attachToParent true the root
   * is added through addView, which needs a non-null parent.
   */
  @NonNull
  public static LayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerificationCodeBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.box1;
      AppCompatTextView box1 = rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      AppCompatTextView box2 = rootView.findViewById(id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box3;
      AppCompatTextView box3 = rootView.findViewById(id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.box4;
      AppCompatTextView box4 = rootView.findViewById(id);
      if (box4 == null) {
        break missingId;
      }

      // The layout ID is hidden_edit, in underscore form unlike the field name hiddenEdit.
      id = R.id.hidden_edit;
      AppCompatEditText hiddenEdit = rootView.findViewById(id);
      if (hiddenEdit == null) {
        break missingId;
      }

      return new LayoutVerificationCodeBinding((ConstraintLayout) rootView, box1, box2, box3, box4,
          hiddenEdit);
    }
    // id holds the ID whose lookup returned null, for example R.id.box3 when box1 and box2 were
    // found. It is turned into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
