/*
 * Exposes a value derived from SharedPreferences as LiveData. It listens for changes only while
 * observers are active, and rebuilds the whole value on any change, whichever key changed.
 */
package com.fenrazo.repository.prefs

import android.content.SharedPreferences

import androidx.lifecycle.LiveData

abstract class SharedPreferencesLiveData<T>(private val preferences: SharedPreferences) :
    LiveData<T>(), SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onActive() {
        preferences.registerOnSharedPreferenceChangeListener(this)
        // Rebuilt on activation because changes made while inactive went unheard, since no
        // listener was registered then.
        value = createFromPreferences(preferences)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        value = createFromPreferences(sharedPreferences)
    }

    abstract fun createFromPreferences(preferences: SharedPreferences): T
}
