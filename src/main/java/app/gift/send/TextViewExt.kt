/*
 * Styles text views and adds input behaviour to edit fields. The password toggle builds on the
 * right-drawable helper, which filters the general drawable-touch helper by direction, and that
 * helper owns the view's only touch listener. The gradient needs the measured width, so it applies
 * at once or after one layout pass.
 */
package app.gift.send

import android.annotation.SuppressLint
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.gift.send.DrawableTouchListener.Direction
import app.ui.viewext.setShown
import app.utils.LogUtils
import com.hoookapp.android.R

/**
 * Keeps the current typeface family and changes only its style.
 */
fun TextView.bold() {
    setTypeface(typeface, Typeface.BOLD)
}

@SuppressLint("DrawAllocation")
fun TextView.enableGradientColor() {
    // The gradient spans the view's width, so it is built only once layout has set a width that no
    // pending request can still change.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        LogUtils.logDebug("text view width $width")
        // Colours vary only along x, from 0 to width; CLAMP repeats the end colours past either
        // edge.
        val bottomGradientColor = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            ContextCompat.getColor(context, R.color.primaryColorAlpha),
            ContextCompat.getColor(context, R.color.primaryColor),
            Shader.TileMode.CLAMP
        )

        setTextColor(ContextCompat.getColor(context, R.color.primaryColorAlpha))
        // With a shader on the paint, glyphs use the gradient instead of the solid colour set
        // above.
        paint.shader = bottomGradientColor
    } else {
        // Width is not known yet: apply the gradient once after the first layout
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            @SuppressLint("DrawAllocation")
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed first so the gradient is applied on the first layout only.
                v.removeOnLayoutChangeListener(this)
                LogUtils.logDebug("text view width $width")
                val bottomGradientColor = LinearGradient(
                    0f, 0f, width.toFloat(), 0f,
                    ContextCompat.getColor(context, R.color.primaryColorAlpha),
                    ContextCompat.getColor(context, R.color.primaryColor),
                    Shader.TileMode.CLAMP
                )

                setTextColor(ContextCompat.getColor(context, R.color.primaryColorAlpha))
                paint.shader = bottomGradientColor
            }
        })
    }
}

fun EditText.enablePasswordSwitch() {
    fun changeMethod(showPassword :Boolean) {
        // isSelected holds the show/hide state so the toggle below can read it back.
        isSelected = showPassword
        transformationMethod = if (showPassword) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
    }
    changeMethod(false)
    onRightDrawableTouch {
        it.isSelected = !it.isSelected
        val showPassword = it.isSelected
        changeMethod(showPassword)
    }
}

fun EditText.enablePhonePrettyFormat(lengthCallback :(correctLength :Boolean)-> Unit) {
    // 13 characters fit eleven digits and two spaces, e.g. 123 4567 8901.
    filters = arrayOf(InputFilter.LengthFilter(13))
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val phone = s.toString()
            // Lengths 4 and 9 follow a group boundary: typing 1234 becomes 123 4, and deleting 4
            // from 123 4 leaves 123 plus a space, which is trimmed to 123; index 8 works alike.
            if (phone.length == 4) {
                if (phone.substring(3) != " ") {
                    val text = phone.substring(0, 3) + " " + phone.substring(3)
                    // setText re-enters this watcher at length 5, 3, 10 or 8, which match no
                    // branch, so recursion stops after one level.
                    setText(text)
                    setSelection(text.length)
                } else {
                    val text = phone.substring(0, 3)
                    setText(text)
                    setSelection(text.length)
                }
            } else if (phone.length == 9) {
                if (phone.substring(8) != " ") {
                    val text = phone.substring(0, 8) + " " + phone.substring(8)
                    setText(text)
                    setSelection(text.length)
                } else {
                    val text = phone.substring(0, 8)
                    setText(text)
                    setSelection(text.length)
                }
            }

            // True only at 13 characters; this outer call runs after the nested one from setText.
            lengthCallback(phone.length == 13)
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}

fun EditText.getPhoneNumber(): String {
    // Turns 123 4567 8901 into 12345678901.
    return text.toString().replace(" ".toRegex(), "")
}

///////////////////////////////////////////////////////////////////////////
// Listening click on compound drawables
/////////////////////////////////////////////////////////////////////////
fun TextView.onDrawableTouch(listener: (View, Direction) -> Unit) {
    // A view keeps one touch listener, so a later call to any of these helpers replaces the
    // earlier one.
    this.setOnTouchListener(object : DrawableTouchListener(this) {
        override fun onDrawableTouch(v: View, direction: Direction) {
            listener(v, direction)
        }
    })
}

fun TextView.onLeftDrawableTouch(listener: (View) -> Unit) {
    onDrawableTouch { view, direction ->
        if (direction == Direction.START) listener.invoke(view)
    }
}

fun TextView.onRightDrawableTouch(listener: (View) -> Unit) {
    onDrawableTouch { view, direction ->
        if (direction == Direction.END) listener.invoke(view)
    }
}

fun TextView.setTextOrGoneIfEmpty(text: CharSequence?) {
    // Null and empty text both hide the view; the text is still assigned, so old content is
    // cleared.
    val isValidText = !text.isNullOrEmpty()
    setShown(isValidText)
    setText(text)
}
