/*
 * Fetches an artist's ranking through ArtistRepository and passes it to a listener. loadRank shows
 * loading, then a viewModelScope coroutine loads the list, sending failures to showError and the
 * caller's own entry to selfLiveData. view and artistId must be assigned before loadRank.
 */
package app.ui.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.contract.RankContract
import com.fenrazo.repository.repos.ArtistRepository
import com.fenrazo.repository.vo.RankVO
import kotlinx.coroutines.launch

class ArtistRankPresenter: ViewModel(), RankContract.View {

    internal lateinit var view: RankContract.Listener
    internal lateinit var artistId: String

    private val artistRepos by lazy { ArtistRepository() }

    override val selfLiveData: LiveData<RankVO> = MutableLiveData()

    override fun loadRank() {
        view.showLoading()
        viewModelScope.launch {
            val list = artistRepos.loadRankList(
                artistId = artistId,
                onFailure = { _, msg ->
                    view.showError(msg)
                },
                onSelf = { self -> (selfLiveData as MutableLiveData<RankVO>).postValue(self) },
            )
            // Reached after onFailure as well, so the listener still gets a list and then a hidden
            // loader.
            view.showRankList(list)
            view.hideLoading()
        }
    }
}
