package app.network.statusorder

import android.view.View
import app.loading.BaseProgressActivity
import app.ui.binding.PhoneInputFragmentBinding

/**
 * The sign-in page LoginActivity shows first: the region code and the phone number to send the
 * code to.
 */
class StatusOrderPage : BaseProgressActivity() {

    private lateinit var binding: PhoneInputFragmentBinding

    override fun onCreateView(): View {
        binding = PhoneInputFragmentBinding.inflate(layoutInflater)
        return binding.root
    }
}
