/*
 * Reads and updates per-chat settings by pairing local storage with the chat service, returning
 * results as LiveData. Each method hands resourceLiveData a local lambda (a DataStore or DAO call)
 * and a server lambda, so callers observe one Resource stream per operation. The service and DAO
 * are created lazily and shared by all methods.
 */
package com.fenrazo.repository.repos.chat

import androidx.lifecycle.LiveData
import app.utils.LogUtils
import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.api.model.chat.ChatBg
import com.fenrazo.repository.api.service.ChatService
import com.fenrazo.repository.datastore.AppDataStore
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.db.entities.ChatSettingEntity
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.network.Resource
import com.fenrazo.repository.network.resourceLiveData
import kotlinx.coroutines.runBlocking

class ChatSettingRepository {
    private val chatService by lazy { RETROFIT.create(ChatService::class.java) }

    /**
     * Resolved from BaseApplication.cacheDb on first use, so the database must be ready before any
     * DAO-backed method runs.
     */
    private val chatSettingDao by lazy { BaseApplication.cacheDb.getChatSettingDao() }

    fun loadChatBgList(): LiveData<Resource<ChatBg>> {
        // The server lambda stores response.data in AppDataStore before returning the response, so
        // later local reads see the latest list.
        return resourceLiveData(loadFromDb = {
            AppDataStore.getChatBgList()
        }, requestFromServer = {
            val response = chatService.loadBgList()
            AppDataStore.updateChatBgList(response.data)
            response
        })
    }

    /**
     * Settings are looked up by both the chat account id and the current user id.
     */
    fun loadSettingByAccId(accId: String): LiveData<ChatSettingEntity> {
        // The current user id is read synchronously before querying the DAO
        return chatSettingDao.loadSettingByAccId(accId, runBlocking { UserDataStore.getCurrentUserId() })
    }

    fun updateChatBg(chatId: String, localPath: String, chatBg: String?): LiveData<Resource<Unit>> {
        // The local row keeps localPath, while the server receives only the chatBg value, which
        // may be null.
        return resourceLiveData(loadFromDb = {
            chatSettingDao.updateChatBg(chatId, localPath)
        }, requestFromServer = {
            chatService.updateChatSetting(chatId, chatBg = chatBg)
        })
    }

    /**
     * Only myVirname is passed by name, so the other setting fields keep the service method's
     * default values.
     */
    fun updateMyNickname(chatId: String, myNickname: String?): LiveData<Resource<Unit>> {
        return resourceLiveData(loadFromDb = {
            chatSettingDao.updateMyNickname(chatId, myNickname)
        }, requestFromServer = {
            LogUtils.logTaggedDebug("ChatSettingRepository", "chatId $chatId, vipUserVirname $myNickname, request server")
            chatService.updateChatSetting(chatId, myVirname =  myNickname)
        })
    }

    fun updateStarNickname(chatId: String, starNickname: String?) : LiveData<Resource<Unit>> {
        return resourceLiveData(loadFromDb = {
            chatSettingDao.updateStarNickname(chatId, starNickname)
        }, requestFromServer = {
            LogUtils.logTaggedDebug("ChatSettingRepository", "chatId $chatId, vipArtistVirname $starNickname, request server")
            chatService.updateChatSetting(chatId, vipArtistVirname =  starNickname)
        })
    }
}
