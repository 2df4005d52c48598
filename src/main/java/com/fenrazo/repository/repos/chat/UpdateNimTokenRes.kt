/*
 * Asks the chat service for a new IM token and returns its API response unchanged.
 */
package com.fenrazo.repository.repos.chat

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.api.model.chat.NimToken

/**
 * 修改IM token
 */
internal class UpdateNimTokenRes(private val repository: ChatRepository) {

  suspend fun invoke(): ApiResponse<NimToken> = repository.chatService.updateNimToken()
}
