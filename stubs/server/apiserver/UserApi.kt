// Part of the API stand-in (see ApiServer.kt): SMS codes, sign-in, the profile and the log-off
// request.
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
        state.userByPhone(countryCode, phone) ?: throw ApiError(10001, "This number has no account yet")
        val code = String.format("%04d", random.nextInt(10000))
        state.smsCodes["$countryCode $phone"] = SmsCode(code, Date(System.currentTimeMillis() + CODE_LIFETIME_MS))
        state.outbox += "SMS to +$countryCode $phone: your code is $code"
        server.log(state.outbox.last())
        null
    }
    route("POST", "user/login") {
        val countryCode = required("countryCode")
        val phone = required("phone")
        val sent = state.smsCodes["$countryCode $phone"] ?: throw ApiError(10002, "Please get a code first")
        if (sent.expires.before(Date())) throw ApiError(10003, "The code has expired, please get a new one")
        if (sent.code != required("smsCode")) throw ApiError(10004, "The code is wrong")
        state.smsCodes.remove("$countryCode $phone")
        val user = state.userByPhone(countryCode, phone) ?: throw ApiError(10001, "This number has no account yet")
        val token = UUID.randomUUID().toString()
        state.tokens[token] = user.id
        setHeader("Settoken", token)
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

fun profile(user: User) = mapOf("userId" to user.id, "nickname" to user.nickname, "avatar" to user.avatar)
