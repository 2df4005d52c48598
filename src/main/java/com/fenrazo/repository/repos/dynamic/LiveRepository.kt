/*
 * Fetches live-stream data through a lazily created Retrofit feed service and keeps the hot list
 * in a shared LiveCache instance. Detail and purchase calls suspend and return their wrapped
 * response directly. loadLiveVideo instead launches work on the application scope and writes the
 * results into the cache, so callers read them through getLive rather than from the return value.
 */
package com.fenrazo.repository.repos.dynamic

import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.api.service.FeedService
import com.fenrazo.repository.cache.dynamic.LiveCache
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.repos.Repository
import kotlinx.coroutines.launch

class LiveRepository : Repository {

    private val feedService by lazy { RETROFIT.create(FeedService::class.java) }
    private val liveCache by lazy { LiveCache.getInstance() }


    fun getLive() = liveCache.getAsync()



    suspend fun getLiveDetail(sessionId: String) = request {
        feedService.loadLiveStreamDetail(sessionId)
    }

    suspend fun buyLive(sessionId: String, paymentAmount: Int) = request {
        feedService.feeContentBuy(sessionId, "101", paymentAmount)
    }


    /**
     * The Boolean tells whether a load was started or more pages remain, not whether the fetch
     * succeeded, because loading finishes later in a coroutine.
     */
    fun loadLiveVideo(mode: Repository.Mode): Boolean {

        when (mode) {
            Repository.Mode.Refresh -> {
                BaseApplication.applicationScope.launch {

                    val liveVideoResp = request {
                        feedService.loadLiveStreamHot(
                            0,
                            20
                        )
                    }
                    // On failure the cache is left untouched, so observers keep the previous list.
                    if (liveVideoResp.isFailed) {
                        return@launch
                    }

                    // The cache is cleared only after a successful response, so a failed refresh
                    // never empties the list.
                    liveCache.clear()
                    liveCache.append(liveVideoResp.data?.list)
                }
            }
            Repository.Mode.LoadMore -> {
                // When the cache reports no further pages, this returns false without making a
                // request.
                if (!liveCache.hasMore()) return false

                BaseApplication.applicationScope.launch {

                    val liveVideoResp = request {
                        feedService.loadLiveStreamHot(
                            liveCache.getNextPage(),
                            20
                        )
                    }
                    if (liveVideoResp.isFailed) {
                        return@launch
                    }

                    liveCache.append(liveVideoResp.data?.list)
                }
            }
            Repository.Mode.Release -> {
                liveCache.clear()
            }
            Repository.Mode.FromCache -> {
                // FromCache makes no network call; it re-emits the cached data and reports whether
                // LoadMore can still fetch.
                liveCache.notifyByLiveData()
                return liveCache.hasMore()
            }
            else -> {
            }
        }
        return true
    }
}
