package com.fenrazo.repository.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A star's post as it appears in a fan's chat, kept on the device.
 */
@Entity(tableName = "post_message")
data class PostMessageEntity(
    @PrimaryKey val id: String,
    val accId: String?,
    val chatId: String?,
    val sender: String?,
    val sseq: Long?,
    val type: Int?,
    val time: Long?,
    val content: String?,
)
