package com.fenrazo.repository.bo.wallet

import com.fenrazo.repository.bo.common.ListResponse
import java.util.Date

typealias GiftListResponse = ListResponse<GiftBO>
typealias GiftHistoryResponse = ListResponse<GiftHistoryBO>

/** A gift, priced in coins; intimacy is what sending it adds to the user's score with the star. */
data class GiftBO(val id: String, val name: String?, val price: Int?, val imageUrl: String?, val intimacy: Int?)

/** A gift the user sent, at hisCreateTime. */
data class GiftHistoryBO(
    val id: String,
    val giftId: String,
    val giftName: String?,
    val giftPrice: Int?,
    val giftImageUrl: String?,
    val hisCreateTime: Date?,
)
