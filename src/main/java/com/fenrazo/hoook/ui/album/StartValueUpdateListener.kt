/*
 * Copies each animated value into the start of the view's bounds, keeps the end, and redraws the
 * view.
 */
package com.fenrazo.hoook.ui.album

import android.animation.ValueAnimator

class StartValueUpdateListener(val range: Pair<Int, Int>, val view: CropImageView, val scale: Float) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = (animation.animatedValue as Int)
        view.bounds = Pair(value, view.bounds.second)
        view.invalidate()
        // Here range.first, not range.second, is the value that lowers pendingCount.
        if (value == range.first) {
            view.pendingCount--
        }
    }
}
