/*
 * Declares the splash-ad and banner GET endpoints for Retrofit. Each suspend call returns an
 * ApiResponse whose data wraps a list, and loadBanner sends its type as the query parameter
 * "type".
 */
package com.fenrazo.repository.api.service

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.bo.common.AdvResponse
import com.fenrazo.repository.bo.common.BannerResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface CommonService {

    /**
     * 启动页广告
     */
    @GET("common/splash-adv")
    suspend fun splashAdv(): ApiResponse<AdvResponse>

    /**
     * 轮播图：type "101" 明星页，"102" 动态页
     */
    @GET("common/banner")
    suspend fun loadBanner(@Query("type") type: String): ApiResponse<BannerResponse>
}
