package com.fenrazo.hoook.ui.settings

import f.q.a.r.g.h
import f.q.a.r.g.i

/**
 * A shared, stateless cancel action that ignores the button index and just closes the dialog.
 */
object DismissClickListener : i.b {
    override fun a(dialog: h, index: Int) {
        dialog.dismiss()
    }
}
