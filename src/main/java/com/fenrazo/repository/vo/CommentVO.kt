/*
 * Builds a display comment from three backend shapes: post comments, sub-comments (replies) and
 * comment-history entries. Each merge overload ignores data whose id differs from this id,
 * overwrites only the fields that are non-null in the source, and returns this so calls can be
 * chained. Post-comment merges also load a page of replies into list along with the paging fields.
 * History merges also rebuild the linked post and the replied-to and parent comments.
 */
package com.fenrazo.repository.vo

import com.fenrazo.repository.bo.feed.CommentHisBO
import com.fenrazo.repository.bo.feed.PostCommentBO
import com.fenrazo.repository.bo.feed.PostSubCommentBO
import com.fenrazo.repository.vo.emuns.Identity
import java.util.Date
import java.util.Locale

data class CommentVO(
    val id: String,
    var status: Status = Status.Unknown,
    var identity: Identity = Identity.Unknown,
    var comment: String = "",
    var commentTrans: String? = null,
    var commentLang: String? = null,
    var avatar: String = "",
    var name: String = "",
    var replyName: String = "",
    var likeCount: Int = 0,
    var isLike: Boolean = false,
    var time: Date = Date(),
    var post: PostVO = PostVO(""),
    var replyComment: CommentVO? = null,
    var parentComment: CommentVO? = null
) {

    /**
     * Only the history merge sets this: status "100" maps to Normal and every other value maps to
     * Unknown.
     */
    enum class Status {
        Normal, Unknown;
    }

    /**
     * True only when the comment is not the user's own, both the translation and the language are
     * non-empty, the language is not "emoji", and it differs from the device language ignoring
     * case. For example, commentLang "en" on an English device gives false.
     */
    val canTranslate: Boolean
        get() = identity != Identity.Self && commentTrans.isNullOrEmpty().not()
                && commentLang.isNullOrEmpty().not() && Locale.getDefault()
            .language.equals(commentLang, true).not() && commentLang != "emoji"

    /** The author's user id, known for replies; a reply to this one names it. */
    var userId: String? = null

    // 楼中楼使用
    var nextScore: Long? = null
    /**
     * Set only by the post-comment merge, from meta.totalCount.
     */
    var totalCount: Int = 0
    var hasMore: Boolean = true
    var list: ArrayList<CommentVO> = ArrayList()

    fun merge(data: PostCommentBO): CommentVO {
        if (id != data.id) {
            return this
        }
        // Flags are checked in order Artist, Official, OfficialFan, Self, so the first true flag
        // wins. A null flag counts as false.
        identity = if (data.isArtist == true) {
            Identity.Artist
        } else if (data.isOfficial == true) {
            Identity.Official
        } else if (data.isOfficialFan == true) {
            Identity.OfficialFan
        } else if (data.isOwner == true) {
            Identity.Self
        } else {
            Identity.Unknown
        }
        data.content?.let { this.comment = it }
        data.contentTrans?.let { this.commentTrans = it }
        // Keeps only the part before the first hyphen, so "zh-CN" becomes "zh". This lets
        // canTranslate compare the value against Locale's bare language code.
        data.contentLang?.let { this.commentLang = it.split("-")[0] }
        data.avatar?.let { this.avatar = it }
        data.name?.let { this.name = it }
        data.likeCount?.let { this.likeCount = it }
        data.createTime?.let { this.time = it }

        data.isLike?.let { isLike = it }
        data.meta?.let { meta ->
            totalCount = meta.totalCount
        }

        // Clearing first means a repeat merge replaces the replies instead of appending them. A
        // null subList leaves the list empty.
        list.clear()
        list.addAll(
            data.subList?.map {
                // Each child is created with its own id so that its merge's id check passes.
                // Children with an empty comment or name are then dropped.
                CommentVO(id = it.id).merge(it)
            }?.filter {
                it.comment.isNotEmpty() && it.name.isNotEmpty()
            } ?: emptyList()
        )
        // This runs even when meta is null, which resets nextScore to null.
        nextScore = data.meta?.currentSortSequence
        return this
    }

    fun merge(data: PostSubCommentBO): CommentVO {
        if (id != data.id) {
            return this
        }
        // Sub-comments only carry artist and owner flags, so Official and OfficialFan never arise
        // here.
        identity = if (data.isArtist == true) {
            Identity.Artist

        } else if (data.isOwner == true) {
            Identity.Self
        } else {
            Identity.Unknown
        }

        data.content?.let { this.comment = it }
        data.contentTrans?.let { this.commentTrans = it }
        data.contentLang?.let { this.commentLang = it.split("-")[0] }
        data.userInfo?.avatar?.let { this.avatar = it }
        data.userInfo?.name?.let { this.name = it }
        data.userInfo?.id?.let { this.userId = it }
        data.replyUserInfo?.name?.let { this.replyName = it }
        data.likeCount?.let { this.likeCount = it }
        data.createTime?.let { this.time = it }
        data.isLike?.let { isLike = it }
        return this
    }

    fun merge(data: CommentHisBO): CommentVO {
        if (data.id != this.id) {
            return this
        }
        status = when (data.status) {
            "100" -> Status.Normal
            else -> Status.Unknown
        }

        identity = if (data.isArtist == true) {
            Identity.Artist
        } else if (data.isOfficial == true) {
            Identity.Official
        } else if (data.isOfficialFan == true) {
            Identity.OfficialFan
        } else if (data.isOwner == true) {
            Identity.Self
        } else {
            Identity.Unknown
        }

        data.userInfo?.name?.let { this.name = it }
        data.userInfo?.avatar?.let { this.avatar = it }
        data.createTime?.let { this.time = it }
        data.content?.let { this.comment = it }
        data.contentLang?.let { this.commentLang = it.split("-")[0] }
        data.contentTrans?.let { this.commentTrans = it }
        data.replyUserInfo?.name?.let { this.replyName = it }
        data.postInfo?.let {
            // Replaces any earlier post with one built from feedId.
            post = PostVO(it.feedId).merge(it)
        }
        data.replyComment?.let {
            // The reply is only rebuilt when its id is non-null; otherwise the earlier
            // replyComment is kept. Building it from that id lets its merge accept the data.
            it.id?.let { id ->
                replyComment = CommentVO(id).merge(it)
            }
        }

        data.parentComment?.let {
            it.id?.let { id ->
                parentComment = CommentVO(id).merge(it)
            }
        }
        return this
    }

}
