package app.network.statusorder

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fenrazo.repository.api.model.user.LoginUser
import com.fenrazo.repository.network.Resource
import com.fenrazo.repository.repos.user.LoginRepository

/**
 * The sign-up of a number the server has no account for, kept by the activity across its pages:
 * the number and the code it was verified with, then the nickname, then the avatar.
 */
class NicknameViewModel : ViewModel() {

    private val loginRepository by lazy { LoginRepository() }
    private var countryCode = ""
    private var phone = ""
    private var smsCode = ""

    var nickname: String? = null
        private set

    /** The avatar picked on the avatar page, before it is uploaded. */
    var avatarUri: Uri? = null

    fun startSignUp(countryCode: String, phone: String, smsCode: String) {
        this.countryCode = countryCode
        this.phone = phone
        this.smsCode = smsCode
    }

    fun saveNickname(nickname: String) {
        this.nickname = nickname
    }

    /** Creates the account with the uploaded avatar's key; success leaves the new user signed in. */
    fun register(avatar: String?): LiveData<Resource<LoginUser>> =
        loginRepository.register(countryCode, phone, smsCode, nickname.orEmpty(), avatar)
}
