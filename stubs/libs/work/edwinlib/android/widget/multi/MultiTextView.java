// Stand-in for edwinlib's MultiTextView (served by no registry here): the library's shape and
// state drawing is left to the layouts' backgrounds; this is a plain AppCompatTextView.
package work.edwinlib.android.widget.multi;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MultiTextView extends AppCompatTextView {
    public MultiTextView(Context context) {
        super(context);
    }

    public MultiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
