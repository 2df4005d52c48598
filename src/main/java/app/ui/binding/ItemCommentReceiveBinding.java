/*
 * Exposes the twelve child views of one received-comment list item as typed fields. The static
 * inflate methods produce a detached or attached root and pass it to bind. bind resolves each id
 * beneath that root in a fixed sequence and constructs the binding only if all twelve are found.
 * Otherwise it throws with the name of the first id that came back null. The root itself is kept
 * privately and returned by getRoot, typed as ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * View binding for the item_comment_receive layout.
 */
public final class ItemCommentReceiveBinding implements ViewBinding {

    /**
     * Every public field below is this view or one of its descendants, because bind found each one
     * by searching from here.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView avatar;
    @NonNull
    public final AppCompatTextView comment;
    @NonNull
    public final AppCompatTextView content;
    @NonNull
    public final AppCompatImageView image;
    /**
     * imageRoot and image are looked up independently. findViewById searches the whole subtree, so
     * bind does not require image to sit inside imageRoot.
     */
    @NonNull
    public final CardView imageRoot;
    /**
     * comment and myComment are separate ids of the same type. Swapping them in the layout swaps
     * which text view each field refers to, and bind raises no error.
     */
    @NonNull
    public final AppCompatTextView myComment;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatImageView play;
    @NonNull
    public final AppCompatTextView reply;
    @NonNull
    public final AppCompatTextView report;
    @NonNull
    public final MultiTextView tag;
    @NonNull
    public final AppCompatTextView time;

    /**
     * Private, and called only by bind after every argument was checked for null. The parameter
     * order must match the argument order in bind: many parameters share the AppCompatTextView
     * type, so a swap would still compile but assign the wrong views.
     */
    private ItemCommentReceiveBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView avatar,
            @NonNull AppCompatTextView comment,
            @NonNull AppCompatTextView content,
            @NonNull AppCompatImageView image,
            @NonNull CardView imageRoot,
            @NonNull AppCompatTextView myComment,
            @NonNull AppCompatTextView name,
            @NonNull AppCompatImageView play,
            @NonNull AppCompatTextView reply,
            @NonNull AppCompatTextView report,
            @NonNull MultiTextView tag,
            @NonNull AppCompatTextView time
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.comment = comment;
        this.content = content;
        this.image = image;
        this.imageRoot = imageRoot;
        this.myComment = myComment;
        this.name = name;
        this.play = play;
        this.reply = reply;
        this.report = report;
        this.tag = tag;
        this.time = time;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the item root gets no layout parameters from a list
        // container. Calling inflateAttached with a parent and attachToParent false gives it those
        // parameters without attaching it.
        return inflateAttached(inflater, null/*parent*/, false/*attachToParent*/);
    }

    @NonNull
    public static ItemCommentReceiveBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps view as the item root. Attaching through the
        // inflater would return the parent instead, and bind would then cast the parent.
        final View view = inflater.inflate(R.layout.item_comment_receive, parent, false/*attachToRoot*/);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Runs twelve sequential lookups, from avatar to time, and id is reassigned before each one.
     * At the throw, id therefore identifies exactly the view that was absent. A layout lacking
     * play but having every earlier id reports play, and reply, report, tag and time are never
     * searched.
     */
    @NonNull
    public static ItemCommentReceiveBinding bind(@NonNull View view) {
        int id;
        id = R.id.avatar;
        AppCompatImageView avatar = view.findViewById(id);
        if (null != avatar) {
            id = R.id.comment;
            AppCompatTextView comment = view.findViewById(id);
            if (null != comment) {
                id = R.id.content;
                AppCompatTextView content = view.findViewById(id);
                if (null != content) {
                    id = R.id.image;
                    AppCompatImageView image = view.findViewById(id);
                    if (null != image) {
                        id = R.id.imageRoot;
                        CardView imageRoot = view.findViewById(id);
                        if (null != imageRoot) {
                            id = R.id.myComment;
                            AppCompatTextView myComment = view.findViewById(id);
                            if (null != myComment) {
                                id = R.id.name;
                                AppCompatTextView name = view.findViewById(id);
                                if (null != name) {
                                    id = R.id.play;
                                    AppCompatImageView play = view.findViewById(id);
                                    if (null != play) {
                                        id = R.id.reply;
                                        AppCompatTextView reply = view.findViewById(id);
                                        if (null != reply) {
                                            id = R.id.report;
                                            AppCompatTextView report = view.findViewById(id);
                                            if (null != report) {
                                                id = R.id.tag;
                                                MultiTextView tag = view.findViewById(id);
                                                if (null != tag) {
                                                    id = R.id.time;
                                                    AppCompatTextView time = view.findViewById(id);
                                                    if (null != time) {
                                                        // This unchecked cast assumes the layout root is a
                                                        // ConstraintLayout. Any other root type raises
                                                        // ClassCastException here, after all lookups have
                                                        // passed.
                                                        return new ItemCommentReceiveBinding(
                                                                (ConstraintLayout) view,
                                                                avatar,
                                                                comment,
                                                                content,
                                                                image,
                                                                imageRoot,
                                                                myComment,
                                                                name,
                                                                play,
                                                                reply,
                                                                report,
                                                                tag,
                                                                time
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is the fixed prefix followed by the full resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
