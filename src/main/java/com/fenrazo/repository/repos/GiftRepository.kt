/*
 * Wraps the gift and coin endpoints, sending each call through request and reporting failures
 * either through an onFailure callback or as a returned (code, message) pair. Gift history is
 * loaded page by page for each artist into an entry of giftHistoryCache. loadGiftHistory reads and
 * updates that entry's paging state (nextPage, hasMore, isLoading, totalCount) and its list, which
 * giftHistoryList, giftHistoryTotal and giftHistoryObserver then expose. The catalog and purchase
 * calls keep no state between calls.
 */
package com.fenrazo.repository.repos

import app.config2.core.cache.MessageObserver
import com.fenrazo.repository.api.service.CoinService
import com.fenrazo.repository.api.service.GiftService
import com.fenrazo.repository.cache.GiftHistoryCache
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.vo.GiftHistoryVO
import com.fenrazo.repository.vo.GiftVO

class GiftRepository : Repository {

    private val walletService by lazy { RETROFIT.create(CoinService::class.java) }
    private val giftService by lazy { RETROFIT.create(GiftService::class.java) }

    private val giftHistoryCache by lazy { GiftHistoryCache() }

    // Gift History

    suspend fun loadGiftHistory(
        artistId: String, refresh: Boolean,
        onFailure: (code: Int, message: String?) -> Unit = { _: Int, _: String? -> },
        onFinish: (isHasMore: Boolean) -> Unit = { _: Boolean -> }
    ): List<GiftHistoryVO>? {
        val cache = giftHistoryCache.get(artistId)
        // Because && binds tighter than ||, a call that is already loading returns null even with
        // refresh set. Without refresh, a call also returns null once hasMore is false.
        if (!refresh && !cache.hasMore || cache.isLoading) return null

        // This is set before the request, so an overlapping call is rejected at the guard. It is
        // cleared on both the failure path and the success path.
        cache.isLoading = true

        val result = request {
            // A refresh always asks for page 0 and then sets nextPage to 1, so the appends that
            // follow ask for pages 1, 2 and so on.
            if (refresh) giftService.loadGiftHistory(artistId, 0, Repository.PAGE_SIZE)
            else giftService.loadGiftHistory(artistId, cache.nextPage, Repository.PAGE_SIZE)
        }
        if (result.isFailed) {
            cache.isLoading = false
            onFailure(result.code, result.message)
            return null
        }
        val totalCount = result.data?.meta?.totalCount ?: 0
        // An appended page reporting zero keeps the earlier count, while a refresh always
        // overwrites it. For example, if page 0 reports 37 and page 2 has no meta, the count stays
        // 37.
        if (refresh || totalCount != 0) cache.totalCount = totalCount
        // Each item starts from its own id and a GiftVO built from its giftId, and merge then
        // fills in the rest from the same response item.
        val list = result.data?.list?.map { bo -> GiftHistoryVO(bo.id, GiftVO(bo.giftId)).merge(bo) }
        if (refresh) {
            cache.nextPage = 1
            cache.set(list)
        } else {
            cache.nextPage++
            cache.append(list)
        }
        // Only an empty or null page ends paging, so a short but non-empty last page still allows
        // one more request.
        cache.hasMore = !list.isNullOrEmpty()
        cache.isLoading = false
        onFinish(cache.hasMore)
        return list
    }

    fun giftHistoryList(artistId: String) = giftHistoryCache.get(artistId).list

    /** How many gifts the user sent the star, as the last page loaded counted them. */
    fun giftHistoryTotal(artistId: String) = giftHistoryCache.get(artistId).totalCount

    fun giftHistoryObserver(artistId: String, observer: MessageObserver, register: Boolean) {
        if (register) giftHistoryCache.get(artistId).registerCallback(observer)
        else giftHistoryCache.get(artistId).unregisterCallback(observer)
    }

    /**
     * Returns null on success and the failure code and message otherwise. This call passes no
     * artist or trace id.
     */
    suspend fun buyLiveGift(giftId: String, giftQuantity: Int, paymentAmount: Int): Pair<Int, String?>? {
        val result = request {
            giftService.giftBuy(giftId, giftQuantity = giftQuantity, paymentAmount = paymentAmount)
        }
        if (result.isFailed) {
            return Pair(result.code, result.message)
        }
        return null
    }

    suspend fun buyChatGift(
        giftId: String, artistId: String, traceId: String, giftQuantity: Int, paymentAmount: Int
    ): Pair<Int, String?>? {
        val result =
            request { giftService.giftBuy(giftId, artistId, traceId, giftQuantity, paymentAmount) }
        if (result.isFailed) {
            return Pair(result.code, result.message)
        }
        return null
    }

    suspend fun loadCoinBalance(
        onFailure: (code: Int, message: String?) -> Unit = { _: Int, _: String? -> }
    ): String? {
        val result = request { walletService.coinBalance() }
        if (result.isFailed) {
            onFailure(result.code, result.message)
            return null
        }
        // Also returns null when a successful response carries no data.
        return result.data?.balance
    }

    suspend fun loadLiveGift(
        onFailure: (code: Int, message: String?) -> Unit = { _: Int, _: String? -> },
        onFinish: (isHasMore: Boolean) -> Unit = { _: Boolean -> }
    ): List<GiftVO>? {
        // The two catalog loaders differ only in the list argument. Because a single call returns
        // the whole list, onFinish is always told there is nothing more.
        val result = request { giftService.loadGiftList("100") }
        if (result.isFailed) {
            onFailure(result.code, result.message)
            return null
        }
        val list = result.data?.list?.map { bo -> GiftVO(bo.id).merge(bo) }
        onFinish(false)
        return list
    }

    suspend fun loadChatGift(
        onFailure: (code: Int, message: String?) -> Unit = { _: Int, _: String? -> },
        onFinish: (isHasMore: Boolean) -> Unit = { _: Boolean -> }
    ): List<GiftVO>? {
        val result = request { giftService.loadGiftList("101") }
        if (result.isFailed) {
            onFailure(result.code, result.message)
            return null
        }
        val list = result.data?.list?.map { bo -> GiftVO(bo.id).merge(bo) }
        onFinish(false)
        return list
    }

}
