package com.fenrazo.repository.nim.model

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
    )

    data class UserInfo(val userName: String?)
}
