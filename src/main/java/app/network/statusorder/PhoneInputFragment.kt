/*
 * Collects a region code and phone number, asks the activity-shared LoginViewModel for an SMS, and
 * on success opens VerifyCodeFragment with both values. The region comes back from
 * RegionPickFragment as a fragment result and survives recreation through the saved state. The
 * sending flag gates the shared sendSmsLiveData, so only a request made here drives the progress
 * dialog and navigation.
 */
package app.network.statusorder

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import app.camera.failToast
import app.loading.BaseProgressActivity
import app.ui.binding.PhoneInputFragmentBinding
import app.ui.viewext.onThrottleClick
import com.fenrazo.repository.network.Status

/**
 * The sign-in page LoginActivity shows first: the region code and the phone number the server
 * sends the code to.
 */
class PhoneInputFragment : BaseProgressActivity() {

    private lateinit var binding: PhoneInputFragmentBinding
    private val viewModel: LoginViewModel by activityViewModels()
    private var countryCode = DEFAULT_COUNTRY_CODE

    /** Set when the user asked for a code, so a result seen again on returning here is ignored. */
    private var sending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved code wins over the default; with no saved state, the default stays.
        countryCode = savedInstanceState?.getString(KEY_COUNTRY_CODE) ?: countryCode
        // Registered in onCreate, so a result set by RegionPickFragment before it pops is
        // delivered when this page is back. A missing key keeps the current code.
        setFragmentResultListener(RegionPickFragment.REQUEST_REGION) { _, result ->
            countryCode = result.getString(RegionPickFragment.KEY_COUNTRY_CODE) ?: countryCode
        }
    }

    override fun createView(): View {
        binding = PhoneInputFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(rootView: View) {
        binding.regionCodeText.text = "+$countryCode"
        binding.regionCodeText.onThrottleClick { startFragment(RegionPickFragment()) }
        // Set once from the current text, since the listener below only runs on later edits.
        binding.sendVerifyCodeButton.isEnabled = !binding.phoneEdit.text.isNullOrBlank()
        binding.phoneEdit.addTextChangedListener {
            binding.sendVerifyCodeButton.isEnabled = !it.isNullOrBlank()
        }
        binding.sendVerifyCodeButton.onThrottleClick {
            sending = true
            viewModel.sendSms(countryCode, phone())
        }
        viewModel.sendSmsLiveData.observe(viewLifecycleOwner) {
            if (!sending) return@observe
            when (it.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    sending = false
                    dismissProgressDialog()
                    startFragment(VerifyCodeFragment.newInstance(countryCode, phone()))
                }
                Status.FAILURE -> {
                    sending = false
                    dismissProgressDialog()
                    failToast(it.msg)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_COUNTRY_CODE, countryCode)
    }

    /**
     * Trimmed, so the number sent and the one passed to the next page carry no outer spaces.
     */
    private fun phone() = binding.phoneEdit.text.toString().trim()

    companion object {
        private const val KEY_COUNTRY_CODE = "countryCode"
        private const val DEFAULT_COUNTRY_CODE = "86"
    }
}
