/*
 * Binds the dialog_share layout, whose root is a MultiLinearLayout, and exposes a close image, a
 * divider text view and twelve LinearLayoutCompat containers. inflate builds the layout
 * unattached, optionally adds it to a parent, and hands the root to bind. bind looks up all
 * fourteen children by id in declaration order and constructs the binding only if every one is
 * found. The first missing id ends the lookup and is named in the thrown NullPointerException, so
 * callers get either a fully populated binding or an exception, never a partial one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiLinearLayout;

public final class ShareDialogBinding implements ViewBinding {
    /**
     * The root type is MultiLinearLayout, so getRoot returns that type and bind casts to it.
     */
    @NonNull
    private final MultiLinearLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    /**
     * divider is typed as AppCompatTextView, so the layout element with that id must be a text
     * view or the lookup below throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView divider;

    @NonNull
    public final LinearLayoutCompat facebook;

    @NonNull
    public final LinearLayoutCompat instagram;

    @NonNull
    public final LinearLayoutCompat line;

    @NonNull
    public final LinearLayoutCompat line1;

    @NonNull
    public final LinearLayoutCompat line2;

    @NonNull
    public final LinearLayoutCompat moment;

    @NonNull
    public final LinearLayoutCompat placeholder1;

    @NonNull
    public final LinearLayoutCompat placeholder2;

    @NonNull
    public final LinearLayoutCompat qq;

    @NonNull
    public final LinearLayoutCompat wechat;

    @NonNull
    public final LinearLayoutCompat weibo;

    @NonNull
    public final LinearLayoutCompat zone;

    /**
     * The constructor is private: instances come only from bind, which passes all fifteen
     * arguments only after each lookup has succeeded.
     */
    private ShareDialogBinding(@NonNull MultiLinearLayout rootView,
            @NonNull AppCompatImageView close, @NonNull AppCompatTextView divider,
            @NonNull LinearLayoutCompat facebook, @NonNull LinearLayoutCompat instagram,
            @NonNull LinearLayoutCompat line, @NonNull LinearLayoutCompat line1,
            @NonNull LinearLayoutCompat line2, @NonNull LinearLayoutCompat moment,
            @NonNull LinearLayoutCompat placeholder1, @NonNull LinearLayoutCompat placeholder2,
            @NonNull LinearLayoutCompat qq, @NonNull LinearLayoutCompat wechat,
            @NonNull LinearLayoutCompat weibo, @NonNull LinearLayoutCompat zone) {
        this.rootView = rootView;
        this.close = close;
        this.divider = divider;
        this.facebook = facebook;
        this.instagram = instagram;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.moment = moment;
        this.placeholder1 = placeholder1;
        this.placeholder2 = placeholder2;
        this.qq = qq;
        this.wechat = wechat;
        this.weibo = weibo;
        this.zone = zone;
    }

    @Override
    @NonNull
    public MultiLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given parent for layout params but told not to attach, so it returns the
        // dialog root itself; when attachToParent is true that root is then added to parent, which
        // must not be null.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // Lookups run in field order; with both moment and zone absent, the block breaks at
            // moment and the message names moment's resource.
            id = R.id.close;
            AppCompatImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.divider;
            AppCompatTextView divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.facebook;
            LinearLayoutCompat facebook = rootView.findViewById(id);
            if (facebook == null) {
                break missingId;
            }

            id = R.id.instagram;
            LinearLayoutCompat instagram = rootView.findViewById(id);
            if (instagram == null) {
                break missingId;
            }

            id = R.id.line;
            LinearLayoutCompat line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            LinearLayoutCompat line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            LinearLayoutCompat line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.moment;
            LinearLayoutCompat moment = rootView.findViewById(id);
            if (moment == null) {
                break missingId;
            }

            id = R.id.placeholder1;
            LinearLayoutCompat placeholder1 = rootView.findViewById(id);
            if (placeholder1 == null) {
                break missingId;
            }

            id = R.id.placeholder2;
            LinearLayoutCompat placeholder2 = rootView.findViewById(id);
            if (placeholder2 == null) {
                break missingId;
            }

            id = R.id.qq;
            LinearLayoutCompat qq = rootView.findViewById(id);
            if (qq == null) {
                break missingId;
            }

            id = R.id.wechat;
            LinearLayoutCompat wechat = rootView.findViewById(id);
            if (wechat == null) {
                break missingId;
            }

            id = R.id.weibo;
            LinearLayoutCompat weibo = rootView.findViewById(id);
            if (weibo == null) {
                break missingId;
            }

            id = R.id.zone;
            // zone is the last lookup; getting past it means all fourteen views exist.
            LinearLayoutCompat zone = rootView.findViewById(id);
            if (zone == null) {
                break missingId;
            }

            // Casting to MultiLinearLayout throws ClassCastException when bind receives a root of
            // another type, such as the root of a different layout.
            return new ShareDialogBinding((MultiLinearLayout) rootView, close, divider, facebook,
                    instagram, line, line1, line2, moment, placeholder1, placeholder2, qq, wechat,
                    weibo, zone);
        }
        // getResourceName converts the stored int id back into its full resource name for the
        // message; if the id is unknown to the resources it throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
