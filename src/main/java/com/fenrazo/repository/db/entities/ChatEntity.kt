/*
 * Holds a chat row for the Room table "chat". The secondary constructor flattens a ChatVO into it:
 * the two VIP dates become their epoch milliseconds and type and status become their codes. Every
 * other field is copied as it is.
 */
package com.fenrazo.repository.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenrazo.repository.vo.ChatVO

/**
 * A chat as the device keeps it; dates are epoch milliseconds and type and status their codes.
 */
@Entity(tableName = "chat")
data class ChatEntity(
    @PrimaryKey val id: String,
    val accId: String?,
    val artistId: String?,
    val name: String?,
    val avatar: String?,
    val deleteTime: Long?,
    val starNickname: String?,
    val myNickname: String?,
    val chatBg: String?,
    val onlineTime: Long?,
    val intimacy: Long?,
    val isSticky: Boolean?,
    val isBlocked: Boolean?,
    val isConcerned: Boolean?,
    val vipEndDate: Long?,
    val vipCreateDate: Long?,
    val giftCount: Int?,
    val msgCount: Int?,
    val type: Int?,
    val status: Int?,
    val content: String?,
    val contentTime: Long?,
    val draft: String?,
    val draftTime: Long?,
    val unread: Int?,
    val readTime: Long?,
    val isGM: Boolean?,
) {
    /**
     * Arguments are matched by position, so their order must follow the primary constructor's.
     * Swapping two Long? values, such as deleteTime and onlineTime, would still compile and write
     * each value into the other's column.
     */
    constructor(chat: ChatVO) : this(
        chat.id, chat.accId, chat.artistId, chat.name, chat.avatar, chat.deleteTime,
        chat.starNickname, chat.myNickname, chat.chatBg, chat.onlineTime, chat.intimacy,
        chat.isSticky, chat.isBlocked, chat.isConcerned, chat.vipEndDate.time,
        chat.vipCreateDate.time, chat.giftCount, chat.msgCount, chat.type.code, chat.status.code,
        chat.content, chat.contentTime, chat.draft, chat.draftTime, chat.unread, chat.readTime,
        chat.isGM,
    )
}
