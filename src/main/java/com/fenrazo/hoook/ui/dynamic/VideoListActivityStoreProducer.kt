/*
 * Returns the given activity's ViewModelStore each time it is invoked, as a zero-argument
 * function.
 */
package com.fenrazo.hoook.ui.dynamic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class VideoListActivityStoreProducer constructor(private val activity: ComponentActivity): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
