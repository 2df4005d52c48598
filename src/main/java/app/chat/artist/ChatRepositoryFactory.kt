/*
 * Hands back the ChatRepository object itself on every invocation.
 */
package app.chat.artist

import com.fenrazo.repository.repos.ChatRepository

object ChatRepositoryFactory : () -> ChatRepository {
    override fun invoke(): ChatRepository = ChatRepository
}
