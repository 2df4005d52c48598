package com.fenrazo.repository.vo

import com.fenrazo.repository.bo.artist.RankBO

/** A fan's place by intimacy with a star; diffScore is what the fan still needs for the place above. */
data class RankVO(
    var name: String = "",
    var avatar: String = "",
    var score: Long = 0,
    var placing: Int = 0,
    var diffScore: Long = 0,
) {
    fun merge(data: RankBO): RankVO {
        data.name?.let { name = it }
        data.avatar?.let { avatar = it }
        data.rankValue?.let { score = it }
        data.rankNumber?.let { placing = it }
        data.diff?.let { diffScore = it }
        return this
    }
}
