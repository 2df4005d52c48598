/*
 * Gives typed, non-null access to the child views of one inflated layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up every child by id in a fixed order
 * and throws on the first one it cannot find. Otherwise it hands all of them, with the root, to
 * the private constructor. So a binding only exists when every public field holds a view, and
 * getRoot returns the same root that bind received.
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import work.edwinlib.android.widget.multi.MultiConstraintLayout;
import work.edwinlib.android.widget.multi.MultiImageView;

/**
 * View binding for the {@code activity_intimacy} layout.
 */
public final class ActivityIntimacyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    /**
     * 头像
     */
    @NonNull
    public final MultiImageView avatarMine;
    /**
     * 明星头像
     */
    @NonNull
    public final MultiImageView avatarStar;
    @NonNull
    public final AppCompatImageView explain;
    @NonNull
    public final AppCompatTextView heartGift;
    @NonNull
    public final AppCompatTextView interactionTimes;
    /**
     * 亲密度
     */
    @NonNull
    public final AppCompatTextView intimacy;
    @NonNull
    public final AppCompatTextView intimacyDays;
    /**
     * 亲密度块
     */
    @NonNull
    public final MultiConstraintLayout intimacyRoot;
    @NonNull
    public final AppCompatTextView intimacyWithStarText;
    /**
     * Title
     */
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final QMUITopBarLayout topBar;

    /**
     * Called only from bind after every lookup succeeded, so no argument is null and nothing is
     * checked again here.
     */
    private ActivityIntimacyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MultiImageView avatarMine,
            @NonNull MultiImageView avatarStar,
            @NonNull AppCompatImageView explain,
            @NonNull AppCompatTextView heartGift,
            @NonNull AppCompatTextView interactionTimes,
            @NonNull AppCompatTextView intimacy,
            @NonNull AppCompatTextView intimacyDays,
            @NonNull MultiConstraintLayout intimacyRoot,
            @NonNull AppCompatTextView intimacyWithStarText,
            @NonNull AppCompatTextView title,
            @NonNull QMUITopBarLayout topBar) {
        this.root = rootView;
        this.avatarMine = avatarMine;
        this.avatarStar = avatarStar;
        this.explain = explain;
        this.heartGift = heartGift;
        this.interactionTimes = interactionTimes;
        this.intimacy = intimacy;
        this.intimacyDays = intimacyDays;
        this.intimacyRoot = intimacyRoot;
        this.intimacyWithStarText = intimacyWithStarText;
        this.title = title;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityIntimacyBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a break leaves the block, it still holds the id of
        // the view that was not found.
        int id;
        // Labelled block with one success exit, the return inside it; any failed lookup breaks out
        // and falls through to the throw.
        MissingId:
        {
            id = R.id.avatarMine;
            // findViewById searches rootView and its descendants, and the result is cast to the
            // field type on assignment. So a view with this id but a different class throws
            // ClassCastException instead of reaching the null check.
            MultiImageView avatarMine = rootView.findViewById(id);
            if (avatarMine == null) {
                break MissingId;
            }

            id = R.id.avatarStar;
            MultiImageView avatarStar = rootView.findViewById(id);
            if (avatarStar == null) {
                break MissingId;
            }

            id = R.id.explain;
            AppCompatImageView explain = rootView.findViewById(id);
            if (explain == null) {
                break MissingId;
            }

            id = R.id.heartGift;
            AppCompatTextView heartGift = rootView.findViewById(id);
            if (heartGift == null) {
                break MissingId;
            }

            id = R.id.interactionTimes;
            AppCompatTextView interactionTimes = rootView.findViewById(id);
            if (interactionTimes == null) {
                break MissingId;
            }

            id = R.id.intimacy;
            AppCompatTextView intimacy = rootView.findViewById(id);
            if (intimacy == null) {
                break MissingId;
            }

            id = R.id.intimacyDays;
            AppCompatTextView intimacyDays = rootView.findViewById(id);
            if (intimacyDays == null) {
                break MissingId;
            }

            id = R.id.intimacyRoot;
            MultiConstraintLayout intimacyRoot = rootView.findViewById(id);
            if (intimacyRoot == null) {
                break MissingId;
            }

            id = R.id.intimacyWithStarText;
            AppCompatTextView intimacyWithStarText = rootView.findViewById(id);
            if (intimacyWithStarText == null) {
                break MissingId;
            }

            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break MissingId;
            }

            id = R.id.topBar;
            QMUITopBarLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break MissingId;
            }

            // Reached only when all eleven lookups found a view; the cast fails with
            // ClassCastException if rootView is not a ConstraintLayout.
            return new ActivityIntimacyBinding((ConstraintLayout) rootView, avatarMine,
                    avatarStar, explain, heartGift, interactionTimes, intimacy,
                    intimacyDays, intimacyRoot, intimacyWithStarText, title, topBar
            );
        }
        // Only the first gap is reported: with explain and title both absent, the break at explain
        // fires first and the message names explain. getResourceName expands the int id to its
        // full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntimacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root instead of parent,
        // while a non-null parent still supplies layout params for it; attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.activity_intimacy, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, as addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
