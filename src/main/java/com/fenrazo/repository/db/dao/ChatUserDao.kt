/*
 * Room access to the chat_user table, plus lookups that join it to chat through chat.senderUserId
 * so a chat id resolves to its sender's user row. Readers observe LiveData or await suspend
 * queries, and writers use replace-on-conflict inserts that overwrite rows sharing a primary key.
 */
package com.fenrazo.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fenrazo.repository.db.entities.ChatUserEntity

@Dao
interface ChatUserDao {
  @Query("SELECT * FROM chat_user WHERE userId = :userId")
  fun getChatUserLiveData(userId: Long): LiveData<ChatUserEntity>

  @Query("SELECT * FROM chat_user WHERE userId = :userId")
  suspend fun getChatUser(userId: Long): ChatUserEntity?

  @Query("SELECT senderUserId FROM chat WHERE chatId = :chatId")
  suspend fun getUserId(chatId: String): Long?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertUser(user: ChatUserEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertUsers(users: List<ChatUserEntity>)

  /**
   * Room emits null here when the chat or its sender row is missing, despite the non-null type.
   */
  @Query("SELECT cu.* FROM chat_user AS cu INNER JOIN chat AS c ON cu.userId = c.senderUserId WHERE c.chatId = :chatId")
  fun getChatUserByChatId(chatId: String): LiveData<ChatUserEntity>

  /**
   * A result of 0 means the chat is absent or its sender has no chat_user row.
   */
  @Query("SELECT COUNT(cu.userId) FROM chat_user AS cu INNER JOIN chat AS c ON cu.userId = c.senderUserId WHERE c.chatId = :chatId")
  suspend fun getChatUserCount(chatId: String): Int


  @Query("DELETE FROM chat_user")
  suspend fun deleteAll()

  /**
   * Observes the row stored with userId -1.
   */
  @Query("SELECT * FROM chat_user WHERE userId = -1")
  fun getCustomer(): LiveData<ChatUserEntity>

}
