/*
 * Binds ten child views of one inflated layout, whose root is a CardView, to typed fields. Both
 * inflate overloads create the tree and pass the root to bind, which resolves the children by id
 * one after another. The first absent view aborts with a NullPointerException carrying its
 * resource name. Only when all ten are present does the private constructor store them, and
 * getRoot returns the CardView so callers need no cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiConstraintLayout;

/**
 * View binding for the {@code item_star_individual} layout.
 */
public final class ItemStarIndividualBinding implements ViewBinding {
    /**
     * The same CardView that bind received and cast; bind fails with ClassCastException if the
     * root has another class.
     */
    @NonNull
    private final CardView root;
    /**
     * 头像
     */
    @NonNull
    public final AppCompatImageView avatar;
    /**
     * 评论数
     */
    @NonNull
    public final AppCompatTextView commentCount;
    /**
     * 评论图标
     */
    @NonNull
    public final AppCompatImageView commentIcon;
    /**
     * 内容
     */
    @NonNull
    public final AppCompatTextView content;
    /**
     * 图片
     */
    @NonNull
    public final AppCompatImageView image;
    /**
     * 点赞数
     */
    @NonNull
    public final AppCompatTextView likeCount;
    /**
     * 赞图标
     */
    @NonNull
    public final AppCompatImageView likeIcon;
    /**
     * 姓名
     */
    @NonNull
    public final AppCompatTextView name;
    /**
     * Shade
     */
    @NonNull
    public final MultiConstraintLayout shade;
    /**
     * 时间
     */
    @NonNull
    public final AppCompatTextView time;

    /**
     * Called solely from bind after every lookup returned a view, so the constructor assigns
     * fields without checks.
     */
    private ItemStarIndividualBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatImageView avatar,
            @NonNull AppCompatTextView commentCount,
            @NonNull AppCompatImageView commentIcon,
            @NonNull AppCompatTextView content,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView likeCount,
            @NonNull AppCompatImageView likeIcon,
            @NonNull AppCompatTextView name,
            @NonNull MultiConstraintLayout shade,
            @NonNull AppCompatTextView time) {
        this.root = rootView;
        this.avatar = avatar;
        this.commentCount = commentCount;
        this.commentIcon = commentIcon;
        this.content = content;
        this.image = image;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.name = name;
        this.shade = shade;
        this.time = time;
    }

    @NonNull
    public static ItemStarIndividualBinding bind(@NonNull View rootView) {
        // Remembers the id of the current lookup; after a break it names the missing view in the
        // exception below.
        int id;
        // Labelled block: each null result breaks out to the throw, and only a fully successful
        // pass returns from inside.
        MissingId:
        {
            id = R.id.avatar;
            // Searches rootView and its subtree for this id and casts the result to
            // AppCompatImageView on assignment. So a view of another class throws
            // ClassCastException before the null check can run.
            AppCompatImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break MissingId;
            }

            id = R.id.commentCount;
            AppCompatTextView commentCount = rootView.findViewById(id);
            if (commentCount == null) {
                break MissingId;
            }

            id = R.id.commentIcon;
            AppCompatImageView commentIcon = rootView.findViewById(id);
            if (commentIcon == null) {
                break MissingId;
            }

            id = R.id.content;
            AppCompatTextView content = rootView.findViewById(id);
            if (content == null) {
                break MissingId;
            }

            id = R.id.image;
            AppCompatImageView image = rootView.findViewById(id);
            if (image == null) {
                break MissingId;
            }

            id = R.id.likeCount;
            AppCompatTextView likeCount = rootView.findViewById(id);
            if (likeCount == null) {
                break MissingId;
            }

            id = R.id.likeIcon;
            AppCompatImageView likeIcon = rootView.findViewById(id);
            if (likeIcon == null) {
                break MissingId;
            }

            id = R.id.name;
            AppCompatTextView name = rootView.findViewById(id);
            if (name == null) {
                break MissingId;
            }

            id = R.id.shade;
            MultiConstraintLayout shade = rootView.findViewById(id);
            if (shade == null) {
                break MissingId;
            }

            id = R.id.time;
            AppCompatTextView time = rootView.findViewById(id);
            if (time == null) {
                break MissingId;
            }

            // All ten lookups succeeded here; the arguments are positional and must match the
            // constructor's parameter order exactly.
            return new ItemStarIndividualBinding((CardView) rootView, avatar,
                    commentCount, commentIcon, content, image, likeCount, likeIcon,
                    name, shade, time);
        }
        // Example: if image and shade were both absent, the check for image breaks first and id
        // stays at image's id. Only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemStarIndividualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStarIndividualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate yields the CardView itself; parent, if non-null,
        // supplies its layout params.
        View root = inflater.inflate(R.layout.item_star_individual, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }
}
