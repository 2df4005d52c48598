/*
 * Binds the activity_individual layout, exposing nine child views as non-null public fields beside
 * a private ConstraintLayout root; they include a recycler view, nested layouts and several custom
 * widgets. The parameterless inflate delegates to the three-argument one, which delegates to bind.
 * bind resolves the children in a fixed order and either returns a fully populated instance or
 * throws, naming the first missing ID. Callers read the fields directly once getRoot's view is
 * attached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiImageView;
import work.edwinlib.android.widget.multi.MultiLinearLayout;
import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * <p>
 * {@link R.layout#activity_individual} Activity 视图绑定类
 * </p>
 */
public final class ActivityIndividualBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView dmPlaceholder;
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final FrameLayout bgRoot;
    @NonNull
    public final MultiTextView bgShade;
    @NonNull
    public final AppCompatTextView intimacy;
    @NonNull
    public final MultiLinearLayout intimacyRoot;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final MultiImageView starBg;
    @NonNull
    public final ConstraintLayout titleRootInMain;

    private ActivityIndividualBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView dmPlaceholder, @NonNull AppCompatImageView back,
            @NonNull FrameLayout bgRoot, @NonNull MultiTextView bgShade,
            @NonNull AppCompatTextView intimacy, @NonNull MultiLinearLayout intimacyRoot,
            @NonNull RecyclerView recyclerview, @NonNull MultiImageView starBg,
            @NonNull ConstraintLayout titleRootInMain) {
        this.rootView = rootView;
        this.dmPlaceholder = dmPlaceholder;
        this.back = back;
        this.bgRoot = bgRoot;
        this.bgShade = bgShade;
        this.intimacy = intimacy;
        this.intimacyRoot = intimacyRoot;
        this.recyclerview = recyclerview;
        this.starBg = starBg;
        this.titleRootInMain = titleRootInMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIndividualBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the returned root carries no container layout
        // params and stays outside any hierarchy until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIndividualBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so that parent can size it without owning it. It is added
        // only when attachToParent is true, and then parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.activity_individual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIndividualBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups run in field order, and id is updated before each one so a break reports
        // the first failing ID. For example, with back present but bgRoot absent, id still holds
        // R.id.bgRoot when the throw is reached.
        missingId: {
            id = R.id.DMPlaceholder;
            AppCompatTextView DMPlaceholder = rootView.findViewById(R.id.DMPlaceholder);
            if (DMPlaceholder == null) {
                break missingId;
            }

            id = R.id.back;
            AppCompatImageView back = rootView.findViewById(R.id.back);
            if (back == null) {
                break missingId;
            }

            id = R.id.bgRoot;
            FrameLayout bgRoot = rootView.findViewById(R.id.bgRoot);
            if (bgRoot == null) {
                break missingId;
            }

            id = R.id.bgShade;
            MultiTextView bgShade = rootView.findViewById(R.id.bgShade);
            if (bgShade == null) {
                break missingId;
            }

            id = R.id.intimacy;
            AppCompatTextView intimacy = rootView.findViewById(R.id.intimacy);
            if (intimacy == null) {
                break missingId;
            }

            id = R.id.intimacyRoot;
            MultiLinearLayout intimacyRoot = rootView.findViewById(R.id.intimacyRoot);
            if (intimacyRoot == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.starBg;
            MultiImageView starBg = rootView.findViewById(R.id.starBg);
            if (starBg == null) {
                break missingId;
            }

            id = R.id.titleRootInMain;
            ConstraintLayout titleRootInMain = rootView.findViewById(R.id.titleRootInMain);
            if (titleRootInMain == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed. The nine located
            // children are passed in the same order as the constructor parameters.
            return new ActivityIndividualBinding((ConstraintLayout) rootView, DMPlaceholder, back,
                    bgRoot, bgShade, intimacy, intimacyRoot, recyclerview, starBg, titleRootInMain);
        }
        // Turns the failing numeric ID into its package:type/entry resource name for the exception
        // message, such as one ending in id/recyclerview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
