// Part of the API stand-in (see ApiServer.kt): SMS codes, sign-in, sign-up, the profile and the
// log-off request.
package apiserver

import java.security.SecureRandom
import java.util.Date
import java.util.UUID

private val random = SecureRandom()
private const val CODE_LIFETIME_MS = 5 * 60 * 1000L

fun ApiServer.userApi() {
    route("POST", "user/sms-code") {
        val countryCode = required("countryCode")
        val phone = required("phone")
        val code = String.format("%04d", random.nextInt(10000))
        state.smsCodes["$countryCode $phone"] = SmsCode(code, Date(System.currentTimeMillis() + CODE_LIFETIME_MS))
        state.outbox += "SMS to +$countryCode $phone: your code is $code"
        server.log(state.outbox.last())
        null
    }
    route("POST", "user/login") {
        val countryCode = required("countryCode")
        val phone = required("phone")
        checkCode(countryCode, phone)
        // A number with no account keeps its code, to sign up with.
        val user = state.userByPhone(countryCode, phone) ?: throw ApiError(10001, "This number has no account yet")
        state.smsCodes.remove("$countryCode $phone")
        signIn(user)
    }
    route("POST", "user/register") {
        val countryCode = required("countryCode")
        val phone = required("phone")
        checkCode(countryCode, phone)
        if (state.userByPhone(countryCode, phone) != null) throw ApiError(10005, "This number already has an account")
        val user = User((state.users.keys.maxOrNull() ?: 10000) + 1, countryCode, phone, required("nickname"), arg("avatar")?.let { avatarUrl(it) })
        state.smsCodes.remove("$countryCode $phone")
        state.users[user.id] = user
        server.log("registered ${user.id} (+$countryCode $phone) as ${user.nickname}")
        signIn(user)
    }
    route("POST", "user/profile") {
        val user = user
        arg("avatar")?.let { user.avatar = avatarUrl(it) }
        arg("nickname")?.takeIf { it.isNotBlank() }?.let { user.nickname = it }
        profile(user)
    }
    route("GET", "user/profile") { profile(user) }
    route("GET", "user/log-off") { mapOf("status" to if (user.logOffReason != null) "100" else "101") }
    route("POST", "user/log-off") {
        user.logOffReason = required("reason")
        server.log("log-off requested by ${user.id}: ${user.logOffReason}")
        null
    }
}

private fun Call.checkCode(countryCode: String, phone: String) {
    val sent = state.smsCodes["$countryCode $phone"] ?: throw ApiError(10002, "Please get a code first")
    if (sent.expires.before(Date())) throw ApiError(10003, "The code has expired, please get a new one")
    if (sent.code != required("smsCode")) throw ApiError(10004, "The code is wrong")
}

private fun Call.signIn(user: User): Map<String, Any?> {
    val token = UUID.randomUUID().toString()
    state.tokens[token] = user.id
    setHeader("Settoken", token)
    return profile(user)
}

/** The address an uploaded avatar is served from; the key must name an uploaded file. */
private fun Call.avatarUrl(key: String): String {
    if (key !in state.objects) throw ApiError(10006, "The avatar was not uploaded")
    return "${server.baseUrl}$key"
}

fun profile(user: User) = mapOf("userId" to user.id, "nickname" to user.nickname, "avatar" to user.avatar)
