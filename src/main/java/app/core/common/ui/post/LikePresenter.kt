package app.core.common.ui.post

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.core.cache.MessageObserver
import app.core.common.contract.ListContract
import com.fenrazo.repository.repos.PostRepository
import com.fenrazo.repository.vo.PostVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The posts the user liked, newest first, a page at a time.
 */
class LikePresenter : ViewModel() {
    private val postRepos by lazy { PostRepository() }
    private var view: ListContract.BaseView? = null
    private var loadCallback: MessageObserver? = null

    val data: List<PostVO>
        get() = postRepos.likeList()

    fun attachView(view: ListContract.BaseView) {
        this.view = view
    }

    /** Told of every change to data; null lets go of the one before. */
    fun setLoadCallback(callback: MessageObserver?) {
        loadCallback?.let { postRepos.likeObserver(it, false) }
        loadCallback = callback
        callback?.let { postRepos.likeObserver(it, true) }
    }

    fun load(refresh: Boolean = false) {
        // Dispatched, not run at once: the list asks for more while it binds, and may not change then.
        viewModelScope.launch(Dispatchers.Main) {
            postRepos.loadLike(refresh, { _, message -> view?.showToast(message) }) { more ->
                view?.showMore(more)
            }
        }
    }
}
