package com.fenrazo.repository.repos

import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.api.model.ApiResponse
import kotlinx.coroutines.CancellationException

import retrofit2.HttpException

/** 仓库基类，提供统一的数据风格 */
interface Repository {

    suspend fun <T> request(block: suspend () -> ApiResponse<T>) : ApiResponse<T> {
        return try {
            block()
        } catch (e: Exception) {
            // A cancelled caller stops here rather than going on with a failure.
            if (e is CancellationException) throw e
            e.printStackTrace()
            // Every other exception becomes an ApiResponse; anything other than HttpException gets
            // code -1.
            when (e) {
                is HttpException -> {
                    // A 403 also sends a logout broadcast, and the error is still returned.
                    if(e.code() == 403) {
                        BaseApplication.sendLogoutBroadcast(true)
                    }
                    ApiResponse(code = e.code(), msg = e.message())
                }
                else -> ApiResponse(code = -1)
            }
        }
    }

    companion object {

        const val PAGE_SIZE = 20

    }


}
