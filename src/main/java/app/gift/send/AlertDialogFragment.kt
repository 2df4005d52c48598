/*
 * Keeps the title, the message with its gravity, and an optional label and callback for each of
 * two buttons in fields, then copies them onto the inflated views in bindViews. Each setter stores
 * its value and calls bindViews. bindViews returns early until onCreate has inflated the binding,
 * and onCreate then binds everything stored so far. A button with no stored pair is hidden.
 */
package app.gift.send

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import app.ui.binding.DialogAlertBinding
import com.hoookapp.android.R

/**
 * The app's alert: a title, a scrollable message and up to two buttons. Each button's callback
 * returns whether the dialog closes after the click. Setters may be called before or after show().
 */
class AlertDialogFragment(context: Context) : AppCompatDialog(context, R.style.AlertDialog) {

    /**
     * This is assigned only in onCreate, so reading it before the dialog is created throws.
     */
    lateinit var binding: DialogAlertBinding

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var messageGravity = Gravity.CENTER
    /**
     * A button's label and click callback. Null hides the button, and the callback's result
     * decides whether a click dismisses the dialog.
     */
    private var positive: Pair<CharSequence, () -> Boolean>? = null
    private var negative: Pair<CharSequence, () -> Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This lets link spans in the message respond to taps.
        binding.message.movementMethod = LinkMovementMethod.getInstance()
        bindViews()
    }

    override fun setTitle(@StringRes titleId: Int) {
        title = context.getString(titleId)
        bindViews()
    }

    override fun setTitle(title: CharSequence?) {
        this.title = title
        bindViews()
    }

    fun setContentText(text: CharSequence) = setMessage(text)

    fun setMessage(message: CharSequence, gravity: Int = Gravity.CENTER) {
        this.message = message
        messageGravity = gravity
        bindViews()
    }

    fun setMessage(@StringRes messageId: Int) = setMessage(context.getString(messageId))

    /**
     * The default callback returns true, so a plain positive button just closes the dialog.
     */
    fun setPositiveButton(@StringRes textId: Int, onClick: () -> Boolean = { true }) {
        positive = context.getString(textId) to onClick
        bindViews()
    }

    fun setNegativeButton(@StringRes textId: Int, onClick: () -> Boolean) {
        negative = context.getString(textId) to onClick
        bindViews()
    }

    fun setConfirmButton(text: CharSequence, onClick: () -> Boolean) {
        positive = text to onClick
        bindViews()
    }

    fun setCancelButton(text: CharSequence) {
        // The cancel button's callback always returns true, so it always dismisses.
        negative = text to { true }
        bindViews()
    }

    private fun bindViews() {
        // Before onCreate there are no views yet, and the stored values are bound by onCreate's
        // own call.
        if (!this::binding.isInitialized) return
        binding.title.text = title
        binding.title.visibility = if (title == null) View.GONE else View.VISIBLE
        binding.message.text = message
        binding.message.gravity = messageGravity
        bindButton(binding.positiveBtn, positive)
        bindButton(binding.negativeBtn, negative)
    }

    private fun bindButton(button: TextView, action: Pair<CharSequence, () -> Boolean>?) {
        button.visibility = if (action == null) View.GONE else View.VISIBLE
        button.text = action?.first
        button.setOnClickListener {
            // This dismisses unless the callback returns exactly false. For example, a confirm
            // callback that returns false on invalid input keeps the dialog open.
            if (action?.second?.invoke() != false) dismiss()
        }
    }
}
