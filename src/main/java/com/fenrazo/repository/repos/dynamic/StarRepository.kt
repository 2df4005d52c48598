/*
 * Fetches one star by id from a Retrofit-built ArtistService, passing the call through the
 * inherited request wrapper.
 */
package com.fenrazo.repository.repos.dynamic

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.api.model.star.Star
import com.fenrazo.repository.api.service.ArtistService
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.repos.Repository

class StarRepository : Repository {

    /**
     * Created on first use, not at construction.
     */
    private val starService: ArtistService by lazy { RETROFIT.create(ArtistService::class.java) }

    suspend fun loadStar(starId: Long): ApiResponse<Star> = request { starService.loadStar(starId) }
}
