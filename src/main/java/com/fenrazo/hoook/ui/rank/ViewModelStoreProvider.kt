/*
 * Hands out the activity's ViewModelStore as a function object, reading it on every call.
 */
package com.fenrazo.hoook.ui.rank

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
