/*
 * Declares Retrofit suspend endpoints for artist data: artist detail, group (combine) detail, the
 * index operations config, VIP product prices and an artist's score rank list. Each call returns
 * its body wrapped in ApiResponse. Retrofit fills the {artistId} and {id} path segments from the
 * string arguments.
 */
package com.fenrazo.repository.api.service

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.bo.artist.ArtistBO
import com.fenrazo.repository.bo.artist.ArtistCombineResponse
import com.fenrazo.repository.bo.artist.ArtistIndexResponse
import com.fenrazo.repository.bo.artist.ArtistProductResponse
import com.fenrazo.repository.bo.artist.RankResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * loadProduct sends its artistId argument under the query name artistIdList, while the other
 * methods that take an id place it in the URL path.
 */
interface ArtistService {

    /**
     * 加载歌手详情页
     */
    @GET("artist/{artistId}/detail")
    suspend fun loadArtist(@Path("artistId") artistId: String): ApiResponse<ArtistBO>

    /**
     * 加载Combine
     */
    @GET("artist/group/{id}/detail")
    suspend fun loadCombine(@Path("id") combinationId: String): ApiResponse<ArtistCombineResponse>

    /**
     * 歌手首页
     */
    @GET("artist/operations-conf")
    suspend fun loadIndexArtist(): ApiResponse<ArtistIndexResponse>

    /**
     * 价格列表
     */
    @GET("vip/product")
    suspend fun loadProduct(@Query("artistIdList") artistId: String): ApiResponse<ArtistProductResponse>

    /**
     * RankList
     */
    @GET("artist/{artistId}/rs-score-rank")
    suspend fun loadRankList(
        @Path("artistId")
        artistId: String
    ): ApiResponse<RankResponse>

}
