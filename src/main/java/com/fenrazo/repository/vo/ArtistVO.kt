/*
 * Holds one artist's display and subscription state in mutable fields and folds in partial updates
 * from several backend objects. Each merge overload returns the same instance unchanged when the
 * incoming artist id differs. Otherwise it overwrites fields in place and returns this, so callers
 * can chain merges or keep using the original reference.
 */
package com.fenrazo.repository.vo

import com.fenrazo.repository.bo.artist.ArtistBO
import com.fenrazo.repository.bo.chat.ChatPostBO
import com.fenrazo.repository.bo.feed.LiveBO
import com.fenrazo.repository.bo.feed.PostBO
import java.util.Date
import java.util.TimeZone

/**
 * Only id is immutable, and every merge overload uses it as the key that decides whether incoming
 * data applies.
 */
data class ArtistVO(
    val id: String,
    var name: String = "",
    var avatar: String = "",
    var banner: String = "",
    var intimacy: Int = 0,
    var url: String = "",
    var deeplink: String = "",
    var isSubscribed: Boolean = false,
    var vipEndDate: Date = Date(0L),
) {
    /**
     * Prefers deeplink over url and treats empty strings as absent. For example, an empty deeplink
     * with url "x" yields "x", and null is returned only when both are empty.
     */
    val link: String?
        get() = when {
            deeplink.isNotEmpty() -> deeplink
            url.isNotEmpty() -> url
            else -> null
        }

    // The end date is shifted by the local time zone's raw offset before comparing with now.
    fun isInDate() =
        isSubscribed && ((vipEndDate.time + TimeZone.getDefault().rawOffset) > System.currentTimeMillis())

    /**
     * Copies every field unconditionally, so defaults or empty strings in the source erase values
     * already held here.
     */
    fun merge(data: ArtistVO): ArtistVO {
        if (data.id != this.id) return this
        this.name = data.name
        this.avatar = data.avatar
        this.banner = data.banner
        this.intimacy = data.intimacy
        this.url = data.url
        this.deeplink = data.deeplink
        this.isSubscribed = data.isSubscribed
        this.vipEndDate = data.vipEndDate
        return this
    }

    /**
     * Only non-null fields overwrite, so absent values keep what was there, and intimacy is
     * converted with toInt().
     */
    fun merge(data: ArtistBO): ArtistVO {
        if (data.id != this.id) return this
        data.name?.let { this.name = it }
        data.avatar?.let { this.avatar = it }
        data.banner?.let { this.banner = it }
        data.intimacy?.let { this.intimacy = it.toInt() }
        data.url?.let { this.url = it }
        data.deepLink?.let { this.deeplink = it }
        data.isSubscribed?.let { this.isSubscribed = it }
        data.vipEndDate?.let { this.vipEndDate = it }
        return this
    }

    /**
     * Uses the same field mapping as the ChatPostBO overload and never touches banner or intimacy.
     */
    fun merge(data: PostBO): ArtistVO {
        if (data.starId != this.id) return this
        data.starName?.let { this.name = it }
        data.starAvatar?.let { this.avatar = it }
        data.startUrl?.let { this.url = it }
        data.startDpLink?.let { this.deeplink = it }
        data.isSubscribed?.let { this.isSubscribed = it }
        data.vipEndDate?.let { this.vipEndDate = it }
        return this
    }

    fun merge(data: ChatPostBO): ArtistVO {
        if (data.starId != this.id) return this
        data.starName?.let { this.name = it }
        data.starAvatar?.let { this.avatar = it }
        data.startUrl?.let { this.url = it }
        data.startDpLink?.let { this.deeplink = it }
        data.isSubscribed?.let { this.isSubscribed = it }
        data.vipEndDate?.let { this.vipEndDate = it }
        return this
    }

    fun merge(data: LiveBO): ArtistVO {
        // A null artistId is compared as an empty string. A live entry never changes subscription,
        // banner or intimacy.
        if ((data.artistId ?: "") != this.id) return this
        data.artistName?.let { this.name = it }
        data.artistAvatar?.let { this.avatar = it }
        data.artistUrl?.let { this.url = it }
        data.artistDPLink?.let { this.deeplink = it }
        return this
    }

}
