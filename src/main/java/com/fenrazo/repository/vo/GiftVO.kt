/*
 * Folds partial server records into gift view objects in place. Each merge ignores a record with
 * another id, copies only its non-null fields over the current values, and returns the same object
 * so callers can chain it or keep it.
 */
package com.fenrazo.repository.vo

import com.fenrazo.repository.bo.wallet.GiftBO
import com.fenrazo.repository.bo.wallet.GiftHistoryBO
import java.util.Date

/** A gift, priced in coins; intimacy is what sending it adds with the star. */
data class GiftVO(
    val id: String,
    var name: String = "",
    var price: Int = 0,
    var imageUrl: String = "",
    var intimacy: Int = 0,
) {
    fun merge(data: GiftBO): GiftVO {
        if (data.id != id) return this
        data.name?.let { name = it }
        data.price?.let { price = it }
        data.imageUrl?.let { imageUrl = it }
        data.intimacy?.let { intimacy = it }
        return this
    }
}

/** A gift the user sent, and when. */
data class GiftHistoryVO(
    val id: String,
    val gift: GiftVO,
    var hisCreateTime: Date = Date(0L),
) {
    fun merge(data: GiftHistoryBO): GiftHistoryVO {
        if (data.id != id) return this
        // The history record's gift fields are applied only when its giftId names this gift;
        // otherwise only the send time can change.
        if (data.giftId == gift.id) {
            data.giftName?.let { gift.name = it }
            data.giftPrice?.let { gift.price = it }
            data.giftImageUrl?.let { gift.imageUrl = it }
        }
        data.hisCreateTime?.let { hisCreateTime = it }
        return this
    }
}
