/*
 * Binds the item_star_order layout, whose root is a QMUIConstraintLayout, exposing two guidelines,
 * two QMUIRadiusImageView avatars and six TextViews for buy time, end time, duration and price,
 * some with labels. inflate inflates unattached, optionally attaches to a parent, and passes the
 * root to bind, which resolves the ten child ids in declaration order. Any missing id stops the
 * lookup and throws a NullPointerException naming that id, so a returned binding holds every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class StarOrderItemBinding implements ViewBinding {
    @NonNull
    private final QMUIConstraintLayout rootView;

    /**
     * guideline is typed as plain View while guideline2 is a Guideline, so only View methods are
     * available on the first without a cast.
     */
    @NonNull
    public final View guideline;

    @NonNull
    public final Guideline guideline2;

    /**
     * The field names avatarMe and avatarStar differ from their ids image_avatar_me and
     * image_avatar_star; bind is where each id is mapped to its field.
     */
    @NonNull
    public final QMUIRadiusImageView avatarMe;

    @NonNull
    public final QMUIRadiusImageView avatarStar;

    @NonNull
    public final TextView buyTime;

    @NonNull
    public final TextView buyTimeLabel;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final TextView endTimeLabel;

    @NonNull
    public final TextView price;

    private StarOrderItemBinding(@NonNull QMUIConstraintLayout rootView,
            @NonNull View guideline, @NonNull Guideline guideline2,
            @NonNull QMUIRadiusImageView avatarMe, @NonNull QMUIRadiusImageView avatarStar,
            @NonNull TextView buyTime, @NonNull TextView buyTimeLabel, @NonNull TextView duration,
            @NonNull TextView endTime, @NonNull TextView endTimeLabel, @NonNull TextView price) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.avatarMe = avatarMe;
        this.avatarStar = avatarStar;
        this.buyTime = buyTime;
        this.buyTimeLabel = buyTimeLabel;
        this.duration = duration;
        this.endTime = endTime;
        this.endTimeLabel = endTimeLabel;
        this.price = price;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so the inflater returns the item root for bind;
        // addView follows only when attachToParent is true, and a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_star_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarOrderItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // Because id is overwritten before each lookup, the value left when the block breaks
            // is the missing view's id; if text_duration is absent, guideline through
            // text_buy_time_label are found and the error names text_duration.
            id = R.id.guideline;
            View guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline2;
            // The implicit cast of findViewById's result throws ClassCastException if the view
            // carrying guideline2 is not a Guideline, before the null check runs.
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.image_avatar_me;
            QMUIRadiusImageView avatarMe = rootView.findViewById(id);
            if (avatarMe == null) {
                break missingId;
            }

            id = R.id.image_avatar_star;
            QMUIRadiusImageView avatarStar = rootView.findViewById(id);
            if (avatarStar == null) {
                break missingId;
            }

            id = R.id.text_buy_time;
            TextView buyTime = rootView.findViewById(id);
            if (buyTime == null) {
                break missingId;
            }

            id = R.id.text_buy_time_label;
            TextView buyTimeLabel = rootView.findViewById(id);
            if (buyTimeLabel == null) {
                break missingId;
            }

            id = R.id.text_duration;
            TextView duration = rootView.findViewById(id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.text_end_time;
            TextView endTime = rootView.findViewById(id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.text_end_time_label;
            TextView endTimeLabel = rootView.findViewById(id);
            if (endTimeLabel == null) {
                break missingId;
            }

            id = R.id.text_price;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            // The root cast requires a QMUIConstraintLayout; any other root type throws
            // ClassCastException.
            return new StarOrderItemBinding((QMUIConstraintLayout) rootView, guideline, guideline2,
                    avatarMe, avatarStar, buyTime, buyTimeLabel, duration, endTime, endTimeLabel,
                    price);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
