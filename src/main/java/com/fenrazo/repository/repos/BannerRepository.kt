/*
 * Keeps two independent banner lists, each in its own lazily created observable cache that callers
 * can read or subscribe to. loadStar fills one by requesting banners with "101", loadDynamic fills
 * the other with "102", both through a lazily created Retrofit service. Each load uses its cache's
 * loading flag to skip overlapping calls, maps each returned item into a BannerVO and stores the
 * result in that cache.
 */
package com.fenrazo.repository.repos

import com.fenrazo.repository.api.service.CommonService
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.vo.BannerVO

import app.config2.core.cache.MessageObserver
import app.config2.core.cache.ObservableCache

class BannerRepository : Repository {

    private val commonService by lazy {
        RETROFIT.create(CommonService::class.java)
    }

    private val starCache by lazy {
        ObservableCache<BannerVO>()
    }

    fun starList() = starCache.getList()

    fun starObserver(observer: MessageObserver, register: Boolean) {
        if (register) starCache.registerCallback(observer)
        else starCache.unregisterCallback(observer)
    }

    private val dynamicCache by lazy {
        ObservableCache<BannerVO>()
    }

    fun dynamicList() = dynamicCache.getList()

    fun dynamicObserver(observer: MessageObserver, register: Boolean) {
        if (register) dynamicCache.registerCallback(observer)
        else dynamicCache.unregisterCallback(observer)
    }

    // Returns null while a load is already running or when the request fails.
    suspend fun loadStar(
        onFailure: (code: Int, message: String?) -> Unit = { _, _ -> },
        onFinish: (Boolean) -> Unit = { }
    ): List<BannerVO>? {
        // A second call made while this load is in flight returns null here instead of sending a
        // duplicate request.
        if (starCache.isLoading()) return null
        starCache.setLoading(true)
        val res = request { commonService.loadBanner("101") }
        // The flag is cleared before onFailure runs so a later call can retry.
        if (res.isFailed()) {
            starCache.setLoading(false)
            onFailure.invoke(res.code, res.message)
            return null
        }
        // If the response carries no data or no list, list is null and null is what gets stored
        // and returned.
        val list = res.data?.list?.map { it ->
            BannerVO(it.id).merge(it)
        }
        starCache.set(list)
        starCache.setLoading(false)
        // On this success path onFinish always receives false.
        onFinish.invoke(false)
        return list
    }

    // Returns null while a load is already running or when the request fails.
    suspend fun loadDynamic(
        onFailure: (code: Int, message: String?) -> Unit = { _, _ -> },
        onFinish: (Boolean) -> Unit = { }
    ): List<BannerVO>? {
        // This flag belongs to the dynamic cache, so a running star load does not block this one.
        if (dynamicCache.isLoading()) return null
        dynamicCache.setLoading(true)
        val res = request { commonService.loadBanner("102") }
        if (res.isFailed()) {
            dynamicCache.setLoading(false)
            onFailure.invoke(res.code, res.message)
            return null
        }
        val list = res.data?.list?.map { it ->
            BannerVO(it.id).merge(it)
        }
        dynamicCache.set(list)
        dynamicCache.setLoading(false)
        onFinish.invoke(false)
        return list
    }
}
