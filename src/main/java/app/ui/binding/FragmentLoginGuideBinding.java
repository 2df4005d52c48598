/*
 * Binds the fragment_login_guide layout, rooted in a MultiConstraintLayout, to four typed views:
 * the phone button, the logo image, the agreement checkbox and the description text. Callers
 * either use one of the two inflate overloads or hand an existing tree to bind. Every path ends in
 * bind, which checks the four ids in order and throws with the name of the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiConstraintLayout;
import work.edwinlib.android.widget.multi.MultiTextView;

public final class FragmentLoginGuideBinding implements ViewBinding {

    /**
     * Kept as MultiConstraintLayout so that getRoot returns that type without a cast in the
     * caller.
     */
    @NonNull
    private final MultiConstraintLayout rootView;

    @NonNull
    public final MultiTextView btnInputPhone;

    @NonNull
    public final AppCompatImageView imageAppLogo;

    @NonNull
    public final AppCompatCheckBox textAgreement;

    @NonNull
    public final AppCompatTextView textAppDesc;

    /**
     * Private; bind calls it only after all four lookups succeed, so every public field is
     * non-null.
     */
    private FragmentLoginGuideBinding(@NonNull MultiConstraintLayout rootView,
                                      @NonNull MultiTextView btnInputPhone,
                                      @NonNull AppCompatImageView imageAppLogo,
                                      @NonNull AppCompatCheckBox textAgreement,
                                      @NonNull AppCompatTextView textAppDesc) {
        this.rootView = rootView;
        this.btnInputPhone = btnInputPhone;
        this.imageAppLogo = imageAppLogo;
        this.textAgreement = textAgreement;
        this.textAppDesc = textAppDesc;
    }

    @Override
    @NonNull
    public MultiConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the root gets no container layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // parent contributes layout params only; attaching is left to the check below, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_login_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginGuideBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id set for the error below.
        int id;
        // Checks run btn_input_phone, image_app_logo, text_agreement, text_app_desc; a tree
        // lacking only text_agreement leaves the block with id set to R.id.text_agreement.
        missingId: {
            id = R.id.btn_input_phone;
            MultiTextView btnInputPhone = rootView.findViewById(id);
            if (btnInputPhone == null) {
                break missingId;
            }

            id = R.id.image_app_logo;
            AppCompatImageView imageAppLogo = rootView.findViewById(id);
            if (imageAppLogo == null) {
                break missingId;
            }

            id = R.id.text_agreement;
            // The assignment casts findViewById's result to AppCompatCheckBox, so a different view
            // class under this id throws ClassCastException rather than the missing-view error.
            AppCompatCheckBox textAgreement = rootView.findViewById(id);
            if (textAgreement == null) {
                break missingId;
            }

            id = R.id.text_app_desc;
            AppCompatTextView textAppDesc = rootView.findViewById(id);
            if (textAppDesc == null) {
                break missingId;
            }

            // Reached only when all four views were found; the root must itself be a
            // MultiConstraintLayout or the cast fails.
            return new FragmentLoginGuideBinding((MultiConstraintLayout) rootView, btnInputPhone,
                    imageAppLogo, textAgreement, textAppDesc);
        }
        // Converts the int id to its full resource name so the exception message identifies the
        // view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
