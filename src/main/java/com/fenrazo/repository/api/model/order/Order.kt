package com.fenrazo.repository.api.model.order

import com.fenrazo.repository.bo.common.ListResponse
import java.util.Date

typealias OrderListResponse = ListResponse<Order>

/**
 * A paid VIP order of the signed-in user: the product bought from a star, its price in cents, and
 * the days ("yyyy-MM-dd") the VIP it bought runs from and to.
 */
data class Order(
    val id: Long,
    val starId: Long,
    val starAvatar: String?,
    val productName: String,
    val price: Int,
    val buyTime: Date,
    val availableStartTime: String,
    val availableEndTime: String,
)
