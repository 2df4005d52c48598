// Stand-in for QMUI arch's QMUIFragmentActivity (com.qmuiteam:arch is served by no registry here):
// an AppCompatActivity that, when its class carries @DefaultFirstFragment, hosts that fragment in a
// container of its own on a fresh start, and routes back presses through onNavigateBack().
// Swipe-back and the skin manager are left out.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;

public abstract class QMUIFragmentActivity extends AppCompatActivity {
    private static final int CONTAINER_ID = 0x00f1a901;

    public int getContextViewId() {
        return CONTAINER_ID;
    }

    @Override
    public final void onBackPressed() {
        onNavigateBack();
    }

    /** Whether a swipe from the edge may close the page; swipe-back itself is left out here. */
    protected boolean isBackEnabled() {
        return false;
    }

    /** What back does here: pops the fragment pages, then leaves the activity. */
    protected void onNavigateBack() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DefaultFirstFragment first = getClass().getAnnotation(DefaultFirstFragment.class);
        if (first == null) {
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(getContextViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            try {
                QMUIFragment fragment = first.value().getDeclaredConstructor().newInstance();
                getSupportFragmentManager().beginTransaction()
                        .add(getContextViewId(), fragment, fragment.getClass().getSimpleName())
                        .commit();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + first.value().getName(), e);
            }
        }
    }
}
