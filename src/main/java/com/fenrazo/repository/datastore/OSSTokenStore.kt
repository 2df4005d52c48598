/*
 * Caches a temporary OSS credential (secret, key id, security token, expiry and bucket name) in a
 * Preferences DataStore and hands it out through getOSSToken. A read first looks at the stored
 * entries. If none of the five keys exist, or the rebuilt token reports itself expired, it fetches
 * a new token from AliyunService over Retrofit. It then writes that token back with saveOSSToken
 * so later calls can reuse it. clear drops every entry, so the next read goes to the server.
 */
package com.fenrazo.repository.datastore

import android.annotation.SuppressLint
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.utils.LogUtils
import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.api.model.oss.Bucket
import com.fenrazo.repository.api.model.oss.OSSToken
import com.fenrazo.repository.api.service.AliyunService
import com.fenrazo.repository.network.RETROFIT
import kotlinx.coroutines.flow.firstOrNull
import java.util.Date

object OSSTokenStore {
    private var SECRET = stringPreferencesKey("accessKeySecret")
    private var KEY_ID = stringPreferencesKey("accessKeyId")
    private var TOKEN = stringPreferencesKey("securityToken")
    private var EXPIRED_TIME = longPreferencesKey("expiredTime")
    private var BUCKET_NAME = stringPreferencesKey("bucket")

    @SuppressLint("MissingPermission")
    private val dataStore = BaseApplication.context.ossTokenDataStore

    suspend fun clear() {
        dataStore.edit {
            it.clear()
        }
    }

    suspend fun getOSSToken() : OSSToken? {
        // get from file
        val preferences = dataStore.data.firstOrNull()
        // A server fetch happens here only when no preferences were emitted or all five keys are
        // absent. A store with some keys but not all falls through to the null check below.
        if (preferences == null ||(
                    !preferences.contains(SECRET) && !preferences.contains(KEY_ID) && !preferences.contains(
                        TOKEN
                    ) && !preferences.contains(
                        EXPIRED_TIME
                    ) && !preferences.contains(
                        BUCKET_NAME
                    ))) {

            LogUtils.logTaggedDebug("TokenStore", "local cache token is null, refresh from server")
            return getTokenFromServer()
        }

        val secret = preferences[SECRET]
        val keyId = preferences[KEY_ID]
        val securityToken = preferences[TOKEN]
        val expiredTime = preferences[EXPIRED_TIME]
        val bucketName = preferences[BUCKET_NAME]
        // Incomplete cached data yields null rather than a refresh. For example, a store holding
        // only the secret and key id keeps returning null until clear empties it.
        if (secret == null || keyId == null || securityToken == null || expiredTime == null || bucketName == null) {
            return null
        }
        // The stored long is turned back into a Date, and the bucket name is wrapped in a Bucket
        // before the expiry check.
        val token = OSSToken(secret, keyId, securityToken, Date(expiredTime), Bucket(bucketName))

        // still available
        if (!token.isExpired()) {
            LogUtils.logTaggedDebug("TokenStore", "local cache token is available, just return")
            return token
        } else {
            LogUtils.logTaggedDebug("TokenStore", "local cache token is expired, refresh from server")
            return getTokenFromServer()
        }
    }

    private suspend fun getTokenFromServer(): OSSToken? {
        // Any exception from creating the service or making the call is printed and becomes null,
        // so callers see every failure only as a missing token.
        return try {
            val aliService = RETROFIT.create(AliyunService::class.java)
            val response = aliService.getToken()
            if (!response.isSuccessful()) {
                return null
            }
            // Only a successful response with non-null data is saved. On failure the existing
            // cache stays as it was.
            val token = response.data ?: return null
            saveOSSToken(token)
            token
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private suspend fun saveOSSToken(token: OSSToken) {
        // All five entries are written in one edit transaction, so a reader sees either the old
        // set or the new one, never a mix.
        dataStore.edit {
            it[SECRET] = token.accessKeySecret
            it[KEY_ID] = token.accessKeyId
            it[TOKEN] = token.securityToken
            // The expiry is stored as epoch milliseconds, matching the Date(expiredTime) rebuild
            // in getOSSToken.
            it[EXPIRED_TIME] = token.expiredTime.time
            it[BUCKET_NAME] = token.bucketName
        }
    }
}
