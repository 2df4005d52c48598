/*
 * Holds the display state of one chat-list row, built up by merging partial data from the server,
 * the GM list, the local database, the IM SDK's recent contacts, the latest message and permission
 * data. Each merge overload first checks that its input belongs to this chat and returns the
 * object unchanged if not. Most nullable inputs overwrite a field only when non-null, so a later
 * source fills gaps without erasing known values. Every merge mutates and returns this, so calls
 * can be chained. timeStr and contentStr render the row's time and preview text.
 */
package com.fenrazo.repository.vo

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.utils.TimeFormatter
import com.fenrazo.repository.R
import com.fenrazo.repository.bo.chat.ChatBO
import com.fenrazo.repository.bo.chat.ChatGmBO
import com.fenrazo.repository.bo.chat.PermissionBO
import com.fenrazo.repository.db.entities.ChatEntity
import com.fenrazo.repository.vo.emuns.MessageStatus
import com.fenrazo.repository.vo.emuns.MessageType
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import java.util.Date
import java.util.TimeZone
import kotlin.math.max

data class ChatVO(
    val id: String,

    var accId: String = "",

    var artistId: String = "",

    var name: String = "",

    var avatar: String = "",

    var deleteTime: Long = 0,

    var starNickname: String = "",

    var myNickname: String = "",

    var chatBg: String = "",

    var onlineTime: Long = 0,

    var intimacy: Long = 0,

    var intimacyDays: Int = 0,

    var isConcerned: Boolean = false,

    var isSticky: Boolean = false,

    var isBlocked: Boolean = false,

    var vipEndDate: Date = Date(0),

    var vipCreateDate: Date = Date(0),

    var giftCount: Int = 0,

    var msgCount: Int = 0,

    var type: MessageType = MessageType.Unknown,

    var status: MessageStatus = MessageStatus.Success,

    var content: String = "",

    var contentTime: Long = 0,

    var draft: String = "",

    var draftTime: Long = 0,

    var unread: Int = 0,

    var readTime: Long = 0,

    var isGM: Boolean = false
) {
    // The VIP end date is compared after shifting it by the local raw time zone offset
    val isInDate: Boolean
        get() = (vipEndDate.time + TimeZone.getDefault().rawOffset) > System.currentTimeMillis()

    /**
     * Checks ChatBO.id against id; accId and artistId are always copied, while every other field
     * is copied only when non-null. The message preview, draft and unread fields are left
     * untouched.
     */
    fun merge(data: ChatBO): ChatVO {
        if (data.id != this.id) return this
        this.accId = data.accId
        this.artistId = data.artistId
        data.name?.let { this.name = it }
        data.avatar?.let { this.avatar = it }
        data.deleteTime?.let { this.deleteTime = it }
        data.starNickname?.let { this.starNickname = it }
        data.myNickname?.let { this.myNickname = it }
        data.chatBg?.let { this.chatBg = it }
        data.onlineTime?.let { this.onlineTime = it }
        data.intimacy?.let { this.intimacy = it }
        data.intimacyDays?.let { this.intimacyDays = it }
        data.isSticky?.let { this.isSticky = it }
        data.isBlocked?.let { this.isBlocked = it }
        data.isConcerned?.let { this.isConcerned = it }
        data.vipEndDate?.let { this.vipEndDate = it }
        data.vipCreateDate?.let { this.vipCreateDate = it }
        data.giftCount?.let { this.giftCount = it }
        data.msgCount?.let { this.msgCount = it }
        return this
    }

    /**
     * A GM entry is matched by its accId against this chat's id, so a GM chat's id is its account
     * id. A match always sets isGM to true.
     */
    fun merge(data: ChatGmBO): ChatVO {
        if (data.accId != this.id) return this
        this.isGM = true
        this.accId = data.accId
        data.name?.let { this.name = it }
        data.avatar?.let { this.avatar = it }
        return this
    }

    /**
     * Restores a row from the database. type and status are always replaced with the parsed stored
     * values instead of being null-guarded like the rest. The VIP dates are stored as epoch millis
     * and wrapped in Date here.
     */
    fun merge(data: ChatEntity): ChatVO {
        if (data.id != this.id) return this
        data.accId?.let { this.accId = it }
        data.artistId?.let { this.artistId = it }
        data.name?.let { this.name = it }
        data.avatar?.let { this.avatar = it }
        data.deleteTime?.let { this.deleteTime = it }
        data.starNickname?.let { this.starNickname = it }
        data.myNickname?.let { this.myNickname = it }
        data.chatBg?.let { this.chatBg = it }
        data.onlineTime?.let { this.onlineTime = it }
        data.intimacy?.let { this.intimacy = it }
        data.isSticky?.let { this.isSticky = it }
        data.isBlocked?.let { this.isBlocked = it }
        data.isConcerned?.let { this.isConcerned = it }
        data.vipEndDate?.let { this.vipEndDate = Date(it) }
        data.vipCreateDate?.let { this.vipCreateDate = Date(it) }
        data.giftCount?.let { this.giftCount = it }
        data.msgCount?.let { this.msgCount = it }
        this.type = MessageType.parse(data.type)
        this.status = MessageStatus.parse(data.status)
        data.content?.let { this.content = it }
        data.contentTime?.let { this.contentTime = it }
        data.draft?.let { this.draft = it }
        data.draftTime?.let { this.draftTime = it }
        data.unread?.let { this.unread = it }
        data.readTime?.let { this.readTime = it }
        data.isGM?.let { this.isGM = it }
        return this
    }

    /**
     * Matched by contactId against accId, not id. Data older than the current preview is dropped,
     * but equal times still apply. For example, with contentTime 1000, a contact at time 900 is
     * ignored and one at 1000 updates the row. The unread count is replaced, not added to.
     */
    fun merge(data: RecentContact): ChatVO {
        if (data.contactId != this.accId) return this
        if (data.time < this.contentTime) return this
        data.content?.let { this.content = it }
        this.contentTime = data.time
        this.unread = data.unreadCount
        // Maps SDK message types onto the app's enum; any type not listed becomes Unknown.
        this.type = when (data.msgType) {
            MsgTypeEnum.text -> MessageType.Text
            MsgTypeEnum.image -> MessageType.Image
            MsgTypeEnum.audio -> MessageType.Audio
            MsgTypeEnum.video -> MessageType.Video
            MsgTypeEnum.tip -> MessageType.Tips
            MsgTypeEnum.custom -> MessageType.Custom
            else -> MessageType.Unknown
        }
        // Only sending, fail and read are kept distinct; every other SDK status becomes Success.
        this.status = when (data.msgStatus) {
            MsgStatusEnum.sending -> MessageStatus.Sending
            MsgStatusEnum.fail -> MessageStatus.Failure
            MsgStatusEnum.read -> MessageStatus.Read
            else -> MessageStatus.Success
        }
        return this
    }

    /**
     * Uses the same stale-time guard as the RecentContact merge. Unlike the other merges, content
     * is overwritten even when empty.
     */
    fun merge(data: ChatMessageVO): ChatVO {
        if (data.chatId != this.id) return this
        if (data.time < this.contentTime) return this
        this.type = data.type
        this.status = data.status
        this.content = data.content
        this.contentTime = data.time
        return this
    }

    /**
     * Matched by artistId rather than id, so one permission update reaches every row that carries
     * that artist.
     */
    fun merge(data: PermissionBO): ChatVO {
        if (data.artistId != this.artistId) return this
        data.vipEndDate?.let { this.vipEndDate = it }
        data.isBlocked?.let { this.isBlocked = it }
        return this
    }

    fun timeStr(context: Context): String {
        // Shows the later of the last message time and the draft time. For example, with
        // contentTime 500 and draftTime 800, the row shows 800.
        return TimeFormatter.format(context, max(this.contentTime, this.draftTime))
    }

    fun contentStr(context: Context): CharSequence {
        // A non-empty draft takes precedence over any message preview.
        return if (this.draft.isNotEmpty()) {
            val string =
                "[" + context.getString(R.string.text_chat_draft) + "]"
            SpannableString("$string $draft").apply {
                // Only the bracketed label is colored. For example, a seven-character label
                // "[Draft]" gets a span from 0 to 7, and the space and the draft text after it
                // keep the default color.
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#ff4b4b")),
                    0,
                    string.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else when (type) {
            MessageType.Text -> content
            MessageType.Image -> "[" + context.getString(R.string.text_chat_image) + "]"
            MessageType.Audio -> "[" + context.getString(R.string.text_chat_audio) + "]"
            MessageType.Video -> "[" + context.getString(R.string.text_chat_video) + "]"
            MessageType.Tips -> content
            MessageType.Post -> "[" + context.getString(R.string.text_chat_post) + "]"
            // An Unknown type with no content shows the generic tips text; with content, it shows
            // the unknown-message label.
            MessageType.Unknown -> if (content.isEmpty()) {
                context.getString(R.string.text_message_tips)
            } else {
                "[" + context.getString(R.string.text_chat_unknown) + "]"
            }

            // A Custom message always shows the fixed gift text, not the message content. The
            // local content shadows the property, and the result is returned directly from the
            // function.
            MessageType.Custom -> {
                val string =
                    "[" + context.getString(R.string.text_chat_gift) + "]"
                val content = context.getString(R.string.content_chat_gift)
                return SpannableString("$string $content").apply {
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF7100")),
                        0,
                        string.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }


    /**
     * Identity is the id alone, so two rows with the same id but different fields are equal. Sets
     * and maps therefore hold one entry per chat.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatVO

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Kept consistent with equals by hashing only id.
        return id.hashCode()
    }

    companion object {
        const val CUSTOMER_ACC_ID = "s001"

        /**
         * A single shared instance for the customer service chat, with id and accId both set to
         * CUSTOMER_ACC_ID. Its fields are var, so merging into it changes it for every holder.
         */
        val CUSTOMER_CHAT = ChatVO(
            id = CUSTOMER_ACC_ID,
            accId = CUSTOMER_ACC_ID,
            isGM = true
        )
        /**
         * A placeholder row with an empty id, marked as GM.
         */
        val EMPTY_CHAT = ChatVO(id = "", isGM = true)
    }
}
