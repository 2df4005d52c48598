/*
 * Exposes DynamicVideoCache.getInstance() as a no-argument function object, called again on every
 * invoke.
 */
package com.fenrazo.repository.repos.dynamic

import com.fenrazo.repository.cache.dynamic.DynamicVideoCache

internal object DynamicVideoCacheProvider : () -> DynamicVideoCache {

    override fun invoke(): DynamicVideoCache = DynamicVideoCache.getInstance()
}
