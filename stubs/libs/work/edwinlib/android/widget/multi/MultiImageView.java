// Stand-in for edwinlib's MultiImageView (served by no registry here): the library's shape
// and state drawing is left to the layouts' backgrounds; this is a plain AppCompatImageView.
package work.edwinlib.android.widget.multi;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MultiImageView extends AppCompatImageView {
    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
