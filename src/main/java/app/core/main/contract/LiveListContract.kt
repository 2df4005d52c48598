package app.core.main.contract

import androidx.viewpager2.widget.ViewPager2
import app.home.contract.BaseContract

interface LiveListContract {
    /** The pager of live rooms, told as more lives come in. */
    interface BaseView : BaseContract.BaseView {
        /** The pager the lives show in; the lives that load are added to its list. */
        fun viewPager(): ViewPager2

        /** Whether more lives may follow the ones loaded. */
        fun onLoadMore(hasMore: Boolean)
    }
}
