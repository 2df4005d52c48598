/*
 * Folds a LikeHisBO into a LikeVO that starts with placeholder defaults; merge mutates this
 * instance and returns it, and copies nothing when the ids differ.
 */
package com.fenrazo.repository.vo

import com.fenrazo.repository.bo.feed.CommentHisBO
import com.fenrazo.repository.bo.feed.LikeHisBO
import com.fenrazo.repository.bo.feed.PostBO
import com.fenrazo.repository.vo.emuns.Identity
import java.util.Date

data class LikeVO(
        val id: String,
        var identity: Identity = Identity.Unknown,
        var avatar: String = "",
        var name: String = "",
        var isArtist: Boolean = false,
        var type: Type = Type.Unknown,
        var time: Date = Date(0L),
        var post: PostVO = PostVO(""),
        var comment: CommentVO? = null

) {
	enum class Type {
		Post, Comment, Unknown
	}

	fun merge(data: LikeHisBO): LikeVO {
		if (data.id != id) return this;

		// Flags are checked in order, so a record marked both artist and official becomes Artist.
		identity = when {
			data.isArtist == true -> Identity.Artist
			data.isOfficial == true -> Identity.Official
			data.isOfficialFan == true -> Identity.OfficialFan
			data.isOwner == true -> Identity.Self
			else -> Identity.Unknown
		}

		// A null name or avatar keeps the current value.
		data.userInfo?.name?.let {
			name = it
		}
		data.userInfo?.avatar?.let {
			avatar = it
		}


		type = when (data.itemType) {
			"100" -> Type.Post
			"101" -> Type.Comment
			else -> Type.Unknown
		}

		data.createTime?.let {
			time = it
		}

		// For a comment like ("101"), the post comes from the comment's postInfo, so post keeps
		// its default when that is null.
		val postBO: PostBO? = when (data.itemType) {
			"100" -> data.post
			"101" -> data.comment?.postInfo
			else -> null
		}

		postBO?.let {
			post = PostVO(postBO.feedId).merge(postBO)
		}

		val commentBO: CommentHisBO? = when (data.itemType) {
			"101" -> data.comment
			else -> null
		}

		// Throws if a comment-type record's comment has a null id.
		commentBO?.let {
			comment = CommentVO(commentBO.id!!).merge(it)
		}

		return this
	}
}
