/*
 * Gives reflective get and set access to the downloadRequest property of the MainActivity passed
 * in, always reading and writing through that receiver.
 */
package app.download

import com.fenrazo.hoook.ui.main.MainActivity
import com.tonyodev.fetch2.Request
import kotlin.jvm.internal.MutablePropertyReference0Impl

class MainActivityDownloadRequestProperty(activity: MainActivity) : MutablePropertyReference0Impl(activity, MainActivity::class.java, "downloadRequest", "getDownloadRequest()Lcom/tonyodev/fetch2/Request;", 0) {
    override fun get(): Any?     = (receiver as MainActivity).downloadRequest
    /**
     * The unchecked cast throws on null or on anything other than a Request.
     */
    override fun set(value: Any?) { (receiver as MainActivity).downloadRequest = value as Request }

}
