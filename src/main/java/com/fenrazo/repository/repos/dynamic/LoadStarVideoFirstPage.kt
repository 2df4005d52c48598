/*
 * Fetches an artist's first 20 hot feeds and reloads the cache with them.
 */
package com.fenrazo.repository.repos.dynamic

suspend fun VideoRepository.loadStarVideoFirstPage(artistId: Long) {
    val response = request {
        feedService.loadArtistFeedsHot(
            artistId, 0, 20
        )
    }
    if (response.isFailed) return
    // Runs only after success, so a failed request keeps the old cache.
    starVideoCache.clear()
    starVideoCache[artistId].totalCount = response.data?.meta?.totalCount ?: 0
    starVideoCache[artistId].append(response.data?.list)
}
