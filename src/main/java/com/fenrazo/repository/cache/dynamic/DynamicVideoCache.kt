/*
 * Keeps a paged list of VideoDetail items and the number of the next page to load. Only whole-page
 * appends are accepted, and clear resets the counter to 0.
 */
package com.fenrazo.repository.cache.dynamic

import app.config2.core.cache.ObservableCache
import com.fenrazo.repository.api.model.dynamic.VideoDetail

class DynamicVideoCache : ObservableCache<VideoDetail>() {

    // -1 means no further page is available
    var nextPage = 0
        private set

    override fun clear() {
        super.clear()
        nextPage = 0
    }

    fun hasMore(): Boolean = 
        nextPage != -1

    override fun append(dataList: List<VideoDetail>?) {
        // The counter moves before the items are stored. Starting from 0, two non-empty pages give
        // 2, and a null or empty page gives -1.
        nextPage = if (dataList.isNullOrEmpty()) -1 else ++nextPage
        super.append(dataList)
    }

    override fun append(data: VideoDetail?) {
        throw RuntimeException("append(data: T) is deprecated")
    }

    override fun append(index: Int, dataList: List<VideoDetail>?) {
        throw RuntimeException("append(index: Int, dataList: List<T>) is deprecated")
    }

    override fun append(index: Int, data: VideoDetail?) {
        throw RuntimeException("append(index: Int, data: T) is deprecated")
    }

    companion object {
        val instance = DynamicVideoCache()
    }

}
