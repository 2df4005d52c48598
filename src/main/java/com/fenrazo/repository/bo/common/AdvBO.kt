package com.fenrazo.repository.bo.common

import java.util.Date

data class AdvResponse(val list: List<AdvBO>?)

/**
 * A splash ad as the API describes it: its media (type "100" image, "101" video), when it is
 * shown, whether it is valid and its rank (lower first).
 */
data class AdvBO(
    val id: String,
    val source: AdvSourceBO?,
    val entryIntoForceTime: Date?,
    val expirationTime: Date?,
    val isValid: Boolean?,
    val power: Int?,
)

data class AdvSourceBO(val type: String?, val url: String?)
