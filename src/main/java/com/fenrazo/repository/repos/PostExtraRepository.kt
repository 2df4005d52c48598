/*
 * Loads, caches and changes comment and like data, both for single posts and for the current
 * user's received and sent activity. Every network call goes through feedService inside request,
 * and each result is written into a cache that registered MessageObservers watch. Post comment
 * lists and the received and sent comment lists share one PostCommentCache, keyed by post id or by
 * the fixed keys "LOCAL@RECEIVE" and "LOCAL@SEND". Received likes have their own cache, and opened
 * comment details go into detailCache. Each paging loader runs the same steps: return early if a
 * load is running or the list is used up, set isLoading, fetch with the cursor saved from the last
 * page, filter, then set or append the results, store the next cursor and hasMore, and clear
 * isLoading. Sending first translates the text (or marks it emoji-only), posts it, and then builds
 * a local CommentVO for the author.
 */
package com.fenrazo.repository.repos

import app.config2.core.cache.MessageObserver
import app.config2.core.cache.loadFinishByCallback
import app.ui.viewext.isOnlyEmoji
import com.fenrazo.repository.bo.feed.TranslateBO
import com.fenrazo.repository.cache.CommentDetailCache
import com.fenrazo.repository.cache.PostCommentCache
import com.fenrazo.repository.cache.ReceiveLikeCache
import com.fenrazo.repository.datastore.ReportStore
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.vo.CommentVO
import com.fenrazo.repository.vo.LikeVO
import com.fenrazo.repository.vo.PostVO
import com.fenrazo.repository.vo.SelfVO
import com.fenrazo.repository.vo.emuns.Identity
import com.fenrazo.repository.repos.dynamic.FeedServiceProvider
import kotlinx.coroutines.runBlocking
import java.util.Date
import com.fenrazo.repository.utils.toUTCTimeMillis

/**
 * request { } wraps each service call and yields a response whose isFailed, code, message and data
 * are read below; PAGE_SIZE comes from the Repository companion.
 */
class PostExtraRepository : Repository {

    /**
     * Each lazy field is built on first access, once per repository instance.
     */
    private val feedService by lazy { FeedServiceProvider() }

    private val detailCache by lazy { CommentDetailCache() }

    /**
     * Indexed with [] for post ids and for the two fixed keys; the code never null-checks the
     * result, so every key yields a cache entry.
     */
    private val commentCache by lazy { PostCommentCache() }

    private val receiveLikeCache by lazy { ReceiveLikeCache() }

    /**
     * Each read runs UserDataStore.getSelf() inside runBlocking, blocking the calling thread until it
     * returns. sendComment and sendSubComment read it twice per built comment.
     */
    private val self: SelfVO?
        get() = runBlocking { UserDataStore.getSelf() }

    /**
     * Reads the in-memory list only; nothing is fetched here.
     */
    fun commentList(postId: String): List<CommentVO> {
        return commentCache[postId].list
    }

    fun commentObserver(postId: String, observer: MessageObserver, register: Boolean) {
        if (register) {
            commentCache[postId].registerCallback(observer)
        } else {
            commentCache[postId].unregisterCallback(observer)
        }
    }

    /**
     * Stays null for an id until loadCommentDetail has finished loading that comment and stored
     * it.
     */
    fun detailComment(commentId: String): CommentVO? {
        return detailCache[commentId]
    }

