/*
 * A dialog action listener that only dismisses the clicked dialog and ignores the action index.
 */
package com.fenrazo.hoook.ui.settings

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

object DismissClickListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
