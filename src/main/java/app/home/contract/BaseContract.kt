package app.home.contract

import android.content.Context

/**
 * What every screen offers its presenter.
 */
interface BaseContract {
    interface BaseView {
        fun getHostContext(): Context
        fun showToast(msg: String?)
        fun showLoading()
        fun hideLoading()
    }
}
