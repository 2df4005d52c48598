package com.fenrazo.repository.api.model.user

/**
 * The user as the API returns it after sign-in and from the profile calls.
 */
data class LoginUser(
    val userId: Long,
    val nickname: String?,
    val avatar: String?,
)

/**
 * Whether the user's account deletion request is pending: status "100".
 */
data class LogOffStatus(val status: String?)
