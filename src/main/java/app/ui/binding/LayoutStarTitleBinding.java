package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

/**
 * Binds R.layout.layout_star_title: a LinearLayout root with a single required TextView,
 * text_title.
 */
public final class LayoutStarTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView textTitle;

    private LayoutStarTitleBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.root = linearLayout;
        this.textTitle = textView;
    }

    @NonNull
    public static LayoutStarTitleBinding bind(@NonNull View view) {
        // With a single lookup, the failure message names text_title directly rather than through
        // a tracked id.
        TextView textView = (TextView) view.findViewById(R.id.text_title);
        if (textView != null) {
            return new LayoutStarTitleBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_title)));
    }

    @NonNull
    public static LayoutStarTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutStarTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false. When z is true the view is added to viewGroup below, which
        // must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_star_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
