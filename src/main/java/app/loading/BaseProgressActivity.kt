/*
 * QMUI fragment base that keeps one loading tip dialog at a time and returns 100 dp as its back
 * view initial offset.
 */
package app.loading

import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.kotlin.dip
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

abstract class BaseProgressActivity : QMUIFragment() {
    private lateinit var progressDialog: QMUITipDialog

    /**
     * An earlier dialog is dismissed before the field is replaced.
     */
    protected fun showProgressDialog(text: String = "loading") {
        if (this::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
        progressDialog = QMUITipDialog.Builder(requireContext())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(text)
            .create(false)
        progressDialog.show()
    }

    protected fun dismissProgressDialog() {
        if (this::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
    }

    /**
     * dip converts 100 dp to pixels for the display density.
     */
    override fun backViewInitOffset(): Int {
        return dip(100)
    }
}
