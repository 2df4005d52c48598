// Part of the API stand-in (see ApiServer.kt): the stars' posts (feeds), their comments and replies,
// likes on comments, deleting one's own comment, the user's favorites and viewed posts, the comment and like history, the
// comment translation, and buying paid posts and live sessions with coins.
package apiserver

import java.util.Date
import java.util.UUID

/** type "100" image, "101" video; price in coins, 0 for a free post. */
class Post(
    val id: String, val starId: String, val type: String, val title: String, val content: String,
    val price: Int, val createTime: Date, val seq: Long, val video: Video? = null, val images: List<String> = emptyList(),
) {
    var playCount = 0
    var shareCount = 0
    /** "100" normal, "101" once the star deleted it (it stays in the users' histories). */
    var status = "100"
}

/** sources: quality ("480", "720", "1080") to url. */
class Video(val thumb: String, val duration: Int, val width: Int, val height: Int, val sources: Map<String, String>)

/** A comment on a post, or (with parentId) a reply under one; replyToId is the reply it answers. */
class Comment(
    val id: String, val postId: String, val userId: Long, val content: String, val lang: String, val trans: String?,
    val createTime: Date, val seq: Long, val parentId: String? = null, val replyToId: String? = null,
)

class CommentLike(val id: String, val commentId: String, val userId: Long, val time: Date, val seq: Long)

/** This stand-in has no translator: the "translation" is the text itself, with the languages it tells apart. */
class Translation(val id: String, val lang: String, val text: String, val targetLang: String)

/** The code the app gets when the user has too few coins. */
const val NOT_ENOUGH_COINS = 109002

