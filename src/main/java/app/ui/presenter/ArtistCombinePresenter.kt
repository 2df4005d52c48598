/*
 * Loads a group by id through ArtistRepository and publishes it on combineLiveData. If the load
 * fails, it shows the error as a toast instead. view and combineId must be set before
 * refreshArtists.
 */
package app.ui.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.contract.ArtistCombineContract
import com.fenrazo.repository.repos.ArtistRepository
import com.fenrazo.repository.vo.ArtistCombineVO
import kotlinx.coroutines.launch

/** A group of stars and its members, as the server's group detail gives them. */
class ArtistCombinePresenter : ViewModel(), ArtistCombineContract.Presenter {

    internal lateinit var view: ArtistCombineContract.Listener
    internal lateinit var combineId: String

    private val artistRepos by lazy { ArtistRepository() }

    override val combineLiveData: LiveData<ArtistCombineVO> = MutableLiveData()

    override fun refreshArtists() {
        view.showLoading()
        viewModelScope.launch {
            // The first refresh builds a new object from combineId. Later refreshes reuse the
            // published one, which loadCombine fills in place and which is set again to notify
            // observers.
            val combine = combineLiveData.value ?: ArtistCombineVO(combineId)
            val error = artistRepos.loadCombine(combine)
            if (error == null) (combineLiveData as MutableLiveData).value = combine
            else view.showToast(error)
            view.hideLoading()
        }
    }
}
