/*
 * A settings-style row built in code: a weighted title text and a fixed arrow glyph in a
 * horizontal LinearLayout, with setTitle changing only the title.
 */
package com.fenrazo.hoook.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hoookapp.android.R

/**
 * One row of a settings-style list: a title on the left and an arrow on the right.
 */
class GroupItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleView = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // A width of 0 with weight 1 lets the title take all width left over, pushing the arrow to
        // the right edge.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply {
            // The arrow is a text glyph, not an image.
            text = "›"
            setTextColor(ContextCompat.getColor(context, R.color.textSecondary))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        })
    }

    fun setTitle(title: String) {
        titleView.text = title
    }
}
