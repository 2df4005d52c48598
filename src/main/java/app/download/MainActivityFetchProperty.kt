/*
 * Exposes the fetch property of a given MainActivity as a mutable property reference, forwarding
 * each read and write to that activity.
 */
package app.download

import com.fenrazo.hoook.ui.main.MainActivity
import com.tonyodev.fetch2.Fetch
import kotlin.jvm.internal.MutablePropertyReference0Impl

class MainActivityFetchProperty(activity: MainActivity) : MutablePropertyReference0Impl(activity, MainActivity::class.java, "fetch", "getFetch()Lcom/tonyodev/fetch2/Fetch;", 0) {

    override fun get(): Any? {
        return (receiver as MainActivity).fetch
    }

    /**
     * Accepts only a Fetch instance; null or another type fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as MainActivity).fetch = value as Fetch
    }
}
