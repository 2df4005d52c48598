/*
 * Signs in with the SMS code through the activity-shared LoginViewModel. On the no-account
 * failure, it hands the number and code to NicknameViewModel and opens NicknameFragment. The
 * loggingIn and resending flags gate the shared login and sendSms LiveData, which
 * PhoneInputFragment also uses, so only requests made from this page are acted on. A 60-second
 * CountDownTimer keeps the resend button off; it starts with the view, restarts after each
 * successful resend, and is cancelled with the view.
 */
package app.network.statusorder

import android.os.CountDownTimer
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.camera.failToast
import app.loading.BaseProgressActivity
import app.ui.binding.VerifyCodeFragmentBinding
import app.ui.viewext.onThrottleClick
import com.fenrazo.hoook.ui.main.MainActivity
import com.fenrazo.repository.network.Status
import com.hoookapp.android.R
import org.jetbrains.anko.startActivity

/**
 * Takes the code the server sent by SMS and signs in with it; a new code can be asked for once the
 * countdown ends. A number the server has no account for goes on to sign up, with the same code.
 */
class VerifyCodeFragment : BaseProgressActivity() {

    private lateinit var binding: VerifyCodeFragmentBinding
    private val viewModel: LoginViewModel by activityViewModels()
    private val signUp: NicknameViewModel by activityViewModels()
    /**
     * The last code entered, kept because sign-up must send the same code.
     */
    private var code = ""
    private var timer: CountDownTimer? = null
    private var loggingIn = false
    private var resending = false

    /**
     * Both arguments come from newInstance; the !! throws if the page was built without them.
     */
    private val countryCode get() = requireArguments().getString(KEY_COUNTRY_CODE)!!
    private val phone get() = requireArguments().getString(KEY_PHONE)!!

    override fun createView(): View {
        binding = VerifyCodeFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(rootView: View) {
        binding.topBar.addLeftBackImageButton().onThrottleClick { popBackStack() }
        binding.hintText.text = getString(R.string.verify_code_sent_to, "+$countryCode $phone")
        binding.verifyCodeInput.onCodeComplete = { code ->
            loggingIn = true
            this.code = code
            viewModel.login(countryCode, phone, code)
        }
        binding.resendCodeButton.onThrottleClick {
            resending = true
            viewModel.sendSms(countryCode, phone)
        }
        viewModel.loginLiveData.observe(viewLifecycleOwner) {
            // Skips any value the shared LiveData already held before a code was entered here.
            if (!loggingIn) return@observe
            when (it.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    loggingIn = false
                    dismissProgressDialog()
                    requireActivity().startActivity<MainActivity>()
                    requireActivity().finish()
                }
                Status.FAILURE -> {
                    loggingIn = false
                    dismissProgressDialog()
                    // The input is cleared on every failure, so a new code can be typed.
                    binding.verifyCodeInput.clear()
                    if (it.code == CODE_NO_ACCOUNT) {
                        signUp.startSignUp(countryCode, phone, code)
                        startFragment(NicknameFragment())
                    } else {
                        failToast(it.msg)
                    }
                }
            }
        }
        viewModel.sendSmsLiveData.observe(viewLifecycleOwner) {
            // LOADING is ignored and leaves the flag set, so the next SUCCESS or FAILURE is still
            // handled.
            if (!resending || it.status == Status.LOADING) return@observe
            resending = false
            if (it.status == Status.SUCCESS) startCountDown() else failToast(it.msg)
        }
        startCountDown()
    }

    private fun startCountDown() {
        // Cancels any earlier timer, so only one timer ever updates the views.
        timer?.cancel()
        binding.resendCodeButton.isEnabled = false
        timer = object : CountDownTimer(RESEND_AFTER_MS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 59,001 ms shows 60 and 58,999 ms shows 59.
                binding.countDownText.text = getString(R.string.verify_code_count_down, (millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                binding.countDownText.text = ""
                binding.resendCodeButton.isEnabled = true
            }
        }.start()
    }

    override fun onDestroyView() {
        // Cancelled here because the timer's callbacks write to this view's binding.
        timer?.cancel()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_COUNTRY_CODE = "countryCode"
        private const val KEY_PHONE = "phone"
        private const val RESEND_AFTER_MS = 60_000L
        /** The server's answer to a code sent to a number it has no account for. */
        private const val CODE_NO_ACCOUNT = 10001

        fun newInstance(countryCode: String, phone: String) = VerifyCodeFragment().apply {
            arguments = bundleOf(KEY_COUNTRY_CODE to countryCode, KEY_PHONE to phone)
        }
    }
}
