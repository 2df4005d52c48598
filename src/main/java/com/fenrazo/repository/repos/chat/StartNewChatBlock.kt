/*
 * Opens a one-to-one chat with the user found for starId. It fetches that user, builds a tip
 * message and the chat, user and setting rows, then updates the in-memory caches, the database and
 * the IM session in that order. Success carries the user's accid through liveData.
 */
package com.fenrazo.repository.repos.chat

import androidx.lifecycle.MutableLiveData
import androidx.room.withTransaction
import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.R
import com.fenrazo.repository.db.entities.ChatEntity
import com.fenrazo.repository.db.entities.ChatMessageEntity
import com.fenrazo.repository.db.entities.ChatSettingEntity
import com.fenrazo.repository.db.entities.ChatUserEntity
import com.fenrazo.repository.network.Resource
import com.fenrazo.repository.nim.model.Chat
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig

/**
 * 开启新聊天
 */
class StartNewChatBlock(
    private val repository: ChatRepository,
    private val starId: Long,
    private val liveData: MutableLiveData<Resource<String>>
) {

  suspend fun invoke() {
    val getStarUserRes = repository.request {
      getStarUser(starId = this@StartNewChatBlock.starId)
    }
    // A failed lookup posts its code and message, and nothing is cached or stored.
    if (getStarUserRes.isFailed()) {
      liveData.value = Resource.failed(getStarUserRes.code, getStarUserRes.message)
      return
    }

    // No payload or an empty list ends the call without posting anything to liveData.
    val userList = getStarUserRes.data?.list ?: return

    val userInfo = userList.firstOrNull() ?: return

    // Push is disabled, so the tip arrives without a notification.
    val nimMessage = MessageBuilder.createTipMessage(userInfo.accid, SessionTypeEnum.P2P).apply {
      content = BaseApplication.context.getString(R.string.text_message_tips)
      config = CustomMessageConfig().apply { enablePush = false }
    }

    val chatEntity = ChatEntity.createFrom(
        userInfo.accid,
        nimMessage.content,
        userInfo.id
    )

    val chatUser = ChatUserEntity(userInfo.id, userInfo.nickname, userInfo.avatar)
    val chatSetting = ChatSettingEntity.createFrom(userInfo.accid, userInfo)
    val chat = Chat(
        chat = chatEntity, user = chatUser, setting = chatSetting
    )

    val chatMessage = ChatMessageEntity.createFrom(nimMessage, repository.currUserId)

    repository.chatCache.append(chat)
    // The message is appended only if chatMessageCache already has an entry for this chat.
    repository.chatMessageCache[chat]?.append(chatMessage)

    // One Room transaction stores all four rows together or none of them.
    BaseApplication.cacheDb.withTransaction {
      repository.chatDao.insertChat(chatEntity)
      repository.chatUserDao.insertUser(chatUser)
      repository.chatSettingDao.insertSetting(chatSetting)
      repository.chatMessageDao.insertMessage(chatMessage)
    }

    repository.sendNimMessage(nimMessage, chat, chatMessage)

    // Assigning value needs the main thread.
    liveData.value = Resource.success(userInfo.accid)

  }
}
