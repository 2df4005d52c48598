package app.home.contract

import com.fenrazo.repository.bo.wallet.CoinProductBO

/** A screen that sells something for coins: when the coins fall short it offers the coin products. */
interface PresenterView : BaseContract.BaseView {
    fun showProducts(productList: List<CoinProductBO>, coinDialogTitle: String?)
}
