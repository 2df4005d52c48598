/*
 * Maps the concerned flag onto the ignoreFansm string of the chat-setting update: true sends
 * "101", false "100".
 */
package com.fenrazo.repository.repos

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.vo.ChatVO

suspend fun ChatRepository.updateConcerned(
    chat: ChatVO,
    concerned: Boolean,
): ApiResponse<Unit> {
    val ignoreFansm = if (concerned) "101" else "100"
    return chatService.updateChatSetting(chatId = chat.id, ignoreFansm = ignoreFansm)
}
