/*
 * Glide model URL that carries the same fixed Referer and User-Agent values that HeaderInterceptor
 * sends.
 */
package app.net.interceptor

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

class HeaderGlideUrl(url: String?) : GlideUrl(
    url,
    LazyHeaders.Builder()
        .addHeader("Referer", "http://www.sampleapp.example/")
        .addHeader("User-Agent", "sampleapp")
        .build()
)
