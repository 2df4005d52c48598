/*
 * Stores a chat and a message in the local database through chatDao and messageDao, chat row
 * written first.
 */
package com.fenrazo.repository.repos

import com.fenrazo.repository.db.entities.ChatEntity
import com.fenrazo.repository.db.entities.ChatMessageEntity
import com.fenrazo.repository.vo.ChatMessageVO
import com.fenrazo.repository.vo.ChatVO

suspend fun ChatRepository.saveChatAndMessage(
    chat: ChatVO,
    message: ChatMessageVO
) {
    chatDao.insert(ChatEntity(chat))
    messageDao.insert(ChatMessageEntity(message))
}
