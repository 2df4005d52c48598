/*
 * Serves post feeds held in several caches: dynamic, browse, like, detail, and circle and moment
 * feeds keyed by artist id. Getters and observer toggles only read a cache or attach a
 * MessageObserver to it. Each load method checks that cache's paging state, requests one page,
 * turns the items into PostVO objects and drops reported posts. It then sets or appends them and
 * advances the cursor. The action methods change the passed VO only after a successful request and
 * return the failure message or null. reportPost takes a post out of the list caches and records
 * its id in ReportStore, so later loads filter it out.
 */
package com.fenrazo.repository.repos

import app.config2.core.cache.MessageObserver
import com.fenrazo.repository.api.service.FeedService
import com.fenrazo.repository.cache.BrowseCache
import com.fenrazo.repository.cache.CircleCache
import com.fenrazo.repository.cache.DynamicCache
import com.fenrazo.repository.cache.LikeCache
import com.fenrazo.repository.cache.MomentCache
import com.fenrazo.repository.cache.PostDetailCache
import com.fenrazo.repository.datastore.ReportStore
import com.fenrazo.repository.vo.ArtistVO
import com.fenrazo.repository.vo.CommentVO
import com.fenrazo.repository.vo.PostVO
import com.fenrazo.repository.repos.dynamic.FeedServiceProvider

/**
 * Holds no feed data of its own: all paging state (list, cursor, hasMore, isLoading, totalCount)
 * lives in the cache objects below.
 */
class PostRepository : Repository {

    /**
     * Built on first use, so no service is created until a load or action method runs.
     */
    private val feedService: FeedService by lazy { FeedServiceProvider() }

    /**
     * Each cache is its class's shared `instance`, so any other code using that instance sees the
     * same lists and loading flags this repository changes.
     */
    private val detailCache: PostDetailCache by lazy { PostDetailCache.instance }

    private val dynamicCache: DynamicCache by lazy { DynamicCache.instance }
    private val circleCache: CircleCache by lazy { CircleCache.instance }
    private val momentCache: MomentCache by lazy { MomentCache.instance }
    private val browseCache: BrowseCache by lazy { BrowseCache.instance }
    private val likeCache: LikeCache by lazy { LikeCache.instance }

    fun dynamicList(): List<PostVO> = dynamicCache.list
    /**
     * Circle and moment caches are looked up by artist id, so each artist has its own list and its
     * own paging state.
     */
    fun circleList(artistId: String): List<PostVO> = circleCache[artistId].list
    fun momentList(artistId: String): List<PostVO> = momentCache[artistId].list

    fun browseList(): List<PostVO> = browseCache.list
    fun likeList(): List<PostVO> = likeCache.list

    /**
     * The `register` flag chooses between attaching and detaching the same observer on the dynamic
     * cache; the other observer methods follow this pattern for their caches.
     */
    fun dynamicObserver(observer: MessageObserver, register: Boolean) {
        if (register) {
            dynamicCache.registerCallback(observer)
        } else {
            dynamicCache.unregisterCallback(observer)
        }
    }

    fun circleObserver(artistId: String, observer: MessageObserver, register: Boolean) {
        if (register) {
            circleCache[artistId].registerCallback(observer)
        } else {
            circleCache[artistId].unregisterCallback(observer)
        }
    }

    fun momentObserver(artistId: String, observer: MessageObserver, register: Boolean) {
        if (register) {
            momentCache[artistId].registerCallback(observer)
        } else {
            momentCache[artistId].unregisterCallback(observer)
        }
    }

    fun browseObserver(observer: MessageObserver, register: Boolean) {
        if (register) {
            browseCache.registerCallback(observer)
        } else {
            browseCache.unregisterCallback(observer)
        }
    }

    fun likeObserver(observer: MessageObserver, register: Boolean) {
        if (register) {
            likeCache.registerCallback(observer)
        } else {
            likeCache.unregisterCallback(observer)
        }
    }

    /**
     * Reads only the detail cache, which loadPostDetail fills.
     */
    fun detailPost(postId: String): PostVO? = detailCache[postId]
    fun dynamicPost(postId: String): PostVO? = dynamicCache[postId]
    fun circlePost(artistId: String, postId: String): PostVO? = circleCache[artistId][postId]
    fun momentPost(artistId: String, postId: String): PostVO? = momentCache[artistId][postId]
    fun browsePost(postId: String): PostVO? = browseCache[postId]
    fun likePost(postId: String): PostVO? = likeCache[postId]

