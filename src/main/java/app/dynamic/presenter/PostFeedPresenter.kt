/*
 * Holds a post feed, a live list and a banner list, each backed by its own repository that is
 * created on first use. The list properties read their repository on every access. The load, like,
 * share and update calls run as coroutines in viewModelScope and send errors and results to
 * `view`. `view` is lateinit, so it must be assigned before any callback fires. The three observer
 * properties attach observers to the repositories.
 */
package app.dynamic.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.core.cache.MessageObserver
import app.home.contract.PostFeedContract
import com.fenrazo.repository.repos.BannerRepository
import com.fenrazo.repository.repos.LiveRepository
import com.fenrazo.repository.repos.PostRepository
import com.fenrazo.repository.vo.BannerVO
import com.fenrazo.repository.vo.LiveVO
import com.fenrazo.repository.vo.PostVO
import kotlinx.coroutines.launch

class PostFeedPresenter:ViewModel(), PostFeedContract.Presenter {
    lateinit var view:PostFeedContract.Listener
    // Unregisters the previous observer, then registers the new one
    var dynamicObserver: MessageObserver? = null
        set(v) {
            field?.let {
               postRepos.dynamicObserver(it, false)
            }
            if (v != null) {
               postRepos.dynamicObserver(v, true)
            }
            // Assigned after the unregister so that it still reaches the previously stored
            // observer.
            field = v
        }
    /**
     * Same swap as dynamicObserver, through liveRepos; assigning null only unregisters the stored
     * observer.
     */
    var liveObserver: MessageObserver? = null
        set(v) {
            field?.let {
                liveRepos.liveObserver(it, false)
            }
            if (v != null) {
                liveRepos.liveObserver(v, true)
            }
            field = v
        }

    var bannerObserver: MessageObserver? = null
        set(v) {
            field?.let {
                bannerRepos.dynamicObserver(it, false)
            }
            if (v != null) {
                bannerRepos.dynamicObserver(v, true)
            }
            field = v
        }

    /**
     * Lazy, so a repository is first built by whichever comes first: an observer assignment, a
     * list read or a load call.
     */
    private val bannerRepos: BannerRepository by lazy { BannerRepository() }
    private val liveRepos: LiveRepository by lazy { LiveRepository() }
    private val postRepos: PostRepository by lazy { PostRepository() }
    /**
     * Not cached here: each read returns whatever liveRepos.liveList() yields at that moment.
     */
    override val liveList: List<LiveVO>
        get() = liveRepos.liveList()
    override val dynamicList: List<PostVO>
        get() = postRepos.dynamicList()
    override val bannerList: List<BannerVO>
        get() = bannerRepos.dynamicList()

    override fun loadDynamicList(refresh: Boolean) {
        viewModelScope.launch {
            // The error callback ignores its first argument and forwards only the message; the
            // success callback passes isMore to onLoadMoreFinished.
            postRepos.loadDynamic(refresh, { _, msg ->
                view.onError(msg)
            }, { isMore ->
                view.onLoadMoreFinished(isMore)
            })
        }
    }

    override fun toggleLike(post: PostVO, onFinish:()->Unit) {
        viewModelScope.launch {
            // Asks for the opposite of the current isLike, and a non-null result is treated as an
            // error message; onFinish runs whether or not it failed.
            val err = postRepos.likePost(post, !post.isLike)
            err?.let {
                view.onError(it)
            }
            onFinish()
        }
    }

    override fun loadLiveList(refresh: Boolean,onFinish:()->Unit) {
        viewModelScope.launch {
            liveRepos.loadLive(refresh, { _, msg ->
                view.onError(msg)
            }, { isMore ->
                view.onRefreshStart(isMore)
                // onFinish is called only from this success callback, not after an error.
                onFinish()
            })
        }
    }

    override fun updatePost(postVO: PostVO) {
        viewModelScope.launch {
            postRepos.reportPost(postVO, null)
        }
    }

    override fun loadCarouselList(onFinish: () -> Unit) {
        viewModelScope.launch {
            // The banner list given to the success callback is not used here; onFinish runs only
            // on success.
            bannerRepos.loadDynamic({ _, msg ->
                view.onError(msg)
            }, { banners ->
                onFinish()
            })
        }
    }

    override fun sharePost(post: PostVO, shareSource: String, onFinish:()->Unit) {
        viewModelScope.launch {
            // Like toggleLike, onFinish runs after both success and error.
            val err = postRepos.sharePost(post, shareSource)
            err?.let {
                view.onError(it)
            }
            onFinish()
        }
    }


}