    /**
     * 拉取评论
     * */
    suspend fun loadComment(
        postId: String, refresh: Boolean, firstComment: CommentVO?,
        onFailure: (Int, String?) -> Unit = { _, _ -> },
        onFinish: (Boolean) -> Unit = {}
    ): List<CommentVO>? {
        val cache = commentCache[postId]

        // A refresh ignores hasMore but not a load already running; in that case null is returned
        // and neither onFailure nor onFinish is called.
        if ((!refresh && !cache.hasMore) || cache.isLoading) {
            return null
        }
        cache.isLoading = true
        val response = request {
            val level = cache.level
            // With no saved level (first load, or the last response had no meta.level), the first
            // page is requested even when refresh is false. Otherwise the saved level, levelBase
            // and levelSortSequence from the previous response act together as the cursor.
            if (refresh || level == null) {
                feedService.feedComment(
                    postId = postId,
                    levelSortSequence = null,
                    levelBase = null,
                    size = Repository.PAGE_SIZE,
                    fill = 20
                )
            } else {
                feedService.feedComment(
                    postId = postId,
                    levelSortSequence = cache.levelSortSequence,
                    levelBase = cache.levelBase,
                    size = Repository.PAGE_SIZE,
                    fill = 20,
                    level = level
                )
            }
        }

        // isLoading is cleared before onFailure runs, so a retry started from the callback is not
        // blocked by the guard above.
        if (response.isFailed) {
            cache.isLoading = false
            onFailure.invoke(response.code, response.message)
            return null
        }
        // A missing count reads as 0, and 0 overwrites only on refresh. If page one reports 42 and
        // page two reports nothing, the total stays at 42.
        val totalCount = response.data?.meta?.totalCount ?: 0
        if (refresh || totalCount != 0) {
            cache.totalCount = totalCount
        }

        val unfiltered = response.data?.list?.map { bo ->
            CommentVO(bo.id).merge(bo)
        }

        // A comment is kept only if its text is non-empty and it has a name or nested replies.
        // firstComment is dropped from every page, so after a refresh it shows once, at the head.
        val list = unfiltered?.filter {
            //过滤评论内容为空
            it.comment.isNotEmpty() && (it.name.isNotEmpty() || it.list.isNotEmpty())
        }?.filter {
            //过滤首条评论，刷新时再插入到列表头部
            it.id != firstComment?.id
        }?.filter {
            //过滤已举报的评论
            !ReportStore.containReportComment(it.id)
        }

        // A refresh replaces the whole list, even with an empty one when data is missing; later
        // pages are appended.
        if (refresh) {
            val newList = list?.toMutableList() ?: mutableListOf()
            firstComment?.let {
                newList.add(0, it)
            }
            cache.set(newList)
        } else {
            cache.append(list)
        }

        // hasMore is judged on the unfiltered page. If all 20 rows are reported, list is empty but
        // hasMore stays true.
        cache.hasMore = !(unfiltered == null || unfiltered.isEmpty())
        // The cursor fields are overwritten with whatever this response holds; nulls here make the
        // next non-refresh call fetch the first page.
        cache.level = response.data?.meta?.level
        cache.levelBase = response.data?.meta?.levelBase
        cache.levelSortSequence = response.data?.meta?.levelSortSequence

        cache.isLoading = false
        onFinish.invoke(cache.hasMore)
        return list
    }

    /**
     * 拉去评论详情
     * */
    suspend fun loadCommentDetail(
        post: PostVO, comment: CommentVO,
        onLoad: () -> Unit = {}
    ): String? {

        // Reset so loadSubComment starts from the first page. hasMore must be true or
        // loadSubComment returns at once, and the emptied list makes its duplicate check start
        // blank.
        comment.totalCount = 0
        comment.nextScore = null
        comment.hasMore = true
        comment.list.clear()

        // errMsg is set inside the onFailure lambda, which loadSubComment calls before it returns,
        // so checking it afterwards sees the result.
        var errMsg: String? = null

        loadSubComment(postId = post.id, comment = comment, onFailure = { _, msg ->
            errMsg = msg
        })

        // On failure the comment keeps its reset, empty state, is not stored in detailCache, and
        // onLoad is not called.
        if (errMsg != null) {
            return errMsg
        }

        detailCache.put(comment.id, comment)
        onLoad.invoke()
        return null
    }

