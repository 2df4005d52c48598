package app.home.contract

import com.fenrazo.repository.api.model.order.Order

/**
 * The user's VIP orders, a page at a time: the list shows the presenter's orders and asks for more.
 */
interface OrderListContract {
    interface OrderListPresenter : BaseContract.View {
        val list: List<Order>
        fun refresh()
        fun loadMore()
    }

    interface OrderListView {
        /** hasMore is false once the last page has come. */
        fun onLoadMoreResult(hasMore: Boolean)
    }
}
