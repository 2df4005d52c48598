package com.fenrazo.repository.vo.emuns

/**
 * Who wrote a post, comment or like, as the server flags it: the star, the official account, an
 * official fan, the signed-in user, or anyone else.
 */
enum class Identity {
    Artist, Official, OfficialFan, Self, Unknown
}
