package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenrazo.hoook.views.DialogScrollView;
import com.yalantis.ucrop.R;

import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * Binds the dialog_alert layout: a LinearLayoutCompat root with a scrollable content area, a
 * message, a title and two MultiTextView buttons, all required.
 */
public final class DialogAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;
    @NonNull
    public final DialogScrollView content;
    @NonNull
    public final AppCompatTextView message;
    @NonNull
    public final MultiTextView negativeBtn;
    @NonNull
    public final MultiTextView positiveBtn;
    @NonNull
    public final AppCompatTextView title;

    private DialogAlertBinding(@NonNull LinearLayoutCompat linearLayoutCompat,
            @NonNull DialogScrollView dialogScrollView,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull MultiTextView multiTextView,
            @NonNull MultiTextView multiTextView2,
            @NonNull AppCompatTextView appCompatTextView2) {
        this.root = linearLayoutCompat;
        this.content = dialogScrollView;
        this.message = appCompatTextView;
        this.negativeBtn = multiTextView;
        this.positiveBtn = multiTextView2;
        this.title = appCompatTextView2;
    }

    @NonNull
    public static DialogAlertBinding bind(@NonNull View view) {
        // The content, message and title ids come from the imported com.yalantis.ucrop.R.
        // negativeBtn, positiveBtn and the layout come from com.hoookapp.android.R. Changing the
        // import changes which constants these lookups resolve to.
        int i = R.id.content;
        DialogScrollView dialogScrollView = (DialogScrollView) view.findViewById(R.id.content);
        if (dialogScrollView != null) {
            i = R.id.message;
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.message);
            if (appCompatTextView != null) {
                // i still tracks the current lookup, so a missing button is reported by its own
                // resource name.
                i = com.hoookapp.android.R.id.negativeBtn;
                MultiTextView multiTextView = (MultiTextView) view.findViewById(com.hoookapp.android.R.id.negativeBtn);
                if (multiTextView != null) {
                    i = com.hoookapp.android.R.id.positiveBtn;
                    MultiTextView multiTextView2 = (MultiTextView) view.findViewById(com.hoookapp.android.R.id.positiveBtn);
                    if (multiTextView2 != null) {
                        i = R.id.title;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.title);
                        if (appCompatTextView2 != null) {
                            return new DialogAlertBinding((LinearLayoutCompat) view, dialogScrollView, appCompatTextView, multiTextView, multiTextView2, appCompatTextView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is named through the fully qualified app R because the short name R in this
        // file refers to the ucrop class.
        View inflate = layoutInflater.inflate(com.hoookapp.android.R.layout.dialog_alert, viewGroup, false);
        // z true requires a non-null viewGroup for the addView below.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.root;
    }
}
