/*
 * Lets code read and write the binding of one alert dialog fragment through a property reference
 * bound to that fragment as receiver.
 */
package app.gift.send

import app.ui.binding.DialogAlertBinding
import kotlin.jvm.internal.MutablePropertyReference0Impl

class DialogBindingPropertyC(
    fragment: AlertDialogFragment
) : MutablePropertyReference0Impl(
    fragment, AlertDialogFragment::class.java, "binding",
    "getBinding()Lcom/fenrazo/hoook/databinding/DialogAlertBinding;", 0
) {
    override fun get(): DialogAlertBinding? {
        return (receiver as AlertDialogFragment).binding
    }

    /**
     * Any value that is null or not a binding throws on the cast.
     */
    override fun set(value: Any?) {
        (receiver as AlertDialogFragment).binding = value as DialogAlertBinding
    }
}
