/*
 * Reads and writes post_message, the table created by M21to22. For one chat it finds the newest or
 * oldest post and lists the posts that fall inside a time window, newest first.
 */
package com.fenrazo.repository.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenrazo.repository.db.entities.PostMessageEntity

@Dao
interface PostMessageDao {
    @Transaction
    @Query("DELETE FROM post_message")
    suspend fun deleteAll()

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: PostMessageEntity)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<PostMessageEntity>)

    @Transaction
    @Query("SELECT * FROM post_message WHERE chatId = :chatId ORDER BY time DESC LIMIT 1")
    suspend fun latestPost(chatId: String): PostMessageEntity?


    @Transaction
    @Query("SELECT * FROM post_message WHERE chatId = :chatId ORDER BY time ASC LIMIT 1")
    suspend fun oldestPost(chatId: String): PostMessageEntity?

    @Transaction
    @Query(
        """
        SELECT * FROM post_message
        WHERE chatId = :chatId 
        AND time > :startTime 
        AND time < :endTime
        ORDER BY time DESC
        """
    )
    /**
     * Both bounds are exclusive. With startTime 100 and endTime 200, posts at 101 through 199 are
     * returned and posts at exactly 100 or 200 are not. So passing oldestPost's time as startTime
     * leaves that post out.
     */
    suspend fun loadPostMessageList(
        chatId: String,
        startTime: Long,
        endTime: Long
    ): List<PostMessageEntity>
}
