/*
 * Adapts SharedPreferences into LiveData whose value the transformer recomputes on activation and
 * on each preference change.
 */
package com.fenrazo.repository.prefs

import android.content.SharedPreferences

import androidx.lifecycle.LiveData

fun <T> SharedPreferences.asLiveData(transformer: (SharedPreferences) -> T): LiveData<T> =
    object : SharedPreferencesLiveData<T>(this) {
        override fun createFromPreferences(preferences: SharedPreferences): T = transformer(preferences)
    }
