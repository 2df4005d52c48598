/*
 * Backs a chat screen for one account: each action launches a coroutine in viewModelScope, calls a
 * repository, shows failures as toasts on the view and hands results back through callbacks. The
 * chat is looked up from accId on every use, so accId and view must be set before any load, send
 * or observer change. Gift sending is two steps: buying returns an id, which is then passed to the
 * gift-message call.
 */
package app.chat.artist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.core.cache.MessageObserver
import app.home.contract.ChatContract
import com.fenrazo.repository.repos.ArtistRepository
import com.fenrazo.repository.repos.ChatRepository
import com.fenrazo.repository.repos.GiftRepository
import com.fenrazo.repository.repos.PostRepository
import com.fenrazo.repository.vo.ArtistVO
import com.fenrazo.repository.vo.ChatMessageVO
import com.fenrazo.repository.vo.ChatVO
import com.fenrazo.repository.vo.GiftVO
import com.fenrazo.repository.vo.PostVO
import kotlinx.coroutines.launch
import java.util.UUID

class ChatMessagePresenter : ViewModel(), ChatContract.Presenter {
    /**
     * Must be assigned before chat, messageList or messageObserver is touched, or the lateinit
     * read throws.
     */
    lateinit var accId: String

    /**
     * Receives every toast and loading-state change, so it must be set before any action method
     * runs.
     */
    lateinit var view: ChatContract.Listener

    // Unregisters the previous observer, then registers the new one
    var messageObserver: MessageObserver? = null
        set(value) {
            val old = field
            if (old != null) {
                chatRepos.messageObserver(chat, old, false)
            }
            if (value != null) {
                chatRepos.messageObserver(chat, value, true)
            }
            // Assigning null only unregisters the current observer, and both repository calls use
            // the chat for the accId current at that moment.
            field = value
        }

    /**
     * ChatRepository is used as a single shared object, while the other repositories are created
     * once per presenter on first use.
     */
    private val chatRepos: ChatRepository by lazy { ChatRepository }
    private val giftRepos: GiftRepository by lazy { GiftRepository() }
    private val artistRepos: ArtistRepository by lazy { ArtistRepository() }
    private val postRepos: PostRepository by lazy { PostRepository() }

    /**
     * Resolved again on every read, so each method works on whatever chat currently matches accId.
     */
    override val chat: ChatVO
        get() = chatRepos.chatByAccId(accId)

    override val messageList: List<ChatMessageVO>
        get() = chatRepos.messageList(chat)

    override fun loadChatInfo(onFinish: () -> Unit) {
        viewModelScope.launch {
            chatRepos.loadChat(onFail = { _, message ->
                view.showToast(message)
            }, { onFinish() })
        }
    }

    override fun loadMessage(more: Boolean) {
        viewModelScope.launch {
            chatRepos.loadMessage(chat, more, onFail = { _, message ->
                view.showToast(message)
            }, onFinish = { hasMore -> view.setHasMore(hasMore) })
        }
    }

    /**
     * The balance and the gift list load one after the other; a missing balance falls back to "0",
     * while a null gift list skips onFinish but still hides loading.
     */
    override fun loadGiftList(onFinish: (String, List<GiftVO>) -> Unit) {
        view.showLoading()
        viewModelScope.launch {
            val coinBalance = giftRepos.loadCoinBalance { _, message ->
                view.showToast(message)
            }
            val giftList = giftRepos.loadChatGift(onFailure = { _, message ->
                view.showToast(message)
            })
            view.hideLoading()
            giftList?.let { onFinish(coinBalance ?: "0", it) }
        }
    }

    /**
     * The repository returns null on success, otherwise an error message that is toasted before
     * onFinish(false).
     */
    override fun sendMessage(text: String, onFinish: (Boolean) -> Unit) {
        viewModelScope.launch {
            val error = chatRepos.sendMessage(chat, text)
            if (error == null) {
                onFinish.invoke(true)
            } else {
                view.showToast(error)
                onFinish.invoke(false)
            }
        }
    }

    override fun saveDraft(draft: String) {
        viewModelScope.launch {
            chatRepos.updateDraft(chat, draft)
        }
    }

    /**
     * onFinish fires from the repository's success callback with the same ArtistVO it filled;
     * loading is hidden after the call returns either way.
     */
    override fun chooseArtist(onFinish: (ArtistVO) -> Unit) {
        view.showLoading()
        viewModelScope.launch {
            val artist = ArtistVO(chat.artistId)
            val error = artistRepos.loadArtistDetail(artist){
                onFinish.invoke(artist)
            }
            if (error != null) {
                view.showToast(error)
            }
            view.hideLoading()
        }
    }

    override fun translateMessages() {
        viewModelScope.launch {
            chatRepos.translateMessage(chat)
        }
    }

    /**
     * Same pattern as chooseArtist: the callback receives the PostVO that loadPostDetail fills in.
     */
    override fun loadPost(postId: String, onFinish: (PostVO) -> Unit) {
        view.showLoading()
        viewModelScope.launch {
            val post = PostVO(postId)
            val error = postRepos.loadPostDetail(post){
                onFinish.invoke(post)
            }
            if (error != null) {
                view.showToast(error)
            }
            view.hideLoading()
        }
    }

    /**
     * A random traceId is sent with quantity 1 and the gift's price; a null result means success,
     * otherwise the pair holds an error code and a message.
     */
    override fun sendGiftWithCallback(gift: GiftVO, onFinish: (batchId: String) -> Unit) {
        view.showLoading()
        viewModelScope.launch {
            val traceId = UUID.randomUUID().toString()
            val result = giftRepos.buyChatGift(gift.id, chat.artistId, traceId, 1, gift.price)
            if (result != null) {
                view.hideLoading()
                // Error code 109002 is handed to the view instead of a toast
                when(result.first){
                    109002 -> view.onCoinsNotEnough()
                    else -> view.showToast(result.second)
                }
            } else {
                view.hideLoading()
                // The traceId goes back to the caller as the batchId for the later sendGift call.
                onFinish.invoke(traceId)
            }
        }
    }

    /**
     * This call and the ones below it ignore the repository's result, so the view gets no toast or
     * callback from them.
     */
    override fun sendMessageReceipt() {
        viewModelScope.launch {
            chatRepos.sendMessageReceipt(chat)
        }
    }

    override fun sendGift(batchId: String, gift: GiftVO) {
        viewModelScope.launch {
            chatRepos.sendGiftMessage(chat, batchId, gift)
        }
    }

    override fun revokeMessage(message: ChatMessageVO) {
        viewModelScope.launch {
            chatRepos.revokeMessage(chat, message)
        }
    }

    override fun openGiftMessage(message: ChatMessageVO) {
        viewModelScope.launch {
            chatRepos.openGiftMessage(message)
        }
    }

    override fun deleteMessage(message: ChatMessageVO) {
        viewModelScope.launch {
            chatRepos.deleteMessage(chat, message)
        }
    }
}
