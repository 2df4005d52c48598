/*
 * Requests hot feeds at dynamicVideoCache's stored nextPage with a fixed count of 20, leaving the
 * cache unchanged.
 */
package com.fenrazo.repository.repos.dynamic

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.api.model.dynamic.VideoDetailResponse

internal suspend fun VideoRepository.requestDynamicFeeds(): ApiResponse<VideoDetailResponse> =
    feedService.loadFeedsHot(dynamicVideoCache.nextPage, 20)
