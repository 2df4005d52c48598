/*
 * Wraps the header_dynamic_live layout, whose root is itself a RecyclerView with no children
 * looked up. bind only checks the view for null and casts it, and inflate creates the layout and
 * passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

public final class HeaderDynamicLiveBinding implements ViewBinding {
    @NonNull
    private final RecyclerView root;

    private HeaderDynamicLiveBinding(@NonNull RecyclerView root) {
        this.root = root;
    }

    @NonNull
    public static HeaderDynamicLiveBinding bind(@NonNull View view) {
        // Rejects null at runtime even though the parameter is marked @NonNull. There are no child
        // ids to check.
        if (view != null) {
            // A root that is not a RecyclerView fails this cast with ClassCastException.
            return new HeaderDynamicLiveBinding((RecyclerView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static HeaderDynamicLiveBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HeaderDynamicLiveBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.header_dynamic_live, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null for this addView.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.root;
    }
}
