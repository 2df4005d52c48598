/*
 * Stores the given chat in the local database through chatDao only.
 */
package com.fenrazo.repository.repos

import com.fenrazo.repository.db.entities.ChatEntity
import com.fenrazo.repository.vo.ChatVO

suspend fun ChatRepository.saveGiftChat(
    chat: ChatVO
) {
    chatDao.insert(ChatEntity(chat))
}
