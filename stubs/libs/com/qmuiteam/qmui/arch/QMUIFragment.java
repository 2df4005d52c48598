// Stand-in for QMUI arch's QMUIFragment (com.qmuiteam:arch is served by no registry here): a
// Fragment whose subclasses build their view in createView(), hosted by a QMUIFragmentActivity,
// that starts the next page over itself and pops back. Swipe-back and transitions are left out.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class QMUIFragment extends Fragment {

    protected abstract View createView();

    protected void onViewCreated(@NonNull View rootView) {
    }

    /** How far the previous page is offset while this one is dragged back. */
    protected int backViewInitOffset() {
        return 0;
    }

    /** Shows fragment in this page's place; back returns here. */
    public void startFragment(QMUIFragment fragment) {
        QMUIFragmentActivity activity = (QMUIFragmentActivity) requireActivity();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(activity.getContextViewId(), fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /** Back to the previous page, or out of the activity from its first page. */
    public void popBackStack() {
        FragmentManager manager = getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            requireActivity().finish();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return createView();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }
}
