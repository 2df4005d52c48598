/*
 * Saves a chat's entity, user and, when present, setting rows in one Room transaction, and only
 * after that commits replaces the chat in the in-memory cache.
 */
package com.fenrazo.repository.repos.chat

import androidx.room.withTransaction
import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.nim.model.Chat

/**
 * 更新当前聊天信息
 */
class UpdateChatBlock(
    private val repository: ChatRepository,
    private val chat: Chat,
) {

  suspend fun invoke() {
    BaseApplication.cacheDb.withTransaction {
      repository.chatDao.insertChat(chat.chat)
      repository.chatUserDao.insertUser(chat.user)
      chat.setting?.run {
        repository.chatSettingDao.insertSetting(this)
      }
    }
    repository.chatCache.update(chat)
  }
}
