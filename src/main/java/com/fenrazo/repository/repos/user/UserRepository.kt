/*
 * Keeps the current user's profile in a local chat-user table in step with the profile API. Reads
 * go through the DAO, keyed by the id from UserDataStore, and network results are written to the
 * same table, so observers of the DAO LiveData pick up each saved change. The service and DAO are
 * created lazily on first use.
 */
package com.fenrazo.repository.repos.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.api.model.user.LoginUser
import com.fenrazo.repository.api.service.UserService
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.db.entities.ChatUserEntity
import com.fenrazo.repository.network.Resource
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.network.boundedResourceLiveData
import com.fenrazo.repository.network.resourceLiveData

class UserRepository {

    private val userService by lazy {
        RETROFIT.create(UserService::class.java)
    }

    private val chatUserDao by lazy {
        BaseApplication.cacheDb.chatUserDao
    }

    /**
     * 加载当前用户的缓存信息
     */
    fun currentUserLiveData(): LiveData<ChatUserEntity?> {
        return liveData {
            // The returned LiveData follows the DAO's LiveData. The current user id is read once,
            // when the builder block starts.
            emitSource(chatUserDao.getChatUserLiveData(UserDataStore.getCurrentUserId()))
        }
    }

    /**
     * 刷新当前用户信息
     * 先请求个人资料接口，成功更新User表，返回最新个人资料信息，失败则读取User表缓存
     */
    fun loadUserProfile(useCache: Boolean = false): LiveData<Resource<ChatUserEntity?>> {
        // shouldFetch decides the path: with useCache false the API is always called, and with
        // true it is called only when no cached row exists for the current user id.
        return boundedResourceLiveData(
                saveCallResult = { response ->
                    response.data?.run {
                        // An existing row is copied with only nickname and avatar replaced, so its
                        // other columns keep their values.
                        val chatUser = chatUserDao.getChatUser(userId)
                        if (chatUser != null)
                            chatUserDao.insertUser(chatUser.copy(nickname = nickname, avatar = avatar))
                        else
                            chatUserDao.insertUser(ChatUserEntity(userId = userId, nickname = nickname, avatar = avatar))
                    }
                },  // 从接口获取数据，处理接口响应数据
                createLoadLiveData = {
                    chatUserDao.getChatUserLiveData(UserDataStore.getCurrentUserId())
                }, // 从User表缓存加载数据
                createCallAsync = {
                    userService.getUserProfile()
                }, // 异步请求接口
                shouldFetch = {
                    if (!useCache) true
                    else chatUserDao.getChatUser(UserDataStore.getCurrentUserId()) == null
                }       // 判断是否需要请求接口
        )
    }

    /**
     * 更新用户资料
     */
    fun updateUserProfile(nickname: String?, avatar: String?): LiveData<Resource<LoginUser?>> {
        // Unlike loadUserProfile, this call returns the API's LoginUser, not the table row. The
        // table is updated only as a side effect when the response carries data.
        return resourceLiveData(saveCallResult = { response ->
            response.data?.run {
                // The existing row is looked up by the stored current user id, while a new row
                // takes userId from the response.
                val chatUser = chatUserDao.getChatUser(UserDataStore.getCurrentUserId())
                val targetUser: ChatUserEntity
                if (chatUser != null) {
                    // The copy keeps the row's other fields. The two checks below leave it with
                    // the response's nickname and avatar either way.
                    targetUser = chatUser.copy()
                    if (this.nickname != chatUser.nickname) targetUser.nickname = this.nickname
                    if (this.avatar != chatUser.avatar) targetUser.avatar = this.avatar
                } else {
                    // The arguments are positional, in the order userId, nickname, avatar.
                    targetUser = ChatUserEntity(userId, this.nickname, this.avatar)
                }
                chatUserDao.insertUser(targetUser)
            }
        }, createCallAsync = {
            userService.updateUserProfile(nickname, avatar)
        })
    }
}
