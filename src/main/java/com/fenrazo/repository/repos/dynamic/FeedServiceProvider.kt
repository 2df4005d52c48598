/*
 * Supplies a FeedService by calling RETROFIT.create on every invoke, as a no-argument function
 * object.
 */
package com.fenrazo.repository.repos.dynamic

import com.fenrazo.repository.api.service.FeedService
import com.fenrazo.repository.network.RETROFIT

internal object FeedServiceProvider : () -> FeedService {

    override fun invoke(): FeedService = RETROFIT.create(FeedService::class.java)
}
