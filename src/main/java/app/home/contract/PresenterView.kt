package app.home.contract

import com.fenrazo.repository.api.service.CoinService
import com.fenrazo.repository.bo.wallet.CoinProductBO
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.repos.Repository

/** A screen that sells something for coins: when the coins fall short it offers the coin products. */
interface PresenterView : BaseContract.BaseView {
    fun showProducts(productList: List<CoinProductBO>, coinDialogTitle: String?)
}

/** The coins fall short: offers view the coin products under the title, or shows why they did not load. */
suspend fun Repository.offerCoinProducts(view: PresenterView?, title: Int) {
    val products = request { RETROFIT.create(CoinService::class.java).coinProduct() }
    val list = products.data?.list
    if (products.isFailed || list == null) {
        view?.hideLoading()
        view?.showToast(products.message)
    } else {
        view?.let { it.showProducts(list, it.getHostContext().getString(title)) }
    }
}
