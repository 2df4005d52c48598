/*
 * Returns StarVideoCache.instance whenever this object is invoked as a function.
 */
package com.fenrazo.repository.repos.dynamic

import com.fenrazo.repository.cache.dynamic.StarVideoCache

object StarVideoCacheFactory : () -> StarVideoCache {

    override fun invoke(): StarVideoCache = StarVideoCache.instance

}
