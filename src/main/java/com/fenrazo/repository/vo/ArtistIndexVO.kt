/*
 * Holds an artist's display fields and updates them in place from an ArtistIndexBO sharing its id.
 */
package com.fenrazo.repository.vo

import com.fenrazo.repository.bo.artist.ArtistIndexBO

data class ArtistIndexVO(
    val id: String,
    var type: Type = Type.Star,
    var tag: String = "",
    var name: String = "",
    var avatar: String = "",
    var url: String = "",
    var dPLink: String = ""
) {
    fun merge(data: ArtistIndexBO): ArtistIndexVO {
        // A different id leaves every field unchanged and returns the same instance.
        if (data.id != id) return this

        // "101" is a single artist, "102" a combination
        when (data.type) {
            "101" -> Type.Star
            "102" -> Type.Combine
            else -> null
        }?.let { type = it }
        // Only null BO fields are skipped, so an empty BO string still overwrites.
        data.tag?.let { tag = it }
        data.name?.let { name = it }
        data.avatar?.let { avatar = it }
        data.url?.let { url = it }
        data.dPLink?.let { dPLink = it }
        return this
    }

    enum class Type {
        Star, Combine
    }
}
