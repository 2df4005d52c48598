package com.fenrazo.repository.cache

import app.config2.core.cache.ObservableCache
import com.fenrazo.repository.vo.GiftHistoryVO

/** The gifts the user sent, one paged list per star, made on first use. */
class GiftHistoryCache : HashMap<String, GiftHistoryCache.Cache>() {

    override operator fun get(key: String): Cache = super.get(key) ?: Cache().also { put(key, it) }

    class Cache : ObservableCache<GiftHistoryVO>() {
        var nextPage = 0
        var hasMore = true
    }
}
