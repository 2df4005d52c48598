// Part of the API stand-in (see ApiServer.kt): the user's chats with stars and customer service,
// their settings and recommended backgrounds, the send permission, the IM accounts, and translating a star's messages. A chat
// with a star exists once the user starts it or once either side has written to the other on the
// IM (NimCloud, the IM stand-in in stubs/libs, shared in-process).
package apiserver

import com.netease.nimlib.sdk.NimCloud
import java.util.Date
import java.util.UUID

/** The user's chat with a star, and the settings the user gave it. */
class Chat(val id: String, val userId: Long, val starId: String) {
    val since = Date()
    var starNickname: String? = null
    var myNickname: String? = null
    var chatBg: String? = null
    var concerned = true
    var sticky = false
    var blocked = false
}

const val CUSTOMER_SERVICE = "s001"

/** The chat backgrounds the server recommends. */
val CHAT_BGS = (1..4).map { "https://media.service.example/chat-bg/$it.jpg" }

fun userAccount(userId: Long) = "u$userId"

fun starAccount(starId: String) = "a$starId"

fun ApiServer.chatApi() {
    route("GET", "im/token") {
        val account = userAccount(user.id)
        val token = UUID.randomUUID().toString()
        NimCloud.register(account, token)
        mapOf("accid" to account, "token" to token)
    }
    route("GET", "chat/list") {
        val me = user
        state.stars.values
            .filter { NimCloud.history(userAccount(me.id), starAccount(it.id)).isNotEmpty() }
            .forEach { chatWith(me.id, it.id) }
        mapOf("list" to state.chats.filter { it.userId == me.id }.map { chatJson(it) })
    }
    route("GET", "chat/gm") {
        user
        mapOf("list" to listOf(mapOf("accId" to CUSTOMER_SERVICE, "name" to "Customer service", "avatar" to null)))
    }
    route("POST", "chat/create") { chatJson(chatWith(user.id, star(required("artistId")).id)) }
    route("GET", "chat/permission") {
        val star = star(required("artistId"))
        val chat = state.chats.firstOrNull { it.userId == user.id && it.starId == star.id }
        mapOf("artistId" to star.id, "vipEndDate" to (user.vipEnd[star.id] ?: Date(0)), "isBlocked" to (chat?.blocked ?: false))
    }
    route("POST", "chat/setting") {
        val chat = state.chats.firstOrNull { it.id == required("chatId") && it.userId == user.id }
            ?: throw ApiError(404, "No such chat")
        // An uploaded image is given by its key and served from the object store's address.
        arg("chatBg")?.let {
            chat.chatBg = when (it) {
                in state.objects -> "${server.baseUrl}$it"
                in CHAT_BGS, "" -> it
                else -> throw ApiError(10006, "The background was not uploaded")
            }
        }
        arg("ignoreFansm")?.let { chat.concerned = it == "101" }
        arg("vipUserVirname")?.let { chat.myNickname = it }
        arg("vipArtistVirname")?.let { chat.starNickname = it }
        null
    }
    route("GET", "chat/bg-list") {
        user
        mapOf("list" to CHAT_BGS)
    }
    route("POST", "chat/translate") {
        val me = userAccount(user.id)
        val chinese = required("lang") == "zh"
        mapOf("list" to required("messages").split(',').mapNotNull { key ->
            val message = NimCloud.find(key.split('#').getOrNull(1) ?: return@mapNotNull null) ?: return@mapNotNull null
            if (message.sessionId != me) return@mapNotNull null
            val given = message.remoteExtension?.get(if (chinese) "translateZH" else "translateEN") as? String
            mapOf("id" to message.uuid, "text" to (given ?: message.content))
        })
    }
}

private fun Call.chatWith(userId: Long, starId: String): Chat =
    state.chats.firstOrNull { it.userId == userId && it.starId == starId }
        ?: Chat("c${userId}_$starId", userId, starId).also { state.chats += it }

private fun Call.chatJson(chat: Chat): Map<String, Any?> {
    val star = star(chat.starId)
    val me = state.users.getValue(chat.userId)
    return mapOf(
        "id" to chat.id, "accId" to starAccount(star.id), "artistId" to star.id, "name" to star.name,
        "avatar" to star.avatar, "starNickname" to chat.starNickname, "myNickname" to chat.myNickname,
        "chatBg" to chat.chatBg, "intimacy" to (me.intimacy[star.id] ?: 0L), "isSticky" to chat.sticky,
        "isBlocked" to chat.blocked, "isConcerned" to chat.concerned, "vipEndDate" to (me.vipEnd[star.id] ?: Date(0)),
        "giftCount" to state.giftOrders.count { it.userId == me.id && it.artistId == star.id },
        "msgCount" to NimCloud.history(userAccount(me.id), starAccount(star.id)).size,
        "intimacyDays" to (System.currentTimeMillis() - chat.since.time) / 86_400_000 + 1,
    )
}
