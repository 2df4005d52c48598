/*
 * Exposes BrowseVideoCache.getInstance() as a no-argument function object, called again on every
 * invoke.
 */
package com.fenrazo.repository.repos.dynamic

import com.fenrazo.repository.cache.dynamic.BrowseVideoCache

internal object BrowseVideoCacheProvider : () -> BrowseVideoCache {

    override fun invoke(): BrowseVideoCache = BrowseVideoCache.getInstance()
}
