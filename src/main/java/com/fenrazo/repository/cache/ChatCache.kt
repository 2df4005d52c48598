/*
 * Keeps one shared, ordered list of chats and tells observers how it changed. Every insertion goes
 * through add, which drops chats counted as deleted and places the rest by the comparator. set and
 * the list append rebuild or extend the list and send REFRESH. Single-item append and update send
 * INSERT, MOVE or DELETE with positions.
 */
package com.fenrazo.repository.cache

import app.config2.core.cache.MessageObserver
import app.config2.core.cache.ObservableCache
import com.fenrazo.repository.vo.ChatVO

class ChatCache private constructor() : ObservableCache<ChatVO>() {
    companion object {
        val instance = ChatCache()
    }

    /**
     * Aliases the inherited list, so edits here change the base cache's contents.
     */
    private val chatList: MutableList<ChatVO> = list
    // Sticky chats come before the others; within the same stickiness, newest first
    private val comparator = Comparator<ChatVO> { a, b ->
        if (a != null) {
            if (b != null) {
                if (a.isSticky == b.isSticky) {
                    // Negated so the later of contentTime and draftTime sorts first: times 500
                    // against 300 give -1, putting a ahead.
                    return@Comparator -Math.max(a.contentTime, a.draftTime).compareTo(Math.max(b.contentTime, b.draftTime))
                } else if (!a.isSticky) {
                    return@Comparator if (b.isSticky) 1 else a.id.compareTo(b.id)
                }
            } else {
                return@Comparator 1
            }
        }
        // Reached when a is null, or when a is sticky and b is not.
        return@Comparator -1
    }

    private fun add(vo: ChatVO): Int {
        if (isDeleted(vo)) {
            return -1
        }
        val size = chatList.size
        for (i in 0 until size) {
            val cur = chatList[i]
            // Inserts before the first entry vo does not sort after, so among ties vo lands first.
            if (comparator.compare(vo, cur) <= 0) {
                chatList.add(i, vo)
                return i
            }
        }
        chatList.add(vo)
        return chatList.size - 1
    }

    /**
     * deleteTime is scaled by 1000 before comparing: with deleteTime 5, contentTime 4000 is
     * hidden, while contentTime 0 never is.
     */
    private fun isDeleted(vo: ChatVO) = vo.contentTime != 0L && vo.contentTime < vo.deleteTime * 1000

    fun get(chatId: String) = chatList.firstOrNull { it.id == chatId }

    fun getByAccId(accId: String) = if ("s001" != accId) chatList.firstOrNull { it.accId == accId } else ChatVO.CUSTOMER_CHAT
    fun getByArtistId(artistId: String) = chatList.firstOrNull { it.artistId == artistId }

    override fun set(list: List<ChatVO>?) {
        synchronized(chatList) {
            chatList.clear()
            list?.forEach { add(it) }
            notifyByCallback(MessageObserver.UpdateOperation.REFRESH)
        }
    }

    override fun update(data: ChatVO) {
        // An entry not already present, by ChatVO equality, is ignored rather than added.
        val position = chatList.indexOf(data)
        if (position == -1) return

        chatList.removeAt(position)
        val new = add(data)
        // A chat that now counts as deleted stays out and is reported as one removal at its old
        // position.
        if (new == -1) {
            notifyByCallback(MessageObserver.UpdateOperation.DELETE, position, 1)
        } else {
            notifyByCallback(MessageObserver.UpdateOperation.MOVE, position, new)
        }
    }

    override fun append(vo: ChatVO?) {
        vo ?: return
        synchronized(chatList) {
            val new = add(vo)
            if (new != -1) notifyByCallback(MessageObserver.UpdateOperation.INSERT, new, 1)
        }
    }

    override fun append(list: List<ChatVO>?) {
        synchronized(chatList) {
            list?.forEach { add(it) }
            notifyByCallback(MessageObserver.UpdateOperation.REFRESH)
        }
    }

    @Deprecated("cannot used in ChatCache", level = DeprecationLevel.ERROR)
    override fun append(index: Int, list: List<ChatVO>?) {
    }

    @Deprecated("cannot used in ChatCache", level = DeprecationLevel.ERROR)
    override fun append(index: Int, vo: ChatVO?) {
    }
}
