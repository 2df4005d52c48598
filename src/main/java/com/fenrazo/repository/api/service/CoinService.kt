/*
 * Declares Retrofit suspend endpoints for the coin wallet: balance, purchasable products, monthly
 * income and spending history, starting a coin purchase, and reporting a Google Play payment to
 * the server. The two POST methods are form-url-encoded, so each @Field argument is sent as a form
 * parameter rather than JSON.
 */
package com.fenrazo.repository.api.service

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.bo.wallet.ChargeInfoBO
import com.fenrazo.repository.bo.wallet.CoinBalanceBO
import com.fenrazo.repository.bo.wallet.CoinHistoryResponse
import com.fenrazo.repository.bo.wallet.CoinProductResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * notifyPlay gives charge_type a default of "play". Because required parameters follow it, callers
 * must name the later arguments to use that default. coinHistory sends year and month as plain Int
 * query values with no range check here.
 */
interface CoinService {

    /**
     * 查询金币余额
     */
    @GET("coin/balance")
    suspend fun coinBalance(): ApiResponse<CoinBalanceBO>

    /**
     * 查询金币充值
     */
    @FormUrlEncoded
    @POST("coin/buy")
    suspend fun coinBuy(
        @Field("product_id") productId: String,
        @Field("charge_type") type: String
    ): ApiResponse<ChargeInfoBO>

    /**
     * 金币收支流水
     */
    @GET("coin/history")
    suspend fun coinHistory(
        @Query("year") year: Int,
        @Query("month") month: Int
    ): ApiResponse<CoinHistoryResponse>

    /**
     * 商品列表
     */
    @GET("coin/product")
    suspend fun coinProduct(): ApiResponse<CoinProductResponse>

    /**
     * 充值支付回调
     */
    @FormUrlEncoded
    @POST("notify/play")
    suspend fun notifyPlay(
        @Field("order_no") orderNo: String,
        @Field("charge_type") type: String = "play",
        @Field("google_play_token") token: String,
        @Field("google_play_product_id") skuId: String
    ): ApiResponse<Unit>
}
