package com.fenrazo.repository.cache

import app.config2.core.cache.ObservableCache
import com.fenrazo.repository.vo.ChatMessageVO
import com.fenrazo.repository.vo.ChatVO

/**
 * The messages of each chat that a screen has loaded, oldest first.
 */
class MessageCache {
    private val caches = mutableMapOf<String, ObservableCache<ChatMessageVO>>()

    fun has(chat: ChatVO) = synchronized(caches) { caches.containsKey(chat.id) }

    fun get(chat: ChatVO): ObservableCache<ChatMessageVO> =
        synchronized(caches) { caches.getOrPut(chat.id) { ObservableCache() } }

    fun clear() = synchronized(caches) { caches.clear() }
}
