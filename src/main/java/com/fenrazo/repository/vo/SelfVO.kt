package com.fenrazo.repository.vo

/**
 * The signed-in user as the app keeps it; id is the server's user id as text.
 */
data class SelfVO(
    val id: String,
    var nickname: String? = null,
    var avatar: String? = null,
)
