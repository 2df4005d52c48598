/*
 * Turns a post record from the server into the mutable PostVO the screens show, merging into an
 * existing object so a partial record refreshes only what it carries. merge maps the server's
 * string codes to the nested enums, picks one identity from several flags, and rebuilds the video
 * and image parts from their own records.
 */
package com.fenrazo.repository.vo

import com.fenrazo.repository.bo.feed.PostBO
import com.fenrazo.repository.vo.emuns.Identity
import java.util.Date

/**
 * A post as the screens show it. price is in coins; isAvailable is false for a paid post the user
 * has not bought.
 */
data class PostVO(
    val id: String,
    var type: Type = Type.Image,
    var status: Status = Status.Unknown,
    var identity: Identity = Identity.Unknown,
    var avatar: String = "",
    var name: String = "",
    var artist: ArtistVO = ArtistVO(""),
    var isLike: Boolean = false,
    var title: String = "",
    var content: String = "",
    var titleTrans: String = "",
    var contentTrans: String = "",
    var playCount: Int = 0,
    var commentCount: Int = 0,
    var likeCount: Int = 0,
    var shareCount: Int = 0,
    var time: Date = Date(0L),
    var price: Int = 0,
    var isAvailable: Boolean = true,
    var video: Video? = null,
    var imgList: List<Image>? = null,
) {
    enum class Type {
        Image, Video
    }

    enum class Status {
        Normal, Delete, Unknown
    }

    data class Image(val url: String)

    data class Video(
        val thumb: String?,
        val duration: Int,
        val width: Int,
        val height: Int,
        val sources: List<Source>,
    ) {
        enum class Quality {
            P480, P720, P1080, Other
        }

        data class Source(val quality: Quality, val url: String)
    }

    /**
     * A different id leaves this object unchanged; null fields keep their earlier values.
     */
    fun merge(data: PostBO): PostVO {
        if (data.feedId != id) return this
        // feedType "100" gives Image and "101" gives Video; any other or null code leaves the
        // earlier type, unlike status below.
        when (data.feedType) {
            "100" -> Type.Image
            "101" -> Type.Video
            else -> null
        }?.let { type = it }
        // Always written: a null or unknown feedStatus resets an earlier Normal or Delete to
        // Unknown.
        status = when (data.feedStatus) {
            "100" -> Status.Normal
            "101" -> Status.Delete
            else -> Status.Unknown
        }
        // The first true flag wins in this order, so a record flagged as both artist and owner
        // counts as Artist; with no true flag the identity resets to Unknown.
        identity = when {
            data.isArtist == true -> Identity.Artist
            data.isOfficial == true -> Identity.Official
            data.isOfficialFan == true -> Identity.OfficialFan
            data.isOwner == true -> Identity.Self
            else -> Identity.Unknown
        }
        // A fresh ArtistVO replaces the earlier one instead of being merged into it.
        data.starId?.let { artist = ArtistVO(it).merge(data) }
        data.avatar?.let { avatar = it }
        data.name?.let { name = it }
        data.isLike?.let { isLike = it }
        data.title?.let { title = it }
        data.content?.let { content = it }
        data.titleTrans?.let { titleTrans = it }
        data.contentTrans?.let { contentTrans = it }
        data.playCount?.let { playCount = it }
        data.commentCount?.let { commentCount = it }
        data.likeCount?.let { likeCount = it }
        data.shareCount?.let { shareCount = it }
        data.createTime?.let { time = it }
        data.price?.let { price = it }
        data.isAvailable?.let { isAvailable = it }
        // The video is replaced whole: a missing duration, width or height becomes 0, a quality
        // other than "480", "720" or "1080" becomes Other, and a missing URL becomes an empty
        // string.
        data.video?.let { v ->
            video = Video(v.thumb, v.duration ?: 0, v.width ?: 0, v.height ?: 0, v.sources.orEmpty().map {
                val quality = when (it.quality) {
                    "480" -> Video.Quality.P480
                    "720" -> Video.Quality.P720
                    "1080" -> Video.Quality.P1080
                    else -> Video.Quality.Other
                }
                Video.Source(quality, it.url ?: "")
            })
        }
        // Images without a URL are dropped; a null list keeps the earlier images, while an empty
        // one clears them.
        data.images?.let { images -> imgList = images.mapNotNull { it.url?.let(::Image) } }
        return this
    }
}