    /**
     * Returns the server message on failure and null on success; onLoad runs only on success.
     */
    suspend fun loadPostDetail(post: PostVO, onLoad: () -> Unit = {}): String? {
        val response = request { feedService.loadDetail(post.id) }
        if (response.isFailed) {
            return response.message
        }
        val data = response.data
        if (data != null) {
            // Merges into the caller's own PostVO, so holders of that object see the new fields
            // without a reload.
            post.merge(data)
        }
        // Stored even when the response had no data, so after a successful call the detail cache
        // always holds at least the original post.
        detailCache.put(post.id, post)
        onLoad()
        return null
    }

    /**
     * Cursor paging: a refresh sends a null cursor and a later page sends the saved nextScore.
     * Returns null when the call is skipped or fails, and otherwise the filtered posts of the page
     * just loaded.
     */
    suspend fun loadBrowse(refresh: Boolean, onFailure: (Int, String?) -> Unit = { _, _ -> }, onFinish: (hasMore: Boolean) -> Unit = {}): List<PostVO>? {
        val cache = browseCache
        // A refresh runs even when hasMore is false, but no load starts while another load on the
        // same cache is running. For that reason every exit below clears isLoading.
        if ((refresh || cache.hasMore) && !cache.isLoading) {
            cache.isLoading = true
            val response = request { if (refresh) feedService.loadBrowse(null, Repository.PAGE_SIZE) else feedService.loadBrowse(cache.nextScore, Repository.PAGE_SIZE) }
            if (response.isFailed) {
                cache.isLoading = false
                onFailure.invoke(response.code, response.message)
                return null
            }
            // A missing count becomes 0. A refresh always stores it, but a later page reporting 0
            // keeps the count saved earlier.
            val totalCount = response.data?.meta?.totalCount ?: 0
            if (refresh || totalCount != 0) {
                cache.totalCount = totalCount
            }
            // Only Video posts whose ids are not in ReportStore are kept. The list is null when
            // the response has no data or no list.
            val list = response.data?.list?.map { PostVO(it.feedId).merge(it) }
                ?.filter { it.type == PostVO.Type.Video }
                ?.filter { !ReportStore.containReportPost(it.id) }
            if (refresh) {
                // A refresh replaces the cached list; other loads append to it.
                cache.set(list)
            } else {
                cache.append(list)
            }
            //  处理分页加载
            cache.nextScore = response.data?.meta?.nextScore ?: 0L
            cache.hasMore = cache.nextScore == null || 0L != cache.nextScore
            cache.isLoading = false
            // Example: a page of 10 items with none of them Video and nextScore 500 leaves an
            // empty list. hasMore is still true, so the method calls itself and asks from 500.
            // isLoading was cleared just before, so the guard lets that call through. onFinish
            // runs once, in the call that ends the chain.
            if (!list.isNullOrEmpty() || !cache.hasMore) {
                onFinish.invoke(cache.hasMore)
            } else {
                // Page came back empty after filtering: fetch the next one
                return loadBrowse(false, onFailure, onFinish)
            }
            return list
        }
        return null
    }

    /**
     * Page-number paging: a refresh asks for page 0 and sets nextPage to 1, and each later load
     * asks for nextPage and then adds one. A failed request leaves nextPage as it was, so a retry
     * asks for the same page.
     */
    suspend fun loadDynamic(refresh: Boolean, onFailure: (Int, String?) -> Unit = { _, _ -> }, onFinish: (hasMore: Boolean) -> Unit = {}): List<PostVO>? {
        val cache = dynamicCache
        if ((refresh || cache.hasMore) && !cache.isLoading) {
            cache.isLoading = true
            val response = request { if (refresh) feedService.loadDynamic(0, Repository.PAGE_SIZE) else feedService.loadDynamic(cache.nextPage, Repository.PAGE_SIZE) }
            if (response.isFailed) {
                cache.isLoading = false
                onFailure.invoke(response.code, response.message)
                return null
            }
            val totalCount = response.data?.meta?.totalCount ?: 0
            if (refresh || totalCount != 0) {
                cache.totalCount = totalCount
            }
            val list = response.data?.list?.map { PostVO(it.feedId).merge(it) }
                ?.filter { it.type == PostVO.Type.Video }
                ?.filter { !ReportStore.containReportPost(it.id) }
            if (refresh) {
                cache.nextPage = 1
                cache.set(list)
            } else {
                cache.nextPage++
                cache.append(list)
            }
            //  处理分页加载
            cache.hasMore = !response.data?.list.isNullOrEmpty()
            cache.isLoading = false
            if (!list.isNullOrEmpty() || !cache.hasMore) {
                onFinish.invoke(cache.hasMore)
            } else {
                // Page came back empty after filtering: fetch the next one
                return loadDynamic(false, onFailure, onFinish)
            }
            return list
        }
        return null
    }

