package app.core.main.ui.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.main.contract.LiveListContract
import com.fenrazo.repository.repos.LiveRepository
import com.fenrazo.repository.vo.LiveVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The lives the room pager swipes through: the hot lives as the feed loaded them, or, for a live
 * they don't hold (one opened by a link), that live alone; the server's hot lives follow it as the
 * pager reaches its end.
 */
class LiveChatPresenter : ViewModel() {

    private val liveRepos = LiveRepository()
    private val lives = ArrayList<LiveVO>()
    private var view: LiveListContract.BaseView? = null

    fun attachView(view: LiveListContract.BaseView) {
        this.view = view
    }

    fun setLiveId(liveId: String) {
        val loaded = liveRepos.liveList()
        lives.clear()
        if (liveId.isEmpty() || loaded.any { it.id == liveId }) lives.addAll(loaded) else lives.add(LiveVO(liveId))
    }

    /** The pager's list, which grows as more lives load. */
    fun getLiveList(): List<LiveVO> = lives

    /**
     * The next page of hot lives (the first, if none are loaded), after the ones the pager has. The
     * pager asks while it lays out a page, so the lives are added once it is done.
     */
    fun loadMore() {
        viewModelScope.launch(Dispatchers.Main) {
            val page = liveRepos.loadLive(liveRepos.liveList().isEmpty(), { _, message -> view?.showToast(message) }) {
                view?.onLoadMore(it)
            } ?: return@launch
            val added = page.filter { live -> lives.none { it.id == live.id } }
            lives.addAll(added)
            view?.viewPager()?.adapter?.notifyItemRangeInserted(lives.size - added.size, added.size)
        }
    }

    override fun onCleared() {
        view = null
    }
}
