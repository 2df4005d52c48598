/*
 * Declares a listener and presenter pair, where the presenter publishes combined artist data as
 * observable LiveData.
 */
package app.home.contract

import androidx.lifecycle.LiveData
import com.fenrazo.repository.vo.ArtistCombineVO

interface ArtistCombineContract {
    interface Listener : BaseContract.BaseView

    interface Presenter : BaseContract.View {
        val combineLiveData: LiveData<ArtistCombineVO>
        fun refreshArtists()
    }
}