    /**
     * Same flow as loadBrowse, but it keeps posts of every type.
     */
    suspend fun loadLike(refresh: Boolean, onFailure: (Int, String?) -> Unit = { _, _ -> }, onFinish: (hasMore: Boolean) -> Unit = {}): List<PostVO>? {
        val cache = likeCache
        if ((refresh || cache.hasMore) && !cache.isLoading) {
            cache.isLoading = true
            // Same cursor paging as loadBrowse.
            val response = request { if (refresh) feedService.loadLike(null, Repository.PAGE_SIZE) else feedService.loadLike(cache.nextScore, Repository.PAGE_SIZE) }
            if (response.isFailed) {
                cache.isLoading = false
                onFailure.invoke(response.code, response.message)
                return null
            }
            val totalCount = response.data?.meta?.totalCount ?: 0
            if (refresh || totalCount != 0) {
                cache.totalCount = totalCount
            }
            // No Video filter here; only reported posts are dropped.
            val list = response.data?.list?.map { PostVO(it.feedId).merge(it) }
                ?.filter { !ReportStore.containReportPost(it.id) }
            if (refresh) {
                cache.set(list)
            } else {
                cache.append(list)
            }
            //  处理分页加载
            cache.nextScore = response.data?.meta?.nextScore ?: 0L
            cache.hasMore = cache.nextScore == null || 0L != cache.nextScore
            cache.isLoading = false
            if (!list.isNullOrEmpty() || !cache.hasMore) {
                onFinish.invoke(cache.hasMore)
            } else {
                // Page came back empty after filtering: fetch the next one
                return loadLike(false, onFailure, onFinish)
            }
            return list
        }
        return null
    }

    /**
     * Works on the per-artist circle cache. The cursor comes from currentSortSequence rather than
     * nextScore.
     */
    suspend fun loadCircle(artistId: String, refresh: Boolean, onFailure: (Int, String?) -> Unit = { _, _ -> }, onFinish: (hasMore: Boolean) -> Unit = {}): List<PostVO>? {
        val cache = circleCache[artistId]
        if ((refresh || cache.hasMore) && !cache.isLoading) {
            cache.isLoading = true
            val response = request { if (refresh) feedService.loadArtistCircle(artistId, null, Repository.PAGE_SIZE) else feedService.loadArtistCircle(artistId, cache.nextScore, Repository.PAGE_SIZE) }
            if (response.isFailed) {
                cache.isLoading = false
                onFailure.invoke(response.code, response.message)
                return null
            }
            val totalCount = response.data?.meta?.totalCount ?: 0
            if (refresh || totalCount != 0) {
                cache.totalCount = totalCount
            }
            // The artist is set after the merge, so every post carries the requested artistId
            // whatever the merged data held.
            val list = response.data?.list?.map { PostVO(it.feedId).merge(it).apply { artist = ArtistVO(artistId) } }
                ?.filter { !ReportStore.containReportPost(it.id) }
            if (refresh) {
                cache.set(list)
            } else {
                cache.append(list)
            }

            //  处理分页加载
            cache.nextScore = response.data?.meta?.currentSortSequence ?: 0L
            cache.hasMore = cache.nextScore == null || 0L != cache.nextScore
            cache.isLoading = false
            if (!list.isNullOrEmpty() || !cache.hasMore) {
                onFinish.invoke(cache.hasMore)
            } else {
                // Page came back empty after filtering: fetch the next one
                return loadCircle(artistId, false, onFailure, onFinish)
            }
            return list
        }
        return null
    }

