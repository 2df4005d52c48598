/*
 * Stores chat_message rows, replacing them on key conflict, and deletes them by id or all at once.
 * Messages are paged backwards in time for each chat.
 */
package com.fenrazo.repository.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrazo.repository.db.entities.ChatMessageEntity

@Dao
interface ChatMessageDao {

    @Query("DELETE FROM chat_message")
    suspend fun deleteAll()

    @Query("DELETE FROM chat_message WHERE id = :id")
    suspend fun delete(id:String)

    @Query("SELECT * FROM chat_message WHERE batchId = :batchId")
    suspend fun selectByBatchId(batchId:String): ChatMessageEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: ChatMessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<ChatMessageEntity>)

    /**
     * If time is the oldest message already shown and limit is 20, this returns up to 20 earlier
     * messages, newest first. Because the bound is strict, a message with exactly that time is not
     * returned.
     */
    @Query(
        """
        SELECT * FROM chat_message 
        WHERE time < :time 
        AND chatId = :chatId
        ORDER BY time DESC LIMIT :limit
        """
    )
    suspend fun loadChatMessageList(
        chatId: String,
        time: Long,
        limit: Int
    ): List<ChatMessageEntity>
}
