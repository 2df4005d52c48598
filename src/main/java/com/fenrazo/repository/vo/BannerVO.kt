/*
 * Holds a banner's image, taken from data only when the ids match and the image is non-null.
 */
package com.fenrazo.repository.vo

import com.fenrazo.repository.bo.common.BannerBO

data class BannerVO(val id: String, var image: String = "") {
    fun merge(data: BannerBO): BannerVO {
        if (data.id != id) return this
        data.image?.let { image = it }
        return this
    }
}
