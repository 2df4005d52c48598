package com.fenrazo.repository.bo.chat

import java.util.Date

/**
 * A fan's chat with a star as the API describes it; null fields are unknown.
 */
data class ChatBO(
    val id: String,
    val accId: String,
    val artistId: String,
    val name: String? = null,
    val avatar: String? = null,
    val deleteTime: Long? = null,
    val starNickname: String? = null,
    val myNickname: String? = null,
    val chatBg: String? = null,
    val onlineTime: Long? = null,
    val intimacy: Long? = null,
    val intimacyDays: Int? = null,
    val isSticky: Boolean? = null,
    val isBlocked: Boolean? = null,
    val isConcerned: Boolean? = null,
    val vipEndDate: Date? = null,
    val vipCreateDate: Date? = null,
    val giftCount: Int? = null,
    val msgCount: Int? = null,
)

data class ChatListResponse(val list: List<ChatBO>?)

/**
 * An official account (customer service) the user can chat with.
 */
data class ChatGmBO(val accId: String, val name: String?, val avatar: String?)

data class ChatGmResponse(val list: List<ChatGmBO>?)

/**
 * Whether the user may write to a star: the VIP end date and a block.
 */
data class PermissionBO(val artistId: String, val vipEndDate: Date?, val isBlocked: Boolean?)

typealias PermissionResponse = PermissionBO

/** A message's text in the asked language. */
data class MessageTranslation(val id: String, val text: String)

data class MessageTranslationResponse(val list: List<MessageTranslation>?)
