/*
 * Declares the gift endpoints for Retrofit: listing the gifts of a type, paging the user's gift
 * history with one star, and buying a gift. Each suspend call returns the ApiResponse envelope,
 * and a purchase carries no data, so its code alone tells whether it succeeded.
 */
package com.fenrazo.repository.api.service

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.bo.wallet.GiftHistoryResponse
import com.fenrazo.repository.bo.wallet.GiftListResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * In giftBuy, artistId and traceId default to null, and Retrofit omits null fields, so a call that
 * passes neither sends only the gift, quantity and amount.
 */
interface GiftService {

    /**
     * 送给明星的礼物记录，page 从 0 开始
     */
    @GET("gift/history")
    suspend fun loadGiftHistory(
        @Query("artistId") artistId: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<GiftHistoryResponse>

    /**
     * 购买礼物：聊天礼物带 artistId 和 traceId，直播礼物不带
     * @param paymentAmount 支付金币数
     */
    @FormUrlEncoded
    @POST("gift/buy")
    suspend fun giftBuy(
        @Field("giftId") giftId: String,
        @Field("artistId") artistId: String? = null,
        @Field("traceId") traceId: String? = null,
        @Field("giftQuantity") giftQuantity: Int,
        @Field("paymentAmount") paymentAmount: Int
    ): ApiResponse<Unit>

    /**
     * 礼物列表：type "100" 直播，"101" 聊天
     */
    @GET("gift/list")
    suspend fun loadGiftList(@Query("type") type: String): ApiResponse<GiftListResponse>
}
