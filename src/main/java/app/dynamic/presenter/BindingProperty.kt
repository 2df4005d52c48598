/*
 * Forwards reads and writes of a fragment binding to the binding field of the receiver given at
 * construction, ignoring the thisRef it is called with.
 */
package app.dynamic.presenter

import app.ui.binding.LiveFragmentBinding
import kotlin.reflect.KProperty

internal class BindingProperty(private val receiver: RechargeBaseFragment) {
    operator fun getValue(
        thisRef: RechargeBaseFragment,
        property: KProperty<*>
    ) = receiver.binding

    operator fun setValue(
        thisRef: RechargeBaseFragment,
        property: KProperty<*>,
        value: LiveFragmentBinding?
    ) {
        receiver.binding = value
    }
}
