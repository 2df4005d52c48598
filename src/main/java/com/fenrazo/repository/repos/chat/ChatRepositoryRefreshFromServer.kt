/*
 * Rebuilds the local chat list from the server by fetching user chats and GM chats, matching each
 * by account id against stored chats and recent contacts, and building chat, user and setting
 * rows. If either request fails, its code and message are posted and nothing is written. All rows
 * are saved in one database transaction; the chats are then reloaded into chatCache, the message
 * and receipt observers are registered, and success is posted.
 */
package com.fenrazo.repository.repos.chat

import androidx.lifecycle.MutableLiveData
import androidx.room.withTransaction
import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.R
import com.fenrazo.repository.db.entities.ChatEntity
import com.fenrazo.repository.db.entities.ChatSettingEntity
import com.fenrazo.repository.db.entities.ChatUserEntity
import com.fenrazo.repository.network.Resource
import com.fenrazo.repository.nim.model.Chat

internal suspend fun ChatRepository.refreshFromServer(
    liveData: MutableLiveData<Resource<Any>>
) {
    // The GM request runs only after this one succeeds, so a failure here skips it entirely.
    val userResp = request { chatService.loadChatUserByAccIds() }
    if (userResp.isFailed) {
        liveData.postValue(Resource.failed(userResp.code, userResp.message))
        return
    }
    val gmResp = request { loadUserGMResponse() }
    if (gmResp.isFailed) {
        liveData.postValue(Resource.failed(gmResp.code, gmResp.message))
        return
    }

    // A failed read falls back to an empty list, so every server entry is then built as a new
    // chat.
    val dbChats = try {
        chatDao.loadChats()
    } catch (ex: Exception) {
        listOf()
    }
    val userChatResp = userResp.data?.list ?: ArrayList()
    val gmChatResp = gmResp.data?.list ?: ArrayList()
    val recentContacts = nimChatService.queryRecentContactsBlock() ?: ArrayList()

    // Keyed by the same account id the server entries carry; if a key repeats, the last entry
    // wins.
    val dbChatMap = dbChats.associateBy { it.chat.chatId }
    val recentContactMap = recentContacts.associateBy { it.contactId }

    val userChats = userChatResp.map { chatUserResp ->
        val dbChat = dbChatMap[chatUserResp.accid]
        val recentContact = recentContactMap[chatUserResp.accid]
        when {
            // A stored chat takes precedence and is updated from the recent contact; otherwise one
            // is built from the contact; otherwise a placeholder holding the tips text is used.
            dbChat != null -> dbChat.chat.apply { merge(recentContact) }
            recentContact != null -> {
                ChatEntity.createFrom(recentContact, chatUserResp.id)
            }
            else -> {
                val tips = BaseApplication.context.getString(R.string.text_message_tips)
                ChatEntity.createFrom(chatUserResp.accid, tips, chatUserResp.id)
            }
        }
    }
    val userChatUsers = userChatResp.map {
        ChatUserEntity(userId = it.id, userName = it.nickname, userIcon = it.avatar)
    }
    val userChatSettings = ArrayList<ChatSettingEntity>().apply {
        userChatResp.forEach { add(ChatSettingEntity.createFrom(it.accid, it)) }
    }

    // New GM chats get a user id taken from the current millis and raised by one per new chat, so
    // ids differ within this batch: starting at 1000 gives 1000, 1001. Matched stored chats keep
    // their existing user id.
    val gmAccIdUserIdMap = HashMap<String, Long>()
    var time = System.currentTimeMillis()
    val gmChats = ArrayList<ChatEntity>().apply {
        gmChatResp.forEach { chatResp ->
            val dbChat = dbChatMap[chatResp.accid]
            val recentContact = recentContactMap[chatResp.accid]
            when {
                dbChat != null -> {
                    dbChat.chat.merge(recentContact)
                    gmAccIdUserIdMap[chatResp.accid] = dbChat.user.userId
                    add(dbChat.chat)
                }
                recentContact != null -> {
                    gmAccIdUserIdMap[chatResp.accid] = time
                    add(ChatEntity.createFrom(recentContact, time, true))
                    time++
                }
                else -> {
                    val tips = BaseApplication.context.getString(R.string.text_message_tips)
                    gmAccIdUserIdMap[chatResp.accid] = time
                    add(ChatEntity.createFrom(chatResp.accid, tips, time, true))
                    time++
                }
            }
        }
    }
    // Reads back the id assigned above so each GM user row points at the same id as its chat.
    val gmChatUsers = gmChatResp.mapNotNull {
        gmAccIdUserIdMap[it.accid]?.let { userId ->
            ChatUserEntity(userId = userId, userName = it.name, userIcon = it.avatar)
        }
    }

    // One transaction keeps the chats, users and settings from being saved only in part.
    BaseApplication.cacheDb.withTransaction {
        saveRefreshedChats(
            userChats, gmChats,
            userChatUsers, gmChatUsers,
            userChatSettings
        )
    }

    // Reading back after the commit keeps the cache in line with what was actually stored.
    val newChats: List<Chat> = try {
        chatDao.loadChats()
    } catch (ex: Exception) {
        listOf()
    }
    chatCache.refresh(newChats)
    // Observers are registered only after the cache is filled, so incoming messages can find their
    // chats.
    nimMsgService.observeReceiveMessage(messageObserver, true)
    nimMsgService.observeMessageReceipt(receiptObserver, true)
    liveData.postValue(Resource.success(null))
}
