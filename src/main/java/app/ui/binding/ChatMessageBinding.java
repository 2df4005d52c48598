package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import work.edwinlib.android.widget.multi.MultiLinearLayout;

/**
 * Represents the {@code activity_chat_message} layout file.
 * <p>
 * This class binds views in the layout file with specified ids to this one
 * instance of the class so that instance can use them directly without
 * performing the annoying {@code findViewById} stuff.
 */
public final class ChatMessageBinding implements ViewBinding {

    /** The root view. (This is the root view of the layout file) */
    @NonNull
    private final ConstraintLayout rootLayout;

    /** The view with the id {@code R.id.DMPlaceholder}. */
    @NonNull
    public final AppCompatTextView DMPlaceholder;

    /** The view with the id {@code R.id.bgView}. */
    @NonNull
    public final AppCompatImageView bgView;

    /** The view with the id {@code R.id.btn_gift}. */
    @NonNull
    public final AppCompatImageButton btnGift;

    /** The view with the id {@code R.id.btn_send}. */
    @NonNull
    public final AppCompatImageButton btnSend;

    /** The view with the id {@code R.id.edit_chat_message_input}. */
    @NonNull
    public final AppCompatEditText editChatMessageInput;

    /** The view with the id {@code R.id.hoookText}. */
    @NonNull
    public final AppCompatTextView hoookText;

    /** The view with the id {@code R.id.intimacy}. */
    @NonNull
    public final AppCompatTextView intimacy;

    /** The view with the id {@code R.id.intimacyHeart}. */
    @NonNull
    public final AppCompatImageView intimacyHeart;

    /** The view with the id {@code R.id.intimacyRoot}. */
    @NonNull
    public final MultiLinearLayout intimacyRoot;

    /** The view with the id {@code R.id.intimacyStatus}. */
    @NonNull
    public final AppCompatImageView intimacyStatus;

    /** The view with the id {@code R.id.layout_input}. */
    @NonNull
    public final MultiLinearLayout layoutInput;

    /** The view with the id {@code R.id.recyclerview}. */
    @NonNull
    public final RecyclerView recyclerview;

    /** The view with the id {@code R.id.svgaView}. */
    @NonNull
    public final SVGAImageView svgaView;

    /** The view with the id {@code R.id.topBar}. */
    @NonNull
    public final QMUITopBarLayout topBar;

    /** The view with the id {@code R.id.willNotInTouch}. */
    @NonNull
    public final AppCompatTextView willNotInTouch;

