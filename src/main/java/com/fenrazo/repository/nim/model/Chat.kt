/*
 * Wraps a chat row with its sender's user row and an optional setting row loaded through Room
 * relations, and derives display text from them. Identity rests only on chatId, so instances with
 * different content still compare equal.
 */
package com.fenrazo.repository.nim.model

import androidx.room.Embedded
import androidx.room.Relation
import app.utils.isChineseLocale
import com.fenrazo.repository.db.entities.ChatEntity
import com.fenrazo.repository.db.entities.ChatSettingEntity
import com.fenrazo.repository.db.entities.ChatUserEntity

data class Chat(
    @Embedded
    var chat: ChatEntity,
    @Relation(
        parentColumn = "senderUserId",
        entityColumn = "userId"
    )
    var user: ChatUserEntity,
    @Relation(
        parentColumn = "chatId",
        entityColumn = "accId"
    )
    var setting: ChatSettingEntity?,
) {
    /**
     * Kept in step with equals, which also compares only chatId, so hash-based collections treat
     * instances of the same chat as one entry.
     */
    override fun hashCode(): Int {
        return chat.chatId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is Chat && chat.chatId == other.chat.chatId
    }

    companion object {
        val CUSTOMER_CHAT =
            Chat(ChatEntity.CUSTOMER_CHAT_ENTITY, ChatUserEntity.CUSTOMER_CHAT_USER_ENTITY, null)

        val EMPTY_CHAT = Chat(ChatEntity.EMPTY_CHAT_ENTITY, ChatUserEntity.EMPTY_CHAT_USER_ENTITY, null)
    }

    fun getDisplayContent(): String =
        if (isChineseLocale()) {
            chat.content
        } else {
            // Only bracketed content such as "[图片]" has its Chinese media words replaced, giving
            // "[image]"; other text passes through unchanged.
            if (chat.content.startsWith("[") && chat.content.endsWith("]")) {
                chat.content.replace("图片", "image").replace("视频", "video")
                    .replace("音频", "audio")
            } else {
                chat.content
            }
        }

    fun getStarNickName(): String? {
        // A missing setting or an empty star nickname falls back to the user's nickname.
        return if (setting?.starNickname.isNullOrEmpty()) {
            user.nickname
        } else {
            setting?.starNickname
        }
    }
}
