/*
 * Wraps the user service's login, registration and SMS calls as LiveData of Resource through
 * resourceLiveData. Login and register share one step: a returned LoginUser becomes a SelfVO keyed
 * by its user id and is saved to UserDataStore, while sendSms saves nothing.
 */
package com.fenrazo.repository.repos.user

import androidx.lifecycle.LiveData
import com.fenrazo.repository.api.model.user.LoginUser
import com.fenrazo.repository.api.service.UserService
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.network.Resource
import com.fenrazo.repository.network.resourceLiveData
import com.fenrazo.repository.vo.SelfVO

class LoginRepository {
    /**
     * Built from RETROFIT on first access, not when the repository is constructed.
     */
    private val userService by lazy { RETROFIT.create(UserService::class.java) }

    fun login(countryCode: String, phone: String, smsCode: String): LiveData<Resource<LoginUser>> {
        return resourceLiveData({
            // Null data skips the save; otherwise userId is turned into a string to build the
            // SelfVO before merge is applied with the LoginUser.
            it.data?.run {
                UserDataStore.setSelf(SelfVO(userId.toString()).merge(this))
            }
        }, { userService.login(countryCode, phone, smsCode) })
    }

    fun register(countryCode: String, phone: String, code: String, nickname: String, avatar: String?): LiveData<Resource<LoginUser>> {
        return resourceLiveData({
            it.data?.run {
                UserDataStore.setSelf(SelfVO(userId.toString()).merge(this))
            }
        }, { userService.register(countryCode, phone, code, nickname, avatar) })
    }

    fun sendSms(countryCode: String, phone: String): LiveData<Resource<Any>> {
        return resourceLiveData { userService.sendSms(countryCode, phone) }
    }
}
