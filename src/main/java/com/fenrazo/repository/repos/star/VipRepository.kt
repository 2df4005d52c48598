/*
 * Buys VIP products and loads paged order history through the Retrofit VipService, keeping the
 * orders in the shared OrderCache. refreshOrder replaces the cached orders from page 0, and
 * loadMoreOrder appends the page the cache names next. Observers get cache updates by being
 * assigned to orderListObserver. A failed request only calls loadFinishByCallback on the cache.
 */
package com.fenrazo.repository.repos.star

import app.config2.core.cache.MessageObserver
import app.config2.core.cache.loadFinishByCallback
import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.api.model.order.Order
import com.fenrazo.repository.api.service.VipService
import com.fenrazo.repository.bo.wallet.ChargeInfoBO
import com.fenrazo.repository.cache.OrderCache
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.repos.Repository

class VipRepository : Repository {

    private val vipService by lazy { RETROFIT.create(VipService::class.java) }

    private val orderCache by lazy { OrderCache.instance }

    /**
     * Reads the cache on every access, so it reflects the latest set or append.
     */
    val orderList: List<Order> get() = orderCache.list

    var orderListObserver: MessageObserver? = null
        set(value) {
            val old: MessageObserver? = field
            // The observer currently held is unregistered, and a non-null value is registered with
            // the cache.
            if (old != null) {
                orderCache.unregisterCallback(old)
            }
            if (value != null) {
                orderCache.registerCallback(value)
            }
            field = value
        }

    suspend fun vipBuy(productId: String, payment: String): ApiResponse<ChargeInfoBO> {
        return request { vipService.buy(productId, payment) }
    }

    /**
     * Returns false without a request when the cache has no more pages, true after a failed
     * request, and otherwise what hasMore reports after appending.
     */
    suspend fun loadMoreOrder(): Boolean {
        if (!orderCache.hasMore()) {
            return false
        }
        val apiResponse = request { vipService.loadOrderList(page = orderCache.nextPage, size = Repository.PAGE_SIZE) }
        if (apiResponse.isFailed()) {
            orderCache.loadFinishByCallback()
            return true
        }
        val response = apiResponse.data
        // The response data may be null, so null can reach append.
        orderCache.append(response?.list)
        return orderCache.hasMore()
    }

    suspend fun refreshOrder() {
        val apiResponse = request { vipService.loadOrderList(page = 0, size = Repository.PAGE_SIZE) }
        if (apiResponse.isFailed()) {
            // A failed refresh keeps the orders shown and the paging where it was.
            orderCache.loadFinishByCallback()
            return
        }
        val response = apiResponse.data
        // Page 0 replaces the cached list instead of being appended to it.
        orderCache.set(response?.list)
    }
}
