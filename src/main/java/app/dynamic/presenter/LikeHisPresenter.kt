/*
 * Drives a received-likes screen from a ViewModel through one lazily created PostExtraRepository.
 * The list is read straight from the repository, and loads run in viewModelScope coroutines that
 * report errors and loading state to the view. Because view is lateinit, it must be assigned
 * before either load method runs.
 */
package app.dynamic.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.core.cache.MessageObserver
import app.home.contract.LikeContract
import com.fenrazo.repository.repos.PostExtraRepository
import com.fenrazo.repository.vo.CommentVO
import com.fenrazo.repository.vo.LikeVO
import com.fenrazo.repository.vo.PostVO
import kotlinx.coroutines.launch

/**动态点赞
 */
class LikeHisPresenter: ViewModel(), LikeContract.Presenter{
    var receiveLikeObserver: MessageObserver? = null
        set(value) {
            val old = field
            // The previous observer is unregistered; a non-null value is registered.
            if(old != null) postExtraRepos.receiveLikeObserver(old, false)
            if(value != null) postExtraRepos.receiveLikeObserver(value, true)
            field = value
        }
    private val postExtraRepos by lazy { PostExtraRepository() }

    /**
     * Not cached here; each read goes back to the repository.
     */
    override val list: List<LikeVO>
        get() = postExtraRepos.receiveLikeList()

    lateinit var view: LikeContract.View


    override fun loadComment(comment: CommentVO, onFinish: (CommentVO) -> Unit) {
        view.showLoading()
        viewModelScope.launch {
            // A reply is replaced by its parent, so onFinish gets the top-level comment; a comment
            // without a parent is used as is.
            val parentComment = comment.parentComment ?: comment
            val msg = postExtraRepos.loadCommentDetail(comment.post, parentComment){onFinish(parentComment)}
            // A non-null result is shown as an error, and hideLoading runs in both cases.
            msg?.let { view.showError(it) }
            view.hideLoading()
        }
    }

    override fun finishWithPost(post: PostVO, onFinish: (PostVO) -> Unit) = onFinish(post)

    override fun loadReceiveLike(refresh: Boolean) {
        viewModelScope.launch {
            // Failures show only the message; the last callback's value is passed to setHasMore.
            postExtraRepos.loadReceiveLike(refresh, { _, msg -> view.showError(msg) }) {view.setHasMore(it)}
        }
    }
}
