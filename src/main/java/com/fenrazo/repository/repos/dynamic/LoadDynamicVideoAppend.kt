/*
 * Fetches twenty hot feeds starting at the cache's next page and appends them; a failed request
 * changes nothing.
 */
package com.fenrazo.repository.repos.dynamic

suspend fun VideoRepository.loadDynamicVideoAppend() {
    val response = request {
        feedService.loadFeedsHot(dynamicVideoCache.nextPage, 20)
    }
    if (response.isFailed) {
        return
    }
    dynamicVideoCache.append(response.data?.list)
}
