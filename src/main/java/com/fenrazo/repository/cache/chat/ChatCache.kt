/*
 * Keeps one shared list of chats sorted for observers: sticky chats come first, then the newest by
 * the later of message time and draft time. Chats enter through refresh, append or update, and
 * each is placed at its sorted position by a linear scan before observers are told which index
 * changed. Chats whose time is at or before the setting's delete time are skipped. Any change that
 * affects ordering must go through update to keep the list sorted.
 */
package com.fenrazo.repository.cache.chat

import app.config2.core.cache.MessageObserver
import app.config2.core.cache.ObservableCache
import com.fenrazo.repository.nim.model.Chat
import java.util.Comparator
import kotlin.math.max

class ChatCache private constructor() : ObservableCache<Chat>() {

    companion object {

        val instance: ChatCache = ChatCache()
    }

    /**
     * Aliases the parent's list, so every edit here is what observers read.
     */
    private val chatList: ArrayList<Chat> = list as ArrayList<Chat>

    /**
     * 1. 置顶会话排在普通会话之上
     * 2. 同组内最新的在上面（按消息时间与草稿时间中较晚者）
     */
    private val comparator = Comparator<Chat> { c1, c2 ->
        if (c1 == null) {
            -1
        } else if (c2 == null) {
            1
        } else if ((c1.setting?.isSticky ?: false) == (c2.setting?.isSticky ?: false)) {
            // Example: time 5000 and draftTime 9000 sort as 9000, so a newer draft lifts the chat.
            val t1 = max(c1.chat.time, c1.chat.draftTime)
            val t2 = max(c2.chat.time, c2.chat.draftTime)
            -(t1.compareTo(t2))
        } else if (c1.setting?.isSticky == true) {
            -1
        } else {
            1
        }
    }

    private fun add(chat: Chat): Int {
        if (chat.isDeleted()) {
            // A result of -1 means the chat was skipped, and update reports that as a delete.
            return -1
        }
        var target = chatList.size
        for ((index, c) in chatList.withIndex()) {
            // Inserts before the first chat that does not sort ahead of this one, so ties go in
            // front of existing equals.
            if (comparator.compare(chat, c) <= 0) {
                target = index
                break
            }
        }
        chatList.add(target, chat)
        return target
    }

    fun getChat(accId: String): Chat? {
        // This id returns Chat.CUSTOMER_CHAT without scanning the list.
        if (accId == "s001") return Chat.CUSTOMER_CHAT
        for (chat in chatList) {
            if (chat.chat.chatId == accId) {
                return chat
            }
        }
        return null
    }


    /**
     * 是否在"删除"状态
     */
    private fun Chat.isDeleted(): Boolean {
        // 会话更新时间 <= 会话设置的删除时间（秒）
        return chat.time <= (setting?.deleteTime ?: 0L) * 1000
    }

    /**
     * 只用于刷新列表
     */
    fun refresh(list: List<Chat>?) {
        chatList.clear()
        // A null list leaves the cache empty and sends no notification.
        if (list != null) {
            list.forEach { add(it) }
            notifyByCallback(MessageObserver.UpdateOperation.REFRESH)
        }
    }

    /**
     * 1. 用于更新会话；
     * 2. 引起会话排序发生变化的数据，都要调用该方法
     */
    override fun update(data: Chat) {
        val index = chatList.indexOf(data)
        // Only chats already in the list, matched by equals, are updated; others are ignored.
        if (index == -1) return
        chatList.removeAt(index)

        val target = add(data)
        if (target == -1) {
            notifyByCallback(MessageObserver.UpdateOperation.DELETE, index, 1)
        } else {
            // The target index is computed after removal, so MOVE reports the old and new
            // positions.
            notifyByCallback(MessageObserver.UpdateOperation.MOVE, index, target)
        }
    }

    override fun append(chat: Chat?) {
        if (chat == null) return
        synchronized(chatList) {
            notifyByCallback(MessageObserver.UpdateOperation.INSERT, add(chat), 1)
        }
    }

    override fun append(list: List<Chat>?) {
        list?.forEach { append(it) }
    }


    @Deprecated("cannot used in ChatCache", level = DeprecationLevel.ERROR)
    override fun append(pos: Int, list: List<Chat>?) {
    }


    @Deprecated("cannot used in ChatCache", level = DeprecationLevel.ERROR)
    override fun append(pos: Int, data: Chat?) {
    }
}