    /**
     * Only bind calls this. The fifteen child views arrive in field order, each already checked
     * for null.
     */
    private ChatMessageBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull AppCompatTextView DMPlaceholder,
                               @NonNull AppCompatImageView bgView,
                               @NonNull AppCompatImageButton btnGift,
                               @NonNull AppCompatImageButton btnSend,
                               @NonNull AppCompatEditText editChatMessageInput,
                               @NonNull AppCompatTextView hoookText,
                               @NonNull AppCompatTextView intimacy,
                               @NonNull AppCompatImageView intimacyHeart,
                               @NonNull MultiLinearLayout intimacyRoot,
                               @NonNull AppCompatImageView intimacyStatus,
                               @NonNull MultiLinearLayout layoutInput,
                               @NonNull RecyclerView recyclerview,
                               @NonNull SVGAImageView svgaView,
                               @NonNull QMUITopBarLayout topBar,
                               @NonNull AppCompatTextView willNotInTouch) {
        this.rootLayout = rootLayout;
        this.DMPlaceholder = DMPlaceholder;
        this.bgView = bgView;
        this.btnGift = btnGift;
        this.btnSend = btnSend;
        this.editChatMessageInput = editChatMessageInput;
        this.hoookText = hoookText;
        this.intimacy = intimacy;
        this.intimacyHeart = intimacyHeart;
        this.intimacyRoot = intimacyRoot;
        this.intimacyStatus = intimacyStatus;
        this.layoutInput = layoutInput;
        this.recyclerview = recyclerview;
        this.svgaView = svgaView;
        this.topBar = topBar;
        this.willNotInTouch = willNotInTouch;
    }

    /**
     * Finds IDs specified in specific XML layout for the ChatMessageBinding.
     *
     * @param view The root view containing the hierarchy of views to bind to this instance.
     * @return A new, bound instance of ChatMessageBinding.
     */
    @NonNull
    public static ChatMessageBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so that after a break the exception can name the
        // view that was not found.
        int id;
        // Any of the fifteen lookups that returns null breaks out of this block to the throw. The
        // return inside is reached only when every view is found.
        missingId: {
            // The lookups run in field order, starting with DMPlaceholder and ending with
            // willNotInTouch. When several views are missing, only the first in this order is
            // reported.
            id = R.id.DMPlaceholder;
            AppCompatTextView DMPlaceholder = view.findViewById(R.id.DMPlaceholder);
            if (DMPlaceholder == null) {
                break missingId;
            }

            id = R.id.bgView;
            AppCompatImageView bgView = view.findViewById(R.id.bgView);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.btn_gift;
            AppCompatImageButton btnGift = view.findViewById(R.id.btn_gift);
            if (btnGift == null) {
                break missingId;
            }

            id = R.id.btn_send;
            AppCompatImageButton btnSend = view.findViewById(R.id.btn_send);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.edit_chat_message_input;
            AppCompatEditText editChatMessageInput = view.findViewById(R.id.edit_chat_message_input);
            if (editChatMessageInput == null) {
                break missingId;
            }

            id = R.id.hoookText;
            AppCompatTextView hoookText = view.findViewById(R.id.hoookText);
            if (hoookText == null) {
                break missingId;
            }

            id = R.id.intimacy;
            AppCompatTextView intimacy = view.findViewById(R.id.intimacy);
            if (intimacy == null) {
                break missingId;
            }

            id = R.id.intimacyHeart;
            AppCompatImageView intimacyHeart = view.findViewById(R.id.intimacyHeart);
            if (intimacyHeart == null) {
                break missingId;
            }

            // findViewById casts its result to the declared type. A view with this id that is not
            // a MultiLinearLayout throws ClassCastException instead of reaching the null check.
            id = R.id.intimacyRoot;
            MultiLinearLayout intimacyRoot = view.findViewById(R.id.intimacyRoot);
            if (intimacyRoot == null) {
                break missingId;
            }

            id = R.id.intimacyStatus;
            AppCompatImageView intimacyStatus = view.findViewById(R.id.intimacyStatus);
            if (intimacyStatus == null) {
                break missingId;
            }

            id = R.id.layout_input;
            MultiLinearLayout layoutInput = view.findViewById(R.id.layout_input);
            if (layoutInput == null) {
                break missingId;
            }

            // A RecyclerView found here is bound as-is. Its adapter and layout manager are left to
            // the caller.
            id = R.id.recyclerview;
            RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.svgaView;
            SVGAImageView svgaView = view.findViewById(R.id.svgaView);
            if (svgaView == null) {
                break missingId;
            }

            id = R.id.topBar;
            QMUITopBarLayout topBar = view.findViewById(R.id.topBar);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.willNotInTouch;
            AppCompatTextView willNotInTouch = view.findViewById(R.id.willNotInTouch);
            if (willNotInTouch == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a ConstraintLayout throws
            // ClassCastException after all the child lookups have succeeded.
            return new ChatMessageBinding((ConstraintLayout) view,
                                          DMPlaceholder,
                                          bgView,
                                          btnGift,
                                          btnSend,
                                          editChatMessageInput,
                                          hoookText,
                                          intimacy,
                                          intimacyHeart,
                                          intimacyRoot,
                                          intimacyStatus,
                                          layoutInput,
                                          recyclerview,
                                          svgaView,
                                          topBar,
                                          willNotInTouch);
        }

        // getResourceName gives a name of the form "package:id/entry" for the first missing view,
        // so the message points straight at the XML entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the specific XML layout for the ChatMessageBinding and finds IDs specified in it.
     *
     * @param inflater A layout inflater to use.
     * @return A new, bound instance of ChatMessageBinding.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from its XML tag. This suits a view later
        // set as the whole content of a screen.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the specific XML layout for the ChatMessageBinding and finds IDs specified in it.
     *
     * @param inflater A layout inflater to use.
     * @param parent No parents are needed if {@code attachToParent} is false.
     * @param attachToParent The inflated view is attached to the parent.
     * @return A new, create instance of ChatMessageBinding.
     * @see LayoutInflater#inflate(int, ViewGroup, boolean)
     */
    @NonNull
    public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root and not the parent, which
        // bind then casts.
        View view = inflater.inflate(R.layout.activity_chat_message, parent, false);
        // parent must be non-null when attachToParent is true, or this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return ChatMessageBinding.bind(view);
    }

    /** @see ViewBinding#getRoot() */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
