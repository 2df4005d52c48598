/*
 * Holds typed references to the views of the activity_chat_setting layout: a ConstraintLayout
 * root, six ChatSettingItemView fields, one SwitchCompat and a QMUITopBarLayout. Callers get an
 * instance from inflate, which inflates the layout and hands the new root to bind, or from bind
 * directly with a view that was inflated elsewhere. bind looks up every child by id and throws if
 * any is absent, so once construction succeeds every public field is non-null. The fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.fenrazo.hoook.views.ChatSettingItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ChatSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ChatSettingItemView block;
    @NonNull
    public final ChatSettingItemView chatBg;
    @NonNull
    public final SwitchCompat concerned;
    @NonNull
    public final ChatSettingItemView myGift;
    @NonNull
    public final ChatSettingItemView myNickname;
    @NonNull
    public final ChatSettingItemView report;
    @NonNull
    public final ChatSettingItemView starNickname;
    @NonNull
    public final QMUITopBarLayout topBar;

    /**
     * Private, so bind is the only way to build an instance. The arguments follow the field order,
     * and the six ChatSettingItemView parameters share a type, so swapping two of them would still
     * compile and would cross those fields.
     */
    private ChatSettingBinding(@NonNull ConstraintLayout root,
            @NonNull ChatSettingItemView block,
            @NonNull ChatSettingItemView chatBg,
            @NonNull SwitchCompat concerned,
            @NonNull ChatSettingItemView myGift,
            @NonNull ChatSettingItemView myNickname,
            @NonNull ChatSettingItemView report,
            @NonNull ChatSettingItemView starNickname,
            @NonNull QMUITopBarLayout topBar) {
        this.root = root;
        this.block = block;
        this.chatBg = chatBg;
        this.concerned = concerned;
        this.myGift = myGift;
        this.myNickname = myNickname;
        this.report = report;
        this.starNickname = starNickname;
        this.topBar = topBar;
    }

    /**
     * Expects view to be the layout's root. findViewById searches view and all its descendants, so
     * each child may sit at any depth below it.
     */
    @NonNull
    public static ChatSettingBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress, so a null result leads to an exception
        // naming that id. Lookups run in a fixed order, so only the first missing view is
        // reported.
        int id = R.id.block;
        ChatSettingItemView block = view.findViewById(R.id.block);
        if (block != null) {
            id = R.id.chatBg;
            ChatSettingItemView chatBg = view.findViewById(R.id.chatBg);
            if (chatBg != null) {
                id = R.id.concerned;
                SwitchCompat concerned = view.findViewById(R.id.concerned);
                if (concerned != null) {
                    id = R.id.myGift;
                    ChatSettingItemView myGift = view.findViewById(R.id.myGift);
                    if (myGift != null) {
                        id = R.id.myNickname;
                        ChatSettingItemView myNickname = view.findViewById(R.id.myNickname);
                        if (myNickname != null) {
                            id = R.id.report;
                            ChatSettingItemView report = view.findViewById(R.id.report);
                            if (report != null) {
                                id = R.id.starNickname;
                                ChatSettingItemView starNickname = view.findViewById(R.id.starNickname);
                                if (starNickname != null) {
                                    id = R.id.topBar;
                                    QMUITopBarLayout topBar = view.findViewById(R.id.topBar);
                                    if (topBar != null) {
                                        // All eight children were found at this point. The cast
                                        // still requires view to be a ConstraintLayout; a root of
                                        // another type raises ClassCastException here.
                                        return new ChatSettingBinding((ConstraintLayout) view, block, chatBg, concerned, myGift, myNickname, report, starNickname, topBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Same as the three-argument form with no parent, so the root gets no parent-supplied layout
     * params and is left detached.
     */
    @NonNull
    public static ChatSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChatSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than viewGroup, which is the view bind needs to cast.
        View root = layoutInflater.inflate(R.layout.activity_chat_setting, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so a missing child throws only after the root has already
        // been added to viewGroup.
        return bind(root);
    }

    /**
     * Returns the root stored at construction, which is the exact view that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
