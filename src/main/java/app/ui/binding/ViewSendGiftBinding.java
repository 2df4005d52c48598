/*
 * Binds three child views of one inflated layout to typed fields under a FrameLayout root. An
 * inflate overload builds the tree and calls bind, which looks each child up by id and throws for
 * the first one missing. Otherwise bind creates the binding through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.fenrazo.hoook.views.GiftGridView;

import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * View binding for the {@code view_send_gift} layout.
 */
public final class ViewSendGiftBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final AppCompatTextView balance;
    /**
     * 礼物列表
     */
    @NonNull
    public final GiftGridView giftGrid;
    /**
     * 赠送
     */
    @NonNull
    public final MultiTextView send;

    private ViewSendGiftBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatTextView balance,
            @NonNull GiftGridView giftGrid,
            @NonNull MultiTextView send) {
        this.root = rootView;
        this.balance = balance;
        this.giftGrid = giftGrid;
        this.send = send;
    }

    @NonNull
    public static ViewSendGiftBinding bind(@NonNull View rootView) {
        int id;
        MissingId:
        {
            id = R.id.balance;
            AppCompatTextView balance = rootView.findViewById(id);
            if (balance == null) {
                break MissingId;
            }

            id = R.id.giftGrid;
            // The lookup result is cast to GiftGridView on assignment; a view of another class
            // under this id throws ClassCastException instead of being reported as missing.
            GiftGridView giftGrid = rootView.findViewById(id);
            if (giftGrid == null) {
                break MissingId;
            }

            id = R.id.send;
            MultiTextView send = rootView.findViewById(id);
            if (send == null) {
                break MissingId;
            }

            // Reached only when balance, giftGrid and send were all found; a root that is not a
            // FrameLayout fails this cast.
            return new ViewSendGiftBinding((FrameLayout) rootView, balance,
                    giftGrid, send);
        }
        // id holds the last id tried, e.g. send's id if balance and giftGrid resolved but send did
        // not; only that first gap is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the layout root is returned; attaching to a non-null
        // parent is done below when requested.
        View root = inflater.inflate(R.layout.view_send_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
