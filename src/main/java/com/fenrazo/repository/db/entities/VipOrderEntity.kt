/*
 * Row of the vip_order table, filled from an API Order by createFrom and stamped with the current
 * user's id.
 */
package com.fenrazo.repository.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenrazo.repository.api.model.order.Order
import com.fenrazo.repository.datastore.UserDataStore

@Entity(tableName = "vip_order")
data class VipOrderEntity(
    @PrimaryKey(autoGenerate = false)
    var id: Long,
    var userId: Long,
    var starUserId: Long,
    var title: String,
    var price: Int,
    var buyTime: Long,
    var availableStartTime: String,
    var availableEndTime: String,
) {
    companion object {
        /**
         * Suspends because the current user id is read from UserDataStore; buyTime is stored as
         * the Long from order.buyTime.time, and starId becomes starUserId.
         */
        suspend fun createFrom(order: Order): VipOrderEntity {
            return VipOrderEntity(
                order.id,
                UserDataStore.getCurrentUserId(),
                order.starId,
                order.productName,
                order.price,
                order.buyTime.time,
                order.availableStartTime,
                order.availableEndTime
            )
        }
    }
}
