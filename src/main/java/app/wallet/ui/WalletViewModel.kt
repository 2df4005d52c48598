package app.wallet.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenrazo.repository.api.service.CoinService
import com.fenrazo.repository.bo.wallet.ChargeInfoBO
import com.fenrazo.repository.bo.wallet.CoinHistoryBO
import com.fenrazo.repository.bo.wallet.CoinProductBO
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.repos.Repository
import kotlinx.coroutines.launch

/**
 * The user's coins: the balance, the coin products, buying them and the bill.
 */
class WalletViewModel : ViewModel(), Repository {

    private val coinService by lazy { RETROFIT.create(CoinService::class.java) }

    /** The balance as the server last gave it. */
    val balance = MutableLiveData<String>()

    fun loadBalance() {
        viewModelScope.launch {
            request { coinService.coinBalance() }.data?.balance?.let { balance.value = it }
        }
    }

    suspend fun loadProducts(onFailure: (String?) -> Unit = {}): List<CoinProductBO>? {
        val response = request { coinService.coinProduct() }
        if (response.isFailed) onFailure(response.message)
        return response.data?.list
    }

    /** Opens an order for the product, to be paid with WeChat Pay. */
    suspend fun charge(product: CoinProductBO, onFailure: (String?) -> Unit = {}): ChargeInfoBO? {
        val response = request { coinService.coinBuy(product.id, "wechat") }
        if (response.isFailed) onFailure(response.message)
        return response.data
    }

    /** The bill of a month (1–12). */
    suspend fun loadHistory(year: Int, month: Int, onFailure: (String?) -> Unit = {}): List<CoinHistoryBO>? {
        val response = request { coinService.coinHistory(year, month) }
        if (response.isFailed) onFailure(response.message)
        return response.data?.list
    }
}
