package app.core.ui.contract

import app.home.contract.BaseContract

/**
 * 我送出的礼物
 */
interface GiftContract {
    interface BaseView : BaseContract.BaseView {
        /** A page has loaded; more tells whether older pages are left. */
        fun onGiftsLoaded(more: Boolean)
    }
}
