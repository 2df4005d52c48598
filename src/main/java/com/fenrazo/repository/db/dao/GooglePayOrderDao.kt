/*
 * Keeps google_pay_order rows looked up and removed by skuId. insert has no conflict strategy, so
 * Room's default aborts on a duplicate key.
 */
package com.fenrazo.repository.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.fenrazo.repository.db.entities.GooglePayOrderEntity

@Dao
interface GooglePayOrderDao {
    /**
     * Removes every row with that skuId, not just one.
     */
    @Query("delete from google_pay_order where skuId = :skuId")
    suspend fun delete(skuId: String)

    @Query("select * from google_pay_order where skuId = :skuId")
    suspend fun select(skuId: String): GooglePayOrderEntity?

    @Insert
    suspend fun insert(googlePayOrder: GooglePayOrderEntity)
}
