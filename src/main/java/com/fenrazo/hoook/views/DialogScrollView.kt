package com.fenrazo.hoook.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView for dialog bodies: it grows with its content up to half the screen's height, then
 * scrolls.
 */
class DialogScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxHeight = resources.displayMetrics.heightPixels / 2
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
    }
}
