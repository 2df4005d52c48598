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

/**
 * Holds typed references to the views of R.layout.activity_chat_setting. Every field is set once
 * in the constructor and none is ever null, because bind throws before constructing if any view is
 * missing.
 */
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

    private ChatSettingBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ChatSettingItemView chatSettingItemView,
            @NonNull ChatSettingItemView chatSettingItemView2,
            @NonNull SwitchCompat switchCompat,
            @NonNull ChatSettingItemView chatSettingItemView3,
            @NonNull ChatSettingItemView chatSettingItemView4,
            @NonNull ChatSettingItemView chatSettingItemView5,
            @NonNull ChatSettingItemView chatSettingItemView6,
            @NonNull QMUITopBarLayout qMUITopBarLayout) {
        this.root = constraintLayout;
        this.block = chatSettingItemView;
        this.chatBg = chatSettingItemView2;
        this.concerned = switchCompat;
        this.myGift = chatSettingItemView3;
        this.myNickname = chatSettingItemView4;
        this.report = chatSettingItemView5;
        this.starNickname = chatSettingItemView6;
        this.topBar = qMUITopBarLayout;
    }

    @NonNull
    public static ChatSettingBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so a null result leads to an exception
        // naming that id. Lookups run in a fixed order, so only the first missing view is
        // reported.
        int i = R.id.block;
        ChatSettingItemView chatSettingItemView = (ChatSettingItemView) view.findViewById(R.id.block);
        if (chatSettingItemView != null) {
            i = R.id.chatBg;
            ChatSettingItemView chatSettingItemView2 = (ChatSettingItemView) view.findViewById(R.id.chatBg);
            if (chatSettingItemView2 != null) {
                i = R.id.concerned;
                SwitchCompat switchCompat = (SwitchCompat) view.findViewById(R.id.concerned);
                if (switchCompat != null) {
                    i = R.id.myGift;
                    ChatSettingItemView chatSettingItemView3 = (ChatSettingItemView) view.findViewById(R.id.myGift);
                    if (chatSettingItemView3 != null) {
                        i = R.id.myNickname;
                        ChatSettingItemView chatSettingItemView4 = (ChatSettingItemView) view.findViewById(R.id.myNickname);
                        if (chatSettingItemView4 != null) {
                            i = R.id.report;
                            ChatSettingItemView chatSettingItemView5 = (ChatSettingItemView) view.findViewById(R.id.report);
                            if (chatSettingItemView5 != null) {
                                i = R.id.starNickname;
                                ChatSettingItemView chatSettingItemView6 = (ChatSettingItemView) view.findViewById(R.id.starNickname);
                                if (chatSettingItemView6 != null) {
                                    i = R.id.topBar;
                                    QMUITopBarLayout qMUITopBarLayout = (QMUITopBarLayout) view.findViewById(R.id.topBar);
                                    if (qMUITopBarLayout != null) {
                                        // The view passed to bind must itself be a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException even when every child exists.
                                        return new ChatSettingBinding((ConstraintLayout) view, chatSettingItemView, chatSettingItemView2, switchCompat, chatSettingItemView3, chatSettingItemView4, chatSettingItemView5, chatSettingItemView6, qMUITopBarLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns i into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ChatSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent the inflated view gets no parent layout params and is never attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChatSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so it can supply layout params. Attachment is done by hand
        // below, so bind always receives the inflated root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_chat_setting, viewGroup, false);
        // When z is true, viewGroup must be non-null, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
