/*
 * Shows and edits the settings of one chat, found by an account id passed in the launch intent.
 * The chat record is fetched again from ChatRepository on each read, so rebinding in onResume
 * picks up changes made in the editor screens opened from here. The nickname and background rows
 * pass the same account id to ChatSettingEditActivity. The concerned switch starts an asynchronous
 * repository update and flips the switch back if that update fails.
 */
package com.fenrazo.hoook.ui.artist

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import com.hoookapp.android.R
import app.loading.LoadingActivity
import app.ui.binding.ChatSettingBinding
import app.ui.viewext.onThrottleClick
import app.gift.send.NotificationOpenDialog
import app.camera.NotificationHelper
import com.fenrazo.hoook.ui.chat.MyGiftActivity
import com.fenrazo.repository.repos.ChatRepository
import com.fenrazo.repository.vo.ChatVO
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

class ChatSettingActivity : LoadingActivity() {
    companion object Launcher {
        private const val KEY_ACC_ID = "accId"

        /**
         * Puts accId under KEY_ACC_ID, which onCreate reads back.
         */
        fun start(
            context: Context,
            accId: String
        ) = context.startActivity<ChatSettingActivity>(KEY_ACC_ID to accId)
    }

    private val chatRepos by lazy { ChatRepository }

    private lateinit var binding: ChatSettingBinding

    private lateinit var accId: String

    /**
     * No copy is kept: each access calls chatByAccId again, so values come from the repository at
     * the moment of reading.
     */
    private val chat: ChatVO
        get() = chatRepos.chatByAccId(accId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty id rather than null.
        accId = intent.getStringExtra(KEY_ACC_ID) ?: ""
        initViews()
        // Runs after initViews has registered the switch listener, so setting isChecked here can
        // call changeConcerned; the guard there returns because the value matches
        // chat.isConcerned.
        bindChatInfo()
    }

    override fun onResume() {
        super.onResume()
        // Rebinding here shows edits made in ChatSettingEditActivity after returning from it, and
        // on first start repeats the onCreate binding.
        bindChatInfo()
    }

    private fun bindChatInfo() {
        binding.starNickname.subtitle = chat.starNickname
        binding.myNickname.subtitle = chat.myNickname
        binding.concerned.isChecked = chat.isConcerned
    }

    private fun initViews() {
        binding.topBar.run {
            QMUIStatusBarHelper.translucent(this@ChatSettingActivity)
            setTitle(R.string.text_chat_setting)
            addLeftBackImageButton().onThrottleClick { finish() }
            // Sets only the left padding to zero and keeps the other three sides.
            topBar.setPadding(0, topBar.paddingTop, topBar.paddingRight, topBar.paddingBottom)
        }
        binding.chatBg.showArrow()
        binding.report.showArrow()
        binding.report.hideDivider()
        binding.block.showArrow()
        binding.block.hideDivider()
        binding.starNickname.onThrottleClick { ChatSettingEditActivity.start(this, "STAR_NICKNAME", accId) }
        binding.myNickname.onThrottleClick { ChatSettingEditActivity.start(this, "MY_NICKNAME", accId) }
        binding.chatBg.onThrottleClick { ChatSettingEditActivity.start(this, "CHAT_BG", accId) }
        binding.myGift.onThrottleClick { MyGiftActivity.start(this, accId, chat.artistId) }
        binding.report.onThrottleClick {
            AlertDialog.Builder(this)
                .setTitle(R.string.text_report)
                .setItems(resources.getStringArray(R.array.report_reasons)) { _, _ ->
                    showToast(getString(R.string.text_report_success))
                }
                .setNegativeButton(R.string.text_cancel) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        }
        binding.block.onThrottleClick {
            AlertDialog.Builder(this)
                .setTitle(R.string.text_block)
                .setMessage(R.string.text_block_msg)
                .setNegativeButton(R.string.text_cancel) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(R.string.text_confirm) { _, _ ->
                    showToast(getString(R.string.text_block_success))
                }
                .create()
                .show()
        }
        binding.concerned.setOnCheckedChangeListener { _, isChecked -> changeConcerned(isChecked) }
    }

    private fun changeConcerned(isConcerned: Boolean) {
        // Switch changes that already match the stored state, such as those made by bindChatInfo,
        // end here without showing loading or calling the repository.
        if (isConcerned == chat.isConcerned) {
            return
        }

        showLoading()
        launch {
            // A non-null result is an error message to show; null means the change was accepted.
            val errorMsg = chatRepos.setConcerned(chat, isConcerned)
            if (errorMsg != null) {
                dismissProgressDialog()
                showToast(errorMsg)
                // Flipping the switch back calls changeConcerned again, with the opposite value.
                binding.concerned.isChecked = !isConcerned
            } else {
                dismissProgressDialog()
                // Only after turning concern on, and only when notifications are off, the user is
                // prompted to enable them.
                if (isConcerned && !NotificationHelper.checker.isEnabled(this@ChatSettingActivity)) {
                    NotificationOpenDialog(this@ChatSettingActivity).show()
                }
            }
        }
    }
}
