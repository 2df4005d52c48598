/*
 * Requests viewed feeds from browseVideoCache's stored nextScore cursor, with a fixed count of 20.
 */
package com.fenrazo.repository.repos.dynamic

import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.api.model.dynamic.VideoDetailResponse

internal suspend fun VideoRepository.requestBrowseFeeds(): ApiResponse<VideoDetailResponse> =
    feedService.loadFeedsViewed(browseVideoCache.nextScore, 20)
