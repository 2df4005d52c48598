/*
 * Declares six Preferences DataStores as Context extension properties, each kept in its own file
 * named by the string given to preferencesDataStore.
 */
package com.fenrazo.repository.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The preferencesDataStore delegate holds one instance per property for the whole process, so
 * every Context reading it gets the same store.
 */
val Context.deviceIdDataStore: DataStore<Preferences> by preferencesDataStore("device_id")

val Context.hoookDataStore: DataStore<Preferences> by preferencesDataStore("hoook")

val Context.reportDataStore: DataStore<Preferences> by preferencesDataStore("report")

val Context.ossTokenDataStore: DataStore<Preferences> by preferencesDataStore("oss_token")

val Context.tokenDataStore: DataStore<Preferences> by preferencesDataStore("token")

val Context.userDataStore: DataStore<Preferences> by preferencesDataStore("user")
