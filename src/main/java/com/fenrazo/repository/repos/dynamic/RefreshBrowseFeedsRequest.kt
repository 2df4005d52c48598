/*
 * Requests viewed feeds with a null cursor instead of the cached nextScore, and a fixed count of
 * 20.
 */
package com.fenrazo.repository.repos.dynamic

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.api.model.dynamic.VideoDetailResponse

internal suspend fun VideoRepository.requestRefreshBrowseFeeds(): ApiResponse<VideoDetailResponse> =
    feedService.loadFeedsViewed(null, 20)
