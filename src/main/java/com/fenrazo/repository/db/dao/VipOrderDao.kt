/*
 * Room access to the vip_order table: it pages stored orders newest-first as OrderUIData, deletes
 * every row, and bulk-saves a batch of order entities.
 */
package com.fenrazo.repository.db.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenrazo.repository.db.entities.VipOrderEntity
import com.fenrazo.repository.uidata.order.OrderUIData

@Dao
interface VipOrderDao {

    /**
     * Ordering by buyTime descending puts the most recent purchase at the top of the first page.
     */
    @Transaction
    @Query("SELECT * FROM vip_order ORDER BY buyTime DESC")
    fun orderPaging(): DataSource.Factory<Int, OrderUIData>

    @Query("DELETE FROM vip_order")
    suspend fun deleteAll()

    /**
     * REPLACE overwrites a stored row with the same id, so re-saving orders does not fail on
     * duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun batchSaveOrders(orders: List<VipOrderEntity>)
}
