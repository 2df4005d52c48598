/*
 * Holds a message row for the Room table "chat_message". The secondary constructor copies a
 * ChatMessageVO field for field, with type and status reduced to their codes.
 */
package com.fenrazo.repository.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenrazo.repository.vo.ChatMessageVO

/**
 * A chat message as the device keeps it; type and status are their codes.
 */
@Entity(tableName = "chat_message")
data class ChatMessageEntity(
    @PrimaryKey val id: String,
    val accId: String?,
    val chatId: String?,
    val sender: String?,
    val batchId: String?,
    val type: Int?,
    val status: Int?,
    val content: String?,
    val thumb: String?,
    val source: String?,
    val filePath: String?,
    val duration: Long?,
    val time: Long?,
    val serverId: String?,
    val isMentioned: Boolean?,
    val translateZH: String?,
    val translateEN: String?,
    val translateZHTime: Long?,
    val translateENTime: Long?,
) {
    /**
     * Arguments are matched by position. Swapping the two translation texts or their two times
     * would compile but store each language under the other.
     */
    constructor(message: ChatMessageVO) : this(
        message.id, message.accId, message.chatId, message.sender, message.batchId,
        message.type.code, message.status.code, message.content, message.thumb, message.source,
        message.filePath, message.duration, message.time, message.serverId, message.isMentioned,
        message.translateZH, message.translateEN, message.translateZHTime, message.translateENTime,
    )
}
