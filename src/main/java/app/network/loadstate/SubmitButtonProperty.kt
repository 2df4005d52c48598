/*
 * Gives reflective get and set access to the submitBtn of a ProfileUpdateActivity, forwarding each
 * read and write to that activity.
 */
package app.network.loadstate

import android.widget.Button
import com.fenrazo.hoook.ui.me.ProfileUpdateActivity
import kotlin.jvm.internal.MutablePropertyReference0Impl

class SubmitButtonProperty(activity: ProfileUpdateActivity) : MutablePropertyReference0Impl(activity, ProfileUpdateActivity::class.java, "submitBtn", "getSubmitBtn()Landroid/widget/Button;", 0) {
    /**
     * Returns the button typed as submitBtn's own type rather than Any?.
     */
    override fun get() = (receiver as ProfileUpdateActivity).submitBtn
    override fun set(value: Any?) { (receiver as ProfileUpdateActivity).submitBtn = value as Button }
}
