/*
 * Room access to star_product rows, all scoped by starId. One star's products can be observed as a
 * list, inserted in bulk with replace-on-conflict, deleted together, or looked up by one or
 * several skuIds.
 */
package com.fenrazo.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fenrazo.repository.db.entities.StarProductEntity

@Dao
interface StarProductDao {

  @Query("SELECT * FROM star_product WHERE starId = :starId")
  fun loadStarProductsLiveData(starId: Long): LiveData<List<StarProductEntity>>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun batchInsert(products: List<StarProductEntity>)

  /**
   * Removes every product of this star, so calling it before batchInsert replaces the star's whole
   * list.
   */
  @Query("DELETE FROM star_product WHERE starId = :starId")
  suspend fun delete(starId: Long)

  @Query("SELECT * FROM star_product WHERE starId = :starId AND skuId = :skuId")
  suspend fun loadProductBySkuId(starId: Long, skuId: String): StarProductEntity?

  @Query("SELECT * FROM star_product WHERE starId = :starId AND skuId in (:skuIds)")
  suspend fun loadProductBySkuIds(starId: Long, skuIds: List<String>): List<StarProductEntity>

  /**
   * Skips empty skuIds. A NULL skuId also fails, since LENGTH(NULL) is NULL.
   */
  @Query("SELECT skuId FROM star_product WHERE starId = :starId AND LENGTH(skuId) > 0")
  suspend fun loadSkuIds(starId: Long): List<String>
}
