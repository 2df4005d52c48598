package app.core.ui.screen.gift

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.core.cache.MessageObserver
import app.core.ui.contract.GiftContract
import com.fenrazo.repository.repos.ChatRepository
import com.fenrazo.repository.repos.GiftRepository
import com.fenrazo.repository.vo.ChatVO
import com.fenrazo.repository.vo.GiftHistoryVO
import kotlinx.coroutines.launch

/**
 * The gifts the user sent a star, newest first, a page at a time.
 */
class GiftPresenter : ViewModel() {
    lateinit var accId: String
    lateinit var artistId: String
    private lateinit var view: GiftContract.BaseView

    private val giftRepos by lazy { GiftRepository() }

    /** The chat with the star: its nickname, and the count of gifts once a page has loaded. */
    val info: ChatVO
        get() = ChatRepository.chatByAccId(accId)

    val giftList: List<GiftHistoryVO>
        get() = giftRepos.giftHistoryList(artistId)

    /** Told of every change to giftList; artistId must be set first. */
    var dataChangeListener: MessageObserver? = null
        set(value) {
            field?.let { giftRepos.giftHistoryObserver(artistId, it, false) }
            value?.let { giftRepos.giftHistoryObserver(artistId, it, true) }
            field = value
        }

    fun attachView(view: GiftContract.BaseView) {
        this.view = view
    }

    fun loadGifts(refresh: Boolean = false) {
        viewModelScope.launch {
            giftRepos.loadGiftHistory(artistId, refresh, onFailure = { _, message ->
                view.showToast(message)
            }) { more ->
                if (info !== ChatVO.EMPTY_CHAT) info.giftCount = giftRepos.giftHistoryTotal(artistId)
                view.onGiftsLoaded(more)
            }
        }
    }
}
