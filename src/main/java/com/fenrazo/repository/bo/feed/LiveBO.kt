package com.fenrazo.repository.bo.feed

import com.fenrazo.repository.bo.common.ListResponse
import java.util.Date

typealias LiveResponse = ListResponse<LiveBO>

/**
 * A live session of a star; feePrice is in coins and isAvailable says whether the user may watch.
 * pullUrl is its stream, given once the session has begun and the user may watch it.
 */
data class LiveBO(
    val id: String,
    val roomId: String?,
    val artistId: String?,
    val artistName: String?,
    val artistAvatar: String?,
    val artistUrl: String?,
    val artistDPLink: String?,
    val title: String?,
    val description: String?,
    val banner: String?,
    val startTime: Date?,
    val feePrice: Int?,
    val isAvailable: Boolean?,
    val pullUrl: String?,
)
