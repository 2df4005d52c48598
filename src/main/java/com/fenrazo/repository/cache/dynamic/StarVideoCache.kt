/*
 * Maps a Long key to its own paged VideoDetail cache, which tracks its next page number and a
 * total count. Looking up any key yields a cache, creating an empty one on first use. Removing a
 * key clears that cache's items and page counter before returning it.
 */
package com.fenrazo.repository.cache.dynamic

import app.config2.core.cache.ObservableCache
import com.fenrazo.repository.api.model.dynamic.VideoDetail

class StarVideoCache : HashMap<Long, StarVideoCache.Cache>() {

    // Creates and stores an empty cache for an unknown key
    override operator fun get(key: Long): Cache {
        // super.get avoids calling this override again. A missing key gets a new empty Cache that
        // is stored, so the result is never null.
        var cache = super.get(key)
        if (cache == null) {
            cache = Cache()
            put(key, cache)
        }
        return cache
    }

    override fun remove(key: Long): Cache? {
        val cache = super.remove(key)
        cache?.clear()
        return cache
    }

    class Cache : ObservableCache<VideoDetail>() {

        // -1 means no further page is available
        var nextPage = 0
            private set

        /**
         * Neither clear nor append touches this value, so callers set it themselves.
         */
        var totalCount = 0

        override fun clear() {
            super.clear()
            nextPage = 0
        }

        fun hasMore(): Boolean =
            nextPage != -1


        override fun append(dataList: List<VideoDetail>?) {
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
    }

    companion object {
        val instance = StarVideoCache()
    }
}
