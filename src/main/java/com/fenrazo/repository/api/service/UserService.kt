/*
 * Declares the account endpoints for Retrofit: sending an SMS code, sign-in, sign-up, reading and
 * changing the profile, and the account-deletion request. Each suspend call returns the
 * ApiResponse envelope. login and register both answer with the LoginUser, and register sends its
 * code argument as the form field smsCode.
 */
package com.fenrazo.repository.api.service

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.api.model.user.LogOffStatus
import com.fenrazo.repository.api.model.user.LoginUser
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * GET and POST share the paths user/profile and user/log-off: GET reads and POST writes.
 * updateUserProfile may pass a null nickname or avatar, and Retrofit omits such a field, so only
 * the values given are sent. Its data may also come back null.
 */
interface UserService {

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("user/sms-code")
    suspend fun sendSms(
        @Field("countryCode") countryCode: String,
        @Field("phone") phone: String
    ): ApiResponse<Any>

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(
        @Field("countryCode") countryCode: String,
        @Field("phone") phone: String,
        @Field("smsCode") smsCode: String
    ): ApiResponse<LoginUser>

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("user/register")
    suspend fun register(
        @Field("countryCode") countryCode: String,
        @Field("phone") phone: String,
        @Field("smsCode") code: String,
        @Field("nickname") nickname: String,
        @Field("avatar") avatar: String?
    ): ApiResponse<LoginUser>

    /**
     * 修改个人资料
     */
    @FormUrlEncoded
    @POST("user/profile")
    suspend fun updateUserProfile(
        @Field("nickname") nickname: String?,
        @Field("avatar") avatar: String?
    ): ApiResponse<LoginUser?>

    /**
     * 个人资料
     */
    @GET("user/profile")
    suspend fun getUserProfile(): ApiResponse<LoginUser>

    /**
     * 注销申请状态
     */
    @GET("user/log-off")
    suspend fun loadLogOff(): ApiResponse<LogOffStatus>

    /**
     * 申请注销
     */
    @FormUrlEncoded
    @POST("user/log-off")
    suspend fun logOff(@Field("reason") reason: String): ApiResponse<Unit>
}
