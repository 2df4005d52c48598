package app.camera

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.fenrazo.hoook.ui.HookBrowserActivity

/**
 * A link drawn in lineColor that opens url in the in-app browser under the title text.
 */
class ClickableLinkSpan(
    private val url: String,
    private val lineColor: Int,
    private val text: String,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        HookBrowserActivity.start(widget.context, url, text)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = lineColor
        ds.isUnderlineText = false
    }
}
