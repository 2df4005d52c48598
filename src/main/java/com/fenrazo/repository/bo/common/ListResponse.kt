package com.fenrazo.repository.bo.common

/** The shape of every list the API returns: the items and what the next page needs. */
data class ListResponse<T>(val list: List<T>?, val meta: MetaBO?)

/**
 * totalCount counts every item, not only this page's. The cursors: nextScore for the viewed and
 * favorite feeds, currentSortSequence for artist feeds, replies and histories, level, levelBase
 * and levelSortSequence for a post's comments.
 */
data class MetaBO(
    val totalCount: Int,
    val nextScore: Long?,
    val currentSortSequence: Long?,
    val level: String?,
    val levelBase: Long?,
    val levelSortSequence: Long?,
)
