/*
 * Gives property-reference access to an alert dialog fragment's binding: get returns the
 * fragment's current binding and set stores a new one on it.
 */
package app.gift.send

import app.ui.binding.DialogAlertBinding
import kotlin.jvm.internal.MutablePropertyReference0Impl

class DialogBindingPropertyB(
    fragment: AlertDialogFragment
) : MutablePropertyReference0Impl(
    fragment, AlertDialogFragment::class.java, "binding",
    "getBinding()Lcom/fenrazo/hoook/databinding/DialogAlertBinding;", 0
) {
    override fun get(): DialogAlertBinding? {
        return (receiver as AlertDialogFragment).binding
    }

    /**
     * A null value fails the non-null cast.
     */
    override fun set(value: Any?) {
        (receiver as AlertDialogFragment).binding = value as DialogAlertBinding
    }
}
