/*
 * Keeps a paged list of LiveDetail items and the number of the next page to request. clear sets
 * the counter back to 0, and the shared instance sits in the companion.
 */
package com.fenrazo.repository.cache.dynamic

import app.config2.core.cache.ObservableCache
import com.fenrazo.repository.api.model.dynamic.LiveDetail

class LiveCache : ObservableCache<LiveDetail>() {

    // -1 means no further page is available
    var nextPage = 0
        private set

    override fun clear() {
        super.clear()
        nextPage = 0
    }

    fun hasMore(): Boolean {
        return nextPage != -1
    }

    override fun append(dataList: List<LiveDetail>?) {
        super.append(dataList)
        // Runs after the items are stored. A null or empty page sets the counter to -1, so hasMore
        // returns false; any other page adds one.
        nextPage = if (dataList.isNullOrEmpty()) -1 else ++nextPage
    }

    override fun append(data: LiveDetail?) {
        throw RuntimeException("append(data: T) is deprecated")
    }

    override fun append(index: Int, dataList: List<LiveDetail>?) {
        throw RuntimeException("append(index: Int, dataList: List<T>) is deprecated")
    }

    override fun append(index: Int, data: LiveDetail?) {
        throw RuntimeException("append(index: Int, data: T) is deprecated")
    }

    companion object {
        val instance = LiveCache()
    }
}
