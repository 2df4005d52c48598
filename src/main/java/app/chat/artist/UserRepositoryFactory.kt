/*
 * Builds a new UserRepository per call, for lazy initializers.
 */
package app.chat.artist

import com.fenrazo.repository.repos.UserRepository

object UserRepositoryFactory : () -> UserRepository {
    override fun invoke(): UserRepository = UserRepository()
}
