package app.dynamic.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mvp.CommentContract
import app.mvp.enums.PostDataSource
import com.aliyun.player.AliPlayer
import app.home.contract.offerCoinProducts
import com.fenrazo.repository.repos.PostExtraRepository
import com.fenrazo.repository.repos.PostRepository
import com.fenrazo.repository.repos.Repository
import com.fenrazo.repository.vo.CommentVO
import com.fenrazo.repository.vo.PostVO
import com.hoookapp.android.R
import kotlinx.coroutines.launch
import lib.android.ui.paging.PagingAdapter

/**
 * One post with its comments: the post as the list it was opened from holds it (so likes and shares
 * show there too), refreshed from the server; its comments page by page; like, share, pay, and
 * sending, liking, deleting and reporting comments. It also keeps the page's player and playing
 * state while the page is recreated.
 */
class VideoPresenter : ViewModel(), Repository {

    private val postRepos by lazy { PostRepository() }
    private val extraRepos by lazy { PostExtraRepository() }

    val postLiveData = MutableLiveData<PostVO>()

    private var view: CommentContract.CommentListener? = null
    private var artistId = ""
    private var postId = ""
    private var firstCommentId = ""
    private var dataSource = PostDataSource.Dynamic
    private var pagingAdapter: PagingAdapter? = null

    private var player: AliPlayer? = null
    private var playing: Boolean? = null
    private var videoSize: Pair<Int, Int>? = null
    private var duration: Int? = null
    private var chargeShow: Boolean? = null
    private var chargeTitle: String? = null
    private var playTime: Long? = null

    fun attach(view: CommentContract.CommentListener) {
        this.view = view
    }

    fun setArtistId(artistId: String) {
        this.artistId = artistId
    }

    fun setPostId(postId: String) {
        this.postId = postId
    }

    fun setFirstCommentId(commentId: String) {
        firstCommentId = commentId
    }

    fun setDataSource(dataSource: PostDataSource) {
        this.dataSource = dataSource
    }

    fun getPostId() = postId

    fun getComments(): List<CommentVO> = extraRepos.commentList(postId)

    /** Shows the post as its list holds it at once, then as the server has it; a video's view is recorded. */
    fun loadPost() {
        val post = listPost()
        if (post != null) postLiveData.value = post
        val detail = post ?: PostVO(postId)
        viewModelScope.launch {
            val error = postRepos.loadPostDetail(detail)
            if (error != null) {
                view?.showToast(error)
                return@launch
            }
            postLiveData.value = detail
            if (detail.type == PostVO.Type.Video) {
                postRepos.addBrowse(detail, playTime)
            }
        }
    }

    private fun listPost(): PostVO? = when (dataSource) {
        PostDataSource.Dynamic -> postRepos.dynamicPost(postId)
        PostDataSource.Like -> postRepos.likePost(postId)
        PostDataSource.Browse -> postRepos.browsePost(postId)
        PostDataSource.Circle -> postRepos.circlePost(artistId, postId)
        PostDataSource.Moment -> postRepos.momentPost(artistId, postId)
        else -> null
    } ?: postRepos.detailPost(postId)

    /** The first page of comments, with the comment the page was opened for on top. */
    fun initList() = loadComments(true)

    fun loadComments() = loadComments(false)

    private fun loadComments(refresh: Boolean) {
        val first = firstCommentId.takeIf { it.isNotEmpty() }?.let { extraRepos.detailComment(it) }
        viewModelScope.launch {
            extraRepos.loadComment(postId, refresh, first, { _, message -> view?.showToast(message) }) { more ->
                view?.setLoadMore(more)
            }
        }
    }

    /** Whether the list asks for older comments as it reaches its end. */
    fun setLoading(loading: Boolean) {
        view?.setLoadMore(loading)
    }

