/*
 * Binds the dialog_alert layout, whose root is a LinearLayoutCompat holding a DialogScrollView,
 * two AppCompatTextView fields for title and message, and two MultiTextView buttons. bind looks up
 * the five children in a fixed order: content, message, negativeBtn, positiveBtn, title. It throws
 * a NullPointerException naming the first one that is absent. inflate creates the tree and defers
 * to bind.
 */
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
import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiTextView;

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

    /**
     * message and title share a type, as do negativeBtn and positiveBtn. The argument order here
     * must match the call in bind, or a field would point at the wrong view without any compile
     * error.
     */
    private DialogAlertBinding(@NonNull LinearLayoutCompat root,
            @NonNull DialogScrollView content,
            @NonNull AppCompatTextView message,
            @NonNull MultiTextView negativeBtn,
            @NonNull MultiTextView positiveBtn,
            @NonNull AppCompatTextView title) {
        this.root = root;
        this.content = content;
        this.message = message;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.title = title;
    }

    @NonNull
    public static DialogAlertBinding bind(@NonNull View view) {
        // id starts at the first lookup's id, so the thrown message is correct even when content
        // itself is missing.
        int id = R.id.content;
        DialogScrollView content = view.findViewById(R.id.content);
        if (content != null) {
            id = R.id.message;
            AppCompatTextView message = view.findViewById(R.id.message);
            if (message != null) {
                // id still tracks the current lookup, so a missing button is reported by its own
                // resource name.
                id = R.id.negativeBtn;
                MultiTextView negativeBtn = view.findViewById(R.id.negativeBtn);
                if (negativeBtn != null) {
                    id = R.id.positiveBtn;
                    MultiTextView positiveBtn = view.findViewById(R.id.positiveBtn);
                    if (positiveBtn != null) {
                        id = R.id.title;
                        AppCompatTextView title = view.findViewById(R.id.title);
                        if (title != null) {
                            // Every child was found. The cast requires view to be the
                            // LinearLayoutCompat root and throws ClassCastException otherwise.
                            return new DialogAlertBinding((LinearLayoutCompat) view, content, message, negativeBtn, positiveBtn, title);
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here. For example, if content and message are found
        // but negativeBtn is not, id holds R.id.negativeBtn, and positiveBtn and title are never
        // searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root comes back detached.
     */
    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the dialog's own root rather than
        // viewGroup, which means bind receives the view it expects.
        View root = layoutInflater.inflate(R.layout.dialog_alert, viewGroup, false);
        // attachToParent true requires a non-null viewGroup for the addView below.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.root;
    }
}
