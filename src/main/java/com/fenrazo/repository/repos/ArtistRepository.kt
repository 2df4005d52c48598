/*
 * Fetches artist details, artwork combinations, the artist index, product lists and rankings
 * through a Retrofit service, wraps each call in request and maps the payloads into view objects.
 * The detail and combine loads merge results into the object passed in and return an error
 * message, or null on success. The list loads return the mapped list, or null on failure, and
 * report through onFailure and onFinish callbacks. Only the index is kept, in an observable cache
 * whose isLoading flag stops index loads from overlapping.
 */
package com.fenrazo.repository.repos

import app.config2.core.cache.MessageObserver
import app.config2.core.cache.ObservableCache
import com.fenrazo.repository.api.service.ArtistService
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.vo.ArtistCombineVO
import com.fenrazo.repository.vo.ArtistIndexVO
import com.fenrazo.repository.vo.ArtistProductVO
import com.fenrazo.repository.vo.ArtistVO
import com.fenrazo.repository.vo.RankVO

class ArtistRepository : Repository {

    /**
     * The service is created on first use, so it is built only when a load runs.
     */
    private val starService: ArtistService by lazy { RETROFIT.create(ArtistService::class.java) }
    private val indexCache: ObservableCache<ArtistIndexVO> by lazy { ObservableCache() }

    fun indexList(): List<ArtistIndexVO> {
        return indexCache.list
    }

    /**
     * When register is true the observer is added to the index cache; when false it is removed.
     */
    fun indexObserver(observer: MessageObserver, register: Boolean) {
        if (register) {
            indexCache.registerCallback(observer)
        } else {
            indexCache.unregisterCallback(observer)
        }
    }

    /** 加载艺术家详情 */
    suspend fun loadArtistDetail(artist: ArtistVO,
                                 onLoad: () -> Unit = {}): String? {
        val response = request { starService.loadArtist(artist.id) }
        if (response.isFailed()) {
            return response.message
        }

        // A response without data leaves the artist unchanged, but it still counts as success and
        // onLoad still runs.
        response.data?.let { artist.merge(it) }

        onLoad()
        return null
    }

    /** 加载艺术品组合 */
    suspend fun loadCombine(combine: ArtistCombineVO): String? {
        val response = request { starService.loadCombine(combine.id) }
        if (response.isFailed()) {
            return response.message
        }

        response.data?.let { combine.merge(it) }

        return null
    }

    /**
     * 加载艺术家索引
     * @param onFailure 失败回调
     * @param onFinish 结束回调
     */
    suspend fun loadIndex(onFailure: (Int, String?) -> Unit = { _, _ -> },
                          onFinish: (Boolean) -> Unit = {}): List<ArtistIndexVO>? {
        // A call made while another index load is in flight returns null at once and calls neither
        // callback.
        if (indexCache.isLoading) return null
        indexCache.isLoading = true

        val response = request {
            starService.loadIndexArtist()
        }
        if (response.isFailed()) {
            // The flag must be cleared on failure, or every later loadIndex would stop at the
            // guard above.
            indexCache.isLoading = false
            onFailure(response.code, response.message)
            return null
        }

        val list = response.data?.list?.map { bo ->
            ArtistIndexVO(bo.id).merge(bo)
        }
        // The cache receives null if the response carried no list.
        indexCache.set(list)

        indexCache.isLoading = false
        onFinish(false)
        return list
    }

    suspend fun loadProduct(artistId: String,
                            onFailure: (Int, String?) -> Unit = { _, _ -> },
                            onFinish: (Boolean) -> Unit = {}): List<ArtistProductVO>? {
        // Product results are neither cached nor guarded against overlapping calls.
        val response = request { starService.loadProduct(artistId) }
        if (response.isFailed()) {
            onFailure(response.code, response.message)
            return null
        }

        val list = response.data?.list?.map {
            ArtistProductVO(it.id).merge(it)
        }

        onFinish(false)

        return list
    }

    /**
     * 加载排行榜
     * @param artistId 艺术家ID
     * @param onFailure 失败回调
     * @param onFinish 结束回调
     * @param onSelf 自己的排名回调
     * @return List<RankVO> 列表
     */
    suspend fun loadRankList(artistId: String,
                             onFailure: (Int, String?) -> Unit = { _, _ -> },
                             onFinish: (Boolean) -> Unit = {},
                             onSelf: (RankVO) -> Unit = {}): List<RankVO>? {
        val response = request { starService.loadRankList(artistId) }
        if (response.isFailed()) {
            onFailure(response.code, response.message)
            return null
        }

        val list = response.data?.list?.map {
            RankVO().merge(it)
        }

        // Fields missing from meta keep RankVO's defaults, and onSelf runs even when meta is
        // absent.
        val self = RankVO()

        response.data?.meta?.name?.let { self.name = it }
        response.data?.meta?.avatar?.let { self.avatar = it }
        response.data?.meta?.rankValue?.let { self.score = it }
        response.data?.meta?.rankNumber?.let { self.placing = it }
        response.data?.meta?.diff?.let { self.diffScore = it }

        // onSelf is called before onFinish, so both have run by the time the list is returned.
        onSelf(self)
        onFinish(false)

        return list
    }
}
