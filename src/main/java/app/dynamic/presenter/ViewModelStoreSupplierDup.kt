package app.dynamic.presenter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplier for [ViewModelStore]: asks [ownerProducer] for the owner each time it is
 * invoked and returns that owner's store.
 */
internal class ViewModelStoreSupplierDup(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    /**
     * Calls the producer on every invocation, so no owner or store is cached.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
