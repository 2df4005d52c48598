/*
 * Runs a two-page account log-off screen: a notice page whose agreement checkbox enables "next",
 * then a reason page with radio choices and optional extra text. Pages slide horizontally by
 * animating translationX. Submitting asks for confirmation in a dialog, then sends a
 * "choice-extra" string to the presenter. The activity finishes on success and re-enables the
 * submit button on failure. currPage and isSwitching are shared by the slide animation and back
 * navigation, so back on the reason page slides to the notice page instead of leaving.
 */
package com.fenrazo.hoook.ui.settings

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.animation.addListener
import androidx.lifecycle.ViewModelLazy
import app.ui.binding.ActivityLogOffBinding
import app.home.contract.ReasonContract
import app.gift.send.AlertDialogFragment
import app.loading.LoadingActivity
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import app.main.core.loading.presenter.LogOffPresenter
import com.hoookapp.android.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.jetbrains.anko.startActivity

class LogOffActivity : LoadingActivity(), ReasonContract.Listener {

    private lateinit var binding: ActivityLogOffBinding
    /**
     * Index of the visible page: 0 is the notice page and 1 is the reason page. It changes only
     * when a slide animation ends.
     */
    private var currPage = 0
    /**
     * Set when an animation starts and cleared when it ends, so taps during a slide start no
     * second animation.
     */
    private var isSwitching = false

    private val presenter: LogOffPresenter by ViewModelLazy(
        LogOffPresenter::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    private fun initView() {
        QMUIStatusBarHelper.translucent(this)
        binding.topBar.addLeftBackImageButton().onThrottleClick { onBackPressed() }
        binding.topBar.setTitle(R.string.text_account_log_off)
        val topBar = binding.topBar.getTopBar()
        // Zeroes only the left padding and keeps the other sides.
        topBar.setPadding(0, topBar.paddingTop, topBar.paddingRight, topBar.paddingBottom)
        // The reason page starts off-screen to the right
        binding.chooseRoot.translationX = windowSize.x.toFloat()

        binding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.next.isEnabled = isChecked
        }

        // Any selection enables submit, and the extra input is shown only for reason1 or reason2.
        binding.reasons.setOnCheckedChangeListener { _, checkedId ->
            binding.submit.isEnabled = true
            binding.reasonExtra1.setShown(checkedId == binding.reason1.id)
            binding.reasonExtra2.setShown(checkedId == binding.reason2.id)
        }
        binding.next.onThrottleClick { switchPage() }
        binding.submit.onThrottleClick { view ->
            val checkedId = binding.reasons.checkedRadioButtonId
            // This is the trimmed text of the checked radio button, or "" if none matches. With
            // reason0 checked, the report becomes "text-" because reason0 has no extra field.
            val choice = when (checkedId) {
                binding.reason0.id -> binding.reason0
                binding.reason1.id -> binding.reason1
                binding.reason2.id -> binding.reason2
                else -> null
            }?.text?.trim() ?: ""
            val extra = when (checkedId) {
                binding.reason1.id -> binding.reasonExtra1
                binding.reason2.id -> binding.reasonExtra2
                else -> null
            }?.text?.trim() ?: ""
            val dialog = AlertDialogFragment(this)
            dialog.setTitle("注销账号")
            dialog.setContentText("确认要注销账号吗，注销后将不可恢复")
            dialog.setConfirmButton("确认") {
                // The button stays disabled while the request runs and is re-enabled only if the
                // result is false.
                view.isEnabled = false
                presenter.submitReport("$choice-$extra") {
                    if (it) {
                        this.finish()
                    } else {
                        view.isEnabled = true
                    }
                }
                return@setConfirmButton true
            }
            dialog.setCancelButton("取消")
            dialog.show()
        }
    }

    private fun getPageView(index: Int): View? = when (index) {
        0 -> binding.noticeRoot
        1 -> binding.chooseRoot
        else -> null
    }

    // Slides the current page out and the neighbouring page in
    private fun switchPage(backSwitch: Boolean = false) {
        if (isSwitching) return
        // The target is one page forward, or back for a back switch.
        val targetIndex = currPage + (if (backSwitch) -1 else 1)
        // Only the upper bound is checked here. Back from page 0 never reaches this because
        // onNavigateBack calls super instead.
        if (targetIndex >= 2) return
        ValueAnimator().apply {
            if (backSwitch) {
                setIntValues(0, windowSize.x)
            } else {
                setIntValues(0, -windowSize.x)
            }
            // Example with a width of 1080, going forward: the value runs from 0 to -1080. The
            // current page moves from 0 to -1080 while the target page moves from 1080 to 0. Going
            // back, the target page runs from -1080 to 0.
            addUpdateListener {
                val value = it.animatedValue as Int
                getPageView(currPage)?.translationX = value.toFloat()
                getPageView(targetIndex)?.translationX =
                    value + windowSize.x * (if (backSwitch) -1 else 1).toFloat()
            }
            addListener(onStart = { isSwitching = true })
            addListener(
                onEnd = {
                    isSwitching = false
                    currPage = targetIndex
                }
            )
            start()
        }
    }

    override fun onNavigateBack() {
        if (currPage == 0) super.onNavigateBack() else switchPage(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogOffBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attach(this)
        initView()
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun start(context: Context?) {
            context?.startActivity<LogOffActivity>()
        }
    }
}
