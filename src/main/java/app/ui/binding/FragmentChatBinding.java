/*
 * Holds typed references to the views of the chat fragment layout: a pull-to-refresh wrapper, a
 * list, a tip area with its text, and a button. The inflate helpers funnel into bind, which
 * resolves five ids under the root in a fixed order. It returns a binding only when all five are
 * present; otherwise it throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * View binding for the fragment_chat layout.
 */
public final class FragmentChatBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Looked up by the id chatBtn, not by the field name. Renaming that id in the layout means
     * changing bind; renaming this field does not.
     */
    @NonNull
    public final MultiTextView chatButton;
    /**
     * Bound from the id pull_to_refresh_layout.
     */
    @NonNull
    public final QMUIPullRefreshLayout refreshLayout;
    /**
     * Bound from the id recyclerview, spelled all in lower case, unlike the field.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout textTip;
    @NonNull
    public final MultiTextView textTipText;

    private FragmentChatBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MultiTextView chatButton,
            @NonNull QMUIPullRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout textTip,
            @NonNull MultiTextView textTipText
    ) {
        this.rootView = rootView;
        this.chatButton = chatButton;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.textTip = textTip;
        this.textTipText = textTipText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null/*parent*/, false/*attachToParent*/);
    }

    @NonNull
    public static FragmentChatBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the return value is the layout root that bind
        // expects. addView attaches it afterwards when attachToParent is true, which needs a
        // non-null parent.
        final View view = inflater.inflate(R.layout.fragment_chat, parent, false/*attachToRoot*/);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks chatBtn, pull_to_refresh_layout, recyclerview, textTip and textTipText in that order.
     * If recyclerview is missing, for instance, id still holds R.id.recyclerview at the throw, and
     * textTip is never searched.
     */
    @NonNull
    public static FragmentChatBinding bind(@NonNull View view) {
        int id;
        id = R.id.chatBtn;
        MultiTextView chatButton = view.findViewById(id);
        if (null != chatButton) {
            id = R.id.pull_to_refresh_layout;
            QMUIPullRefreshLayout refreshLayout = view.findViewById(id);
            if (null != refreshLayout) {
                id = R.id.recyclerview;
                RecyclerView recyclerView = view.findViewById(id);
                if (null != recyclerView) {
                    id = R.id.textTip;
                    FrameLayout textTip = view.findViewById(id);
                    if (null != textTip) {
                        id = R.id.textTipText;
                        MultiTextView textTipText = view.findViewById(id);
                        if (null != textTipText) {
                            return new FragmentChatBinding(
                                    (ConstraintLayout) view,
                                    chatButton,
                                    refreshLayout,
                                    recyclerView,
                                    textTip,
                                    textTipText
                            );
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
