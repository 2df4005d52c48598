/*
 * Adds app, locale, channel, version and client headers, the stored token and the device id to
 * every outgoing request. It then reads set-cookie and Settoken from the response and saves them
 * to TokenDataStore in the background.
 */
package app.net.interceptor

import app.config.BuildConfig
import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.datastore.DeviceIdDataStore
import com.fenrazo.repository.datastore.TokenDataStore
import com.fenrazo.repository.utils.ChannelUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

/**
 * Token拦截器
 */
class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // newBuilder copies the request, and addHeader appends values without replacing headers
        // the caller already set.
        val builder = chain.request().newBuilder()

        builder.addHeader("LandType", BuildConfig.FLAVOR)

        // Sends only the language code, without the region.
        val language = Locale.getDefault().language
        builder.addHeader("Accept-Language", language)

        builder.addHeader(
            "Channel",
            ChannelUtils.channel
        )

        builder.addHeader("OSType", "Android")

        builder.addHeader("Version", BuildConfig.VERSION_CODE.toString())

        builder.addHeader("API-Version", "2021-07-15")

        builder.addHeader("Referer", "http://www.sampleapp.example/")

        builder.addHeader("User-Agent", "sampleapp")

        // 附加token到Header
        runBlocking { TokenDataStore.getToken() }?.let { builder.addHeader("Token", it) }
        // 设置deviceId
        val deviceId = runBlocking { DeviceIdDataStore.getDeviceId() }
        builder.addHeader("DeviceId", deviceId)

        val response = chain.proceed(builder.build())

        // 获取\存储cookie/token
        val cookies = response.headers.values("set-cookie")
        // OkHttp matches header names without regard to case, so this picks up Settoken in any
        // case. Only the first value is kept, while set-cookie values are joined with ";".
        val setToken = response.headers.values("Settoken").firstOrNull()
        // The save is launched on the application scope, so the response comes back without
        // waiting for it, and values that are missing leave the stored ones unchanged.
        BaseApplication.applicationScope.launch {
            if (cookies.isNotEmpty()) {
                TokenDataStore.setCookie(cookies.joinToString(";"))
            }
            if (setToken != null) {
                TokenDataStore.setToken(setToken)
            }
        }

        return response
    }
}
