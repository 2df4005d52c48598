package com.fenrazo.hoook.ui.me

import com.fenrazo.hoook.ui.settings.UserRepositoryFactory
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.repos.UserRepository
import com.fenrazo.repository.vo.SelfVO

/** A repository of the screen's own, as the settings screen makes one. */
fun createUserRepository(): UserRepository = UserRepositoryFactory()

/** The signed-in user as the app keeps it; an empty one when nobody is signed in. */
suspend fun loadSelf(): SelfVO = UserDataStore.getSelf() ?: SelfVO("")
