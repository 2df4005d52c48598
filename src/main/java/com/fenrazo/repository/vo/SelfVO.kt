package com.fenrazo.repository.vo

import com.fenrazo.repository.api.model.user.LoginUser

/**
 * The signed-in user as the app keeps it; id is the server's user id as text.
 */
data class SelfVO(
    val id: String,
    var nickname: String? = null,
    var avatar: String? = null,
) {
    /** Takes the nickname and avatar the server returned. */
    fun merge(user: LoginUser): SelfVO = apply {
        nickname = user.nickname
        avatar = user.avatar
    }
}
