/*
 * Sends a new chat background through the shared chat-setting update, keyed by chat id.
 */
package com.fenrazo.repository.repos

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.vo.ChatVO

suspend fun ChatRepository.updateChatBg(
    chat: ChatVO,
    chatBg: String,
): ApiResponse<Unit> {
    return chatService.updateChatSetting(chatId = chat.id, chatBg = chatBg)
}