    /** The list the comment changes go to; null lets go of the one before. */
    fun setAdapter(adapter: PagingAdapter?) {
        pagingAdapter?.let { extraRepos.commentObserver(postId, it, false) }
        pagingAdapter = adapter
        adapter?.let { extraRepos.commentObserver(postId, it, true) }
    }

    /** A comment on the post, or with comment a reply under it (to subComment when one is picked). */
    fun sendComment(text: String, comment: CommentVO?, subComment: CommentVO?) {
        if (text.isBlank()) return
        viewModelScope.launch {
            val onFailure: (Int, String?) -> Unit = { _, message -> view?.showToast(message) }
            if (comment == null) {
                val sent = extraRepos.sendComment(text, postId, onFailure) ?: return@launch
                view?.onCommentResult(sent, true)
                changePost { it.commentCount += 1 }
            } else {
                val sent = extraRepos.sendSubComment(text, postId, comment, subComment, onFailure) ?: return@launch
                view?.addSubComment(comment, sent)
            }
        }
    }

    fun likeComment(comment: CommentVO, onFinish: () -> Unit) {
        viewModelScope.launch {
            postRepos.likeComment(postId, comment, !comment.isLike)?.let { view?.showToast(it) }
            onFinish()
        }
    }

    fun deleteComment(comment: CommentVO) {
        viewModelScope.launch {
            val error = extraRepos.deleteComment(postId, comment)
            if (error != null) view?.showToast(error) else changePost { it.commentCount -= 1 }
        }
    }

    /** Hides the comment from now on, as ReportStore keeps it. */
    fun reportComment(comment: CommentVO) {
        viewModelScope.launch { extraRepos.reportComment(postId, comment) }
    }

    fun toggleLike() {
        val post = postLiveData.value ?: return
        viewModelScope.launch {
            postRepos.likePost(post, !post.isLike)?.let { view?.showToast(it) }
            postLiveData.value = post
        }
    }

    /** Records the share with the server, which counts it. */
    fun onShare(shareSource: String) {
        val post = postLiveData.value ?: return
        viewModelScope.launch {
            postRepos.sharePost(post, shareSource)?.let { view?.showToast(it) }
            postLiveData.value = post
        }
    }

    /** Buys the paid post with coins and shows it unlocked; too few coins offer the coin products. */
    fun pay() {
        val post = postLiveData.value ?: return
        viewModelScope.launch {
            view?.showLoading()
            val failure = postRepos.buyPost(post.id, post.price)
            when (failure?.first) {
                null -> {
                    postRepos.loadPostDetail(post)
                    view?.hideLoading()
                    postLiveData.value = post
                }
                NOT_ENOUGH_COINS -> offerCoinProducts(view, R.string.text_coin_not_enough_post)
                else -> {
                    view?.hideLoading()
                    view?.showToast(failure.second)
                }
            }
        }
    }

    private fun changePost(change: (PostVO) -> Unit) {
        postLiveData.value?.let {
            change(it)
            postLiveData.value = it
        }
    }

    fun playerOrNull() = player
    fun isPlayState() = playing
    fun videoSizeOrNull() = videoSize
    fun durationOrNull() = duration
    fun chargeShowOrNull() = chargeShow
    fun chargeTitleOrNull() = chargeTitle

    fun setPlayer(player: AliPlayer) {
        this.player = player
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    fun setVideoSize(videoSize: Pair<Int, Int>) {
        this.videoSize = videoSize
    }

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setChargeShow(show: Boolean) {
        chargeShow = show
    }

    fun setChargeTitle(title: String?) {
        chargeTitle = title
    }

    /** How far the video played, while the page is shown. */
    fun setPlayTime(time: Long?) {
        playTime = time
    }

    override fun onCleared() {
        setAdapter(null)
        // A player kept for a recreation that did not come.
        player?.release()
        view = null
    }

    companion object {
        /** The server's answer when the coins fall short of the price. */
        private const val NOT_ENOUGH_COINS = 109002
    }
}
