/*
 * A ViewModel presenter for an artist payment screen: it loads the artist's products, the current
 * user and the artist's details, and can open a chat with that artist. Results reach the screen
 * through two LiveData fields and calls on the attached view. Set artistId and view before calling
 * any method that uses them.
 */
package app.chat.artist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenrazo.hoook.deeplink.DeepLinkIntents
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.repos.ArtistRepository
import com.fenrazo.repository.repos.ChatRepository
import com.fenrazo.repository.repos.UserRepository
import com.fenrazo.repository.vo.ArtistVO
import com.fenrazo.repository.vo.SelfVO
import app.home.contract.PaymentContract
import kotlinx.coroutines.launch

class StarPaymentPresenter : ViewModel(), PaymentContract.Presenter {

    /**
     * Each repository comes from its factory on first access, because the factory object serves as
     * the lazy initializer.
     */
    private val artistRepos by lazy(ArtistRepositoryFactory)

    private val userRepos by lazy(UserRepositoryFactory)

    private val chatRepos by lazy(ChatRepositoryFactory)

    lateinit var artistId: String

    override val selfLiveData: LiveData<SelfVO> = MutableLiveData()

    override val starLiveData: LiveData<ArtistVO> = MutableLiveData()

    lateinit var view: PaymentContract.View

    override fun loadStarProduct() {
        view.showLoading()
        viewModelScope.launch {
            // Failures go to view.showError; a null list skips showProducts, but loading is still
            // hidden.
            val list = artistRepos.loadProduct(artistId, onFailure = { _, msg -> view.showError(msg) })
            list?.let(view::showProducts)

            view.hideLoading()
        }
    }

    override fun loadSelf() {
        viewModelScope.launch {
            // Reuses the already published user, else reads the stored one; `!!` throws if none is
            // stored.
            val self = selfLiveData.value ?: UserDataStore.getSelf()!!

            (selfLiveData as MutableLiveData).value = self
            // The same object is published before and after the refresh, so observers get notified
            // twice.
            userRepos.loadSelf(self)

            (selfLiveData as MutableLiveData).value = self
        }
    }


    override fun loadStar() {
        viewModelScope.launch {
            val star = starLiveData.value ?: ArtistVO(artistId)

            fun callback() {
                (starLiveData as MutableLiveData).value = star
            }

            // The callback publishes star; any non-null result is shown as an error.
            artistRepos.loadArtistDetail(star, ::callback)?.let(view::showError)
        }
    }

    override fun createNewChat() {
        view.showLoading()
        viewModelScope.launch {
            // An error does not stop the lookup; the chat opens only if one is found.
            chatRepos.createNewChat(artistId)?.let(view::showError)

            chatRepos.chatByArtistId(artistId)
                ?.let { DeepLinkIntents.openChat(view.activity, it.accId) }

            view.hideLoading()
        }
    }
}