    suspend fun loadReceiveComment(
        refresh: Boolean,
        onFailure: (Int, String?) -> Unit = { _, _ -> },
        onFinish: (Boolean) -> Unit = {}
    ): List<CommentVO>? {

        val cache = commentCache["LOCAL@RECEIVE"]

        if ((!refresh && !cache.hasMore) || cache.isLoading) {
            return null
        }
        cache.isLoading = true
        val response = request {
            // For this list, cache.levelSortSequence holds meta.currentSortSequence from the
            // previous page and serves as the paging cursor.
            if (refresh) {
                feedService.userComments(
                    style = "101",
                    sort = "-sort_sequence",
                    size = Repository.PAGE_SIZE
                )
            } else {
                feedService.userComments(
                    style = "101",
                    sort = "-sort_sequence",
                    size = Repository.PAGE_SIZE,
                    sortSequence = cache.levelSortSequence
                )
            }
        }

        // Unlike loadComment, onFailure runs while isLoading is still true, so a reload started
        // inside the callback gets null.
        if (response.isFailed) {
            onFailure.invoke(response.code, response.message)
            cache.isLoading = false
            return null
        }

        if (refresh) {
            //刷新时，将未读数清零
            val newestSseq = response.data?.list?.maxOfOrNull { it.sseq ?: 0L }
            // newestSseq is null for a missing or empty list and 0 only when every sseq is absent or 0.
            // For sseq values 5 and 9, setUnreadComment(0, 9) is called.
            if (newestSseq == null || newestSseq != 0L) {
                UserDataStore.setUnreadComment(0, newestSseq)
            }
        }

        val unfiltered = response.data?.list?.map { bo ->
            CommentVO(bo.id!!).merge(bo)
        }

        // Comments with Identity.Self are dropped, and so are ids recorded through reportComment.
        val list = unfiltered?.filter {
            //不显示用户的自评论
            it.identity != Identity.Self
        }?.filter {
            !ReportStore.containReportComment(it.id)
        }

        if (refresh) {
            cache.set(list)
        } else {
            cache.append(list)
        }

        cache.hasMore = !(unfiltered == null || unfiltered.isEmpty())
        cache.levelSortSequence = response.data?.meta?.currentSortSequence
        cache.isLoading = false

        // If every row on a page was filtered out but the server still sent rows, the next page is
        // fetched right away with the cursor just stored. This repeats until a page has a visible
        // item or comes back empty. Only the last call runs onFinish, and its list is what gets
        // returned.
        if ((list == null || list.isEmpty()) && cache.hasMore) {
            return loadReceiveComment(false, onFailure, onFinish)
        }
        onFinish.invoke(cache.hasMore)
        return list
    }

    suspend fun loadReceiveLike(
        refresh: Boolean,
        onFailure: (Int, String?) -> Unit = { _, _ -> },
        onFinish: (Boolean) -> Unit = {}
    ): List<LikeVO>? {

        // One unkeyed cache holds all received likes.
        val cache = receiveLikeCache

        if ((!refresh && !cache.hasMore) || cache.isLoading) {
            return null
        }
        cache.isLoading = true
        val response = request {
            if (refresh) {
                feedService.tipsSubjectActions(
                    style = "111",
                    sort = "-sort_sequence",
                    size = Repository.PAGE_SIZE,
                )
            } else {
                // Likes keep their cursor in nextScore rather than levelSortSequence; it comes
                // from meta.currentSortSequence.
                feedService.tipsSubjectActions(
                    style = "111",
                    sort = "-sort_sequence",
                    size = Repository.PAGE_SIZE,
                    sortSequence = cache.nextScore
                )
            }
        }

        if (response.isFailed) {
            onFailure.invoke(response.code, response.message)
            cache.isLoading = false
            return null
        }

        if (refresh) {
            //刷新时，将未读数清零
            val newestSseq = response.data?.list?.maxOfOrNull { it.sseq ?: 0L }
            if (newestSseq == null || newestSseq != 0L) {
                UserDataStore.setUnreadLike(0, newestSseq)
            }
        }

        val unfiltered = response.data?.list?.map { bo ->
            LikeVO(bo.id).merge(bo)
        }

        // Only Self likes are dropped; reported ids are not checked for likes.
        val list = unfiltered?.filter {
            //不显示用户的自评论
            it.identity != Identity.Self
        }

        if (refresh) {
            cache.set(list)
        } else {
            cache.append(list)
        }

        cache.hasMore = !(unfiltered == null || unfiltered.isEmpty())
        cache.nextScore = response.data?.meta?.currentSortSequence
        cache.isLoading = false

        // Same skip-ahead as loadReceiveComment: an all-filtered but non-empty page leads straight
        // to the next page.
        if ((list == null || list.isEmpty()) && cache.hasMore) {
            return loadReceiveLike(false, onFailure, onFinish)
        }

        onFinish.invoke(cache.hasMore)
        return list
    }

