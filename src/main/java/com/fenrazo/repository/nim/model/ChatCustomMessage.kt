package com.fenrazo.repository.nim.model

import android.content.Context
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
        val translateZH: String? = null,
        val translateEN: String? = null,
    ) {
        /** A star's line in the device's language: Chinese, else English, else as it was said. */
        fun parseTranslateText(context: Context): String? {
            val chinese = context.resources.configuration.locales[0].language == "zh"
            return (if (chinese) translateZH else translateEN) ?: text
        }
    }

    /** Carries this message's JSON in an IM custom message. */
    class Attachment(private val json: String) : MsgAttachment {
        override fun toJson(send: Boolean): String = json
    }

    data class UserInfo(val userName: String?, val avatar: String? = null)
}
