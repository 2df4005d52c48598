/*
 * Keeps a local cache of launcher advertisements in sync with the server and serves the one that
 * applies now. loadAdv fetches the list from the network service, merges each entry into any
 * stored row with the same id, downloads missing media files into the app cache directory, and
 * saves the rows through the DAO. getAdv reads back from the DAO only. An isLoading flag shared
 * between the calling coroutine and a background thread keeps a second load from starting while
 * one is still running.
 */
package com.fenrazo.repository.repos.common

import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.api.service.CommonService
import com.fenrazo.repository.db.dao.LauncherAdvDao
import com.fenrazo.repository.db.entities.LauncherAdvEntity
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.repos.Repository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import com.fenrazo.repository.utils.toUTCTimeMillis

class LauncherAdvRepository : Repository {

    companion object {
        val instance by lazy { LauncherAdvRepository() }
    }

    private val launcherAdvService by lazy { RETROFIT.create(CommonService::class.java) }
    private val launcherAdvDao: LauncherAdvDao by lazy { BaseApplication.cacheDb.launcherAdvDao }

    /**
     * Volatile because it is cleared on the background thread started by loadAdv and read by later
     * callers on other threads.
     */
    @Volatile
    private var isLoading = false

    /**
     * Returns the absolute path of the saved file, or null when the url is null, the request
     * throws, the status is not 200, the body is empty, or writing fails.
     */
    private fun download(url: String?): String? {
        if (url == null) return null
        val client = OkHttpClient()
        val request = Request.Builder().get().url(url).build()
        val call = client.newCall(request)
        val response = try {
            call.execute()
        } catch (ex: Exception) {
            // 因为网络问题导致异常了，直接返回 null 就好
            return null
        }
        if (response.code != 200) {
            response.close()
            return null
        }
        val body = response.body
        // contentLength() is -1 when the length is unknown, so such bodies are still downloaded;
        // only a declared zero length is skipped.
        if (body != null && body.contentLength() != 0L) {
            // 先获取 cacheDir 路径
            val advCacheDir = File(BaseApplication.context.cacheDir, "splash_cache")
            if (!advCacheDir.exists()) {
                advCacheDir.mkdirs()
            }

            // 再根据 url 获取文件扩展名，文件名使用当前时间戳
            val ext = url.split("/").lastOrNull()?.split(".")?.lastOrNull() ?: ""
            val fileName = "${System.currentTimeMillis()}.$ext"
            val file = File(advCacheDir, fileName)

            var fileOut: OutputStream? = null
            try {
                fileOut = FileOutputStream(file)

                val inputStream = body.byteStream()
                val buffer = ByteArray(1024)
                var readLen = 0
                // 开始写入
                do {
                    readLen = inputStream.read(buffer)
                    if (readLen != -1) {
                        fileOut.write(buffer, 0, readLen)
                    }
                } while (readLen != -1)
                // 写入完成

                // 刷新一下到文件里
                fileOut.flush()

                // The finally block still runs after this return, closing both the file stream and
                // the response.
                return file.absolutePath
            } catch (ex: IOException) {
            } finally {
                fileOut?.close()
                response.close()
            }
        }

        response.close()
        return null
    }

    /**
     * 从本地数据库中获取当期时间点的广告素材
     */
    suspend fun getAdv(): LauncherAdvEntity? {
        // In UTC+8 this subtracts 28,800,000 ms from the current time before the DAO compares it.
        val time = toUTCTimeMillis(System.currentTimeMillis())
        return launcherAdvDao.loadCurrAdv(time)
    }

    /**
     * 拉取广告情况
     */
    suspend fun loadAdv() {
        // Every early return below resets the flag; on the normal path only the background thread
        // clears it, after all rows are saved.
        if (isLoading) {
            return
        }
        isLoading = true

        val resp = request { launcherAdvService.splashAdv() }
        if (resp.isFailed) {
            isLoading = false
            return
        }

        val list = resp.data?.list

        if (list.isNullOrEmpty()) {
            isLoading = false
            return
        }

        val advIds = list.map { it.id }

        val localAdvList = launcherAdvDao.loadByIds(advIds)

        // The downloads use blocking OkHttp calls, so the work is moved off the caller's thread.
        Thread {
            val localAdvMap = localAdvList.associateBy { it.id }

            for (adv in list) {
                val localAdv = localAdvMap[adv.id] ?: run {
                    LauncherAdvEntity(
                        id = adv.id,
                        type = when (adv.source?.type) {
                            "100" -> "image"
                            "101" -> "video"
                            else -> null
                        },
                        url = adv.source?.url
                    )
                }
                localAdv.merge(adv)

                // 如果 path 未赋值，则在这里进行赋值
                if (localAdv.path.isNullOrEmpty()) {
                    // Only runs when no file is cached yet, so existing files are reused. A failed
                    // download leaves path null, and the next load tries again.
                    localAdv.path = download(localAdv.url)
                }
                // runBlocking lets this plain thread call the suspending insert.
                runBlocking {
                    launcherAdvDao.insert(localAdv)
                }
            }
            isLoading = false
        }.start()
    }

    suspend fun logout() {
        launcherAdvDao.deleteAll()
    }

}
