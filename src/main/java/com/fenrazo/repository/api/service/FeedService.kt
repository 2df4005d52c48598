/*
 * Declares the Retrofit client for the feed backend: hot and artist feed lists, browse history,
 * favorites, live streams, post detail, comment threads, comment likes, sending, deleting and
 * translating comments, share, favorite and view tracking, notification history and paid-content
 * purchase. Every method is a suspend function, so a coroutine calls it and gets the decoded body
 * wrapped in ApiResponse. Paging comes in two forms: skip plus limit offsets for hot feeds and
 * live streams, and a nullable Long cursor (currentScore or currentSortSequence) elsewhere.
 * Passing null for that cursor makes Retrofit leave the query parameter out, which is how a first
 * page is requested.
 */
package com.fenrazo.repository.api.service

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.bo.feed.CommentHisResponse
import com.fenrazo.repository.bo.feed.LikeHisResponse
import com.fenrazo.repository.bo.feed.LiveBO
import com.fenrazo.repository.bo.feed.LiveResponse
import com.fenrazo.repository.bo.feed.PostBO
import com.fenrazo.repository.bo.feed.PostCommentResponse
import com.fenrazo.repository.bo.feed.PostResponse
import com.fenrazo.repository.bo.feed.PostSubCommentResponse
import com.fenrazo.repository.bo.feed.SendCommentResponse
import com.fenrazo.repository.bo.feed.TranslateBO
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedService {

    /**
     * 浏览历史列表
     */
    @GET("feeds/viewed")
    suspend fun loadBrowse(
        @Query("currentScore") currentScore: Long?,
        @Query("limit") limit: Int
    ): ApiResponse<PostResponse>

    /**
     * 收藏列表
     */
    @GET("feeds/favorite")
    suspend fun loadLike(
        @Query("currentScore") currentScore: Long?,
        @Query("limit") limit: Int
    ): ApiResponse<PostResponse>

    /**
     * 直播
     */
    @GET("live-stream/hot")
    suspend fun loadLive(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): ApiResponse<LiveResponse>

    /**
     * 直播
     */
    @GET("live-session/{liveSessionId}")
    suspend fun loadLive(
        @Path("liveSessionId") liveId: String
    ): ApiResponse<LiveBO>


    /**
     * 动态列表
     */
    @GET("feeds/hot")
    suspend fun loadDynamic(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("feedTypeList") feedTypeList: String = "100,101"
    ): ApiResponse<PostResponse>

    /**
     * 动态详情
     */
    @GET("feeds/{feedId}/detail")
    suspend fun loadDetail(
        @Path("feedId") postId: String,
    ): ApiResponse<PostBO>

    /**
     * 加载评论
     */
    @GET("feeds/{feedId}/comments")
    suspend fun feedComment(
        @Path("feedId") postId: String,
        @Query("currentLevelBase") levelBase: Long?,
        @Query("currentLevelSortSequence") levelSortSequence: Long?,
        @Query("limit") size: Int,
        @Query("subCommentsLimit") fill: Int,
        @Query("currentLevel") level: String = "100",
        @Query("orderType") orderType: String = "101",
    ): ApiResponse<PostCommentResponse>

    /**
     * 加载自评论
     * @param postId 动态Id
     * @param commentId 评论Id
     * @param sortSequence 当前页最后一条评论的 sortSequence 参数值
     */
    @GET("feeds/{feedId}/comments/{commentId}/sub-comments")
    suspend fun feedSubComment(
        @Path("feedId") postId: String,
        @Path("commentId") commentId: String,
        @Query("currentSortSequence") sortSequence: Long?,
        @Query("limit") size: Int,
    ): ApiResponse<PostSubCommentResponse>


    /**
     * 加载动态标签
     * @param type : 圈子： [CONTENT_TYPE_CIRCLE]; 时刻： [CONTENT_TYPE_MOMENT]
     */
    @GET("artist/{artistId}/circles")
    suspend fun loadArtistCircle(
        @Path("artistId") artistId: String,
        @Query("currentSortSequence") nextScore: Long?,
        @Query("limit") pageSize: Int,
        @Query("contentType") type: String? = null,
    ): ApiResponse<PostResponse>

    /**
     * 加载动态标签
     * @param type : 圈子： [CONTENT_TYPE_CIRCLE]; 时刻： [CONTENT_TYPE_MOMENT]
     */
    @GET("artist/{artistId}/moments")
    suspend fun loadArtistMoment(
        @Path("artistId") artistId: String,
        @Query("currentSortSequence") nextScore: Long?,
        @Query("limit") pageSize: Int,
        @Query("contentType") type: String? = null,
    ): ApiResponse<PostResponse>

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("feeds/{feedId}/comments-like/add")
    suspend fun likeComment(
        @Path("feedId") postId: String,
        @Field("commentId") commentId: String,
    ): ApiResponse<Unit>

    @FormUrlEncoded
    @POST("feeds/{feedId}/comments-like/remove")
    suspend fun unlikeComment(
        @Path("feedId") postId: String,
        @Field("commentId") commentId: String,
    ): ApiResponse<Unit>

    /**
     * 发评论
     */
    @FormUrlEncoded
    @POST("feeds/{feedId}/comments")
    suspend fun sendComment(
        @Path("feedId") postId: String,
        @Field("commentContent") content: String,
        @Field("commentContentLang") language: String,
        @Field("commentContentTransStatus") transStatus: String,
        @Field("commentContentTransZH") transZH: String? = null,
        @Field("commentContentTransEN") transEN: String? = null,
        @Field("commentContentTransTH") transTH: String? = null
    ): ApiResponse<SendCommentResponse>

    /**
     * 发评论
     * @param postId 动态Id
     * @param commentId 评论Id
     */
    @FormUrlEncoded
    @POST("feeds/{feedId}/comments/{commentId}/sub-comments")
    suspend fun sendSubComment(
        @Path("feedId") postId: String,
        @Path("commentId") commentId: String,
        @Field("replyCommentId") subCommentId: String?,
        @Field("commentContent") comment: String,
        @Field("commentContentLang") language: String,
        @Field("commentContentTransStatus") transStatus: String,
        @Field("commentContentTransZH") transZH: String? = null,
        @Field("commentContentTransEN") transEN: String? = null,
        @Field("commentContentTransTH") transTH: String? = null
    ): ApiResponse<SendCommentResponse>

    /**
     * 发评论或回复：type "111" 为动态评论，entity 为动态 Id，parent 为被回复的评论 Id
     */
    @FormUrlEncoded
    @POST("comments")
    suspend fun commentSend(
        @Field("type") type: String,
        @Field("entity") entity: String,
        @Field("parent") parent: String?,
        @Field("comment") comment: String,
        @Field("reply") reply: String?,
        @Field("replyTranslateId") replyTranslateId: String?,
        @Field("replyUser") replyUser: String? = null,
        @Field("replyBy") replyBy: String? = null,
    ): ApiResponse<SendCommentResponse>

    /**
     * 删除自己的评论
     */
    @DELETE("comments/{commentId}")
    suspend fun deleteComment(
        @Path("commentId") commentId: String,
    ): ApiResponse<Unit>

    /**
     * 翻译评论
     */
    @FormUrlEncoded
    @POST("feeds/comment-translate")
    suspend fun translateComment(
        @Field("commentContent") comment: String,
    ): ApiResponse<TranslateBO>

    /**
     * 视频分享
     * @param shareSource 分享源(格式： client_source:code; 其中，client_source为String; code为String), client_source: 分享源: 100( Android ), 101( iOS ), 102( Web ); code: 六位返回码
     */
    @FormUrlEncoded
    @POST("feeds/{feedId}/share")
    suspend fun videoAddShare(
        @Path("feedId") feedId: String,
        @Field("shareSource") shareSource: String
    ): ApiResponse<Unit>

    /**
     * 视频收藏
     */
    @FormUrlEncoded
    @POST("user/favorite/add")
    suspend fun videoAddFavorite(
        @Field("feedId") feedId: String
    ): ApiResponse<Unit>

    /**
     * 视频取消收藏
     */
    @FormUrlEncoded
    @POST("user/favorite/remove")
    suspend fun videoRemoveFavorite(
        @Field("feedIdList") feedIdList: String
    ): ApiResponse<Unit>

    /**
     * 视频添加观看数
     */
    @FormUrlEncoded
    @POST("user/viewed/add")
    suspend fun videoAddViewed(
        @Field("feedId") feedId: String,
        @Field("playedDuration") playedDuration: Int
    ): ApiResponse<Unit>

    /**
     * 视频删除观看数
     */
    @FormUrlEncoded
    @POST("user/viewed/remove")
    suspend fun videoRemoveViewed(
        @Field("feedIdList") feedIdList: String
    ): ApiResponse<Unit>

    /**
     * 用户评论
     * @param style 210：我的评论 211：回复我的评论 212：@我
     * @param sort 排序 '1' 升续； '2' 降续
     */
    @GET("user/comments")
    suspend fun userComments(
        @Query("commentCategory") style: String,
        @Query("sort") sort: String,
        @Query("limit") size: Int,
        @Query("currentSortSequence") sortSequence: Long? = null
    ): ApiResponse<CommentHisResponse>

    /**
     * 点赞
     * @param style 100：系统消息 101：关注我的 102：点赞和收藏 103：评论　104：转发
     */
    @GET("tips/subject-actions")
    suspend fun tipsSubjectActions(
        @Query("notifyType") style: String,
        @Query("sort") sort: String,
        @Query("limit") size: Int,
        @Query("currentSortSequence") sortSequence: Long? = null
    ): ApiResponse<LikeHisResponse>


    /**
     * 购买动态
     * @param paymentAmount 支付数量（传递账户实币数）
     */
    @FormUrlEncoded
    @POST("fee-content/buy")
    suspend fun feeContentBuy(
        @Field("contentId") contentId: String,
        @Field("contentType") contentType: String,
        @Field("paymentAmount") paymentAmount: Int,
    ): ApiResponse<Unit>

}
