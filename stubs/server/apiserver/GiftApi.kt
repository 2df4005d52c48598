// Part of the API stand-in (see ApiServer.kt): the gifts for chats and live rooms, sending them for
// coins, the gifts a user sent, the coin balance and the coin products.
package apiserver

import java.util.Date
import java.util.UUID

/** type "100" for live rooms, "101" for chats; price in coins. */
class Gift(val id: String, val type: String, val name: String, val price: Int, val imageUrl: String, val intimacy: Int)

/** coin coins for price cents. */
class CoinProduct(val id: String, val coin: Int, val price: Int)

class GiftOrder(
    val id: String, val userId: Long, val gift: Gift, val artistId: String?, val traceId: String?,
    val quantity: Int, val time: Date,
)

fun ApiServer.giftApi() {
    route("GET", "gift/list") {
        user
        val type = required("type")
        mapOf("list" to state.gifts.filter { it.type == type }.map {
            mapOf("id" to it.id, "name" to it.name, "price" to it.price, "imageUrl" to it.imageUrl, "intimacy" to it.intimacy)
        })
    }
    route("POST", "gift/buy") {
        val gift = state.gifts.firstOrNull { it.id == required("giftId") } ?: throw ApiError(404, "No such gift")
        val artistId = arg("artistId")?.let { star(it).id }
        val quantity = required("giftQuantity").toInt()
        if (quantity < 1) throw ApiError(400, "giftQuantity must be at least 1")
        if (required("paymentAmount").toInt() != gift.price * quantity) throw ApiError(400, "The price of this gift has changed")
        pay(gift.price * quantity, "Gift: ${gift.name}")
        state.giftOrders += GiftOrder(UUID.randomUUID().toString(), user.id, gift, artistId, arg("traceId"), quantity, Date())
        artistId?.let { user.intimacy[it] = (user.intimacy[it] ?: 0L) + gift.intimacy.toLong() * quantity }
        null
    }
    route("GET", "gift/history") {
        val me = user
        val artistId = required("artistId")
        pageOf(state.giftOrders.filter { it.userId == me.id && it.artistId == artistId }.reversed(), "page", "size") {
            mapOf("id" to it.id, "giftId" to it.gift.id, "giftName" to it.gift.name, "giftPrice" to it.gift.price,
                "giftImageUrl" to it.gift.imageUrl, "hisCreateTime" to it.time)
        }
    }
    route("GET", "coin/balance") { mapOf("balance" to user.coins.toString()) }
    route("GET", "coin/product") {
        user
        mapOf("list" to state.coinProducts.map { mapOf("id" to it.id, "coin" to it.coin, "price" to it.price) })
    }
}