fun ApiServer.feedApi() {
    route("GET", "feeds/hot") {
        val types = arg("feedTypeList")?.split(',') ?: listOf("100", "101")
        pageOf(state.posts.values.filter { it.type in types }.sortedByDescending { it.createTime }, "skip", "limit") { postJson(it) }
    }
    route("GET", "feeds/viewed") { userPosts(user.viewed, "nextScore") }
    route("GET", "feeds/favorite") { userPosts(user.favorites, "nextScore") }
    route("GET", "feeds/{feedId}/detail") { postJson(post(params.getValue("feedId"))) }
    route("GET", "artist/{artistId}/circles") { starPosts("100") }
    route("GET", "artist/{artistId}/moments") { starPosts("101") }
    route("POST", "feeds/{feedId}/share") {
        required("shareSource")
        post(params.getValue("feedId")).shareCount++
        null
    }
    route("POST", "user/favorite/add") {
        val post = post(required("feedId"))
        user.favorites[post.id] = state.nextSeq()
        null
    }
    route("POST", "user/favorite/remove") { required("feedIdList").split(',').forEach { user.favorites.remove(it) }; null }
    route("POST", "user/viewed/add") {
        val post = post(required("feedId"))
        user.viewed[post.id] = state.nextSeq()
        post.playCount++
        null
    }
    route("POST", "user/viewed/remove") { required("feedIdList").split(',').forEach { user.viewed.remove(it) }; null }

    route("GET", "feeds/{feedId}/comments") {
        val post = post(params.getValue("feedId"))
        val comments = state.comments.filter { it.postId == post.id && it.parentId == null }.sortedByDescending { it.seq }
        val (page, next) = descending(comments, arg("currentLevelSortSequence")?.toLong(), required("limit").toInt()) { it.seq }
        val fill = arg("subCommentsLimit")?.toInt() ?: 0
        mapOf("list" to page.map { comment ->
            val replies = replies(comment)
            commentJson(comment) + mapOf("subList" to replies.take(fill).map { replyJson(it) },
                "meta" to mapOf("totalCount" to replies.size, "currentSortSequence" to replies.take(fill).lastOrNull()?.seq))
        }, "meta" to mapOf("totalCount" to comments.size, "level" to "100", "levelBase" to 0L, "levelSortSequence" to next))
    }
    route("GET", "feeds/{feedId}/comments/{commentId}/sub-comments") {
        val replies = replies(comment(params.getValue("commentId")))
        val after = arg("currentSortSequence")?.toLong()
        val page = replies.filter { after == null || it.seq > after }.take(required("limit").toInt())
        mapOf("list" to page.map { replyJson(it) },
            "meta" to mapOf("totalCount" to replies.size, "currentSortSequence" to (page.lastOrNull()?.seq ?: after)))
    }
    route("POST", "feeds/{feedId}/comments-like/add") {
        val comment = comment(required("commentId"))
        if (state.commentLikes.none { it.commentId == comment.id && it.userId == user.id }) {
            state.commentLikes += CommentLike(UUID.randomUUID().toString(), comment.id, user.id, Date(), state.nextSeq())
        }
        null
    }
    route("POST", "feeds/{feedId}/comments-like/remove") {
        val comment = comment(required("commentId"))
        state.commentLikes.removeAll { it.commentId == comment.id && it.userId == user.id }
        null
    }
    route("POST", "feeds/comment-translate") {
        user
        val text = required("commentContent")
        val lang = languageOf(text)
        Translation(UUID.randomUUID().toString(), lang, text, if (lang == "zh") "en" else "zh").also { state.translations[it.id] = it }
    }
    route("POST", "comments") {
        if (required("type") != "111") throw ApiError(400, "Only post comments can be sent")
        val post = post(required("entity"))
        val text = required("comment")
        val parent = arg("parent")?.takeIf { it.isNotEmpty() }?.let { comment(it) }
        if (parent != null && (parent.postId != post.id || parent.parentId != null)) throw ApiError(400, "No such comment on this post")
        val replyTo = arg("replyBy")?.takeIf { it.isNotEmpty() }?.let { comment(it) }
        if (replyTo != null && replyTo.parentId != parent?.id) throw ApiError(400, "No such reply under this comment")
        val translation = arg("replyTranslateId")?.let { state.translations[it] }
        val comment = Comment(UUID.randomUUID().toString(), post.id, user.id, text, translation?.lang ?: languageOf(text),
            arg("reply"), Date(), state.nextSeq(), parent?.id, replyTo?.id)
        state.comments += comment
        mapOf("id" to comment.id)
    }
    // Only the author deletes a comment; its replies and likes go with it.
    route("DELETE", "comments/{commentId}") {
        val comment = comment(params.getValue("commentId"))
        if (comment.userId != user.id) throw ApiError(403, "Only your own comments can be deleted")
        val gone = state.comments.filter { it.id == comment.id || it.parentId == comment.id }.map { it.id }.toSet()
        state.comments.removeAll { it.id in gone }
        state.commentLikes.removeAll { it.commentId in gone }
        null
    }
    // The replies to the user's comments ("101") or the user's own ("102"); replies and likes by the
    // user on the user's own comments are listed too, flagged isOwner.
    route("GET", "user/comments") {
        val me = user
        val comments = when (required("commentCategory")) {
            "101" -> state.comments.filter { repliedUser(it)?.id == me.id }
            "102" -> state.comments.filter { it.userId == me.id }
            else -> throw ApiError(400, "Unknown comment category")
        }.sortedByDescending { it.seq }
        val (page, next) = descending(comments, arg("currentSortSequence")?.toLong(), required("limit").toInt()) { it.seq }
        mapOf("list" to page.map { historyJson(it) }, "meta" to mapOf("totalCount" to comments.size, "currentSortSequence" to next))
    }
    route("GET", "tips/subject-actions") {
        if (required("notifyType") != "111") throw ApiError(400, "Unknown notification type")
        val me = user
        val likes = state.commentLikes.filter { comment(it.commentId).userId == me.id }.sortedByDescending { it.seq }
        val (page, next) = descending(likes, arg("currentSortSequence")?.toLong(), required("limit").toInt()) { it.seq }
        mapOf("list" to page.map { like ->
            val liker = state.users.getValue(like.userId)
            mapOf("id" to like.id, "isOwner" to (liker == me), "userInfo" to userInfo(liker), "itemType" to "101", "createTime" to like.time,
                "comment" to historyJson(comment(like.commentId)), "sseq" to like.seq)
        }, "meta" to mapOf("totalCount" to likes.size, "currentSortSequence" to next))
    }
    route("POST", "fee-content/buy") {
        val id = required("contentId")
        val (price, name) = when (required("contentType")) {
            "100" -> post(id).price to "post"
            "101" -> (state.lives[id] ?: throw ApiError(404, "No such live session")).feePrice to "live session"
            else -> throw ApiError(400, "Unknown content type")
        }
        if (price == 0 || id in user.paid) return@route null
        if (required("paymentAmount").toInt() != price) throw ApiError(400, "The price of this $name has changed")
        pay(price)
        user.paid += id
        null
    }
}

fun Call.post(id: String): Post = state.posts[id] ?: throw ApiError(404, "No such post")

fun Call.comment(id: String): Comment = state.comments.firstOrNull { it.id == id } ?: throw ApiError(404, "No such comment")

/** Takes the price from the user's coins, or refuses when they are too few. */
fun Call.pay(coins: Int, description: String = "Paid content") {
    if (user.coins < coins) throw ApiError(NOT_ENOUGH_COINS, "Not enough coins")
    user.coins -= coins
    user.bill += CoinEntry(java.util.UUID.randomUUID().toString(), -coins, description, java.util.Date())
}

/** A page by index, as the app asks for them: the index param counts whole pages of the size param. */
fun <T> Call.pageOf(items: List<T>, indexParam: String, sizeParam: String, json: (T) -> Any?): Map<String, Any?> {
    val size = required(sizeParam).toInt()
    return mapOf("list" to items.drop(required(indexParam).toInt() * size).take(size).map(json),
        "meta" to mapOf("totalCount" to items.size))
}

/**
 * A page of items in descending sequence, after the cursor (the last sequence the app has); the
 * next cursor is 0 once nothing is left.
 */
fun <T> descending(items: List<T>, cursor: Long?, limit: Int, seq: (T) -> Long): Pair<List<T>, Long> {
    val rest = items.filter { cursor == null || seq(it) < cursor }
    val page = rest.take(limit)
    return page to if (rest.size > page.size) seq(page.last()) else 0L
}

