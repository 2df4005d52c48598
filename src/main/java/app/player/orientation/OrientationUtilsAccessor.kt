/*
 * Exposes a SingleVideoPlayer's orientationUtils as a read-write property, forwarding each get and
 * set to that player.
 */
package app.player.orientation

import com.fenrazo.hoook.ui.video.SingleVideoPlayer
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

/**
 *  Simple access method to SingleVideoPlayer.orientationUtils
 */
class OrientationUtilsAccessor(private val player: SingleVideoPlayer) {
    /**
     * Nullable, and not stored here; the player keeps the value.
     */
    var orientationUtils: OrientationUtils?
        get() = player.orientationUtils
        set(value) {player.orientationUtils = value}
}
