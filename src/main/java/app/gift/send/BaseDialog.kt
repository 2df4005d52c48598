package app.gift.send

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.hoookapp.android.R

/**
 * A dialog without a frame of its own: the layout draws it, across the screen's width.
 */
open class BaseDialog(context: Context) : AppCompatDialog(context, R.style.AlertDialog) {

    /** Where the dialog sits, such as Gravity.BOTTOM for a panel. */
    fun setWindowGravity(gravity: Int) {
        window?.setGravity(gravity)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
