package app.gift.send

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Reports a tap on one of a TextView's compound drawables, such as a field's clear icon. A touch
 * that starts on a drawable is kept from the view and reported when the finger lifts; other
 * touches go on to the view as usual.
 */
abstract class DrawableTouchListener(private val view: TextView) : View.OnTouchListener {

    enum class Direction { START, TOP, END, BOTTOM }

    abstract fun onDrawableTouch(v: View, direction: Direction)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val direction = directionAt(event.x, event.y) ?: return false
        if (event.action == MotionEvent.ACTION_UP) onDrawableTouch(v, direction)
        return true
    }

    private fun directionAt(x: Float, y: Float): Direction? {
        val (start, top, end, bottom) = view.compoundDrawablesRelative
        val rtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = if (rtl) end else start
        val right = if (rtl) start else end
        // Each drawable sits inside the padding on its side.
        return when {
            right != null && x >= view.width - view.paddingRight - right.bounds.width() -> if (rtl) Direction.START else Direction.END
            left != null && x <= view.paddingLeft + left.bounds.width() -> if (rtl) Direction.END else Direction.START
            top != null && y <= view.paddingTop + top.bounds.height() -> Direction.TOP
            bottom != null && y >= view.height - view.paddingBottom - bottom.bounds.height() -> Direction.BOTTOM
            else -> null
        }
    }
}