/** The user's viewed or favorite posts, newest first. */
private fun Call.userPosts(seqs: Map<String, Long>, cursorName: String): Map<String, Any?> {
    val posts = seqs.entries.sortedByDescending { it.value }.mapNotNull { state.posts[it.key]?.let { post -> post to it.value } }
    val (page, next) = descending(posts, arg("currentScore")?.toLong(), required("limit").toInt()) { it.second }
    return mapOf("list" to page.map { postJson(it.first) }, "meta" to mapOf("totalCount" to posts.size, cursorName to next))
}

/** A star's image posts (the circle) or videos (the moments), newest first. */
private fun Call.starPosts(type: String): Map<String, Any?> {
    val star = star(params.getValue("artistId"))
    val posts = state.posts.values.filter { it.starId == star.id && it.type == type }.sortedByDescending { it.seq }
    val (page, next) = descending(posts, arg("currentSortSequence")?.toLong(), required("limit").toInt()) { it.seq }
    return mapOf("list" to page.map { postJson(it) }, "meta" to mapOf("totalCount" to posts.size, "currentSortSequence" to next))
}

/** The post as the user sees it: a paid post the user has not bought shows no video sources. */
fun Call.postJson(post: Post): Map<String, Any?> {
    val star = star(post.starId)
    val available = post.price == 0 || post.id in user.paid
    return mapOf<String, Any?>(
        "feedId" to post.id, "feedType" to post.type, "feedStatus" to post.status,
        "starId" to star.id, "starName" to star.name, "starAvatar" to star.avatar,
        "isSubscribed" to (star.id in user.vipEnd), "vipEndDate" to user.vipEnd[star.id],
        "isArtist" to true, "avatar" to star.avatar, "name" to star.name,
        "isLike" to (post.id in user.favorites), "title" to post.title, "content" to post.content,
        "titleTrans" to post.title, "contentTrans" to post.content,
        "playCount" to post.playCount, "shareCount" to post.shareCount,
        "commentCount" to state.comments.count { it.postId == post.id },
        "likeCount" to state.users.values.count { post.id in it.favorites },
        "createTime" to post.createTime, "price" to post.price, "isAvailable" to available,
        "video" to post.video?.let {
            val sources = it.sources.takeIf { available }.orEmpty().map { (quality, url) -> mapOf("quality" to quality, "url" to url) }
            mapOf("thumb" to it.thumb, "duration" to it.duration, "width" to it.width, "height" to it.height, "sources" to sources)
        },
        "images" to post.images.map { mapOf("url" to it) },
    )
}

private fun Call.replies(comment: Comment) = state.comments.filter { it.parentId == comment.id }.sortedBy { it.seq }

/** Who a comment answers: the author of the reply it names, else of the comment it is under. */
private fun Call.repliedUser(comment: Comment): User? =
    (comment.replyToId ?: comment.parentId)?.let { state.users[comment(it).userId] }

fun userInfo(user: User) = mapOf("id" to user.id.toString(), "name" to user.nickname, "avatar" to user.avatar)

private fun Call.commonJson(comment: Comment): Map<String, Any?> = mapOf(
    "id" to comment.id, "isOwner" to (comment.userId == user.id), "content" to comment.content,
    "contentLang" to comment.lang, "contentTrans" to comment.trans, "createTime" to comment.createTime,
)

private fun Call.commentJson(comment: Comment): Map<String, Any?> {
    val author = state.users.getValue(comment.userId)
    val likes = state.commentLikes.filter { it.commentId == comment.id }
    return commonJson(comment) + mapOf("avatar" to author.avatar, "name" to author.nickname,
        "likeCount" to likes.size, "isLike" to likes.any { it.userId == user.id })
}

private fun Call.replyJson(comment: Comment): Map<String, Any?> {
    val likes = state.commentLikes.filter { it.commentId == comment.id }
    return commonJson(comment) + mapOf("userInfo" to userInfo(state.users.getValue(comment.userId)),
        "replyUserInfo" to comment.replyToId?.let { userInfo(state.users.getValue(comment(it).userId)) },
        "likeCount" to likes.size, "isLike" to likes.any { it.userId == user.id })
}

/** A comment as the history shows it, and (nested) the comments it answers or is under. */
private fun Call.historyJson(comment: Comment, nested: Boolean = false): Map<String, Any?> = commonJson(comment) + mapOf(
    "status" to "100", "userInfo" to userInfo(state.users.getValue(comment.userId)),
    "replyUserInfo" to repliedUser(comment)?.let { userInfo(it) },
) + if (nested) emptyMap<String, Any?>() else mapOf("postInfo" to postJson(post(comment.postId)),
    "replyComment" to comment.replyToId?.let { historyJson(comment(it), true) },
    "parentComment" to comment.parentId?.let { historyJson(comment(it), true) }, "sseq" to comment.seq)

/** Chinese or Thai by their scripts, emoji when nothing else is written, else English. */
fun languageOf(text: String) = when {
    text.any { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.HAN } -> "zh"
    text.any { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.THAI } -> "th"
    text.none { it.isLetterOrDigit() } -> "emoji"
    else -> "en"
}
