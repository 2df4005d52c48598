/*
 * Wraps one named SharedPreferences file with typed reads that take caller defaults and with
 * single-value writes. Instances come only from create, which opens the file privately under the
 * given key, using the application context unless another is passed. Each put uses its own editor
 * and applies it, so several values are best written through editor().
 */
package com.fenrazo.repository.prefs

import android.content.Context
import android.content.SharedPreferences

import com.fenrazo.repository.BaseApplication

class SharedPreferencesManager private constructor(
    val sharedPreferences: SharedPreferences,
) {
    /**
     * Returns a fresh editor whose changes stay pending until the caller applies or commits them.
     */
    fun editor(): SharedPreferences.Editor = sharedPreferences.edit()

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }

    fun getFloat(key: String, defValue: Float): Float {
        return sharedPreferences.getFloat(key, defValue)
    }

    fun getInt(key: String, defValue: Int): Int {
        return sharedPreferences.getInt(key, defValue)
    }

    fun getLong(key: String, defValue: Long): Long {
        return sharedPreferences.getLong(key, defValue)
    }

    /**
     * Has no default parameter, so a missing key yields null.
     */
    fun getString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    /**
     * apply updates memory at once and disk in the background, so failures go unreported.
     */
    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().also {
            it.putBoolean(key, value)
            it.apply()
        }
    }

    fun putFloat(key: String, value: Float) {
        sharedPreferences.edit().also {
            it.putFloat(key, value)
            it.apply()
        }
    }

    fun putInt(key: String, value: Int) {
        sharedPreferences.edit().also {
            it.putInt(key, value)
            it.apply()
        }
    }

    fun putLong(key: String, value: Long) {
        sharedPreferences.edit().also {
            it.putLong(key, value)
            it.apply()
        }
    }

    fun putString(key: String, value: String) {
        sharedPreferences.edit().also {
            it.putString(key, value)
            it.apply()
        }
    }

    companion object {

        /**
         * The key serves as the file name, so managers created with the same key share one file.
         */
        private fun createSharedPreferences(context: Context, key: String): SharedPreferences {
            return context.getSharedPreferences(key, Context.MODE_PRIVATE)
        }

        /**
         * Create an SharedPreferencesManager object
         */
        fun create(
            context: Context = BaseApplication.context,
            key: String,
        ): SharedPreferencesManager {
            return SharedPreferencesManager(
                createSharedPreferences(
                    context,
                    key
                )
            )
        }
    }
}