    /**
     * Same flow as loadCircle, using the moment endpoint and the per-artist moment cache.
     */
    suspend fun loadMoment(artistId: String, refresh: Boolean, onFailure: (Int, String?) -> Unit = { _, _ -> }, onFinish: (hasMore: Boolean) -> Unit = {}): List<PostVO>? {
        val cache = momentCache[artistId]
        if ((refresh || cache.hasMore) && !cache.isLoading) {
            cache.isLoading = true
            val response = request { if (refresh) feedService.loadArtistMoment(artistId, null, Repository.PAGE_SIZE) else feedService.loadArtistMoment(artistId, cache.nextScore, Repository.PAGE_SIZE) }
            if (response.isFailed) {
                cache.isLoading = false
                onFailure.invoke(response.code, response.message)
                return null
            }
            val totalCount = response.data?.meta?.totalCount ?: 0
            if (refresh || totalCount != 0) {
                cache.totalCount = totalCount
            }
            // As in loadCircle, the requested artist is set after the merge, and reported posts
            // are dropped.
            val list = response.data?.list?.map { PostVO(it.feedId).merge(it).apply { artist = ArtistVO(artistId) } }
                ?.filter { !ReportStore.containReportPost(it.id) }
            if (refresh) {
                cache.set(list)
            } else {
                cache.append(list)
            }

            //  处理分页加载
            cache.nextScore = response.data?.meta?.currentSortSequence ?: 0L
            cache.hasMore = cache.nextScore == null || 0L != cache.nextScore
            cache.isLoading = false
            if (!list.isNullOrEmpty() || !cache.hasMore) {
                onFinish.invoke(cache.hasMore)
            } else {
                // Page came back empty after filtering: fetch the next one
                return loadMoment(artistId, false, onFailure, onFinish)
            }
            return list
        }
        return null
    }

    /**
     * Circle and moment lists are cleared only when an artistId is given. The dynamic, browse and
     * like lists are always cleared, and the detail cache is left as it is.
     */
    suspend fun reportPost(postVO: PostVO, artistId: String?) {
        if (artistId != null) {
            circleCache[artistId].remove(postVO)
            momentCache[artistId].remove(postVO)
        }
        dynamicCache.remove(postVO)
        browseCache.remove(postVO)
        likeCache.remove(postVO)
        // Recording the id makes every later load filter this post out, including pages fetched
        // after a refresh.
        ReportStore.addReportPost(postVO.id)
    }

    /**
     * The local shareCount rises by one only after the server accepts the share.
     */
    suspend fun sharePost(post: PostVO, shareSource: String): String? {
        val response = request { feedService.videoAddShare(post.id, shareSource) }
        if (response.isFailed) {
            return response.message
        }
        post.shareCount += 1
        return null
    }

    /**
     * The current isLike is not checked, so each successful call moves likeCount by one. Two likes
     * in a row add 2.
     */
    suspend fun likeComment(postId: String, comment: CommentVO, like: Boolean): String? {
        val response = request { if (like) feedService.likeComment(postId, comment.id) else feedService.unlikeComment(postId, comment.id) }
        if (response.isFailed) {
            return response.message
        }
        comment.isLike = like
        // Unlike subtracts 1 and like adds 1.
        comment.likeCount += if (!like) -1 else 1
        return null
    }

    suspend fun addBrowse(post: PostVO, viewingTime: Long?): String? {
        // viewingTime is in milliseconds and is cut to whole seconds; null is sent as 0. Example:
        // 2500 becomes 2.
        val response = request { feedService.videoAddViewed(post.id, ((viewingTime ?: 0L) / 1000L).toInt()) }
        if (response.isFailed) {
            return response.message
        }
        // The request is sent even without a viewing time, but playCount rises only when a time
        // was given.
        if (null != viewingTime) {
            post.playCount += 1
        }
        return null
    }

    /**
     * Unlike the other actions, failure returns the code and the message together. Success returns
     * null, and no cache or VO is changed.
     */
    suspend fun buyPost(postId: String, paymentAmount: Int) : Pair<Int, String?>? {
        val response = request { feedService.feeContentBuy(postId, "100", paymentAmount) }
        if (response.isFailed) {
            return response.code to response.message
        }
        return null
    }

    /**
     * Chooses the add or remove favorite endpoint. On success it sets isLike and moves likeCount
     * by one, with no check of the previous state.
     */
    suspend fun likePost(post: PostVO, like: Boolean): String? {
        val response = request { if (like) feedService.videoAddFavorite(post.id) else feedService.videoRemoveFavorite(post.id) }
        if (response.isFailed) {
            return response.message
        }
        post.isLike = like
        post.likeCount += if (!like) -1 else 1
        return null
    }

    suspend fun deleteBrowse(list: List<PostVO>): String? {
        // All ids go in one request as a comma-joined string, for example ids a and b become
        // "a,b". The browse cache is not changed here.
        val response = request { feedService.videoRemoveViewed(list.joinToString(",") { it.id }) }
        if (response.isFailed) {
            return response.message
        }
        return null
    }
}
