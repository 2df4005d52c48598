/*
 * Reads and writes the chat table, and inserts replace any row with the same key. Rows whose accId
 * is 's001' feed an observable unread total, and loadChat returns the other rows.
 */
package com.fenrazo.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenrazo.repository.db.entities.ChatEntity

@Dao
interface ChatDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(chat: ChatEntity)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(chatList: List<ChatEntity>)


    /**
     * SUM gives NULL, not 0, when no 's001' row exists.
     */
    @Transaction
    @Query("SELECT SUM(unread) FROM chat WHERE accId = 's001'")
    fun loadCustomerUnread(): LiveData<Int>

    /**
     * A row with a NULL accId fails the != test in SQL, so this query leaves it out too.
     */
    @Transaction
    @Query("SELECT * FROM chat WHERE accId != 's001'")
    suspend fun loadChat(): List<ChatEntity>

    @Transaction
    @Query("DELETE FROM chat")
    suspend fun deleteAll()

    @Transaction
    @Query("SELECT * FROM chat WHERE accId = :accId")
    suspend fun loadChatByAccId(accId: String): ChatEntity?

}
