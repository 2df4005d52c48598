/*
 * Replaces browseVideoCache's contents with a new uncursored page; clearing happens only after a
 * successful request, so a failure keeps the old items.
 */
package com.fenrazo.repository.repos.dynamic

internal suspend fun VideoRepository.refreshBrowseVideo() {
    request { requestRefreshBrowseFeeds() }.let {
        if (it.isFailed) {
            return
        }

        browseVideoCache.clear()
        browseVideoCache.nextScore = it.data?.meta?.nextScore
        browseVideoCache.append(it.data?.list)
    }
}
