/*
 * Creates a new UserRepository on each call and serves as a lazy initializer.
 */
package com.fenrazo.hoook.ui.settings

import com.fenrazo.repository.repos.UserRepository

object UserRepositoryFactory : () -> UserRepository {
    override fun invoke(): UserRepository = UserRepository()
}
