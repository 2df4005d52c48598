/*
 * These are View extensions that switch visibility and install click, long-click and touch
 * listeners. The timing and touch state live in each view's own tags, keyed by the ViewTags ids,
 * so each view tracks its clicks on its own. The click helpers each call setOnClickListener, so on
 * one view the last one installed replaces the others. The long-press helper's touch listener
 * saves the touch position and the current background, and its long-click listener reads them
 * back.
 */
package app.ui.viewext

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import app.ui.res.ViewTags

/**
 * 隐藏视图
 */
fun View.makeGone() {
    visibility = View.GONE
}

/**
 * 使视图不可见但是会占位
 */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * 视图是否被隐藏
 */
fun View.isGone(): Boolean = visibility == View.GONE

/**
 * 视图的状态为不可见
 */
fun View.isInvisible(): Boolean = visibility == View.INVISIBLE

/**
 * 视图的状态为可见
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * 双击
 * @param wait 判断双击的时间间隔
 * @param onClick view 的响应事件
 */
fun View.onDoubleClick(wait: Long = 200, onClick: (View) -> Unit) {
    setOnClickListener { view ->
        val now = System.currentTimeMillis()
        // A missing tag reads as 0, so the first click never fires. For example, clicks at 1000
        // and 1150 ms with wait 200 give a gap of 150, which fires.
        val lastClickTime = view.getTag(ViewTags.lastClickTime) as? Long ?: 0L
        // The time is stored on every click, so three quick taps fire twice.
        view.setTag(ViewTags.lastClickTime, now)
        if (now - lastClickTime < wait) {
            onClick(view)
        }
    }
}

/**
 * 长按
 * @param pressDrawable 长按时显示的背景
 * @param onLongClick 长按事件，会返回长按时手指的位置
 */
@SuppressLint("ClickableViewAccessibility")
fun View.onLongClickWithPressDrawable(pressDrawable: Drawable? = null, onLongClick: (View, x: Int, y: Int) -> Boolean) {
    setOnLongClickListener { view ->
        val x = view.getTag(ViewTags.touchDownX) as? Int ?: 0
        val y = view.getTag(ViewTags.touchDownY) as? Int ?: 0
        // This puts back the background saved at touch-down.
        background = view.getTag(ViewTags.pressBackground) as? Drawable
        onLongClick(view, x, y)
    }
    setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.setTag(ViewTags.touchDownX, event.rawX.toInt())
            view.setTag(ViewTags.touchDownY, event.rawY.toInt())
            // The background is saved before the swap below so the release branch can restore it.
            view.setTag(ViewTags.pressBackground, background)
            pressDrawable?.let { background = pressDrawable }
        }
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL
                || event.action == MotionEvent.ACTION_OUTSIDE
                || event.action == MotionEvent.ACTION_SCROLL) {
            (view.getTag(ViewTags.pressBackground) as? Drawable?)?.let { background = it }
        }
        // Returning false lets the view keep handling the touch, so the long-click can still be
        // detected.
        false
    }
}

/**
 * 多种点击事件的区分监听
 * @param wait 判断双击的时间间隔
 * @param onClick view 的响应事件
 */
fun View.onMultipleClick(wait: Long = 200, onClick: (View) -> Unit, onDoubleClick: (View) -> Unit) {
    setOnClickListener { view ->
        val now = System.currentTimeMillis()
        val lastClickTime = view.getTag(ViewTags.multiClickTime) as? Long ?: 0L
        view.setTag(ViewTags.multiClickTime, now)
        // A gap of 300 ms with wait 200 gives onClick, while exactly 200 gives onDoubleClick. A
        // quick pair therefore runs onClick and then onDoubleClick.
        if (now - lastClickTime > wait) {
            onClick(view)
        } else {
            onDoubleClick(view)
        }
    }
}

/**
 * 节流
 * @param wait 节流的时间间隔
 * @param onClick view 的响应事件
 */
fun View.onThrottleClick(wait: Long = 200, onClick: (View) -> Unit) {
    setOnClickListener { view ->
        val now = System.currentTimeMillis()
        val lastClickTime = view.getTag(ViewTags.throttleTime) as? Long ?: 0L
        if (now - lastClickTime > wait) {
            // The time is stored only for an accepted click, so clicks within wait of the last
            // accepted one are dropped.
            view.setTag(ViewTags.throttleTime, now)
            onClick(view)
        }
    }
}

/**
 * 显示或隐藏
 * @param show true 显示 false gone
 */
fun View.setShown(show: Boolean) {
    // Passing false uses GONE, so the view also gives up its layout space.
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * 显示视图
 */
fun View.makeVisible() {
    visibility = View.VISIBLE
}
