/*
 * Holds a group of stars for display, filled in place from a server response.
 */
package com.fenrazo.repository.vo

import com.fenrazo.repository.bo.artist.ArtistCombineResponse

/** A group of stars and its members. */
data class ArtistCombineVO(
    val id: String,
    var name: String = "",
    var avatar: String = "",
    var artists: List<ArtistVO> = emptyList(),
) {
    /**
     * A response for another id changes nothing. Null fields keep their values, but a present
     * artist list replaces all members.
     */
    fun merge(data: ArtistCombineResponse): ArtistCombineVO {
        if (data.id != id) return this
        data.name?.let { name = it }
        data.avatar?.let { avatar = it }
        data.artistList?.let { list -> artists = list.map { ArtistVO(it.id).merge(it) } }
        return this
    }
}
