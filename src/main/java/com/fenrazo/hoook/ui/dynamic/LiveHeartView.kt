/*
 * Each addHeart adds a 32dp heart at the bottom centre, then over 1.5 seconds lifts it by 80% of
 * the height and fades it out before removing it.
 */
package com.fenrazo.hoook.ui.dynamic

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.ui.viewext.dipToPx
import com.hoookapp.android.R
import kotlin.random.Random

/** The hearts a live room's likes send up: each one floats from the bottom, drifts and fades out. */
class LiveHeartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun addHeart() {
        val heart = AppCompatImageView(context).apply { setImageResource(R.drawable.ic_heart) }
        val size = dipToPx(32)
        addView(heart, LayoutParams(size, size, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        heart.animate()
            .translationY(-height * 0.8f)
            .translationX((Random.nextFloat() - 0.5f) * width * 0.6f)
            .alpha(0f)
            .setDuration(FLOAT_MS)
            .withEndAction { removeView(heart) }
            .start()
    }

    private companion object {
        const val FLOAT_MS = 1500L
    }
}
