package com.fenrazo.repository.vo

import android.content.Context
import android.text.format.DateUtils
import com.fenrazo.repository.bo.feed.LiveBO
import java.util.Date

/** A star's live session; feePrice is in coins, isAvailable false until the user buys a paid one. */
data class LiveVO(
    val id: String,
    var roomId: String = "",
    var artist: ArtistVO = ArtistVO(""),
    var title: String = "",
    var description: String = "",
    var banner: String = "",
    var startTime: Date = Date(0L),
    var feePrice: Int = 0,
    var isAvailable: Boolean = true,
    var pullUrl: String = "",
) {
    /** The start as the device shows a date and time. */
    fun parseStartTime(context: Context): String =
        DateUtils.formatDateTime(context, startTime.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)

    fun merge(data: LiveBO): LiveVO {
        if (data.id != id) return this
        data.roomId?.let { roomId = it }
        data.artistId?.let { artist = ArtistVO(it).merge(data) }
        data.title?.let { title = it }
        data.description?.let { description = it }
        data.banner?.let { banner = it }
        data.startTime?.let { startTime = it }
        data.feePrice?.let { feePrice = it }
        data.isAvailable?.let { isAvailable = it }
        pullUrl = data.pullUrl ?: ""
        return this
    }
}
