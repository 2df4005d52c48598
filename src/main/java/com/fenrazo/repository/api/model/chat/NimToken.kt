package com.fenrazo.repository.api.model.chat

/**
 * The IM account the API gives the signed-in user, and the token that signs it in.
 */
data class NimToken(val accid: String, val token: String)
