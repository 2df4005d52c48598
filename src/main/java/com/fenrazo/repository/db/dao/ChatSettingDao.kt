/*
 * Room data-access interface for the chat_setting table. It reads one setting row by chatId, or by
 * accId with or without an ownerUserId filter, either once through suspend calls or as LiveData
 * that Room re-queries whenever the table changes. It writes whole rows with replace-on-conflict
 * and can patch single text columns in place. Observers of the LiveData queries therefore see
 * inserts and column updates without polling.
 */
package com.fenrazo.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fenrazo.repository.db.entities.ChatSettingEntity

@Dao
interface ChatSettingDao {

  @Query("SELECT COUNT(chatId) FROM chat_setting WHERE accId = :chatId AND ownerUserId = :ownerUserId")
  suspend fun loadSettingCount(chatId: String, ownerUserId: Long): Int

  /**
   * Emits null while no row has this chatId.
   */
  @Query("SELECT * FROM chat_setting WHERE chatId = :chatId")
  fun loadSettingById(chatId: Long): LiveData<ChatSettingEntity?>

  @Query("SELECT * FROM chat_setting WHERE chatId = :chatId")
  suspend fun loadSetting(chatId: Long): ChatSettingEntity?

  @Query("SELECT * FROM chat_setting WHERE accId = :accId AND ownerUserId = :ownerUserId")
  fun loadSettingByAccId(accId: String, ownerUserId: Long): LiveData<ChatSettingEntity?>

  /**
   * Without the owner filter, several owners may share an accId, and Room then returns only the
   * first matching row.
   */
  @Query("SELECT * FROM chat_setting WHERE accId = :accId")
  suspend fun loadSettingByAccId(accId: String): ChatSettingEntity?

  @Query("DELETE FROM chat_setting")
  suspend fun deleteAll()

  /**
   * REPLACE removes any row with the same primary key before inserting, so every column is
   * overwritten.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertSetting(chatSetting: ChatSettingEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun batchSave(list: List<ChatSettingEntity>)

  /**
   * Changes only this column. A null argument clears it, and no matching row means nothing
   * changes.
   */
  @Query("UPDATE chat_setting SET myNickname = :myNickname WHERE chatId = :chatId")
  suspend fun updateMyNickname(chatId: String, myNickname: String?)

  @Query("UPDATE chat_setting SET starNickname = :starNickname WHERE chatId = :chatId")
  suspend fun updateStarNickname(chatId: String, starNickname: String?)

  @Query("UPDATE chat_setting SET chatBg = :chatBg WHERE chatId = :chatId")
  suspend fun updateChatBg(chatId: String, chatBg: String?)
}
