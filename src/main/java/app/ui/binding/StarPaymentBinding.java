/*
 * Wraps the star payment activity layout and exposes its seven child views under a
 * QMUIWindowInsetLayout2 root. inflate and inflateAndAttach inflate R.layout.activity_star_payment
 * and pass it to bind. bind checks each child in the order the constructor takes them and returns
 * a binding only when every lookup succeeds. Any absent child stops the search and throws
 * NullPointerException naming that ID, so callers never receive a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * A view binding used for the activity star_payment layout file.
 */
public final class StarPaymentBinding implements ViewBinding {
    @NonNull
    private final QMUIWindowInsetLayout2 rootView;

    @NonNull
    public final AppCompatButton payButton;

    /**
     * Typed as plain View, so only View methods are available on it without a further cast.
     */
    @NonNull
    public final View guideline;

    @NonNull
    public final QMUIRadiusImageView avatarMeImage;

    @NonNull
    public final QMUIRadiusImageView avatarStarImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView privacyText;

    @NonNull
    public final QMUITopBarLayout topBar;

    private StarPaymentBinding(@NonNull QMUIWindowInsetLayout2 rootView,
                               @NonNull AppCompatButton payButton,
                               @NonNull View guideline,
                               @NonNull QMUIRadiusImageView avatarMeImage,
                               @NonNull QMUIRadiusImageView avatarStarImage,
                               @NonNull RecyclerView recyclerView,
                               @NonNull AppCompatTextView privacyText,
                               @NonNull QMUITopBarLayout topBar) {
        this.rootView = rootView;
        this.payButton = payButton;
        this.guideline = guideline;
        this.avatarMeImage = avatarMeImage;
        this.avatarStarImage = avatarStarImage;
        this.recyclerView = recyclerView;
        this.privacyText = privacyText;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout2 getRoot() {
        return rootView;
    }

    @NonNull
    public static StarPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent there are no parent layout params and nothing is
        // attached.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static StarPaymentBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false even when a parent is given, so attaching happens only
        // through the addView call below. That call needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_star_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarPaymentBinding bind(@NonNull View rootView) {

        int id;
        // Lookups run in the order of the constructor's parameters. Reordering them changes which
        // ID is reported when several are missing: with both btn_pay and topBar absent, only
        // btn_pay is named.
        missingId:
        {
            AppCompatButton payButton = rootView.findViewById(R.id.btn_pay);
            if (payButton == null) {
                id = R.id.btn_pay;
                break missingId;
            }

            View guideline = rootView.findViewById(R.id.guideline);
            if (guideline == null) {
                id = R.id.guideline;
                break missingId;
            }

            QMUIRadiusImageView avatarMeImage = rootView.findViewById(R.id.image_avatar_me);
            if (avatarMeImage == null) {
                id = R.id.image_avatar_me;
                break missingId;
            }

            QMUIRadiusImageView avatarStarImage = rootView.findViewById(R.id.image_avatar_star);
            if (avatarStarImage == null) {
                id = R.id.image_avatar_star;
                break missingId;
            }

            // findViewById searches only within this root's hierarchy, so R.id.recyclerview
            // resolves to this layout's own list.
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
            if (recyclerView == null) {
                id = R.id.recyclerview;
                break missingId;
            }

            AppCompatTextView privacyText = rootView.findViewById(R.id.text_privacy);
            if (privacyText == null) {
                id = R.id.text_privacy;
                break missingId;
            }

            QMUITopBarLayout topBar = rootView.findViewById(R.id.topBar);
            if (topBar == null) {
                id = R.id.topBar;
                break missingId;
            }

            // The root cast comes after all seven lookups, so a wrong root class shows up only
            // once every child has been found.
            return new StarPaymentBinding((QMUIWindowInsetLayout2) rootView, payButton, guideline,
                    avatarMeImage, avatarStarImage, recyclerView, privacyText, topBar);
        }

        // getResourceName reports the name of the first failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown rather than null returned, so every NonNull field of a returned
        // binding is set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
