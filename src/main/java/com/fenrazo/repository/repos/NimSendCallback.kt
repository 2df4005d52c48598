/*
 * Turns the SDK's outcome for one sent message into a status, then persists the message with the
 * SDK's timestamp and refreshes any cached copy of its chat.
 */
package com.fenrazo.repository.repos

import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.db.entities.ChatMessageEntity
import com.fenrazo.repository.manager.NimManager
import com.fenrazo.repository.vo.ChatMessageVO
import com.fenrazo.repository.vo.ChatVO
import com.fenrazo.repository.vo.emuns.MessageStatus
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.launch

class NimSendCallback(
    private val msg: IMMessage,
    private val message: ChatMessageVO,
    private val chat: ChatVO,
) : RequestCallback<Void> {

    override fun onSuccess(param: Void?) {
        updateChatMessage(MessageStatus.Success)
    }

    /**
     * A failure code and an exception both map to Failure; the code is dropped.
     */
    override fun onFailed(code: Int) {
        updateChatMessage(MessageStatus.Failure)
    }

    override fun onException(exception: Throwable?) {
        updateChatMessage(MessageStatus.Failure)
    }

    /**
     * 根据发送结果更新消息状态
     */
    fun updateChatMessage(status: MessageStatus) {
        // Runs in a coroutine on applicationScope, so the callback returns before the database
        // write.
        BaseApplication.applicationScope.launch {
            // Prefer the time stored by the SDK for this message, fall back to the local one
            val list = NimManager.msgService.queryMessageListByUuidBlock(listOf(msg.uuid))
            val timeValue = list?.firstOrNull()?.time ?: msg.time
            message.status = status
            message.time = timeValue
            ChatRepository.messageDao.insert(ChatMessageEntity(message))
            // Only a chat already in the cache is updated; otherwise the database row alone
            // carries the new status.
            if (ChatRepository.messageCache.has(chat)) {
                ChatRepository.messageCache.get(chat).update(message)
            }
        }
    }
}
