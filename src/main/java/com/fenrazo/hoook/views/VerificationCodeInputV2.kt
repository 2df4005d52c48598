/*
 * Takes an SMS code. The text typed into one hidden field is mirrored one character per box by a
 * text listener, and onCodeComplete is invoked when the text reaches the box count.
 */
package com.fenrazo.hoook.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.addTextChangedListener
import app.ui.binding.LayoutVerificationCodeBinding
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

/**
 * Four boxes for an SMS code, typed into one hidden field; onCodeComplete gets the code once all
 * four digits are in.
 */
class VerificationCodeInputV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = LayoutVerificationCodeBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The list order is the digit order.
     */
    private val boxes = listOf(binding.box1, binding.box2, binding.box3, binding.box4)

    var onCodeComplete: ((String) -> Unit)? = null

    init {
        binding.hiddenEdit.addTextChangedListener { text ->
            val code = text?.toString().orEmpty()
            // Every change redraws all four boxes; a box past the code's length is cleared, so
            // "12" shows 1, 2 and two empty boxes.
            boxes.forEachIndexed { index, box -> box.text = code.getOrNull(index)?.toString() ?: "" }
            // Fires whenever the text is exactly four characters long, so deleting and retyping
            // the last digit fires it again.
            if (code.length == boxes.size) onCodeComplete?.invoke(code)
        }
        // Tapping anywhere on the view brings up the keyboard for the hidden field.
        setOnClickListener { QMUIKeyboardHelper.showKeyboard(binding.hiddenEdit, false) }
    }

    fun clear() {
        // Emptying the field also empties the boxes through the text listener.
        binding.hiddenEdit.setText("")
    }
}
