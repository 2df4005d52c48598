/*
 * Holds typed, non-null references to the views of one inflated layout. An inflate overload
 * creates the tree and passes its root to bind. bind resolves five children by id in a fixed order
 * and either builds the binding or throws for the first absent one. getRoot then returns that same
 * root as a MultiConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiConstraintLayout;
import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * View binding for the {@code dialog_payment} layout.
 */
public final class DialogPaymentBinding implements ViewBinding {
    /**
     * Typed as MultiConstraintLayout, so bind's cast of rootView fails with ClassCastException for
     * a root of any other class.
     */
    @NonNull
    private final MultiConstraintLayout root;
    /**
     * 确认支付
     */
    @NonNull
    public final MultiTextView confirm;
    /**
     * Alipay payment
     */
    @NonNull
    public final AppCompatRadioButton paymentAlipay;
    @NonNull
    public final RadioGroup paymentRoot;
    /**
     * Wechat payment
     */
    @NonNull
    public final AppCompatRadioButton paymentWechat;
    /**
     * 所需费用
     */
    @NonNull
    public final AppCompatTextView price;

    private DialogPaymentBinding(
            @NonNull MultiConstraintLayout rootView,
            @NonNull MultiTextView confirm,
            @NonNull AppCompatRadioButton paymentAlipay,
            @NonNull RadioGroup paymentRoot,
            @NonNull AppCompatRadioButton paymentWechat,
            @NonNull AppCompatTextView price) {
        this.root = rootView;
        this.confirm = confirm;
        this.paymentAlipay = paymentAlipay;
        this.paymentRoot = paymentRoot;
        this.paymentWechat = paymentWechat;
        this.price = price;
    }

    @NonNull
    public static DialogPaymentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so after a break it identifies the missing view for the
        // message below.
        int id;
        // Breaking out of this labelled block is the only way to reach the throw; completing every
        // lookup returns from inside it.
        MissingId:
        {
            id = R.id.confirm;
            MultiTextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break MissingId;
            }

            id = R.id.paymentAlipay;
            AppCompatRadioButton paymentAlipay = rootView.findViewById(id);
            if (paymentAlipay == null) {
                break MissingId;
            }

            id = R.id.paymentRoot;
            RadioGroup paymentRoot = rootView.findViewById(id);
            if (paymentRoot == null) {
                break MissingId;
            }

            id = R.id.paymentWechat;
            AppCompatRadioButton paymentWechat = rootView.findViewById(id);
            if (paymentWechat == null) {
                break MissingId;
            }

            id = R.id.price;
            AppCompatTextView price = rootView.findViewById(id);
            if (price == null) {
                break MissingId;
            }

            return new DialogPaymentBinding((MultiConstraintLayout) rootView, confirm,
                    paymentAlipay, paymentRoot, paymentWechat, price);
        }
        // Example: if paymentRoot were absent, confirm and paymentAlipay resolve and the third
        // check breaks with id still set to paymentRoot's id. getResourceName then turns it into
        // the full resource name used in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_payment, parent, false);
        // Attaching is done here rather than by inflate, so inflate always returns the layout
        // root; parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public MultiConstraintLayout getRoot() {
        return root;
    }
}
