package com.fenrazo.repository.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenrazo.repository.bo.common.AdvBO

/**
 * A splash ad kept on the device with the file its media was saved to (path).
 */
@Entity(tableName = "launcher_adv")
data class LauncherAdvEntity(
    @PrimaryKey val id: String,
    val type: String? = null,
    val url: String? = null,
    var path: String? = null,
    var entryIntoForceTime: Long = 0,
    var expirationTime: Long = 0,
    var isValid: Int = 0,
    var power: Int = 0,
) {
    fun merge(adv: AdvBO): LauncherAdvEntity = apply {
        entryIntoForceTime = adv.entryIntoForceTime?.time ?: 0
        expirationTime = adv.expirationTime?.time ?: 0
        isValid = if (adv.isValid == true) 1 else 0
        power = adv.power ?: 0
    }
}
