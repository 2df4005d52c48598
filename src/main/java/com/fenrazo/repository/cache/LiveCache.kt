package com.fenrazo.repository.cache

import app.config2.core.cache.ObservableCache
import com.fenrazo.repository.vo.LiveVO

/** The hot live sessions, paged by index and shared by every screen that shows them. */
class LiveCache : ObservableCache<LiveVO>() {
    var nextPage = 0
    var hasMore = true

    fun get(liveId: String): LiveVO? = list.find { it.id == liveId }

    companion object {
        val instance = LiveCache()
    }
}
