/*
 * Loads the next browse page and appends it to browseVideoCache; a failed request leaves the cache
 * untouched.
 */
package com.fenrazo.repository.repos.dynamic

internal suspend fun VideoRepository.loadBrowseVideo() {
    request { requestBrowseFeeds() }.let {
        if (it.isFailed) {
            return
        }

        browseVideoCache.nextScore = it.data?.meta?.nextScore
        browseVideoCache.append(it.data?.list)
    }
}
