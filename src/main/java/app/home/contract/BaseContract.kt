package app.home.contract

import android.content.Context

/**
 * What every screen offers its presenter, and what marks a presenter.
 */
interface BaseContract {
    interface BaseView {
        fun getHostContext(): Context
        fun showToast(msg: String?)
        fun showLoading()
        fun hideLoading()
    }

    /** The presenter side of a contract. */
    interface View
}
