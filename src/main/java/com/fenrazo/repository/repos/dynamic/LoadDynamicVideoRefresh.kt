/*
 * Reloads twenty hot feeds from page zero and replaces the dynamic video cache's contents with
 * them.
 */
package com.fenrazo.repository.repos.dynamic

suspend fun VideoRepository.loadDynamicVideoRefresh() {
    val response = request {
        feedService.loadFeedsHot(0, 20)
    }
    if (response.isFailed) {
        return
    }
    // Clearing happens only after a successful request, so a failure keeps the old items.
    dynamicVideoCache.clear()
    dynamicVideoCache.append(response.data?.list)
}
