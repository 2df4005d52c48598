// Stand-in for edwinlib's MultiFrameLayout (served by no registry here): the library's shape and
// state drawing is left to the layouts' backgrounds; this is a plain FrameLayout.
package work.edwinlib.android.widget.multi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MultiFrameLayout extends FrameLayout {
    public MultiFrameLayout(Context context) {
        super(context);
    }

    public MultiFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
