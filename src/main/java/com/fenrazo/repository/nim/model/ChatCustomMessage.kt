package com.fenrazo.repository.nim.model

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * The JSON a custom IM message carries: what kind it is (metaInfo.msgType), its data and who sent
 * it.
 */
data class ChatCustomMessage(
    val metaInfo: MetaInfo,
    val msgData: MsgData? = null,
    val userInfo: UserInfo? = null,
) {
    data class MetaInfo(val msgType: String)

    data class MsgData(
        val traceId: String? = null,
        val noticeType: String? = null,
        val text: String? = null,
        val giftId: String? = null,
        val image: String? = null,
    )

    /** Carries this message's JSON in an IM custom message. */
    class Attachment(private val json: String) : MsgAttachment {
        override fun toJson(send: Boolean): String = json
    }

    data class UserInfo(val userName: String?)
}
