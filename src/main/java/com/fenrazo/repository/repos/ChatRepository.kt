package com.fenrazo.repository.repos

/**
 * The user's chats with stars and customer service.
 */
object ChatRepository : Repository {

    /** Forgets the signed-out user's chats. */
    suspend fun logout() {
    }
}