    suspend fun loadSendComment(
        refresh: Boolean,
        onFailure: (Int, String?) -> Unit = { _, _ -> },
        onFinish: (Boolean) -> Unit = {},
    ): List<CommentVO>? {
        val cache = commentCache["LOCAL@SEND"]

        if ((!refresh && !cache.hasMore) || cache.isLoading) {
            return null
        }
        cache.isLoading = true
        val response = request {
            if (refresh) {
                feedService.userComments(
                    style = "102",
                    sort = "-sort_sequence",
                    size = Repository.PAGE_SIZE
                )
            } else {
                feedService.userComments(
                    style = "102",
                    sort = "-sort_sequence",
                    size = Repository.PAGE_SIZE,
                    sortSequence = cache.levelSortSequence
                )
            }
        }

        if (response.isFailed) {
            onFailure.invoke(response.code, response.message)
            cache.isLoading = false
            return null
        }

        // Sent comments pass through with no filtering, so hasMore below depends on the raw page
        // size.
        val list = response.data?.list?.map { bo ->
            CommentVO(bo.id!!).merge(bo)
        }

        if (refresh) {
            cache.set(list)
        } else {
            cache.append(list)
        }

        cache.hasMore = !(list == null || list.isEmpty())
        cache.levelSortSequence = response.data?.meta?.currentSortSequence
        cache.isLoading = false
        onFinish.invoke(cache.hasMore)
        return list
    }

    /**
     * 拉取二级评论
     * */
    suspend fun loadSubComment(
        postId: String,
        comment: CommentVO,
        onFailure: (Int, String?) -> Unit = { _, _ -> },
        onFinish: (Boolean) -> Unit = {},
    ): List<CommentVO>? {

        // An exhausted comment returns null with no request and no callbacks.
        if (!comment.hasMore) {
            return null
        }

        // After loadCommentDetail resets it, nextScore is null, so the first page of replies is
        // requested.
        val response = request {
            feedService.feedSubComment(
                postId = postId,
                commentId = comment.id,
                sortSequence = comment.nextScore,
                size = Repository.PAGE_SIZE,
            )
        }

        if (response.isFailed) {
            onFailure.invoke(response.code, response.message)
            return null
        }
        // As in loadComment, a 0 or missing total does not replace a count already known.
        val totalCount = response.data?.meta?.totalCount ?: 0

        if (totalCount != 0) {
            comment.totalCount = totalCount
        }

        // Existing reply ids are indexed so that pages overlapping earlier ones add nothing twice.
        // With a and b held and a page of b and c, only c is considered.
        val map = comment.list.associateBy { it.id }
        val unfiltered = response.data?.list?.map { bo ->
            CommentVO(bo.id).merge(bo)
        }

        // Replies need a non-empty name in all cases; top-level comments may pass without one if
        // they have nested replies.
        val list = unfiltered?.filter {
            //过滤已经存在的评论
            map[it.id] == null
        }?.filter {
            //过滤评论内容为空
            it.comment.isNotEmpty() && it.name.isNotEmpty()
        }?.filter {
            !ReportStore.containReportComment(it.id)
        }

        // Replies are added straight to the comment's own mutable list; no cache observer is
        // notified here.
        list?.let {
            comment.list.addAll(it)
        }

        // hasMore and nextScore are stored on the comment itself, so each comment pages its
        // replies on its own.
        comment.hasMore = !(unfiltered == null || unfiltered.isEmpty())
        comment.nextScore = response.data?.meta?.currentSortSequence

        onFinish.invoke(comment.hasMore)
        return list
    }

    fun receiveCommentList(): List<CommentVO> {
        return commentCache["LOCAL@RECEIVE"].list
    }

    fun receiveCommentObserver(observer: MessageObserver, register: Boolean) {
        if (register) {
            commentCache["LOCAL@RECEIVE"].registerCallback(observer)
        } else {
            commentCache["LOCAL@RECEIVE"].unregisterCallback(observer)
        }
    }

    fun receiveLikeList(): List<LikeVO> {
        return receiveLikeCache.list
    }

    fun receiveLikeObserver(observer: MessageObserver, register: Boolean) {
        if (register) {
            receiveLikeCache.registerCallback(observer)
        } else {
            receiveLikeCache.unregisterCallback(observer)
        }
    }

