/*
 * Adds Glide request options: each @GlideOption method takes the current options and returns them
 * with a placeholder, a crop or rounded corners applied, so they can be chained on Glide's
 * generated request API.
 */
package app.glide.options

import com.bumptech.glide.annotation.GlideExtension
import com.bumptech.glide.annotation.GlideOption
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.hoookapp.android.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.fenrazo.repository.BaseApplication
import kotlin.jvm.JvmStatic

@GlideExtension
object ImageOptionExtension {

    @GlideOption
    @JvmStatic
    fun avatarOptions(options: BaseRequestOptions<*>): BaseRequestOptions<*> =
        options.placeholder(R.drawable.ic_default_avatar)
            .transform(CenterCrop())

    @GlideOption
    @JvmStatic
    fun circleOptions(options: BaseRequestOptions<*>): BaseRequestOptions<*> =
        options.circleCrop()

    @GlideOption
    @JvmStatic
    fun chatLeftOptions(options: BaseRequestOptions<*>): BaseRequestOptions<*> {
        // Rounds the top-left, top-right and bottom-right corners by 11 dp converted to pixels and
        // leaves bottom-left square; CenterCrop runs first, so the corners are cut from the
        // cropped image.
        val radius = QMUIDisplayHelper.dp2px(BaseApplication.context, 11).toFloat()
        return options.placeholder(R.drawable.placeholder_left_chat)
            .transform(CenterCrop(), GranularRoundedCorners(radius, radius, radius, 0f))
    }


    @GlideOption
    @JvmStatic
    fun topRoundedOptions(options: BaseRequestOptions<*>): BaseRequestOptions<*> {
        // Only the two top corners get the 22 dp radius, and no placeholder is set.
        val radius = QMUIDisplayHelper.dp2px(BaseApplication.context, 22).toFloat()
        return options.transform(CenterCrop(), GranularRoundedCorners(radius, radius, 0f, 0f))
    }
}
