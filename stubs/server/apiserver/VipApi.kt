// Part of the API stand-in (see ApiServer.kt): buying a star's VIP and the user's VIP orders. A VIP
// order stays unpaid until WeChat's payment notice for it arrives, which only a test's own call to
// ApiServer.payCharge gives; the server then records the order and the user's VIP with the star
// runs until the order's end.
package apiserver

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

class VipOrder(val id: Long, val orderNo: String, val userId: Long, val product: VipProduct, val time: Date) {
    /** Set by the payment notice: the VIP the order bought runs from start to end. */
    var start: Date? = null
    var end: Date? = null
}

fun ApiServer.vipApi() {
    route("POST", "vip/buy") {
        val product = state.vipProducts.firstOrNull { it.id == required("productId") } ?: throw ApiError(404, "No such product")
        if (required("payment") != "wechat") throw ApiError(400, "Unsupported payment")
        val order = VipOrder(state.nextSeq(), "v" + UUID.randomUUID().toString().take(12), user.id, product, Date())
        state.vipOrders += order
        wechatCharge(order.orderNo, product.price, order.time)
    }
    route("GET", "vip/order") {
        val me = user
        val page = required("page").toInt()
        val size = required("size").toInt()
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val paid = state.vipOrders.filter { it.userId == me.id && it.end != null }.sortedByDescending { it.time }
        mapOf("list" to paid.drop(page * size).take(size).map {
            mapOf("id" to it.id, "starId" to it.product.starId.toLong(), "starAvatar" to star(it.product.starId).avatar,
                "productName" to it.product.name, "price" to it.product.price, "buyTime" to it.time,
                "availableStartTime" to day.format(it.start!!), "availableEndTime" to day.format(it.end!!))
        })
    }
}

/** WeChat's notice for a VIP order: once paid, the VIP runs its months on from now or the VIP's end. */
fun ApiServer.payVip(order: VipOrder) {
    if (order.end != null) return
    val user = state.users.getValue(order.userId)
    val start = listOfNotNull(Date(), user.vipEnd[order.product.starId]).maxOrNull()!!
    val end = Calendar.getInstance().apply { time = start; add(Calendar.MONTH, order.product.months) }.time
    order.start = start
    order.end = end
    user.vipEnd[order.product.starId] = end
}
