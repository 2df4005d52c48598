/*
 * Gives a chat screen the stored self user and the chat for one account. chat is not cached: each
 * read asks ChatRepository by accId, which must be assigned first, since reading a lateinit before
 * that throws.
 */
package app.ui.presenter

import androidx.lifecycle.ViewModel
import app.home.contract.ChatInfoContract
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.repos.ChatRepository
import com.fenrazo.repository.vo.ChatVO
import com.fenrazo.repository.vo.SelfVO
import kotlinx.coroutines.runBlocking

class ChatPresenter: ViewModel(), ChatInfoContract.Presenter {

    internal lateinit var view: ChatInfoContract.Listener
    internal lateinit var accId: String

    private val chatRepos by lazy { ChatRepository }

    // Read once, blocking, while the presenter is being created
    internal val self: SelfVO? = runBlocking { UserDataStore.getSelf() }

    override val chat: ChatVO
        get() = chatRepos.chatByAccId(accId)
}
