package com.fenrazo.repository.repos

import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.api.model.ApiResponse

import q.j_2

/** 仓库基类，提供统一的数据风格 */
interface Repository {

    suspend fun <T> request(block: suspend () -> ApiResponse<T>) : ApiResponse<T> {
        return try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            // Every exception becomes an ApiResponse, so callers never see a throw; anything other
            // than j_2 gets code -1.
            when (e) {
                is j_2 -> {
                    // A 403 also sends a logout broadcast, and the error is still returned.
                    if(e.a() == 403) {
                        BaseApplication.sendLogoutBroadcast(true)
                    }
                    ApiResponse(code = e.a(), msg = e.c())
                }
                else -> ApiResponse(code = -1)
            }
        }
    }

    companion object {

        const val PAGE_SIZE = 20

    }


}
