/*
 * Asks the chat service for send permission, keyed by the chat's artistId rather than its own id.
 */
package com.fenrazo.repository.repos

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.bo.chat.PermissionResponse
import com.fenrazo.repository.vo.ChatVO

suspend fun ChatRepository.loadSendPermission(
    chat: ChatVO
): ApiResponse<PermissionResponse> {
    return chatService.loadSendPermission(chat.artistId)
}
