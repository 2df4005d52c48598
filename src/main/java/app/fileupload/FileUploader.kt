/*
 * Uploads an image from a Uri to an OSS bucket and reports progress as LiveData of Resource. It
 * reads a token from OSSTokenStore, builds a client and a random remote key, emits loading, then
 * emits one final result. On a 403 it clears the cached token, fetches a new one, rebuilds the
 * client and retries once. A success carries the remote key.
 */
package app.fileupload

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.utils.LogUtils
import app.utils.formatPathDate
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.fenrazo.repository.datastore.OSSTokenStore
import com.fenrazo.repository.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

object FileUploader {
    private const val TAG = "FileUploader"

    /**
     * 目标目录： 个人
     */
    const val TARGET_DIR_USER = "user"

    /**
     * 目标目录： 聊天背景图
     */
    const val TARGET_DIR_CHAT_BG = "chatBg"


    /**
     * Key is targetDir, then a date segment, then 16 random characters, so two uploads in the same
     * date segment are unlikely to collide.
     */
    private fun buildRemotePath(targetDir: String): String {
        return "$targetDir/${formatPathDate(System.currentTimeMillis())}/${randomString()}"
    }

    private const val ALPHANUMERIC = "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM"

    /**
     * Each character is drawn independently from the 62 in ALPHANUMERIC, giving 62^16 possible
     * suffixes at the default length.
     */
    private fun randomString(length: Int = 16): String {
        val stringBuilder = StringBuilder()
        for (count in 0 until length) {
            stringBuilder.append(ALPHANUMERIC.random(Random))
        }
        return stringBuilder.toString()
    }

    /**
     * 上传图片
     */
    fun uploadImage(
        fileUri: Uri,
        targetDir: String = TARGET_DIR_USER
    ): LiveData<Resource<String>> = liveData {
        val token = OSSTokenStore.getOSSToken()
        // With no token, failure is emitted without a preceding loading state.
        if (token == null) {
            emit(Resource.failed(-100 ,"token获取失败"))
            return@liveData
        }

        // This is a var because upload() reads ossClient when it is called, so the reassignment
        // below changes which client the retry uses.
        var ossClient = OssClientFactory.createClient(token)
        val remotePath = buildRemotePath(targetDir)
        // The retry reuses this request, so both attempts write to the same key.
        val putObjectRequest = PutObjectRequest(token.bucketName, remotePath, fileUri)

        // Never throws: a non-200 status, a ServiceException (keeping its status and error code)
        // or any other exception all become a failed Resource.
        suspend fun upload(): Resource<String> = try {
            // putObject blocks, so it runs on the IO dispatcher.
            val result = withContext(Dispatchers.IO) {
                ossClient.putObject(putObjectRequest)
            }
            if (result.statusCode == 200) {
                Resource.success(remotePath)
            } else {
                Resource.failed(result.statusCode ,"上传失败")
            }
        } catch (e: Exception) {
            if (e is ServiceException) {
                LogUtils.logTaggedError(TAG, "${e.errorCode} \n ${e.rawMessage}", e)
                Resource.failed(e.statusCode ,e.errorCode)
            } else {
                LogUtils.logError(TAG, e)
                Resource.failed(-100 ,e.message)
            }
        }

        emit(Resource.loading())
        var result = upload()
        if (result.code == 403) {
            LogUtils.logTaggedDebug(
                "Uploader",
                "invalid access key , clear token and refresh."
            )
            //token过期清空缓存的token,重新发起一次请求
            OSSTokenStore.clear()
            // The retry signs with a fresh token; the old client still holds the refused one.
            val freshToken = OSSTokenStore.getOSSToken()
            // If no fresh token arrives, the first 403 result is what gets emitted.
            if (freshToken != null) {
                ossClient = OssClientFactory.createClient(freshToken)
                result = upload()
            }
        }
        emit(result)
    }


}
