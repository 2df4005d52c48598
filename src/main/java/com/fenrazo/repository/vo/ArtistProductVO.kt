/*
 * Holds a star's VIP product for display, filled in place from server data.
 */
package com.fenrazo.repository.vo

import com.fenrazo.repository.bo.artist.ArtistProductBO

/** A VIP product of a star; prices in cents. */
data class ArtistProductVO(
    val id: String,
    var name: String = "",
    var price: Int = 0,
    var originPrice: Int = 0,
) {
    /**
     * A response for another id changes nothing, and null fields keep their current values.
     */
    fun merge(data: ArtistProductBO): ArtistProductVO {
        if (data.id != id) return this
        data.name?.let { name = it }
        data.price?.let { price = it }
        data.originPrice?.let { originPrice = it }
        return this
    }
}
