package com.fenrazo.repository.bo.feed

import com.fenrazo.repository.bo.common.ListResponse
import com.fenrazo.repository.bo.common.MetaBO
import java.util.Date

typealias PostCommentResponse = ListResponse<PostCommentBO>
typealias PostSubCommentResponse = ListResponse<PostSubCommentBO>
typealias CommentHisResponse = ListResponse<CommentHisBO>
typealias LikeHisResponse = ListResponse<LikeHisBO>

/** Who wrote or is replied to; id is the user's id. */
data class UserInfoBO(val id: String?, val name: String?, val avatar: String?)

/** A comment on a post, with its first replies and, in meta, their total and cursor. */
data class PostCommentBO(
    val id: String,
    val isArtist: Boolean?,
    val isOfficial: Boolean?,
    val isOfficialFan: Boolean?,
    val isOwner: Boolean?,
    val isLike: Boolean?,
    val content: String?,
    val contentTrans: String?,
    val contentLang: String?,
    val avatar: String?,
    val name: String?,
    val likeCount: Int?,
    val createTime: Date?,
    val meta: MetaBO?,
    val subList: List<PostSubCommentBO>?,
)

/** A reply to a comment; replyUserInfo names the one replied to. */
data class PostSubCommentBO(
    val id: String,
    val isArtist: Boolean?,
    val isOwner: Boolean?,
    val isLike: Boolean?,
    val content: String?,
    val contentTrans: String?,
    val contentLang: String?,
    val userInfo: UserInfoBO?,
    val replyUserInfo: UserInfoBO?,
    val likeCount: Int?,
    val createTime: Date?,
)

/** A comment in the user's history (status "100" normal), with the post and the comments around it. */
data class CommentHisBO(
    val id: String?,
    val status: String?,
    val isArtist: Boolean?,
    val isOfficial: Boolean?,
    val isOfficialFan: Boolean?,
    val isOwner: Boolean?,
    val userInfo: UserInfoBO?,
    val replyUserInfo: UserInfoBO?,
    val createTime: Date?,
    val content: String?,
    val contentLang: String?,
    val contentTrans: String?,
    val postInfo: PostBO?,
    val replyComment: CommentHisBO?,
    val parentComment: CommentHisBO?,
    val sseq: Long?,
)

/** A like the user received: itemType "100" on a post, "101" on a comment. */
data class LikeHisBO(
    val id: String,
    val isArtist: Boolean?,
    val isOfficial: Boolean?,
    val isOfficialFan: Boolean?,
    val isOwner: Boolean?,
    val userInfo: UserInfoBO?,
    val itemType: String?,
    val createTime: Date?,
    val post: PostBO?,
    val comment: CommentHisBO?,
    val sseq: Long?,
)

/** A comment's translation: its language ("emoji" for emoji only), the text, its id and the target language. */
data class TranslateBO(val lang: String?, val text: String?, val id: String?, val targetLang: String?)

data class SendCommentResponse(val id: String?)
