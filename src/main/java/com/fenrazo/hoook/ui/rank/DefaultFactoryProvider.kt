/*
 * Hands out the activity's default ViewModel factory as a function object, reading it on every
 * call.
 */
package com.fenrazo.hoook.ui.rank

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
