package com.fenrazo.repository.cache

import app.config2.core.cache.ObservableCache
import com.fenrazo.repository.vo.CommentVO
import com.fenrazo.repository.vo.LikeVO

/** Comments opened with their replies, by id; every repository sees the same ones, so a screen opens the one another loaded. */
class CommentDetailCache : MutableMap<String, CommentVO> by openedComments

private val openedComments = HashMap<String, CommentVO>()

/** The comments of each post (and the user's received and sent ones), made on first use. */
class PostCommentCache : HashMap<String, PostCommentCache.Cache>() {

    override operator fun get(key: String): Cache = super.get(key) ?: Cache().also { put(key, it) }

    /** level, levelBase and levelSortSequence are the server's cursor to the next page. */
    class Cache : ObservableCache<CommentVO>() {
        var hasMore = true
        var level: String? = null
        var levelBase: Long? = null
        var levelSortSequence: Long? = null
    }
}

/** The likes the user received; nextScore is the cursor to the next page. */
class ReceiveLikeCache : ObservableCache<LikeVO>() {
    var hasMore = true
    var nextScore: Long? = null
}
