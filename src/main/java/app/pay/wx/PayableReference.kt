/*
 * A bound mutable property reference to a WXPayEntryActivity's payable property, built the same
 * way as PayableProperty and given the getter's JVM signature.
 */
package app.pay.wx

import com.hoookapp.android.wxapi.WXPayEntryActivity
import com.fenrazo.hoook.pay.Payable
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class PayableReference(activity: WXPayEntryActivity) : MutablePropertyReference0Impl(
    activity,
    WXPayEntryActivity::class.java,
    "payable",
    "getPayable()Lcom/fenrazo/hoook/pay/Payable;",
    0
) {
    override fun get(): Any? {
        return (receiver as WXPayEntryActivity).payable
    }

    /**
     * Writes through the bound activity, and the cast to Payable makes a null or a value of any
     * other type throw.
     */
    override fun set(value: Any?) {
        (receiver as WXPayEntryActivity).payable = value as Payable
    }
}
