/*
 * Wraps the dialog_date_pick layout: two number pickers named for month and year, plus cancel and
 * confirm text controls, under a MultiConstraintLayout root. Both inflate overloads end in bind,
 * which fails with a NullPointerException naming the first missing child. Every public field of a
 * returned instance is therefore non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiConstraintLayout;

/**
 * {@code dialog_date_pick} 布局的视图绑定实现
 */
public final class DialogDatePickBinding implements ViewBinding {
    @NonNull
    private final MultiConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView cancel;
    @NonNull
    public final AppCompatTextView confirm;
    @NonNull
    public final NumberPicker pickerMonth;
    @NonNull
    public final NumberPicker pickerYear;

    private DialogDatePickBinding(@NonNull MultiConstraintLayout rootView, @NonNull AppCompatTextView cancel,
            @NonNull AppCompatTextView confirm, @NonNull NumberPicker pickerMonth,
            @NonNull NumberPicker pickerYear) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.pickerMonth = pickerMonth;
        this.pickerYear = pickerYear;
    }

    @Override
    @NonNull
    public MultiConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDatePickBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached root with no parent layout params; the caller must place getRoot
        // in a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDatePickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. Attachment happens through addView when
        // requested, which requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_date_pick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDatePickBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the view about to be looked up, so the throw after the block reports whichever
        // of cancel, confirm, pickerMonth or pickerYear was found missing first.
        missingId: {
            id = R.id.cancel;
            AppCompatTextView cancel = rootView.findViewById(R.id.cancel);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            AppCompatTextView confirm = rootView.findViewById(R.id.confirm);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.pickerMonth;
            NumberPicker pickerMonth = rootView.findViewById(R.id.pickerMonth);
            if (pickerMonth == null) {
                break missingId;
            }

            id = R.id.pickerYear;
            NumberPicker pickerYear = rootView.findViewById(R.id.pickerYear);
            if (pickerYear == null) {
                break missingId;
            }

            // The cast to MultiConstraintLayout throws ClassCastException if the inflated root is
            // of another type.
            return new DialogDatePickBinding((MultiConstraintLayout) rootView, cancel, confirm,
                    pickerMonth, pickerYear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
