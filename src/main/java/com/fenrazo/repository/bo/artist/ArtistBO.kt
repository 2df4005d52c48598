package com.fenrazo.repository.bo.artist

import com.fenrazo.repository.bo.common.ListResponse
import java.util.Date

typealias ArtistIndexResponse = ListResponse<ArtistIndexBO>
typealias ArtistProductResponse = ListResponse<ArtistProductBO>

/**
 * A star (artist) as the signed-in user sees it: intimacy is the user's score with the star,
 * isSubscribed and vipEndDate the user's VIP with the star.
 */
data class ArtistBO(
    val id: String,
    val name: String?,
    val avatar: String?,
    val banner: String?,
    val url: String?,
    val deepLink: String?,
    val intimacy: Long?,
    val isSubscribed: Boolean?,
    val vipEndDate: Date?,
)

/** An entry of the stars' home page: type "101" a star, "102" a group of stars. */
data class ArtistIndexBO(
    val id: String,
    val type: String?,
    val tag: String?,
    val name: String?,
    val avatar: String?,
    val url: String?,
    val dPLink: String?,
)

/** A VIP product of a star; prices in cents. */
data class ArtistProductBO(val id: String, val name: String?, val price: Int?, val originPrice: Int?)

/** A group of stars (a combination) and its members. */
data class ArtistCombineResponse(
    val id: String,
    val name: String?,
    val avatar: String?,
    val artistList: List<ArtistBO>?,
)

/** The fans ranked by intimacy with a star; meta is the signed-in user's own place. */
data class RankResponse(val list: List<RankBO>?, val meta: RankBO?)

/** rankNumber is the place (0 when unranked), diff the score still needed to reach the place above. */
data class RankBO(
    val name: String?,
    val avatar: String?,
    val rankValue: Long?,
    val rankNumber: Int?,
    val diff: Long?,
)