    /**
     * Removes the comment from the post list and the received list, then records its id so every
     * later load filters it out; feedService is not called here.
     */
    suspend fun reportComment(postId: String, comment: CommentVO) {
        commentCache[postId].remove(comment)
        commentCache["LOCAL@RECEIVE"].remove(comment)
        ReportStore.addReportComment(comment.id)
    }

    /** The user's own comment goes on the server, then from the post's list. */
    suspend fun deleteComment(postId: String, comment: CommentVO): String? {
        // On failure the server message is returned and the caches are left as they were; success
        // returns null.
        val response = request { feedService.deleteComment(comment.id) }
        if (response.isFailed) {
            return response.message
        }
        commentCache[postId].remove(comment)
        // The count drops by one with no lower bound.
        commentCache[postId].totalCount -= 1
        return null
    }

    suspend fun sendComment(
        commentText: String, postId: String,
        onFailure: (Int, String?) -> Unit = { _, _ -> }
    ): CommentVO? {
        val cache = commentCache[postId]

        // Emoji-only text skips translation. A failed translation gives null, and the comment is
        // still sent, with no reply text or translate id.
        val translate = if (commentText.isOnlyEmoji()) {
            TranslateBO("emoji", null, null, null)
        } else {
            val transResponse = request { feedService.translateComment(commentText) }
            if (transResponse.isFailed) {
                null
            } else {
                transResponse.data
            }
        }

        val res = request {
            feedService.commentSend(
                type = "111",
                entity = postId,
                parent = null,
                comment = commentText,
                reply = translate?.text,
                replyTranslateId = translate?.id,
            )
        }

        return if (res.isFailed) {
            onFailure.invoke(res.code, res.message)
            null
        } else {
            // The takeIf block always yields true and is there for its side effects: it puts the
            // new comment at index 0, raises the total and notifies observers. If the server
            // returns no id, null comes back, nothing is inserted and onFailure is not called.
            res.data?.id?.let { it ->
                CommentVO(
                    id = it,
                    comment = commentText,
                    avatar = self?.avatar ?: "",
                    name = self?.nickname ?: "",
                    identity = Identity.Self,
                    time = Date(toUTCTimeMillis(System.currentTimeMillis()))
                ).apply {
                    // With hasMore false, loadSubComment on this new comment returns at once
                    // without a request.
                    this.hasMore = false
                    this.nextScore = 0
                }.takeIf {
                    cache.append(0, it)
                    cache.totalCount += 1
                    cache.loadFinishByCallback()
                    true
                }
            }
        }
    }

    fun sendCommentList(): List<CommentVO> {
        return commentCache["LOCAL@SEND"].list
    }

    fun sendCommentObserver(observer: MessageObserver, register: Boolean) {
        if (register) {
            commentCache["LOCAL@SEND"].registerCallback(observer)
        } else {
            commentCache["LOCAL@SEND"].unregisterCallback(observer)
        }
    }

    suspend fun sendSubComment(
        commentText: String, postId: String, comment: CommentVO,
        subComment: CommentVO?,
        onFailure: (Int, String?) -> Unit = { _, _ -> }
    ): CommentVO? {

        val translate = if (commentText.isOnlyEmoji()) {
            TranslateBO("emoji", null, null, null)
        } else {
            val transResponse = request { feedService.translateComment(commentText) }
            if (transResponse.isFailed) {
                null
            } else {
                transResponse.data
            }
        }

        // parent is the top-level comment. replyUser and replyBy name the reply being answered and
        // are null when answering the top-level comment itself. reply falls back to the raw text
        // when translation fails.
        val res = request {
            feedService.commentSend(
                type = "111",
                entity = postId,
                parent = comment.id,
                comment = commentText,
                reply = translate?.text ?: commentText,
                replyTranslateId = translate?.id,
                replyUser = subComment?.userId,
                replyBy = subComment?.id
            )
        }

        return if (res.isFailed) {
            onFailure.invoke(res.code, res.message)
            null
        } else {
            // The new reply is returned to the caller but is not added to comment.list or to any
            // cache here.
            res.data?.id?.let { it ->
                CommentVO(
                    id = it,
                    comment = commentText,
                    avatar = self?.avatar ?: "",
                    name = self?.nickname ?: "",
                    replyName = subComment?.name ?: "",
                    identity = Identity.Self,
                    time = Date(toUTCTimeMillis(System.currentTimeMillis()))
                )
            }

        }
    }

}
