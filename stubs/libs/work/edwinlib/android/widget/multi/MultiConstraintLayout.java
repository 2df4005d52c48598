// Stand-in for edwinlib's MultiConstraintLayout (served by no registry here): the library's shape
// and state drawing is left to the layouts' backgrounds; this is a plain ConstraintLayout.
package work.edwinlib.android.widget.multi;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MultiConstraintLayout extends ConstraintLayout {
    public MultiConstraintLayout(Context context) {
        super(context);
    }

    public MultiConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
