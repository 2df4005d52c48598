package app.home.contract

import android.app.Activity
import androidx.lifecycle.LiveData
import com.fenrazo.repository.vo.ArtistProductVO
import com.fenrazo.repository.vo.ArtistVO
import com.fenrazo.repository.vo.SelfVO

/**
 * Buying a star's VIP: the screen shows the star's products and pays the one picked; the presenter
 * loads the user, the star and the products, and opens the chat with the star.
 */
interface PaymentContract {
    interface View : BaseContract.BaseView {
        /** The screen a chat opens from. */
        val activity: Activity
        fun showError(msg: String?)
        fun showProducts(products: List<ArtistProductVO>)
        fun pay(product: ArtistProductVO)
    }

    interface Presenter : BaseContract.View {
        val selfLiveData: LiveData<SelfVO>
        val starLiveData: LiveData<ArtistVO>
        fun loadStarProduct()
        fun loadSelf()
        fun loadStar()
        fun createNewChat()
    }
}
