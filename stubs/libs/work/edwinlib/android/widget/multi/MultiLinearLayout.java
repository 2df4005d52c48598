// Stand-in for edwinlib's MultiLinearLayout (served by no registry here): the library's shape and
// state drawing is left to the layouts' backgrounds; this is a plain LinearLayout.
package work.edwinlib.android.widget.multi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MultiLinearLayout extends LinearLayout {
    public MultiLinearLayout(Context context) {
        super(context);
    }

    public MultiLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
