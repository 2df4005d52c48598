// Part of the API stand-in (see ApiServer.kt): the newest version of the app and its file.
package apiserver

/** A version of the app on offer: its code, name and the file's bytes. */
class AppRelease(val versionCode: Int, val versionName: String, val apk: ByteArray)

fun ApiServer.updateApi() {
    route("GET", "update") {
        val release = state.release
        mapOf("versionCode" to release.versionCode, "versionName" to release.versionName,
            "url" to "${server.baseUrl}files/hoook-${release.versionCode}.apk", "description" to null)
    }
    route("GET", "files/{name}") {
        val release = state.release
        if (params["name"] != "hoook-${release.versionCode}.apk") throw ApiError(404, "No such file", 404)
        RawReply(200, "application/vnd.android.package-archive", release.apk)
    }
}
