package app.live.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.contract.PresenterView
import app.home.contract.offerCoinProducts
import com.fenrazo.repository.repos.LiveRepository
import com.fenrazo.repository.repos.Repository
import com.fenrazo.repository.vo.LiveVO
import com.hoookapp.android.R
import kotlinx.coroutines.launch

/** A live session ahead of its room: its details as the server has them, and buying its ticket. */
class LivePreviewPresenter : ViewModel(), Repository {

    private val liveRepos = LiveRepository()
    private val live = MutableLiveData<LiveVO>()
    private var view: PresenterView? = null
    private var liveId = ""

    fun attachView(view: PresenterView) {
        this.view = view
    }

    fun setLiveId(liveId: String) {
        this.liveId = liveId
    }

    fun liveData(): LiveData<LiveVO> = live

    /** The session as the hot lives hold it at once, then as the server has it. */
    fun load() {
        val vo = liveRepos.live(liveId)?.also { live.value = it } ?: LiveVO(liveId)
        viewModelScope.launch {
            liveRepos.loadLiveDetail(vo)
            live.value = vo
        }
    }

    /** Buys the ticket with coins and shows it bought; too few coins offer the coin products. */
    fun purchase() {
        val vo = live.value ?: return
        viewModelScope.launch {
            view?.showLoading()
            val failure = liveRepos.buyLive(vo.id, vo.feePrice)
            when (failure?.first) {
                null -> {
                    liveRepos.loadLiveDetail(vo)
                    view?.hideLoading()
                    live.value = vo
                }
                NOT_ENOUGH_COINS -> offerCoinProducts(view, R.string.text_coin_not_enough_live)
                else -> {
                    view?.hideLoading()
                    view?.showToast(failure.second)
                }
            }
        }
    }

    override fun onCleared() {
        view = null
    }

    companion object {
        /** The server's answer when the coins fall short of the price. */
        private const val NOT_ENOUGH_COINS = 109002
    }
}
