/*
 * Holds one chat message as a mutable view object that several merge overloads fill in from
 * different sources: another view object, a stored chat row, a stored post row, a NIM IMMessage or
 * a ChatPostBO. Each merge first compares the source's id with this object's id and returns the
 * object unchanged on a mismatch, so callers can merge without checking first. Equality and
 * hashing use only id. Custom and post payloads are stored as JSON in content and parsed only when
 * asked for.
 */
package com.fenrazo.repository.vo

import app.utils.isChineseLocale
import com.fenrazo.repository.bo.chat.ChatPostBO
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.db.entities.ChatMessageEntity
import com.fenrazo.repository.db.entities.PostMessageEntity
import com.fenrazo.repository.nim.model.ChatCustomMessage
import com.fenrazo.repository.utils.toJson
import com.fenrazo.repository.utils.toLocalTimeMillis
import com.fenrazo.repository.utils.toObject
import com.fenrazo.repository.vo.emuns.MessageStatus
import com.fenrazo.repository.vo.emuns.MessageType
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.runBlocking

data class ChatMessageVO(
    var id: String,
    var accId: String = "",
    var chatId: String = "",
    var sender: String? = null,
    var batchId: String? = null,
    var sseq: Long? = null,
    var type: MessageType = MessageType.Unknown,
    var status: MessageStatus = MessageStatus.Success,
    var content: String = "",
    var thumb: String = "",
    var source: String = "",
    var filePath: String = "",
    var duration: Long = 0,
    var time: Long = 0,
    var serverId: String = "",
    var isMentioned: Boolean = false,
    var translateZH: String? = null,
    var translateEN: String? = null,
    var translateZHTime: Long = 0,
    var translateENTime: Long = 0,
) {

    /**
     * Two instances with the same id are equal whatever their other fields hold, and because
     * updateId can reassign id, the hash code changes with it.
     */
    override fun equals(other: Any?) = other === this || (other as? ChatMessageVO)?.id == id

    override fun hashCode() = id.hashCode()

    /**
     * Loaded once, on the first isFromMe call, by blocking the calling thread until the data store
     * answers; the !! throws if no self user is stored.
     */
    private val self by lazy { runBlocking { UserDataStore.getSelf()!! } }

    /**
     * Returns null for any non-Custom type; otherwise parses content as a ChatCustomMessage.
     */
    fun getCustomMessage(): ChatCustomMessage? {
        if (type != MessageType.Custom) return null
        return content.toObject(ChatCustomMessage::class.java)
    }

    fun getPostMessage(): PostVO? {
        if (type != MessageType.Post) return null
        return content.toObject(PostVO::class.java)
    }

    /**
     * Returns null when the translation for the current locale has not been filled in yet.
     */
    fun getTranslateStr(): String? {
        return if (isChineseLocale()) translateZH else translateEN
    }

    fun isFromMe() = sender == self.id

    /**
     * Copies every field except id, sseq and the four translation fields, so those keep their
     * current values.
     */
    fun merge(data: ChatMessageVO): ChatMessageVO {
        if (data.id != id) return this
        accId = data.accId
        chatId = data.chatId
        sender = data.sender
        batchId = data.batchId
        type = data.type
        status = data.status
        content = data.content
        thumb = data.thumb
        source = data.source
        filePath = data.filePath
        duration = data.duration
        time = data.time
        serverId = data.serverId
        isMentioned = data.isMentioned
        return this
    }

    /**
     * Adopts the other message's id only while this one has none and both share a non-empty
     * batchId, e.g. a local message with id "" and batchId "b1" takes the id of the incoming
     * message whose batchId is "b1".
     */
    fun updateId(data: ChatMessageVO): ChatMessageVO {
        if (id.isEmpty() && !data.batchId.isNullOrEmpty() && data.batchId == batchId) {
            id = data.id
        }
        return this
    }

    /**
     * Only non-null entity columns overwrite fields, so a partial row keeps whatever this object
     * already holds.
     */
    fun merge(data: ChatMessageEntity): ChatMessageVO {
        if (data.id != id) return this
        data.accId?.also { accId = it }
        data.chatId?.also { chatId = it }
        data.sender?.also { sender = it }
        data.batchId?.also { batchId = it }
        data.type?.also { type = MessageType.parse(it) }
        data.status?.also { status = MessageStatus.parse(it) }
        data.content?.also { content = it }
        data.thumb?.also { thumb = it }
        data.source?.also { source = it }
        data.filePath?.also { filePath = it }
        data.duration?.also { duration = it }
        data.time?.also { time = it }
        data.serverId?.also { serverId = it }
        data.isMentioned?.also { isMentioned = it }
        data.translateZH?.also { translateZH = it }
        data.translateEN?.also { translateEN = it }
        data.translateZHTime?.also { translateZHTime = it }
        data.translateENTime?.also { translateENTime = it }
        return this
    }

    /**
     * The post row's time is converted with toLocalTimeMillis before it is stored.
     */
    fun merge(data: PostMessageEntity): ChatMessageVO {
        if (data.id != id) return this
        data.accId?.also { accId = it }
        data.chatId?.also { chatId = it }
        data.sender?.also { sender = it }
        data.sseq?.also { sseq = it }
        data.type?.also { type = MessageType.parse(it) }
        data.time?.also { time = it.toLocalTimeMillis() }
        data.content?.also { content = it }
        return this
    }

    /**
     * accId comes from the NIM session id, while chatId and sender come from the caller.
     */
    fun merge(data: IMMessage, chatId: String, sender: String): ChatMessageVO {
        if (data.uuid != id) return this
        val attachment = data.attachment
        data.sessionId?.also { accId = it }
        this.chatId = chatId
        this.sender = sender
        type = when (data.msgType) {
            MsgTypeEnum.text -> MessageType.Text
            MsgTypeEnum.image -> MessageType.Image
            MsgTypeEnum.audio -> MessageType.Audio
            MsgTypeEnum.video -> MessageType.Video
            MsgTypeEnum.tip -> MessageType.Tips
            MsgTypeEnum.custom -> MessageType.Custom
            else -> MessageType.Unknown
        }
        status = when (data.status) {
            MsgStatusEnum.sending -> MessageStatus.Sending
            MsgStatusEnum.fail -> MessageStatus.Failure
            MsgStatusEnum.read -> MessageStatus.Read
            else -> MessageStatus.Success
        }
        // For custom messages the raw attachment string is kept as content, so getCustomMessage
        // can parse it later; a null source keeps the old content.
        content = when (data.msgType) {
            MsgTypeEnum.custom -> data.attachStr
            else -> data.content
        } ?: content
        thumb = when (attachment) {
            is ImageAttachment -> attachment.thumbUrl
            is VideoAttachment -> attachment.thumbUrl
            else -> null
        } ?: thumb
        // Both values come from any attachment that is a FileAttachment; otherwise the old values
        // stay.
        source = (attachment as? FileAttachment)?.url ?: source
        filePath = (attachment as? FileAttachment)?.path ?: filePath
        duration = when (attachment) {
            is AudioAttachment -> attachment.duration
            is VideoAttachment -> attachment.duration
            else -> null
        } ?: duration
        time = data.time
        serverId = data.serverId.toString()
        isMentioned = (data.remoteExtension?.get("usernameInclude") as? Boolean) ?: isMentioned
        // Must run after type and content are set, because for custom messages getCustomMessage
        // parses the new content to read traceId; other types take batchId from the remote
        // extension.
        batchId = when (data.msgType) {
            MsgTypeEnum.custom -> (getCustomMessage()?.msgData?.traceId)
            else -> data.remoteExtension?.get("batchId")?.toString()
        } ?: batchId
        return this
    }

    /**
     * Only messageType "100" maps to Post; any other code leaves type as it was, while content is
     * always rebuilt as PostVO JSON.
     */
    fun merge(data: ChatPostBO, accId: String, chatId: String, sender: String): ChatMessageVO {
        if (data.messageId != id) return this
        this.accId = accId
        this.chatId = chatId
        this.sender = sender
        type = when (data.messageType) {
            "100" -> MessageType.Post
            else -> null
        } ?: type
        status = MessageStatus.Success
        content = PostVO(data.feedId).merge(data).toJson()
        data.messageSSeq?.also { sseq = it }
        data.messageDate?.also { time = it.time.toLocalTimeMillis() }
        return this
    }

    /**
     * Example: a message sent 90 000 ms ago gives true, one sent 121 000 ms ago gives false; a
     * time in the future also gives true.
     */
    fun getCanRevoke(): Boolean {
        // A message can be revoked within two minutes of being sent
        return (System.currentTimeMillis() - time) <= 120_000
    }

}
