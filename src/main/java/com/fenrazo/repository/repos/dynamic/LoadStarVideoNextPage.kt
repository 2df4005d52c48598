/*
 * Requests an artist's next 20 hot feeds, using the cache's nextPage as the page argument, and
 * appends them.
 */
package com.fenrazo.repository.repos.dynamic

suspend fun VideoRepository.loadStarVideoNextPage(artistId: Long) {
    val response = request {
        feedService.loadArtistFeedsHot(
            artistId,
            starVideoCache[artistId].nextPage,
            20
        )
    }
    if (response.isFailed) return
    // An empty page leaves the cached videos and total untouched
    if (response.data?.list.isNullOrEmpty()) return
    // A missing meta total sets the count to zero.
    starVideoCache[artistId].totalCount = response.data?.meta?.totalCount ?: 0
    starVideoCache[artistId].append(response.data?.list)
}
