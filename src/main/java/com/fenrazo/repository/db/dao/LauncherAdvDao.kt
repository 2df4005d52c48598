/*
 * Stores launcher_adv rows, replacing them on key conflict, and picks the single ad to show at a
 * given moment or loads ads by id.
 */
package com.fenrazo.repository.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenrazo.repository.db.entities.LauncherAdvEntity

@Dao
interface LauncherAdvDao {

    @Transaction
    @Query("DELETE FROM launcher_adv")
    suspend fun deleteAll()

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: LauncherAdvEntity)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<LauncherAdvEntity>)

    /**
     * An ad qualifies only if curr lies strictly between its entryIntoForceTime and
     * expirationTime, it has a type and a path that is not blank after trimming spaces, and it is
     * valid. Among two qualifying ads with power 1 and 3, the ad with power 1 is returned.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM launcher_adv 
        WHERE entryIntoForceTime < :curr 
            AND expirationTime > :curr
            AND type is not null
            AND path is not null
            AND trim(path) != ''
            AND isValid = 1
        ORDER BY power ASC LIMIT 1
        """
    )
    suspend fun loadCurrAdv(curr: Long): LauncherAdvEntity?

    @Transaction
    @Query("SELECT * FROM launcher_adv WHERE id IN (:ids)")
    suspend fun loadByIds(ids: List<String>): List<LauncherAdvEntity>

}
