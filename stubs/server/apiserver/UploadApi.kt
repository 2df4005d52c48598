// Part of the API stand-in (see ApiServer.kt): temporary credentials for the object store
// (aliyun/sts_token), and the object store itself, in place of Aliyun OSS: a PUT stores the bytes
// under the key the app sends, when it carries a security token this server issued, unexpired,
// with its access key id; a GET serves them. The app's OSS endpoint setting points here by IP
// address, which the OSS SDK addresses as a proxy of the bucket's host: http://ip:port//{key}.
// Failures are answered as OSS answers them: an XML error with the HTTP status.
package apiserver

import java.util.Date
import java.util.UUID

const val BUCKET = "hoook-media"
private const val STS_LIFETIME_MS = 60 * 60 * 1000L

fun ApiServer.uploadApi() {
    route("GET", "aliyun/sts_token") {
        val sts = StsToken("STS.${uuid()}", uuid(), uuid(), Date(System.currentTimeMillis() + STS_LIFETIME_MS))
        state.stsTokens[sts.securityToken] = sts
        mapOf(
            "accessKeyId" to sts.accessKeyId,
            "accessKeySecret" to sts.accessKeySecret,
            "securityToken" to sts.securityToken,
            "expiredTime" to sts.expires,
            "bucket" to mapOf("name" to BUCKET),
        )
    }
    // Keys are "<folder>/<date>/<name>", as the app builds them.
    route("PUT", "{folder}/{date}/{name}") {
        val sts = header("x-oss-security-token")?.let { state.stsTokens[it] }
        val keyId = header("Authorization")?.removePrefix("OSS ")?.substringBefore(':')
        when {
            sts == null || keyId != sts.accessKeyId -> ossError(403, "InvalidAccessKeyId", "The security token is not valid")
            sts.expires.before(Date()) -> ossError(403, "SecurityTokenExpired", "The security token has expired")
            else -> {
                state.objects[key()] = body
                server.log("stored ${key()} (${body.size} bytes)")
                RawReply(200, "application/xml", ByteArray(0), mapOf("ETag" to "\"${UUID.nameUUIDFromBytes(body)}\"", "x-oss-request-id" to uuid()))
            }
        }
    }
    route("GET", "{folder}/{date}/{name}") {
        state.objects[key()]?.let { RawReply(200, "image/jpeg", it) }
            ?: ossError(404, "NoSuchKey", "The key does not exist")
    }
}

private fun uuid() = UUID.randomUUID().toString().replace("-", "")

private fun Call.key() = "${params["folder"]}/${params["date"]}/${params["name"]}"

private fun ossError(status: Int, code: String, message: String) = RawReply(
    status, "application/xml",
    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>$code</Code><Message>$message</Message><RequestId>${uuid()}</RequestId><HostId>127.0.0.1</HostId></Error>".toByteArray(),
    mapOf("x-oss-request-id" to uuid()),
)
