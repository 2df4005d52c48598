package com.fenrazo.repository.bo.feed

import com.fenrazo.repository.bo.common.ListResponse
import java.util.Date

/** A page of posts; meta carries the total and the cursor of the next page. */
typealias PostResponse = ListResponse<PostBO>

/**
 * A post (feed) as the API returns it: feedType "100" image, "101" video; feedStatus "100" normal,
 * "101" deleted. price is in coins; isAvailable says whether the user may see a paid post.
 * Open, so a post sent in a chat carries the same fields.
 */
open class PostBO {
    val feedId: String = ""
    val feedType: String? = null
    val feedStatus: String? = null
    val starId: String? = null
    val starName: String? = null
    val starAvatar: String? = null
    val startUrl: String? = null
    val startDpLink: String? = null
    val isSubscribed: Boolean? = null
    val vipEndDate: Date? = null
    val isArtist: Boolean? = null
    val isOfficial: Boolean? = null
    val isOfficialFan: Boolean? = null
    val isOwner: Boolean? = null
    val avatar: String? = null
    val name: String? = null
    val isLike: Boolean? = null
    val title: String? = null
    val content: String? = null
    val titleTrans: String? = null
    val contentTrans: String? = null
    val playCount: Int? = null
    val commentCount: Int? = null
    val likeCount: Int? = null
    val shareCount: Int? = null
    val createTime: Date? = null
    val price: Int? = null
    val isAvailable: Boolean? = null
    val video: VideoBO? = null
    val images: List<ImageBO>? = null
}

/** quality is "480", "720" or "1080". */
data class VideoBO(
    val thumb: String?,
    val duration: Int?,
    val width: Int?,
    val height: Int?,
    val sources: List<VideoSourceBO>?,
)

data class VideoSourceBO(val quality: String?, val url: String?)

data class ImageBO(val url: String?)
