/*
 * Binds the item_live_translation layout to three required typed views under a MultiFrameLayout
 * root. inflate and inflateAttach inflate the layout and pass it to bind, which checks
 * translationName, translationNameRoot and translationText in that order and throws
 * NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiFrameLayout;
import work.edwinlib.android.widget.multi.MultiLinearLayout;

/**
 * The type Item live translation binding.
 */
public final class ItemLiveTranslationBinding implements ViewBinding {
    @NonNull
    private final MultiFrameLayout root;
    
    @NonNull
    public final AppCompatTextView translationName;
    
    @NonNull
    public final MultiLinearLayout translationNameRoot;
    
    @NonNull
    public final AppCompatTextView translationText;
    
    /**
     * Private, so only bind creates instances, and only after all three arguments were found
     * non-null.
     */
    private ItemLiveTranslationBinding(@NonNull MultiFrameLayout root, @NonNull AppCompatTextView translationName, @NonNull MultiLinearLayout translationNameRoot, @NonNull AppCompatTextView translationText) {
        this.root = root;
        this.translationName = translationName;
        this.translationNameRoot = translationNameRoot;
        this.translationText = translationText;
    }
    
    @NonNull
    @Override
    public MultiFrameLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static ItemLiveTranslationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }
    
    @NonNull
    public static ItemLiveTranslationBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so parent only supplies layout params; when attachToParent is true, parent
        // must be non-null for the addView below.
        View view = inflater.inflate(R.layout.item_live_translation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    
    @NonNull
    public static ItemLiveTranslationBinding bind(@NonNull View view) {
        // id of the last required view looked up, reported if it is missing
        int id = R.id.translationName;
        AppCompatTextView translationName = view.findViewById(R.id.translationName);
        if (translationName != null) {
            id = R.id.translationNameRoot;
            MultiLinearLayout translationNameRoot = view.findViewById(R.id.translationNameRoot);
            if (translationNameRoot != null) {
                id = R.id.translationText;
                AppCompatTextView translationText = view.findViewById(R.id.translationText);
                if (translationText != null) {
                    // The cast requires the view passed to bind to be the layout's
                    // MultiFrameLayout root; any other root class throws ClassCastException.
                    return new ItemLiveTranslationBinding((MultiFrameLayout) view, translationName, translationNameRoot, translationText);
                }
            }
        }
        // id holds the first required view that was not found, for example R.id.translationText
        // when the first two were present.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
