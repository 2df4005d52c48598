/*
 * Edits a chat's background and the two nicknames, and loads background choices, by calling
 * ChatRepository inside viewModelScope coroutines and reporting to a view. Each setter shows
 * loading, awaits the repository, hides loading, then calls onFinish if the repository returned
 * null or shows the returned message otherwise. accId and view must be assigned before any call,
 * since chat and every view update read them.
 */
package app.chat.artist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.contract.ChatSettingEditContract
import com.fenrazo.repository.repos.ChatRepository
import com.fenrazo.repository.vo.ChatVO
import kotlinx.coroutines.launch

class ChatSettingEditPresenter : ViewModel(), ChatSettingEditContract.Presenter {
    override fun setChatBg(chatBg: String?, onFinish: () -> Unit) {
        view.showLoading()

        viewModelScope.launch {
            val message = chatRepos.setChatBg(chat, chatBg)
            view.hideLoading()
            when (message) {
                // A null message means the repository call succeeded.
                null -> onFinish.invoke()
                else -> view.showMessage(message)
            }
        }
    }

    override fun setMyNickname(myNickname: String?, onFinish: () -> Unit) {
        view.showLoading()

        viewModelScope.launch {
            val message = chatRepos.setMyNickname(chat, myNickname)
            view.hideLoading()
            when (message) {
                null -> onFinish.invoke()
                else -> view.showMessage(message)
            }
        }
    }

    /**
     * Looked up by accId on each access, not cached.
     */
    override val chat: ChatVO
        get() = chatRepos.chatByAccId(accId)

    override fun loadChatBgList() {
        viewModelScope.launch {
            // Load errors reach the view through this callback; a null result leaves the list
            // unshown.
            val result = chatRepos.loadChatBgList { _, msg ->
                view.showMessage(msg)
            }

            result?.let {
                view.showChatBgList(it)
            }
        }
    }

    override fun setStarNickname(starNickname: String?, onFinish: () -> Unit) {
        view.showLoading()

        viewModelScope.launch {
            val message = chatRepos.setStarNickname(chat, starNickname)
            view.hideLoading()
            when (message) {
                null -> onFinish.invoke()
                else -> view.showMessage(message)
            }
        }
    }

    private val chatRepos: ChatRepository by lazy { ChatRepository }

    lateinit var accId: String
    lateinit var view: ChatSettingEditContract.View
}
