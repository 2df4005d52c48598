package app.core.common.contract

import app.home.contract.BaseContract

/**
 * A screen with a paged list.
 */
interface ListContract {
    interface BaseView : BaseContract.BaseView {
        /** Whether older pages are left to load. */
        fun showMore(more: Boolean)
    }
}
