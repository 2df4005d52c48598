/*
 * Login screen state: each public call stores its arguments in a trigger LiveData, and a switchMap
 * turns each new value into a repository request. The request's Resource result flows out through
 * the matching public LiveData. No request runs until that result LiveData has an observer.
 */
package app.network.statusorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fenrazo.repository.api.model.user.LoginUser
import com.fenrazo.repository.network.Resource
import com.fenrazo.repository.repos.user.LoginRepository

class LoginViewModel : ViewModel() {

    /**
     * Created on first use, so the repository is only built when a request first runs.
     */
    private val loginRepository by lazy { LoginRepository() }


    /**
     * 发送验证码
     */
    private val sendSmsTrigger = MutableLiveData<Pair<String, String>>()
    val sendSmsLiveData: LiveData<Resource<Any>> by lazy {
        // When a new pair arrives, switchMap drops the previous request's LiveData, so an older
        // response stops being delivered.
        Transformations.switchMap(sendSmsTrigger) { (areaCode, mobile) ->
            loginRepository.sendSms(areaCode, mobile)
        }
    }

    /**
     * 点击获取验证码按钮
     */
    fun sendSms(countryCode: String, phone: String) {
        // Must be called on the main thread; an identical pair still emits again and starts a
        // fresh request.
        sendSmsTrigger.value = Pair(countryCode, phone)
    }


    /**
     * 登录click
     */
    private val loginTrigger = MutableLiveData<Triple<String, String, String>>()
    val loginLiveData: LiveData<Resource<LoginUser>> by lazy {
        // Destructured in order as area code, mobile and code, matching the Triple built in login.
        Transformations.switchMap(loginTrigger) { (areaCode, mobile, code) ->
            loginRepository.login(areaCode, mobile, code)
        }
    }

    /**
     * 登录
     */
    fun login(countryCode: String, phone: String, code: String) {
        loginTrigger.value = Triple(countryCode, phone, code)
    }

}
