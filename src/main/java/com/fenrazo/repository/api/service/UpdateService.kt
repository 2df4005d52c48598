/*
 * Retrofit suspend endpoint that issues a GET to update and returns the app upgrade information as
 * ApiResponse<UpdateInfo>.
 */
package com.fenrazo.repository.api.service

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.api.model.update.UpdateInfo
import retrofit2.http.GET

interface UpdateService {

    /**
     * 获取app升级信息
     */
    @GET("update")
    suspend fun update(): ApiResponse<UpdateInfo>

}
