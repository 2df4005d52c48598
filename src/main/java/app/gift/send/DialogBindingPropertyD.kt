/*
 * Reads and writes an alert dialog fragment's binding through a mutable property reference whose
 * receiver is that fragment.
 */
package app.gift.send

import app.ui.binding.DialogAlertBinding
import kotlin.jvm.internal.MutablePropertyReference0Impl

class DialogBindingPropertyD(
    fragment: AlertDialogFragment
) : MutablePropertyReference0Impl(
    fragment, AlertDialogFragment::class.java, "binding",
    "getBinding()Lcom/fenrazo/hoook/databinding/DialogAlertBinding;", 0
) {
    override fun get(): DialogAlertBinding? {
        return (receiver as AlertDialogFragment).binding
    }

    /**
     * A null or non-binding value makes this cast throw.
     */
    override fun set(value: Any?) {
        (receiver as AlertDialogFragment).binding = value as DialogAlertBinding
    }
}
