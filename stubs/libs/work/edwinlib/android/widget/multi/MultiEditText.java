// Stand-in for edwinlib's MultiEditText (served by no registry here): the library's shape and
// state drawing is left to the layouts' backgrounds; this is a plain AppCompatEditText.
package work.edwinlib.android.widget.multi;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MultiEditText extends AppCompatEditText {
    public MultiEditText(Context context) {
        super(context);
    }

    public MultiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
