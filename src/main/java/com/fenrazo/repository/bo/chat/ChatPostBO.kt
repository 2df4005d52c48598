package com.fenrazo.repository.bo.chat

import com.fenrazo.repository.bo.feed.PostBO
import java.util.Date

/**
 * A post sent to the user in a chat: the post itself and the message that carries it (messageType
 * "100" is a post).
 */
class ChatPostBO : PostBO() {
    val messageId: String = ""
    val messageType: String? = null
    val messageSSeq: Long? = null
    val messageDate: Date? = null
}
