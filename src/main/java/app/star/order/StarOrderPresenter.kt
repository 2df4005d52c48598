/*
 * Presenter ViewModel that reads orders from a lazily created VipRepository and runs refresh and
 * load-more in viewModelScope, so both are cancelled when the ViewModel is cleared; only loadMore
 * calls the view.
 */
package app.star.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.core.cache.MessageObserver
import app.home.contract.OrderListContract
import com.fenrazo.repository.api.model.order.Order
import com.fenrazo.repository.repos.star.VipRepository
import kotlinx.coroutines.launch

class StarOrderPresenter : ViewModel(),
    OrderListContract.OrderListPresenter {


    private val vipRepo by lazy {
        VipRepository()
    }
    internal lateinit var view: OrderListContract.OrderListView

    override val list: List<Order>
        get() = vipRepo.orderList

    override fun refresh() {
        viewModelScope.launch {
            vipRepo.refreshOrder()
        }
    }

    override fun loadMore() {
        viewModelScope.launch {
            val hasMore = vipRepo.loadMoreOrder()
            // view is lateinit, so it must be assigned before this runs or the access throws.
            view.onLoadMoreResult(hasMore)
        }
    }

    /**
     * Reads and writes go straight to the repository; the presenter stores no observer itself.
     */
    internal var observer: MessageObserver?
        get() = vipRepo.orderListObserver
        set(value) {
            vipRepo.orderListObserver = value
        }

}
