/*
 * Wraps the inflated log-off screen layout and exposes its views as typed public fields. Callers
 * either go through inflate or inflateAttached, which both end in bind, or call bind directly on a
 * view tree that already exists. bind looks up each id under the given root in a fixed order. It
 * builds the instance only when every lookup succeeds, and the first missing view aborts with a
 * NullPointerException naming that id. The fields are final and set once by the private
 * constructor, so a binding keeps pointing at the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import work.edwinlib.android.widget.multi.MultiEditText;

/**
 * View binding for the activity_log_off layout.
 */
public final class ActivityLogOffBinding implements ViewBinding {

    /**
     * This is the same view object bind received, cast to ConstraintLayout. It is held privately
     * and handed out only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * agreeCheckBox is named differently from its id (agree); renaming a field leaves the lookup
     * unchanged, but renaming an id in the layout requires changing bind.
     */
    @NonNull
    public final AppCompatCheckBox agreeCheckBox;
    @NonNull
    public final LinearLayoutCompat chooseRoot;
    @NonNull
    public final AppCompatButton next;
    @NonNull
    public final LinearLayoutCompat noticeRoot;
    @NonNull
    public final AppCompatRadioButton reason0;
    @NonNull
    public final AppCompatRadioButton reason1;
    @NonNull
    public final AppCompatRadioButton reason2;
    @NonNull
    public final MultiEditText reasonExtra1;
    @NonNull
    public final MultiEditText reasonExtra2;
    /**
     * Bound from the id reasons. The three reason buttons are looked up as their own fields,
     * separately from this group, so each one is reachable directly.
     */
    @NonNull
    public final RadioGroup reasons;
    @NonNull
    public final AppCompatTextView submit;
    @NonNull
    public final QMUITopBarLayout topBar;

    /**
     * The constructor is private, so bind is the only path to an instance, and bind calls it only
     * after all twelve child lookups succeeded. Several parameters are named differently from
     * their fields: nextButton goes to next, reasonGroup to reasons, submitText to submit, and
     * reason0Button to reason0. The assignments below, not the names, decide which view lands in
     * which field.
     */
    private ActivityLogOffBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox agreeCheckBox,
            @NonNull LinearLayoutCompat chooseRoot,
            @NonNull AppCompatButton nextButton,
            @NonNull LinearLayoutCompat noticeRoot,
            @NonNull AppCompatRadioButton reason0Button,
            @NonNull AppCompatRadioButton reason1Button,
            @NonNull AppCompatRadioButton reason2Button,
            @NonNull MultiEditText reasonExtra1,
            @NonNull MultiEditText reasonExtra2,
            @NonNull RadioGroup reasonGroup,
            @NonNull AppCompatTextView submitText,
            @NonNull QMUITopBarLayout topBar
    ) {
        this.rootView = rootView;
        this.agreeCheckBox = agreeCheckBox;
        this.chooseRoot = chooseRoot;
        this.next = nextButton;
        this.noticeRoot = noticeRoot;
        this.reason0 = reason0Button;
        this.reason1 = reason1Button;
        this.reason2 = reason2Button;
        this.reasonExtra1 = reasonExtra1;
        this.reasonExtra2 = reasonExtra2;
        this.reasons = reasonGroup;
        this.submit = submitText;
        this.topBar = topBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no layout parameters from a container and is not attached
     * anywhere. The caller must place getRoot() into the hierarchy itself.
     */
    @NonNull
    public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null/*parent*/, false/*attachToParent*/);
    }

    /**
     * When a parent is given, it only supplies layout parameters during inflation. If
     * attachToParent is true and parent is null, addView throws a NullPointerException before bind
     * runs.
     */
    @NonNull
    public static ActivityLogOffBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true, the inflater would return the parent instead of the inflated
        // root, and bind would search and cast the wrong view. Keeping it false and adding the
        // view afterwards keeps view equal to the layout root.
        final View view = inflater.inflate(R.layout.activity_log_off, parent, false/*attachToRoot*/);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Searches view and its descendants with findViewById in a fixed order. id is reassigned
     * before each lookup, so when one returns null the nested checks fall through to the throw
     * with that id still set. For example, if agree and chooseRoot are found but next is absent,
     * the message names next and the later ids are never queried.
     */
    @NonNull
    public static ActivityLogOffBinding bind(@NonNull View view) {
        int id;
        id = R.id.agree;
        AppCompatCheckBox agreeCheckBox = view.findViewById(id);
        if (null != agreeCheckBox) {
            id = R.id.chooseRoot;
            LinearLayoutCompat chooseRoot = view.findViewById(id);
            if (null != chooseRoot) {
                id = R.id.next;
                AppCompatButton nextButton = view.findViewById(id);
                if (null != nextButton) {
                    id = R.id.noticeRoot;
                    LinearLayoutCompat noticeRoot = view.findViewById(id);
                    if (null != noticeRoot) {
                        id = R.id.reason0;
                        AppCompatRadioButton reason0Button = view.findViewById(id);
                        if (null != reason0Button) {
                            id = R.id.reason1;
                            AppCompatRadioButton reason1Button = view.findViewById(id);
                            if (null != reason1Button) {
                                id = R.id.reason2;
                                AppCompatRadioButton reason2Button = view.findViewById(id);
                                if (null != reason2Button) {
                                    id = R.id.reasonExtra1;
                                    MultiEditText reasonExtra1 = view.findViewById(id);
                                    if (null != reasonExtra1) {
                                        id = R.id.reasonExtra2;
                                        MultiEditText reasonExtra2 = view.findViewById(id);
                                        if (null != reasonExtra2) {
                                            id = R.id.reasons;
                                            RadioGroup reasonGroup = view.findViewById(id);
                                            if (null != reasonGroup) {
                                                id = R.id.submit;
                                                AppCompatTextView submitText = view.findViewById(id);
                                                if (null != submitText) {
                                                    id = R.id.topBar;
                                                    QMUITopBarLayout topBar = view.findViewById(id);
                                                    if (null != topBar) {
                                                        // The root is cast without a check. A layout whose
                                                        // root is not a ConstraintLayout fails here with
                                                        // ClassCastException even when every child was
                                                        // found.
                                                        return new ActivityLogOffBinding(
                                                                (ConstraintLayout) view,
                                                                agreeCheckBox,
                                                                chooseRoot,
                                                                nextButton,
                                                                noticeRoot,
                                                                reason0Button,
                                                                reason1Button,
                                                                reason2Button,
                                                                reasonExtra1,
                                                                reasonExtra2,
                                                                reasonGroup,
                                                                submitText,
                                                                topBar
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
