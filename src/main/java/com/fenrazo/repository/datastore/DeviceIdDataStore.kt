package com.fenrazo.repository.datastore

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.utils.LogUtils
import com.fenrazo.repository.BaseApplication
import java.util.UUID
import kotlinx.coroutines.flow.first

object DeviceIdDataStore {

    private const val TAG = "DeviceIdDataStore"
    private val DEVICE_ID = stringPreferencesKey("deviceId")
    @SuppressLint("MissingPermission")
    private val internalDataStore = BaseApplication.context.deviceIdDataStore
    private var externalDataStore: DataStore<Preferences>? = null

    /**
     * Runs once on first access; a permission granted later only takes effect when a caller calls
     * ensureExternalDataStore again.
     */
    init {
        ensureExternalDataStore()
    }

    // check WRITE_EXTERNAL_STORAGE permission, if granted, then initial externalDataStore
    fun ensureExternalDataStore() {
        // Once set it is never cleared, so revoking the permission later does not disable external
        // access.
        if (externalDataStore != null) return
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val permissionCheck = ContextCompat.checkSelfPermission(BaseApplication.context, permission)
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // When granted, externalDataStore refers to the same store as internalDataStore, so
            // the internal and external reads and writes below hit one file.
            externalDataStore = internalDataStore
            LogUtils.logTaggedDebug(TAG, "WRITE_EXTERNAL_STORAGE granted, externalDataStore is available now.")
        }
    }

    /**
     * get device id with below steps：
     * <ol>
     *   <li> get device id from internal file </li>
     *   <li> if exists, return it, and make sure external file is also saved </li>
     *   <li> if not exists, get device id from external file </li>
     *   <li> if exists, just save it to internal file, and return it</li>
     *   <li> if not exists, create one, save it to both internal and external files</li>
     * </ol>
     */
    suspend fun getDeviceId(): String {
        val internalDeviceId = getDeviceIdInternal()
        if (internalDeviceId != null) {
            LogUtils.logTaggedDebug(TAG, "device id internal exists, just return $internalDeviceId")
            if (externalDataStore == null) {
                return internalDeviceId
            } else {
                if (getDeviceIdExternal() == null) {
                    LogUtils.logTaggedDebug(TAG, "sync device from internal to external.")
                    setDeviceIdExternal(internalDeviceId)
                }
                return internalDeviceId
            }
        }

        // Reached only when internal has no id; a null externalDataStore yields null here, which
        // falls through to creating a new id.
        var externalDeviceId = getDeviceIdExternal()
        if (externalDeviceId != null) {
            LogUtils.logTaggedDebug(TAG, "device id external exists, just return $externalDeviceId and sync it to internal.")
            setDeviceIdInternal(externalDeviceId)
            return externalDeviceId
        }

        // Random UUID string, 36 characters in 8-4-4-4-12 hex groups.
        val deviceId: String = UUID.randomUUID().toString()
        LogUtils.logTaggedDebug(TAG, "device id not exists, create new one $deviceId")
        // Internal is written first, so if the external write throws, the next call still finds
        // the id internally.
        setDeviceIdInternal(deviceId)
        setDeviceIdExternal(deviceId)
        return deviceId
    }

    private suspend fun getDeviceIdExternal(): String? =
        externalDataStore?.data?.first()?.get(DEVICE_ID)

    private suspend fun getDeviceIdInternal(): String? =
        internalDataStore.data.first()[DEVICE_ID]

    private suspend fun setDeviceIdExternal(deviceId: String) {
        externalDataStore?.edit {
            it[DEVICE_ID] = deviceId
        }
    }

    private suspend fun setDeviceIdInternal(deviceId: String) {
        internalDataStore.edit {
            it[DEVICE_ID] = deviceId
        }
    }

}
