/*
 * Collects the views of the activity_like_his layout (back and icon images, a RecyclerView, a text
 * view and a nested topBar ConstraintLayout) under its ConstraintLayout root. Both inflate
 * overloads inflate the layout without attaching it and pass the root to bind. bind searches the
 * tree for the five ids in turn and builds the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

public final class LikeHistoryActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView text;

    /**
     * topBar is a second ConstraintLayout found under the root, separate from rootView.
     */
    @NonNull
    public final ConstraintLayout topBar;

    private LikeHistoryActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView back, @NonNull AppCompatImageView icon,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView text,
            @NonNull ConstraintLayout topBar) {
        this.rootView = rootView;
        this.back = back;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.text = text;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LikeHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LikeHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater returns the layout root rather than parent, which
        // is what bind must receive; the root is added to parent afterwards only when asked, and a
        // null parent then throws.
        View root = inflater.inflate(R.layout.activity_like_his, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LikeHistoryActivityBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // For example, a layout lacking both icon and text fails with the icon id, because the
        // block breaks at the first miss.
        missingId: {
            id = R.id.back;
            AppCompatImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.topBar;
            // findViewById searches the root and all its descendants, so topBar and the views
            // above are found however deeply they are nested.
            ConstraintLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this cast throws ClassCastException.
            return new LikeHistoryActivityBinding((ConstraintLayout) rootView, back, icon,
                    recyclerView, text, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
