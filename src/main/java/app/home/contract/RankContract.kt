package app.home.contract

import androidx.lifecycle.LiveData
import com.fenrazo.repository.vo.RankVO

/**
 * 明星的粉丝排行榜
 */
interface RankContract {
    interface Listener : BaseContract.BaseView {
        fun showError(message: String?)

        /** Null after a failed load. */
        fun showRankList(list: List<RankVO>?)
    }

    interface View : BaseContract.View {
        /** The user's own place. */
        val selfLiveData: LiveData<RankVO>
        fun loadRank()
    }
}
