/*
 * Locks an activity's screen orientation to whichever of four quadrants the device sensor reports,
 * and tells a per-activity callback when that lock changes. startListening stores the callback and
 * enables a sensor listener. Each sensor reading flows through ActivityOrientationListener into
 * setOrientation, which writes requestedOrientation and fires the callback. getOrientation reads
 * the lock back from requestedOrientation, and stopListening disables the listener and drops both
 * map entries.
 */
package app.gift.send

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import java.util.HashMap

object OrientationLocker {
    /**
     * Both maps are keyed by the same activity and keep their entries until stopListening removes
     * them. setOrientation looks the callback up here, so an activity that never called
     * startListening has its orientation changed with no callback.
     */
    private val callbackMap = HashMap<Activity, (Orientation) -> Unit>()
    private val orientationListenerMap = HashMap<Activity, OrientationEventListener>()

    enum class Orientation {
        UP, DOWN, LEFT, RIGHT
    }

    fun startListening(activity: Activity, callback: (Orientation) -> Unit = {}) {
        callbackMap[activity] = callback
        orientationListenerMap[activity] = ActivityOrientationListener(activity, activity).apply { enable() }
    }

    fun stopListening(activity: Activity) {
        orientationListenerMap[activity]?.disable()
        callbackMap.remove(activity)
        orientationListenerMap.remove(activity)
    }

    /**
     * Derives the orientation from the requested lock, not from the physical device. A null
     * activity, or any value other than the four fixed ones (for example an unspecified or
     * sensor-driven request), reports UP.
     */
    fun getOrientation(activity: Activity?): Orientation {
        if (activity == null) return Orientation.UP
        return when (activity.requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> Orientation.LEFT
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> Orientation.RIGHT
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> Orientation.UP
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> Orientation.DOWN
            else -> Orientation.UP
        }
    }

    fun isPortrait(activity: Activity?): Boolean {
        return getOrientation(activity).let { it == Orientation.UP || it == Orientation.DOWN }
    }

    fun setOrientation(activity: Activity, orientation: Orientation) {
        // The comparison uses the current lock, so repeated sensor readings in the same quadrant
        // return here. As a result, requestedOrientation is written and the callback fires only
        // when the quadrant changes.
        if (getOrientation(activity) == orientation) return
        when (orientation) {
            Orientation.LEFT -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                callbackMap[activity]?.invoke(orientation)
            }

            Orientation.RIGHT -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                callbackMap[activity]?.invoke(orientation)
            }

            Orientation.UP -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                callbackMap[activity]?.invoke(orientation)
            }

            Orientation.DOWN -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                callbackMap[activity]?.invoke(orientation)
            }
        }
    }

    private class ActivityOrientationListener(private val activity: Activity, context: Context) : OrientationEventListener(context) {
        // Maps the sensor angle in degrees to the nearest orientation; anything else counts as UP.
        override fun onOrientationChanged(orientation: Int) {
            // For example, 270 degrees falls in 225..314 and becomes LEFT, which setOrientation
            // turns into SCREEN_ORIENTATION_LANDSCAPE. The unknown reading of -1, reported when
            // the device lies flat, takes the else branch.
            val sensorOrientation = when (orientation) {
                in 315..360, in 0..44 -> Orientation.UP
                in 135..224 -> Orientation.DOWN
                in 225..314 -> Orientation.LEFT
                in 45..134 -> Orientation.RIGHT
                else -> Orientation.UP
            }
            setOrientation(activity, sensorOrientation)
        }
    }
}
