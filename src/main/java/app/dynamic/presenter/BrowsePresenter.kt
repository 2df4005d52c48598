/*
 * A ViewModel presenter that hands browse-history loading and deletion to a lazily created
 * PostRepository and reports the results to the view. The view must be assigned before any call
 * that runs its coroutines. browseList reads the repository's current list directly.
 */
package app.dynamic.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.contract.BaseContract
import com.fenrazo.repository.repos.PostRepository
import com.fenrazo.repository.vo.PostVO
import kotlinx.coroutines.launch
import app.config2.core.cache.MessageObserver

class BrowsePresenter : ViewModel(), BaseContract.Presenter {
    lateinit var view: BaseContract.BaseView
    /**
     * The singleton factory object builds the repository on first access.
     */
    private val postRepos by lazy(PostRepositoryFactory)
    private object PostRepositoryFactory : () -> PostRepository {
        override fun invoke() = PostRepository()
    }

    // Unregisters the previous observer, then registers the new one
    var browseObserver: MessageObserver? = null
        set(value) {
            field?.also {
                postRepos.browseObserver(it, false)
            }
            if (value != null) {
                postRepos.browseObserver(value, true)
            }
            field = value
        }

    override fun loadBrowseList(refresh: Boolean) {
        viewModelScope.launch {
            postRepos.loadBrowse(refresh, { _, msg -> view.showToast(msg) }) {
                view.setHasMore(it)
            }
        }
    }

    override fun deleteBrowse(list: List<PostVO>, onFinish: () -> Unit) {
        view.showLoading()
        viewModelScope.launch {
            // A non-null result is an error message: it is only toasted, and no reload or onFinish
            // happens. A null result triggers a refresh from the start.
            postRepos.deleteBrowse(list)?.also { err ->
                view.showToast(err)
            } ?: postRepos.loadBrowse(true, { _, msg -> view.showToast(msg) }) {
                view.setHasMore(it)
                onFinish()
            }
            // hideLoading runs in both branches.
            view.hideLoading()
        }
    }

    override val browseList: List<PostVO>
        get() = postRepos.browseList()
}
