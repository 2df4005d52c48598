package com.fenrazo.repository.api.service

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.api.model.order.OrderListResponse
import com.fenrazo.repository.bo.wallet.ChargeInfoBO
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VipService {

    /**
     * Opens an order for a star's VIP product, paid the payment's way ("wechat")
     */
    @FormUrlEncoded
    @POST("vip/buy")
    suspend fun buy(
        @Field("productId") productId: String,
        @Field("payment") payment: String
    ): ApiResponse<ChargeInfoBO>

    /**
     * The user's paid VIP orders, newest first; page counts from 0
     */
    @GET("vip/order")
    suspend fun loadOrderList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<OrderListResponse>
}
