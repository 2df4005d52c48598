/*
 * Loads an artist's rank list from a lazily created Retrofit ArtistService, returning the
 * service's ApiResponse directly rather than through the request wrapper.
 */
package com.fenrazo.repository.repos.star

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.bo.artist.RankResponse
import com.fenrazo.repository.api.service.ArtistService
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.repos.Repository

class IntimacyRepository : Repository {

    private val starService: ArtistService by lazy { RETROFIT.create(ArtistService::class.java) }

    suspend fun getRankList(artistId: String): ApiResponse<RankResponse> {
        return starService.loadRankList(artistId)
    }

}
