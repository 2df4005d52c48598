/*
 * Wraps a gift service for buying gifts, fetching two gift catalogs and paging a gift history into
 * a shared cache. Purchases and catalog lookups are suspend calls run through the inherited
 * request helper, and each catalog keeps its first successful response in a field. History loading
 * is launched on the application scope: it reads the cache's nextPage, fetches 20 items, updates
 * the cache and calls loadFinishByCallback on every path. Observers set through
 * giftHistoryCallback are registered on that same cache.
 */
package com.fenrazo.repository.repos.wallet

import app.config2.core.cache.MessageObserver
import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.api.model.dynamic.GiftDetailResponse
import com.fenrazo.repository.repos.Repository
import kotlinx.coroutines.launch

class GiftRepository : Repository {
    private val giftService by lazy { giftServiceInit() }
    private val giftHistoryCache by lazy { giftHistoryCacheInit() }

    var giftHistoryCallback: MessageObserver? = null
        set(value) {
            // The callback held until now is unregistered before a new one is registered.
            if (field != null) {
                giftHistoryCache.unregisterCallback(field!!)
            }
            if (value != null) {
                giftHistoryCache.registerCallback(value)
            }
            field = value
        }

    /**
     * Being lazy, this holds the object the cache's list returned at first access.
     */
    val giftHistoryList by lazy {
        giftHistoryCache.list
    }

    /**
     * No artistId or traceId is passed, so giftBuy's defaults for them apply.
     */
    suspend fun buyLiveGifts(
        giftId: String,
        giftQuantity: Int,
        paymentAmount: Int
    ): ApiResponse<Unit> =
        request {
            giftService.giftBuy(
                giftId = giftId,
                giftQuantity = giftQuantity,
                paymentAmount = paymentAmount
            )
        }

    suspend fun buyChatGifts(
        giftId: String,
        artistId: String,
        traceId: String,
        giftQuantity: Int,
        paymentAmount: Int
    ): ApiResponse<Unit> =
        request {
            giftService.giftBuy(
                giftId = giftId,
                artistId = artistId,
                traceId = traceId,
                giftQuantity = giftQuantity,
                paymentAmount = paymentAmount
            )
        }

    private var liveGiftResponse: ApiResponse<GiftDetailResponse>? = null
    suspend fun getLiveGifts(): ApiResponse<GiftDetailResponse> =
        request {
            // The first successful response is reused for this repository's lifetime; later calls
            // make no request.
            liveGiftResponse ?: giftService.giftInfo("100").apply {
                if (!isFailed()) liveGiftResponse = this
            }
        }

    suspend fun getChatGifts(): ApiResponse<GiftDetailResponse> =
        request {
            // Same memoizing as getLiveGifts, with its own argument and cache field.
            chatGiftResponse ?: giftService.giftInfo("101").apply {
                if (!isFailed()) chatGiftResponse = this
            }
        }

    private var chatGiftResponse: ApiResponse<GiftDetailResponse>? = null

    fun loadGiftHistory(artistId: String, refresh: Boolean = false): Boolean {
        // The page is fixed before launching, so concurrent calls can request the same page.
        val page = if (refresh) 0 else giftHistoryCache.nextPage
        BaseApplication.applicationScope.launch {

            val response = giftService.giftHistory(artistId, page, 20)

            if (response.isFailed()) {
                giftHistoryCache.loadFinishByCallback()
                return@launch
            }
            val giftHistoryList = response.data?.list
            if (giftHistoryList.isNullOrEmpty()) {
                // -1 marks the end of the history; an empty refresh also drops the cached items.
                if (refresh) giftHistoryCache.clear()
                giftHistoryCache.nextPage = -1
                giftHistoryCache.loadFinishByCallback()
                return@launch
            }
            // For example, two loads both start with page 2; the first appends and moves nextPage
            // to 3, so the second sees 2 < 3 and is dropped.
            if (!refresh && page < giftHistoryCache.nextPage) {
                //并发时，之后请求返回的数据不予理会
                giftHistoryCache.loadFinishByCallback()
                return@launch
            }
            if (refresh) {
                giftHistoryCache.clear()
                // Reset to 0 so the increment below leaves nextPage at 1, the next page after a
                // refresh.
                giftHistoryCache.nextPage = 0
            }
            giftHistoryCache.append(giftHistoryList)
            giftHistoryCache.nextPage++
            giftHistoryCache.loadFinishByCallback()
        }
        // The launched load is not awaited, so this reports whether an earlier load had already
        // reached the end.
        return giftHistoryCache.nextPage != -1
    }

}
