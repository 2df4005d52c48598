/*
 * Gives reflective get and set access to the customerItemView of a CustomerItemHolder, forwarding
 * reads and writes to the holder passed in.
 */
package app.network.loadstate

import com.fenrazo.hoook.views.GroupItemView
import kotlin.jvm.internal.MutablePropertyReference0Impl

class CustomerItemViewProperty(holder: CustomerItemHolder) : MutablePropertyReference0Impl(holder, CustomerItemHolder::class.java, "customerItemView", "getCustomerItemView()Lcom/fenrazo/hoook/views/GroupItemView;", 0) {

    override fun get(): Any?     = (receiver as CustomerItemHolder).customerItemView
    /**
     * Throws if given null or anything other than a GroupItemView.
     */
    override fun set(value: Any?) { (receiver as CustomerItemHolder).customerItemView = value as GroupItemView }
}
