/*
 * Wraps UserService calls made through request and turns each result into a simple value for
 * callers. Most methods return the failure message, or null on success. isLogOff returns a
 * Boolean, or null after reporting the failure. Profile loads and updates merge any returned data
 * into the caller's SelfVO and then store it in UserDataStore.
 */
package com.fenrazo.repository.repos

import com.fenrazo.repository.api.service.UserService
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.vo.SelfVO

class UserRepository: Repository {

    /**
     * Built from RETROFIT on first use, so the service exists only once a method runs.
     */
    private val userService by lazy { RETROFIT.create(UserService::class.java) }

    suspend fun isLogOff(onFailure: (code: Int, message: String?) -> Unit = { _, _ -> }): Boolean? {
        val response = request { userService.loadLogOff() }
        if(response.isFailed()) {
            onFailure(response.code, response.message)
            return null
        }

        // True only when status equals "100"; missing data or status gives false, not null.
        return response.data?.status == "100"
    }

    suspend fun loadSelf(self: SelfVO): String? {
        val response = request { userService.getUserProfile() }

        if(response.isFailed()) return response.message
        val data = response.data
        // If data is null, the unchanged self is still stored below.
        if(data != null) {
            self.merge(data)
        }

        // local datastore data
        UserDataStore.setSelf(self)

        return null
    }

    suspend fun logOff(reason: String): String? {
        val response = request { userService.logOff(reason) }

        if(response.isFailed()) {
            return response.message
        }

        // A null return means success, since a failure returns the response message instead.
        return null
    }

    suspend fun updateSelf(
        self: SelfVO,
        nickname: String?,
        avatar: String?,
    ): String? {
        val response = request { userService.updateUserProfile(nickname, avatar) }

        if(response.isFailed()) return response.message
        val data = response.data
        if(data != null) {
            self.merge(data)
        }
        // local datastore data
        UserDataStore.setSelf(self)
        return null
    }
}
