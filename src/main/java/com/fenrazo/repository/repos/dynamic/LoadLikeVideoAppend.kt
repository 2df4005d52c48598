/*
 * Fetches the next twenty favorite feeds, paging by a score cursor instead of a page number, and
 * appends them.
 */
package com.fenrazo.repository.repos.dynamic

suspend fun VideoRepository.loadLikeVideoAppend() {
    val response = request {
        feedService.loadFeedsFavorite(likeVideoCache.nextScore, 20)
    }
    if (response.isFailed) {
        return
    }
    // The cursor is taken from this response before appending; if meta is absent, it becomes null.
    likeVideoCache.nextScore = response.data?.meta?.nextScore
    likeVideoCache.append(response.data?.list)
}
