/*
 * Shows intimacy stats between the user and a chat partner whose account id arrives in the
 * launching Intent. onCreate gives that id and the activity itself to a ChatPresenter view model,
 * then wires the back, rank and explanation clicks. Every onResume rebuilds all views from
 * presenter.chat and presenter.self, so values are re-read each time the screen returns to the
 * foreground.
 */
package com.fenrazo.hoook.ui.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.home.contract.ChatInfoContract
import app.ui.binding.ActivityIntimacyBinding
import app.gift.send.AlertDialogFragment
import app.glide.options.ImageRequests
import app.loading.LoadingActivity
import app.ui.presenter.ChatPresenter
import app.ui.viewext.onThrottleClick
import com.hoookapp.android.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class IntimacyActivity : LoadingActivity(), ChatInfoContract.Listener {

    private lateinit var binding: ActivityIntimacyBinding
    private val presenter: ChatPresenter by viewModels()

    companion object {
        private const val KEY_ACC_ID = "accId"

        // A null context makes this a no-op through the safe call; the id travels under
        // KEY_ACC_ID.
        fun start(context: Context?, accId : String) {
            context?.startActivity(Intent(context, IntimacyActivity::class.java).putExtra(KEY_ACC_ID, accId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntimacyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set here in onCreate, before onResume first calls updateViews and reads presenter.chat.
        presenter.view = this
        // A missing extra becomes an empty id rather than null.
        presenter.accId = intent.getStringExtra(KEY_ACC_ID) ?: ""

        bindListeners()
    }

    private fun bindListeners() {
        QMUIStatusBarHelper.translucent(this)

        val back = binding.topBar.addLeftBackImageButton()
        back.onThrottleClick { finish() }

        // Drop the top bar's left padding, keep the other sides
        val topBar = binding.topBar.topBar
        topBar.setPadding(0, topBar.paddingTop, topBar.paddingRight, topBar.paddingBottom)

        // artistId is read when the tap happens, not when the listener is attached.
        binding.intimacyRoot.onThrottleClick {
            RankActivity.start(this, presenter.chat.artistId)
        }

        binding.explain.onThrottleClick {
            AlertDialogFragment(this@IntimacyActivity).apply {
                setTitle(R.string.text_intimacy_description)
                setMessage(R.string.msg_intimacy_description)
                setPositiveButton(R.string.text_i_know)
            }.show()
        }
    }

    override fun onResume() {
        super.onResume()
        updateViews()
    }

    private fun updateViews() {
        val data = presenter.chat
        // Negative intimacy is clamped for display: -5 shows "0", 12 shows "12".
        binding.intimacy.text = if (data.intimacy < 0) "0" else data.intimacy.toString()
        binding.intimacyWithStarText.text =
            getString(R.string.text_intimacy_with_star).format(data.starNickname.ifEmpty { data.name })
        data.avatar.let {
            ImageRequests.withView(binding.avatarStar)
                .load(it)
                .placeholder(R.drawable.ic_default_avatar)
                .circle().into(binding.avatarStar)
        }
        // Runs even when self is null, because let follows the safe call without its own
        // "?.". The request then receives a null model.
        presenter.self?.avatar.let {
            ImageRequests.withView(binding.avatarMine)
                .load(it)
                .placeholder(R.drawable.ic_default_avatar)
                .circle().into(binding.avatarMine)
        }
        // These counts are shown as-is, with no clamping like the intimacy value above.
        binding.intimacyDays.text = data.intimacyDays.toString()
        binding.heartGift.text = data.giftCount.toString()
        binding.interactionTimes.text = data.msgCount.toString()
    }
}
