// Part of the API stand-in (see ApiServer.kt): the stars (artists), their groups, the stars' home
// page, their VIP products, the fans' intimacy rank and the banners.
package apiserver

class Star(val id: String, val name: String, val avatar: String, val banner: String, val tag: String)

class StarGroup(val id: String, val name: String, val avatar: String, val starIds: List<String>)

/** Prices in cents; months is how long the VIP runs. */
class VipProduct(val id: String, val starId: String, val name: String, val price: Int, val originPrice: Int, val months: Int)

/** type "101" for the stars' page, "102" for the dynamic page. */
class Banner(val id: String, val type: String, val image: String)

fun ApiServer.artistApi() {
    route("GET", "artist/{artistId}/detail") { artistJson(star(params.getValue("artistId"))) }
    route("GET", "artist/group/{id}/detail") {
        val group = state.starGroups.firstOrNull { it.id == params["id"] } ?: throw ApiError(404, "No such group")
        mapOf("id" to group.id, "name" to group.name, "avatar" to group.avatar,
            "artistList" to group.starIds.map { artistJson(star(it)) })
    }
    route("GET", "artist/operations-conf") {
        user
        val stars = state.stars.values.map {
            mapOf("id" to it.id, "type" to "101", "tag" to it.tag, "name" to it.name, "avatar" to it.avatar)
        }
        val groups = state.starGroups.map { mapOf("id" to it.id, "type" to "102", "name" to it.name, "avatar" to it.avatar) }
        mapOf("list" to stars + groups)
    }
    route("GET", "vip/product") {
        user
        val starIds = required("artistIdList").split(',')
        mapOf("list" to state.vipProducts.filter { it.starId in starIds }.map {
            mapOf("id" to it.id, "name" to it.name, "price" to it.price, "originPrice" to it.originPrice)
        })
    }
    route("GET", "artist/{artistId}/rs-score-rank") {
        val starId = star(params.getValue("artistId")).id
        val fans = state.users.values.filter { (it.intimacy[starId] ?: 0) > 0 }
            .sortedByDescending { it.intimacy.getValue(starId) }
        fun score(fan: User) = fan.intimacy[starId] ?: 0L
        fun rank(fan: User, place: Int, above: User?) = mapOf("name" to fan.nickname, "avatar" to fan.avatar,
            "rankValue" to score(fan), "rankNumber" to place, "diff" to (above?.let { score(it) - score(fan) } ?: 0L))
        val me = user
        val place = fans.indexOf(me)
        mapOf("list" to fans.mapIndexed { i, fan -> rank(fan, i + 1, fans.getOrNull(i - 1)) },
            "meta" to rank(me, place + 1, if (place == -1) fans.lastOrNull() else fans.getOrNull(place - 1)))
    }
    route("GET", "common/banner") {
        user
        val type = required("type")
        mapOf("list" to state.banners.filter { it.type == type }.map { mapOf("id" to it.id, "image" to it.image) })
    }
}

fun Call.star(id: String): Star = state.stars[id] ?: throw ApiError(404, "No such star")

/** The star as the signed-in user sees it; VIP comes only with a paid order (VipApi.kt). */
fun Call.artistJson(star: Star) = mapOf("id" to star.id, "name" to star.name, "avatar" to star.avatar,
    "banner" to star.banner, "intimacy" to (user.intimacy[star.id] ?: 0L), "isSubscribed" to (star.id in user.vipEnd),
    "vipEndDate" to user.vipEnd[star.id])
