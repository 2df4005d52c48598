package com.fenrazo.repository.utils

/**
 * The distribution channel the API is told about in each request.
 */
object ChannelUtils {
    const val channel = "official"
}
