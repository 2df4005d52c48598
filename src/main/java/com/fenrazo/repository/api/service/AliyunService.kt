/*
 * Retrofit suspend endpoint that issues a GET to aliyun/sts_token and returns the OSS token
 * wrapped in ApiResponse.
 */
package com.fenrazo.repository.api.service

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.api.model.oss.OSSToken
import retrofit2.http.GET

interface AliyunService {

    /**
     * 获取 oss Token
     */
    @GET("aliyun/sts_token")
    suspend fun getToken(): ApiResponse<OSSToken>

}
