/*
 * Shows a preview screen for one live session. onCreate inflates the binding, gives the presenter
 * the live id from the launching intent, wires the top bar and purchase button, starts observing
 * the presenter's live data, then asks it to load. Each emitted item refills the text fields,
 * switches between the purchase and purchased views, and loads the banner image.
 */
package app.live.chat

import android.os.Bundle
import androidx.activity.viewModels
import app.glide.options.ImageRequests
import app.home.contract.PresenterView
import app.loading.LoadingActivity
import app.ui.binding.LivePreviewBinding
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import app.wallet.ui.WalletViewModel
import com.hoookapp.android.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

abstract class BaseLivePreviewActivity : LoadingActivity(), PresenterView {
    private lateinit var binding: LivePreviewBinding
    private val presenter by viewModels<LivePreviewPresenter>()

    val walletViewModel by viewModels<WalletViewModel>()

    private fun observePlayback() {
        presenter.liveData().observe(this) {
            val isAvailable = it.isAvailable
            binding.name.text = it.artist.name
            binding.title.text = it.title

            // Exactly one of purchase and purchased is visible, chosen by isAvailable.
            binding.purchase.setShown(!isAvailable)
            binding.purchased.setShown(isAvailable)

            binding.playTime.text = it.parseStartTime(this)
            binding.price.text = it.feePrice.toString()
            binding.description.text = it.description
            // The placeholder drawable is shown until the banner URL finishes loading.
            ImageRequests.withView(binding.banner)
                .load(it.banner)
                .placeholder(R.drawable.img_default)
                .into(binding.banner)
        }
    }

    private fun setupTopBar() {
        QMUIStatusBarHelper.translucent(this)
        binding.topBar.setTitle(R.string.text_live_preview)
        val backButton = binding.topBar.addLeftBackImageButton()
        backButton.onThrottleClick { finish() }
        // Drop the top bar's left padding, keep the other sides
        binding.topBar.topBar.setPadding(
            0,
            binding.topBar.topBar.paddingTop,
            binding.topBar.topBar.paddingRight,
            binding.topBar.topBar.paddingBottom
        )
        // Within this class, the purchase/purchased visibility changes only when observePlayback
        // receives new data, not in this click handler.
        binding.purchase.onThrottleClick { presenter.purchase() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be assigned before setupTopBar and observePlayback, since both read the
        // lateinit field and would throw otherwise.
        binding = LivePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        presenter.setLiveId(intent.getStringExtra(KEY_LIVE_ID) ?: "")
        setupTopBar()
        observePlayback()
        // The view is attached and the live id set before load is called.
        presenter.load()
    }

    companion object {
        const val KEY_LIVE_ID = "KEY_LIVE_ID"
    }
}
