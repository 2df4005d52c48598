/*
 * Wraps the item_album layout, exposing two image views named check and image and two text views
 * named count and name under a ConstraintLayout root. inflate produces the root and delegates to
 * bind, which looks up each child by ID in a fixed order. If a child is absent, bind throws a
 * NullPointerException naming the first one; otherwise it returns a binding whose four fields are
 * all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

public final class ItemAlbumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView check;
    @NonNull
    public final AppCompatTextView count;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView name;

    private ItemAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView check,
            @NonNull AppCompatTextView count, @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.check = check;
        this.count = count;
        this.image = image;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a supplied parent only provides layout params. The root is
        // added to parent only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run check, count, image, name, with id set before each, so the failure message
        // names the first one not found.
        missingId: {
            id = R.id.check;
            AppCompatImageView check = rootView.findViewById(R.id.check);
            if (check == null) {
                break missingId;
            }

            id = R.id.count;
            AppCompatTextView count = rootView.findViewById(R.id.count);
            if (count == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = rootView.findViewById(R.id.image);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root.
            return new ItemAlbumBinding((ConstraintLayout) rootView, check, count, image, name);
        }
        // Resolves the stored ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
