/*
 * Keeps a token and a cookie as string preferences in one DataStore. Getters read a single current
 * snapshot; setters write through edits, where null deletes the key, so getters return null before
 * any write and after clear.
 */
package com.fenrazo.repository.datastore

import android.annotation.SuppressLint
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.utils.LogUtils
import com.fenrazo.repository.BaseApplication
import kotlinx.coroutines.flow.first

object TokenDataStore {
    private const val TAG = "TokenDataStore"

    private var TOKEN = stringPreferencesKey("token")
    private var COOKIE = stringPreferencesKey("cookie")

    /**
     * Resolved once when the object is first used, so the application context must exist by then.
     */
    @SuppressLint("MissingPermission")
    private val dataStore: DataStore<Preferences> =
        BaseApplication.context.tokenDataStore

    suspend fun clear() {
        dataStore.edit {
            it.clear()
        }
    }

    // COOKIE
    suspend fun getCookie(): String? {
        // first() takes one snapshot and stops collecting; the result is null when the key is
        // absent.
        return dataStore.data.first()[COOKIE]
    }

    suspend fun setCookie(cookie: String?) {
        LogUtils.logTaggedDebug(TAG, "setCookie")
        dataStore.edit {
            if (cookie == null) {
                it.remove(COOKIE)
            } else {
                it[COOKIE] = cookie
            }
        }
    }

    // TOKEN
    suspend fun getToken(): String? {
        return dataStore.data.first()[TOKEN]
    }

    suspend fun setToken(token: String?) {
        dataStore.edit {
            if (token == null) {
                it.remove(TOKEN)
            } else {
                it[TOKEN] = token
            }
        }
    }
}
