package com.fenrazo.repository.api.service

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.bo.common.AdvResponse
import retrofit2.http.GET

interface CommonService {

    /**
     * 启动页广告
     */
    @GET("common/splash-adv")
    suspend fun splashAdv(): ApiResponse<AdvResponse>
}
