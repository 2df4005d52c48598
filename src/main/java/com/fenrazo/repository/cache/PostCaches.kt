package com.fenrazo.repository.cache

import app.config2.core.cache.ObservableCache
import com.fenrazo.repository.vo.PostVO

/**
 * A paged list of posts. The feeds page either by index (nextPage) or by a cursor the server
 * hands out (nextScore); hasMore is false once the last page came in.
 */
open class PostListCache : ObservableCache<PostVO>() {
    var nextPage = 0
    var nextScore: Long? = null
    var hasMore = true

    operator fun get(postId: String): PostVO? = list.find { it.id == postId }
}

/** The dynamic (hot) feed, shared by every screen that shows it. */
class DynamicCache : PostListCache() {
    companion object {
        val instance = DynamicCache()
    }
}

/** The posts the user viewed. */
class BrowseCache : PostListCache() {
    companion object {
        val instance = BrowseCache()
    }
}

/** The posts the user liked (favorites). */
class LikeCache : PostListCache() {
    companion object {
        val instance = LikeCache()
    }
}

/** One list per star, made on first use. */
open class ArtistPostCache : HashMap<String, PostListCache>() {
    override operator fun get(key: String): PostListCache = super.get(key) ?: PostListCache().also { put(key, it) }
}

/** Each star's circle posts. */
class CircleCache : ArtistPostCache() {
    companion object {
        val instance = CircleCache()
    }
}

/** Each star's moments. */
class MomentCache : ArtistPostCache() {
    companion object {
        val instance = MomentCache()
    }
}

/** Posts opened on their own, by id. */
class PostDetailCache : HashMap<String, PostVO>() {
    companion object {
        val instance = PostDetailCache()
    }
}
