/*
 * Copies each animated value into the end of the view's bounds, keeps the start, and redraws the
 * view.
 */
package com.fenrazo.hoook.ui.album

import android.animation.ValueAnimator

/**
 * CropImageView结束动画监听器
 */
class EndValueUpdateListener(val range: Pair<Int, Int>, val view: CropImageView, val scale: Float) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = (animation.animatedValue as Int)
        view.bounds = Pair(view.bounds.first, value)
        view.invalidate()
        // When the value equals range.second, pendingCount is lowered by one.
        if (value == range.second) {
            view.pendingCount--
        }
    }
}
