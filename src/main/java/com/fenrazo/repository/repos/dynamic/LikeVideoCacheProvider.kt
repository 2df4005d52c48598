/*
 * Exposes LikeVideoCache.getInstance() as a no-argument function object, called again on every
 * invoke.
 */
package com.fenrazo.repository.repos.dynamic

import com.fenrazo.repository.cache.dynamic.LikeVideoCache

internal object LikeVideoCacheProvider : () -> LikeVideoCache {

    override fun invoke(): LikeVideoCache = LikeVideoCache.getInstance()
}
