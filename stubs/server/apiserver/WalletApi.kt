// Part of the API stand-in (see ApiServer.kt): buying coins and the coin bill. A coin order stays
// unpaid until WeChat's payment notice for it arrives, which only a test's own call to
// ApiServer.payCharge gives; the server then credits the order's coins. VIP orders (VipApi.kt) are
// paid by the same notice.
package apiserver

import java.util.Calendar
import java.util.Date
import java.util.UUID

class CoinOrder(val orderNo: String, val userId: Long, val product: CoinProduct, val time: Date) {
    var paid = false
}

/** One line of a user's coin bill: what came in (positive) or went out. */
class CoinEntry(val id: String, val amount: Int, val description: String, val time: Date)

fun ApiServer.walletApi() {
    route("POST", "coin/buy") {
        val product = state.coinProducts.firstOrNull { it.id == required("product_id") } ?: throw ApiError(404, "No such product")
        if (required("charge_type") != "wechat") throw ApiError(400, "Unsupported payment")
        val order = CoinOrder("o" + UUID.randomUUID().toString().take(12), user.id, product, Date())
        state.coinOrders += order
        wechatCharge(order.orderNo, product.price, order.time)
    }
    route("GET", "coin/history") {
        val year = required("year").toInt()
        val month = required("month").toInt()
        mapOf("list" to user.bill.filter {
            val c = Calendar.getInstance().apply { time = it.time }
            c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) + 1 == month
        }.reversed().map {
            mapOf("historyId" to it.id, "historyAmount" to it.amount, "historyDescription" to it.description,
                "hisCreateTime" to it.time, "hisType" to if (it.amount > 0) 1 else 2)
        })
    }
}

/** The order's number and what WeChat Pay needs to pay it. */
fun wechatCharge(orderNo: String, price: Int, time: Date) = mapOf("orderNo" to orderNo, "credential" to mapOf(
    "appid" to WECHAT_APP_ID, "partnerid" to "1900000109", "prepayid" to "wx$orderNo",
    "noncestr" to UUID.randomUUID().toString().replace("-", ""),
    "timestamp" to (time.time / 1000).toString(), "package" to "Sign=WXPay",
    "sign" to Integer.toHexString((orderNo + price).hashCode()),
))

/**
 * WeChat's payment notice for an order: it is paid, and its coins go to the buyer once; a VIP order
 * is recorded and the buyer's VIP with the star extended (VipApi.kt).
 */
fun ApiServer.payCharge(orderNo: String) = synchronized(this) {
    val order = state.coinOrders.firstOrNull { it.orderNo == orderNo }
        ?: return@synchronized payVip(state.vipOrders.first { it.orderNo == orderNo })
    if (!order.paid) {
        order.paid = true
        val user = state.users.getValue(order.userId)
        user.coins += order.product.coin
        user.bill += CoinEntry(order.orderNo, order.product.coin, "Bought ${order.product.coin} coins", Date())
    }
}

const val WECHAT_APP_ID = "wx5tandin0000001"
