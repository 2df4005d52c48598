/*
 * Wraps the verify code fragment layout, exposing its QMUIWindowInsetLayout2 root and six child
 * views, among them a VerificationCodeInputV2. inflateAndAttach inflates
 * R.layout.fragment_verify_code without attaching it, adds it to the parent when attachToParent is
 * true, and passes it to bind. bind checks each child by ID in a fixed order. It throws
 * NullPointerException with the first missing ID's resource name, so a returned binding holds no
 * null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.fenrazo.hoook.views.VerificationCodeInputV2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * A view binding used for the fragment verify_code layout file.
 */
public final class VerifyCodeFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind obtains it by casting the passed view, which throws
     * ClassCastException for any other root class.
     */
    @NonNull
    private final QMUIWindowInsetLayout2 rootView;

    @NonNull
    public final AppCompatButton resendCodeButton;

    /**
     * The generic result of the ID lookup is cast to this widget type on assignment, so a view of
     * another class under R.id.edit_verify_code throws ClassCastException.
     */
    @NonNull
    public final VerificationCodeInputV2 verifyCodeInput;

    @NonNull
    public final TextView countDownText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final QMUITopBarLayout topBar;

    private VerifyCodeFragmentBinding(@NonNull QMUIWindowInsetLayout2 rootView,
                                      @NonNull AppCompatButton resendCodeButton,
                                      @NonNull VerificationCodeInputV2 verifyCodeInput,
                                      @NonNull TextView countDownText,
                                      @NonNull TextView titleText,
                                      @NonNull TextView hintText,
                                      @NonNull QMUITopBarLayout topBar) {
        this.rootView = rootView;
        this.resendCodeButton = resendCodeButton;
        this.verifyCodeInput = verifyCodeInput;
        this.countDownText = countDownText;
        this.titleText = titleText;
        this.hintText = hintText;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout2 getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the result is a free-standing view
        // hierarchy.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static VerifyCodeFragmentBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifyCodeFragmentBinding bind(@NonNull View rootView) {

        int id;
        // Each failed check stores its ID and breaks out to the throw below; the block's only
        // normal exit is the return.
        missingId:
        {
            AppCompatButton resendCodeButton = rootView.findViewById(R.id.btn_resend_code);
            if (resendCodeButton == null) {
                id = R.id.btn_resend_code;
                break missingId;
            }

            VerificationCodeInputV2 verifyCodeInput = rootView.findViewById(R.id.edit_verify_code);
            if (verifyCodeInput == null) {
                id = R.id.edit_verify_code;
                break missingId;
            }

            TextView countDownText = rootView.findViewById(R.id.text_count_down);
            if (countDownText == null) {
                id = R.id.text_count_down;
                break missingId;
            }

            // The title and hint texts are separate lookups; a missing text_title is reported
            // before text_verify_code_hint is checked.
            TextView titleText = rootView.findViewById(R.id.text_title);
            if (titleText == null) {
                id = R.id.text_title;
                break missingId;
            }

            TextView hintText = rootView.findViewById(R.id.text_verify_code_hint);
            if (hintText == null) {
                id = R.id.text_verify_code_hint;
                break missingId;
            }

            QMUITopBarLayout topBar = rootView.findViewById(R.id.topBar);
            if (topBar == null) {
                id = R.id.topBar;
                break missingId;
            }

            return new VerifyCodeFragmentBinding((QMUIWindowInsetLayout2) rootView,
                    resendCodeButton, verifyCodeInput, countDownText, titleText, hintText, topBar);
        }

        // Reached only through a break, so id is always assigned here. getResourceName turns it
        // into the view's resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
