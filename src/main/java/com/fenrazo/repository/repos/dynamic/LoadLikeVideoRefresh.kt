/*
 * Reloads favorite feeds from the start by passing a null score cursor, then resets the cache and
 * keeps the returned cursor for appends.
 */
package com.fenrazo.repository.repos.dynamic

suspend fun VideoRepository.loadLikeVideoRefresh() {
    val response = request {
        feedService.loadFeedsFavorite(null, 20)
    }
    if (response.isFailed) {
        return
    }
    // Runs only on success, so a failed refresh keeps the old list and cursor.
    likeVideoCache.clear()
    likeVideoCache.nextScore = response.data?.meta?.nextScore
    likeVideoCache.append(response.data?.list)
}
