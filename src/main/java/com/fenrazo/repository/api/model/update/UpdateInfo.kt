package com.fenrazo.repository.api.model.update

/**
 * The newest version of the app the server offers, and where to download it.
 */
data class UpdateInfo(
    val versionCode: Int,
    val versionName: String?,
    val url: String?,
    val description: String?,
)
