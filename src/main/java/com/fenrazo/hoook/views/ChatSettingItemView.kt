package com.fenrazo.hoook.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.ChatSettingItemBinding
import app.ui.viewext.makeGone
import app.ui.viewext.makeVisible
import com.hoookapp.android.R

/**
 * One row of the chat settings: the title (android:title) on the left, the value and an optional
 * arrow on the right, a divider below.
 */
class ChatSettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = ChatSettingItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title))
        binding.textTitle.text = array.getText(0)
        array.recycle()
    }

    var subtitle: CharSequence?
        get() = binding.textAccessory.text
        set(value) {
            binding.textAccessory.text = value
        }

    fun showArrow() = binding.arrow.makeVisible()

    fun hideDivider() = binding.root.findViewById<View>(R.id.divider)!!.makeGone()
}
