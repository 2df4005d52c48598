/*
 * Returns the given activity's default ViewModelProvider.Factory whenever invoked, as a
 * zero-argument function.
 */
package com.fenrazo.hoook.ui.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class StarPaymentActivityFactoryProducer constructor(private val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
