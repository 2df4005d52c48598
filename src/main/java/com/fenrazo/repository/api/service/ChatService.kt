/*
 * Declares the chat endpoints as a Retrofit interface. Each suspend method makes one HTTP call
 * relative to the base URL of the Retrofit instance that creates it, and returns the ApiResponse
 * envelope, so callers check isSuccessful before reading data. GET calls send their arguments as
 * query parameters, and POST calls send them as form-encoded fields.
 */
package com.fenrazo.repository.api.service

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.api.model.chat.ChatBg
import com.fenrazo.repository.api.model.chat.NimToken
import com.fenrazo.repository.bo.chat.ChatBO
import com.fenrazo.repository.bo.chat.ChatGmResponse
import com.fenrazo.repository.bo.chat.ChatListResponse
import com.fenrazo.repository.bo.chat.MessageTranslationResponse
import com.fenrazo.repository.bo.chat.PermissionResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatService {

    /**
     * 与明星的会话列表
     */
    @GET("chat/list")
    suspend fun loadChatList(): ApiResponse<ChatListResponse>

    /**
     * 官方账号（客服）
     */
    @GET("chat/gm")
    suspend fun loadGmList(): ApiResponse<ChatGmResponse>

    /**
     * 开始与明星聊天
     */
    @FormUrlEncoded
    @POST("chat/create")
    suspend fun createChat(@Field("artistId") artistId: String): ApiResponse<ChatBO>

    /**
     * 发消息权限
     */
    @GET("chat/permission")
    suspend fun loadSendPermission(@Query("artistId") artistId: String): ApiResponse<PermissionResponse>

    /**
     * 会话设置
     */
    @FormUrlEncoded
    @POST("chat/setting")
    suspend fun updateChatSetting(
        @Field("chatId") chatId: String,
        @Field("chatBg") chatBg: String? = null,
        @Field("ignoreFansm") ignoreFansm: String? = null,
        @Field("vipUserVirname") myNickname: String? = null,
        @Field("myVirname") myVirname: String? = null,
        @Field("vipArtistVirname") vipArtistVirname: String? = null
    ): ApiResponse<Unit>

    /**
     * 推荐的聊天背景
     */
    @GET("chat/bg-list")
    suspend fun loadBgList(): ApiResponse<ChatBg>

    /**
     * 翻译明星的消息: messages 为 "serverId#id#batchId"，以逗号分隔
     */
    @FormUrlEncoded
    @POST("chat/translate")
    suspend fun translate(
        @Field("messages") messages: String,
        @Field("lang") lang: String
    ): ApiResponse<MessageTranslationResponse>

    /**
     * 云信账号与token
     */
    @GET("im/token")
    suspend fun updateNimToken(): ApiResponse<NimToken>
}
