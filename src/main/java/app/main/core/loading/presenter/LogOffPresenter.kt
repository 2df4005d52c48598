/*
 * Runs the account deletion in viewModelScope and shows the attached view's loading state around
 * the repository call. The outcome goes both to a toast on error and to onFinish.
 */
package app.main.core.loading.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.contract.ReasonContract
import com.fenrazo.repository.repos.UserRepository
import kotlinx.coroutines.launch

/**
 * Sends the account deletion request with the reason the user gave.
 */
class LogOffPresenter : ViewModel(), ReasonContract.Presenter {

    private lateinit var view: ReasonContract.Listener
    private val userRepository by lazy { UserRepository() }

    /**
     * Must run before submitReport, since view is lateinit and is read inside the coroutine.
     */
    fun attach(view: ReasonContract.Listener) {
        this.view = view
    }

    override fun submitReport(reason: String, onFinish: (Boolean) -> Unit) {
        viewModelScope.launch {
            view.showLoading()
            val error = userRepository.logOff(reason)
            view.hideLoading()
            if (error != null) view.showToast(error)
            onFinish(error == null)
        }
    }
}
