/*
 * Serves live items from the shared LiveCache and fills it by paging through FeedServiceProvider
 * requests. loadLive decides whether to fetch, picks page 0 on refresh or cache.nextPage
 * otherwise, converts each BO into a LiveVO, then replaces or appends the cached list and advances
 * the page. Callers hear of cache changes through liveObserver. loadLiveDetail merges a detail
 * response into an existing LiveVO in place.
 */
package com.fenrazo.repository.repos

import app.config2.core.cache.MessageObserver
import com.fenrazo.repository.api.service.FeedService
import com.fenrazo.repository.bo.feed.LiveBO
import com.fenrazo.repository.bo.feed.LiveResponse
import com.fenrazo.repository.cache.LiveCache
import com.fenrazo.repository.vo.LiveVO
import com.fenrazo.repository.repos.dynamic.FeedServiceProvider

/*
 * Repository 负责存储直播数据
 */
class LiveRepository : Repository {

    /*
     * by lazy 创建时延
     * 会等到访问的时候才会创建
     */
    private val feedService by lazy { FeedServiceProvider() }

    /**
     * Everything loaded here is stored in LiveCache.instance, so it is visible through that
     * instance as well as through this repository.
     */
    private val liveCache by lazy { LiveCache.instance }


    // 通过id获取直播
    fun live(liveId: String): LiveVO? {
        return liveCache.get(liveId)
    }

    // 获取所有直播
    fun liveList(): List<LiveVO> {
        return liveCache.list
    }

    fun liveObserver(observer: MessageObserver, register: Boolean) {
        if (register) {
            liveCache.registerCallback(observer)
        } else {
            liveCache.unregisterCallback(observer)
        }
    }

    // 加载直播
    suspend fun loadLive(
        refresh: Boolean,
        onFailure: (Int, String?) -> Unit = { _, _ -> },
        onFinish: (hasMore: Boolean) -> Unit = {},
    ): List<LiveVO>? {

        val cache = liveCache

        // A refresh ignores hasMore but not isLoading, so a call made while another load is
        // running returns null without sending a request.
        if ((refresh || cache.hasMore) && !cache.isLoading) {

            cache.isLoading = true;

            val response = request {
                if (refresh) {
                    return@request feedService.loadLive(0, Repository.PAGE_SIZE);
                }
                return@request feedService.loadLive(cache.nextPage, Repository.PAGE_SIZE);
            }

            if (response.isFailed()) {
                // The flag must be cleared before returning, or every later loadLive would be
                // skipped.
                cache.isLoading = false;
                onFailure(response.code, response.message);
                return null;
            }

            val totalCount = response.data?.meta?.totalCount ?: 0;

            // A paging response with a missing or zero total keeps the earlier count, while a
            // refresh always overwrites it, even with 0.
            if (refresh || totalCount != 0) {
                // 给 totalCount 赋值完成
                cache.totalCount = totalCount;
            }

            // BO 集合 转换为 VO 集合
            var items: ArrayList<LiveVO>? = null;
            val list = response.data?.list;
            if (list != null) {
                items = ArrayList(list.size)

                // BO 转换为 VO 的方式
                for (bo in list) {
                    items.add(LiveVO(bo.id).merge(bo)) // 利用了merge方法
                }
            }

            if (refresh) {
                // Refresh fetched page 0, so refresh followed by two loads requests pages 0, 1 and
                // 2.
                cache.nextPage = 1;
                cache.set(items);
            } else {
                cache.nextPage++;
                cache.append(items);
            }

            // A null or empty page stops further paging until the next refresh.
            cache.hasMore = !items.isNullOrEmpty()
            cache.isLoading = false;
            onFinish(cache.hasMore);

            return items;
        }

        return null;
    }

    // 加载直播详情
    suspend fun loadLiveDetail(
        live: LiveVO,
    ) {

        val response = request {
            return@request feedService.loadLive(live.id);
        }

        if (response.isFailed()) {
            return;
        }

        val data = response.data ?: return;

        // 将 Response 和 live 融合
        live.merge(data)
    }

    /**
     * Returns null when the request succeeds, otherwise the failure code and message.
     */
    suspend fun buyLive(liveId: String, paymentAmount: Int) : Pair<Int, String?>? {

        val response = request {
            feedService.feeContentBuy(liveId, "101", paymentAmount)
        }

        if (response.isFailed()) {
            return Pair(response.code, response.message);
        }

        return null;
    }
}
