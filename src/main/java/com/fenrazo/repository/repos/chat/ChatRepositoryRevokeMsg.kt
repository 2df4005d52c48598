/*
 * Applies a successful revoke in one transaction by storing the message with status 4 and updating
 * its cached copy. If it is the chat's latest message (same time), the chat row and cache get the
 * same status.
 */
package com.fenrazo.repository.repos.chat

import com.fenrazo.repository.db.entities.ChatMessageEntity
import com.fenrazo.repository.nim.model.Chat
import com.fenrazo.repository.utils.withTransaction

internal suspend fun ChatRepository.revokeMsgOnSuccess(
    chat: Chat, chatMessage: ChatMessageEntity
) {
    withTransaction {
        // 4: revoked message status
        chatMessage.msgStatus = 4
        chatMessageDao.insert(chatMessage)
        chatMessageCache[chat]?.update(chatMessage)
        if (chat.chat.time == chatMessage.time) {
            chat.chat.recentMsgStatus = chatMessage.msgStatus
            chatDao.insertChat(chat.chat)
            chatCache.update(chat)
        }
    }
}
