/*
 * Moves a ViewPager2 through its pages on a timer. autoScroll keeps its runnable in a view tag and
 * posts it once at once. A page-change callback then schedules it again one interval after each
 * page is selected. Dragging cancels the pending run. pauseAutoScroll and resumeAutoScroll find
 * that same runnable through the tag, so they do nothing unless autoScroll has run on this view.
 */
package app.gift.send

import androidx.viewpager2.widget.ViewPager2
import com.hoookapp.android.R

private const val AUTO_SCROLL_INTERVAL = 5000L
fun ViewPager2.autoScroll(interval: Long = AUTO_SCROLL_INTERVAL) {
    var index = 0
    val runnable = object : Runnable {
        override fun run() {
            val count = this@autoScroll.adapter?.itemCount ?: 0
            if (count > 0) {
                // The index is used and then incremented, so with 3 pages an index of 3 selects
                // page 0.
                setCurrentItem(index++ % count, true)
            }
        }
    }
    setTag(R.id.autoScrollId, runnable)
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                // Only the pending run is removed; the next page selection schedules it again.
                this@autoScroll.removeCallbacks(runnable)
            }
        }

        override fun onPageSelected(position: Int) {
            // Continue from the page after the one now shown, skipping it if the index wraps onto it
            index = position + 1
            val count = this@autoScroll.adapter?.itemCount ?: 0
            if (count > 0) {
                if (index % count == position)
                    index++
            }
            this@autoScroll.removeCallbacks(runnable)
            this@autoScroll.postDelayed(runnable, interval)
        }
    })
    this.post(runnable)
}


fun ViewPager2.pauseAutoScroll() {
    val tag = getTag(R.id.autoScrollId)
    if(tag != null && tag is Runnable) {
        this.removeCallbacks(tag)
    }
}

fun ViewPager2.resumeAutoScroll(interval: Long = AUTO_SCROLL_INTERVAL) {
    val tag = getTag(R.id.autoScrollId)
    if(tag != null && tag is Runnable) {
        this.removeCallbacks(tag)
        this.postDelayed(tag, interval)
    }
}
