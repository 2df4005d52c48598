/*
 * Keeps two one-time flags in a Preferences DataStore: the getters block for one snapshot and read
 * an unset key as false, and the setters only ever write true, so no flag is cleared here.
 */
package com.fenrazo.repository.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.fenrazo.repository.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object AppDataStore {
    private val PRIVACY_SHOW = booleanPreferencesKey("privacy_agreed")
    private val NOTIFICATION_TIP_SHOW = booleanPreferencesKey("notification_tip_showed")
    private val dataStore = BaseApplication.context.hoookDataStore

    fun isNotificationTipShowed(): Boolean {
        // runBlocking holds the caller's thread until first() returns the current snapshot.
        return runBlocking { dataStore.data.first()?.get(NOTIFICATION_TIP_SHOW) ?: false }
    }

    fun isPrivacyShowed(): Boolean {
        return runBlocking { dataStore.data.first()?.get(PRIVACY_SHOW) ?: false }
    }

    suspend fun updateNotificationTipShow() {
        // edit suspends until the change is written.
        dataStore.edit { it[NOTIFICATION_TIP_SHOW] = true }
    }

    suspend fun updatePrivacyShow() {
        dataStore.edit { it[PRIVACY_SHOW] = true }
    }
}
