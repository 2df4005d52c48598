package app.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan

object SpanLinkHelper {
    /** The text as one link: span over all of it. */
    fun createLinkText(text: String, span: ClickableSpan): SpannableString =
        SpannableString(text).apply { setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
