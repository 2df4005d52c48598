package app.home.contract

import android.content.Context
import com.fenrazo.repository.vo.PostVO

/**
 * What every screen offers its presenter, and what marks a presenter.
 */
interface BaseContract {
    interface BaseView {
        fun getHostContext(): Context
        fun showToast(msg: String?)
        fun showLoading()
        fun hideLoading()

        /** Whether a list has older pages left to load. */
        fun setHasMore(more: Boolean) {}
    }

    /** The presenter side of a contract. */
    interface View

    /** The watch history: the videos the user viewed, and deleting some of them. */
    interface Presenter : View {
        val browseList: List<PostVO>
        fun loadBrowseList(refresh: Boolean)
        fun deleteBrowse(list: List<PostVO>, onFinish: () -> Unit)
    }
}
