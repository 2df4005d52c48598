/*
 * Inflates or wraps the browser activity layout and exposes its root and four child views as final
 * fields. inflate delegates to inflateAndAttach, which inflates R.layout.activity_browser without
 * attaching it, optionally adds it to the parent, and hands it to bind. bind looks up each child
 * by ID in a fixed order. It either builds the binding or throws a NullPointerException naming the
 * first ID it could not find, so a returned instance holds no null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

/**
 * A view binding used for the activity browser layout file.
 */
public final class BrowserActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind gets it by casting the passed view, so a root
     * of any other class fails with ClassCastException.
     */
    @NonNull
    private final QMUIWindowInsetLayout2 rootView;

    @NonNull
    public final QMUITopBarLayout topBar;

    @NonNull
    public final QMUILoadingView loadingView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final QMUIWebViewContainer webViewContainer;

    private BrowserActivityBinding(@NonNull QMUIWindowInsetLayout2 rootView,
                                   @NonNull QMUITopBarLayout topBar,
                                   @NonNull QMUILoadingView loadingView,
                                   @NonNull ProgressBar progressBar,
                                   @NonNull QMUIWebViewContainer webViewContainer) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout2 getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is attached nowhere and gets no layout params
        // from a parent.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static BrowserActivityBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false lets a non-null parent supply layout params while attaching
        // stays under this method's control. parent must be non-null whenever attachToParent is
        // true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowserActivityBinding bind(@NonNull View rootView) {

        int id;
        // The labelled block holds the success path. Any missing view sets id and breaks out to
        // the throw below, so the constructor is skipped.
        missingId:
        {
            QMUITopBarLayout topBar = rootView.findViewById(R.id.layout_top_bar);
            if (topBar == null) {
                id = R.id.layout_top_bar;
                break missingId;
            }

            QMUILoadingView loadingView = rootView.findViewById(R.id.loadingView);
            if (loadingView == null) {
                id = R.id.loadingView;
                break missingId;
            }

            ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
            if (progressBar == null) {
                id = R.id.progress_bar;
                break missingId;
            }

            QMUIWebViewContainer webViewContainer = rootView.findViewById(R.id.web_view_container);
            if (webViewContainer == null) {
                id = R.id.web_view_container;
                break missingId;
            }

            return new BrowserActivityBinding((QMUIWindowInsetLayout2) rootView, topBar,
                    loadingView, progressBar, webViewContainer);
        }

        // Turns the numeric ID into its resource name so the failure message names the view rather
        // than showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
