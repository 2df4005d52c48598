// Part of the API stand-in (see ApiServer.kt): the stars' live sessions, each with its chat room on
// the IM (NimCloud), and its stream, which is given out once the session has begun and the user may
// watch it.
package apiserver

import com.netease.nimlib.sdk.NimCloud
import java.util.Date

/** feePrice in coins, 0 for a free session. */
class Live(
    val id: String, val roomId: String, val starId: String, val title: String, val description: String,
    val banner: String, val startTime: Date, val feePrice: Int, val pullUrl: String,
)

fun ApiServer.liveApi() {
    state.lives.values.forEach { NimCloud.createRoom(it.roomId) }
    route("GET", "live-stream/hot") {
        pageOf(state.lives.values.sortedByDescending { it.startTime }, "skip", "limit") { liveJson(it) }
    }
    route("GET", "live-session/{liveSessionId}") {
        liveJson(state.lives[params.getValue("liveSessionId")] ?: throw ApiError(404, "No such live session"))
    }
}

fun Call.liveJson(live: Live): Map<String, Any?> {
    val star = star(live.starId)
    val available = live.feePrice == 0 || live.id in user.paid
    return mapOf("id" to live.id, "roomId" to live.roomId, "artistId" to star.id, "artistName" to star.name,
        "artistAvatar" to star.avatar, "title" to live.title, "description" to live.description, "banner" to live.banner,
        "startTime" to live.startTime, "feePrice" to live.feePrice, "isAvailable" to available,
        "pullUrl" to live.pullUrl.takeIf { available && !live.startTime.after(Date()) })
}
