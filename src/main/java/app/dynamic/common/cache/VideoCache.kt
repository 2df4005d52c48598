package app.dynamic.common.cache

import com.aliyun.player.nativeclass.CacheConfig
import com.fenrazo.repository.BaseApplication
import java.io.File

/** The player's disk cache of the videos played: up to 200 MB in the app's cache folder. */
object VideoCache {
    fun cacheConfig(): CacheConfig = CacheConfig().apply {
        mEnable = true
        mDir = File(BaseApplication.context.cacheDir, "video").absolutePath
        mMaxSizeMB = 200
        mMaxDurationS = 600
    }
}
