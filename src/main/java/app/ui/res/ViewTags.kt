package app.ui.res

import com.hoookapp.android.R

/**
 * Keys of the values the view helpers keep on a view with setTag.
 */
object ViewTags {
    val lastClickTime = R.id.tag_last_click_time
    val multiClickTime = R.id.tag_multi_click_time
    val throttleTime = R.id.tag_throttle_time
    val touchDownX = R.id.tag_touch_down_x
    val touchDownY = R.id.tag_touch_down_y
    val pressBackground = R.id.tag_press_background
}
