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

    fun userByPhone(countryCode: String, phone: String): User? =
        users.values.firstOrNull { it.countryCode == countryCode && it.phone == phone }
}
