// Part of the API stand-in (see ApiServer.kt): the server's in-memory state, built from the seed
// data.
package apiserver

import java.util.Date

class User(
    val id: Long,
    val countryCode: String,
    val phone: String,
    var nickname: String,
    var avatar: String?,
) {
    /** Set when the user has asked to delete the account; the request waits for review. */
    var logOffReason: String? = null
    /** Coins come only with a paid charge. */
    var coins = 0
    /** What came in and went out of the coins, oldest first. */
    val bill = mutableListOf<CoinEntry>()
    /** starId -> when the user's VIP with that star ends. */
    val vipEnd = mutableMapOf<String, java.util.Date>()
    /** Post id -> the sequence of the last like or view. */
    val favorites = mutableMapOf<String, Long>()
    val viewed = mutableMapOf<String, Long>()
    /** The ids of the paid posts and live sessions the user bought. */
    val paid = mutableSetOf<String>()
    /** Star id -> the user's intimacy score with the star. */
    val intimacy = mutableMapOf<String, Long>()
}

class SmsCode(val code: String, val expires: Date)

/** Temporary credentials for the object store, as sts_token issued them. */
class StsToken(val accessKeyId: String, val accessKeySecret: String, val securityToken: String, val expires: Date)

class State {
    val users: MutableMap<Long, User> = Seed.users().associateBy { it.id }.toMutableMap()
    /** Token -> user id. */
    val tokens = mutableMapOf<String, Long>()
    /** "countryCode phone" -> the last code sent there. */
    val smsCodes = mutableMapOf<String, SmsCode>()
    /** The SMS texts sent, oldest first, as the phones would receive them. */
    val outbox = mutableListOf<String>()
    /** Security token -> the credentials issued with it. */
    val stsTokens = mutableMapOf<String, StsToken>()
    /** The object store's files: key -> bytes. */
    val objects = mutableMapOf<String, ByteArray>()

    val stars = Seed.stars().associateBy { it.id }
    val starGroups = Seed.starGroups()
    val vipProducts = Seed.vipProducts()
    val banners = Seed.banners()
    val posts = Seed.posts().associateBy { it.id }.toMutableMap()
    val comments = Seed.comments().toMutableList()
    val commentLikes = Seed.commentLikes().toMutableList()
    /** Translation id -> what the translate call answered. */
    val translations = mutableMapOf<String, Translation>()
    val gifts = Seed.gifts()
    val coinProducts = Seed.coinProducts()
    val giftOrders = mutableListOf<GiftOrder>()
    val coinOrders = mutableListOf<CoinOrder>()
    val vipOrders = mutableListOf<VipOrder>()
    /** The version on offer: the app's own (52) until a newer one is published. */
    /** The device ids the calls carried. */
    val devices = mutableSetOf<String>()
    var release = AppRelease(52, "1.10.12", ByteArray(0))
    val chats = mutableListOf<Chat>()
    val lives = Seed.lives().associateBy { it.id }
    /** The last sequence handed out; the seed's lie below it. */
    private var seq = 10_000L

    fun nextSeq() = ++seq

    fun userByPhone(countryCode: String, phone: String): User? =
        users.values.firstOrNull { it.countryCode == countryCode && it.phone == phone }
}
