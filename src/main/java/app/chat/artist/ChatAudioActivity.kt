/*
 * Opens the chat for the account id passed under KEY_ACC_ID, or the customer-service chat when
 * none is given, and starts it only once the presenter holds a chat other than EMPTY_CHAT.
 * onCreate wires the views, then starts at once if the presenter already has a chat, or waits for
 * loadChatInfo. onChatReady sets ready, restores the draft, registers this screen as the
 * presenter's message observer and loads the first page. From then on, onChanged rebuilds the
 * adapter from the presenter's list on each change, and setHasMore ends each page load. onPause
 * saves the draft, and onDestroy clears the observer.
 */
package app.chat.artist

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.core.cache.MessageObserver
import app.glide.options.ImageRequests
import app.home.contract.ChatContract
import app.loading.LoadingActivity
import app.ui.binding.ChatMessageBinding
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import app.gift.send.GiftSendDialog
import app.wallet.ui.WalletViewModel
import com.fenrazo.hoook.ui.artist.ChatSettingActivity
import com.fenrazo.hoook.ui.rank.IntimacyActivity
import com.fenrazo.repository.bo.wallet.CoinProductBO
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.vo.ChatMessageVO
import com.fenrazo.repository.vo.ChatVO
import com.fenrazo.repository.vo.GiftVO
import com.fenrazo.repository.vo.emuns.MessageType
import com.hoookapp.android.R
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import kotlinx.coroutines.launch

/**
 * The chat screen: the history with older pages on scroll, the input, and the star's info bar.
 * Incoming messages show as they arrive and are marked read while the screen is open.
 */
abstract class ChatAudioActivity : LoadingActivity(), ChatContract.Listener, MessageObserver {

    lateinit var binding: ChatMessageBinding
    val walletViewModel: WalletViewModel by viewModels()
    /**
     * Obtained through viewModels, so it outlives a recreated activity and may already hold the
     * chat when onCreate runs.
     */
    protected val presenter: ChatMessagePresenter by viewModels()
    private val adapter = MessageAdapter()
    private lateinit var settingButton: View
    /**
     * hasMore and loading gate the older-page load: a scroll to the top starts one only while
     * pages are left and none is running, and setHasMore clears loading when the presenter
     * answers.
     */
    private var hasMore = true
    private var loading = false
    /**
     * Set only in onChatReady; until then sending, gifts, paging, the resume refresh and the draft
     * save do nothing.
     */
    private var ready = false

    /** Shows the coin products when a gift needs more coins than the user has. */
    abstract suspend fun showProducts(productList: List<CoinProductBO>, coinDialogTitle: String?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.view = this
        // Without the extra, the customer-service chat opens.
        presenter.accId = intent.getStringExtra(KEY_ACC_ID) ?: ChatVO.CUSTOMER_ACC_ID
        binding.topBar.addLeftBackImageButton().onThrottleClick { finish() }
        // Settings and intimacy are shown for a star's chat only, once it is known.
        settingButton = binding.topBar.addRightImageButton(R.drawable.ic_chat_setting, R.id.topbar_right_setting)
        settingButton.setShown(false)
        settingButton.onThrottleClick { ChatSettingActivity.start(this, presenter.chat.accId) }
        binding.intimacyRoot.onThrottleClick { IntimacyActivity.start(this, presenter.chat.accId) }
        // The list fills from the bottom, so a short history sits next to the input, as the newest
        // messages do.
        binding.recyclerview.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Position 0 visible means the oldest loaded message is on screen, so the page
                // before it is asked for.
                val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (ready && first == 0 && hasMore && !loading) loadMessages(true)
            }
        })
        adapter.setOnItemLongClickListener { showMessageActions(it) }
        binding.btnSend.onThrottleClick { send() }
        binding.btnGift.onThrottleClick { if (ready) showGifts() }
        binding.editChatMessageInput.setOnEditorActionListener { _, action, _ ->
            (action == EditorInfo.IME_ACTION_SEND).also { if (it) send() }
        }
        // Setting selfAvatar does not rebind rows, so rows bound before it arrives show it only
        // when bound again.
        launch { adapter.selfAvatar = UserDataStore.getSelf()?.avatar }
        // A chat kept by the presenter starts the screen at once; the loadChatInfo callback then
        // only refreshes the bar. Otherwise that callback starts it.
        if (presenter.chat !== ChatVO.EMPTY_CHAT) onChatReady()
        presenter.loadChatInfo { if (!ready) onChatReady() else showChat() }
    }

    /** The chat is known: its messages are loaded and followed from here on. */
    private fun onChatReady() {
        // Compared by identity with the EMPTY_CHAT sentinel: with no chat known, nothing starts
        // and ready stays false.
        if (presenter.chat === ChatVO.EMPTY_CHAT) return
        ready = true
        binding.editChatMessageInput.setText(presenter.chat.draft)
        presenter.messageObserver = this
        showChat()
        loadMessages(false)
        // Marks the messages already there as read as the chat opens.
        presenter.sendMessageReceipt()
    }

    private fun showChat() {
        val chat = presenter.chat
        // Falls back from the star's nickname to the chat name, then to the customer-service text;
        // an empty nickname with the name "Amy" shows "Amy".
        binding.topBar.setTitle(chat.starNickname.ifEmpty { chat.name }.ifEmpty { getString(R.string.text_customer_service) })
        adapter.otherAvatar = chat.avatar
        binding.intimacyRoot.setShown(!chat.isGM)
        settingButton.setShown(!chat.isGM)
        binding.intimacy.text = chat.intimacy.toString()
        // An empty background URL loads nothing, so the view keeps what it had.
        if (chat.chatBg.isNotEmpty()) ImageRequests.withView(binding.bgView).load(chat.chatBg).into(binding.bgView)
    }

    private fun loadMessages(more: Boolean) {
        loading = true
        presenter.loadMessage(more)
    }

    private fun send() {
        // Trimmed, so input of only spaces becomes empty and nothing is sent.
        val text = binding.editChatMessageInput.text?.toString()?.trim().orEmpty()
        if (text.isEmpty() || !ready) return
        // The input is cleared only when the callback reports passed, so a refused message stays
        // for editing.
        presenter.sendMessage(text) { passed -> if (passed) binding.editChatMessageInput.setText("") }
    }

    /** The gift panel with the balance; a sent gift is bought, then sent as a gift message. */
    private fun showGifts() {
        presenter.loadGiftList { balance, gifts ->
            GiftSendDialog(this).apply {
                giftList = gifts
                this.balance = balance
                callback = object : GiftSendDialog.Callback {
                    override fun onSendGift(gift: GiftVO) {
                        dismiss()
                        // Two steps: sendGiftWithCallback yields a batch id, and only then is the
                        // gift message sent with that id.
                        presenter.sendGiftWithCallback(gift) { batchId -> presenter.sendGift(batchId, gift) }
                    }

                    override fun onRechargeClick() {
                        dismiss()
                        showCoinProducts()
                    }
                }
            }.show()
        }
    }

    private fun showCoinProducts() {
        launch {
            showProgressDialog()
            val products = walletViewModel.loadProducts { showToast(it) }
            // A null list means the load failed and was already reported through showToast, so
            // only then is the progress dialog closed here; otherwise showProducts gets the list.
            if (products == null) dismissProgressDialog() else showProducts(products, getString(R.string.text_coin_not_enough))
        }
    }

    private fun showMessageActions(message: ChatMessageVO) {
        // Items are added to the sheet in this list's order, so the clicked position indexes
        // straight into it; an untranslated text from the other side gives translate at 0 and
        // delete at 1.
        val actions = mutableListOf<Pair<Int, () -> Unit>>()
        if (message.isFromMe() && message.type == MessageType.Text && message.getCanRevoke()) {
            actions += R.string.text_revoke to { presenter.revokeMessage(message) }
        }
        if (!message.isFromMe() && message.type == MessageType.Text && message.getTranslateStr() == null) {
            actions += R.string.text_translate to { presenter.translateMessages() }
        }
        actions += R.string.text_delete to { presenter.deleteMessage(message) }
        QMUIBottomSheet.BottomListSheetBuilder(this).apply {
            actions.forEach { addItem(getString(it.first)) }
            setOnSheetItemClickListener { dialog, _, position, _ ->
                dialog.dismiss()
                actions[position].second()
            }
        }.build().show()
    }

    override fun onChanged(operation: MessageObserver.UpdateOperation, start: Int, count: Int) {
        // Read before the list changes: canScrollVertically(1) is false when nothing lies below.
        val atBottom = !binding.recyclerview.canScrollVertically(1)
        // The adapter gets its own copy, so later changes to the presenter's list reach it only
        // through the next onChanged.
        adapter.dataList = ArrayList(presenter.messageList)
        adapter.notifyDataSetChanged()
        // Only an insert that ends at the last item counts as new: one message added at 19 into 20
        // items gives 20, but 20 older messages added at 0 into 40 give 20, not 40, so the view
        // does not jump.
        if (operation == MessageObserver.UpdateOperation.INSERT && start + count == adapter.itemCount) {
            // A new message at the end: follow it, and it is read since the chat is open.
            if (atBottom || presenter.messageList.last().isFromMe()) binding.recyclerview.scrollToPosition(adapter.itemCount - 1)
            // Only the other side's messages need a receipt; the user's own messages scroll into
            // view even when the user had scrolled up.
            if (!presenter.messageList.last().isFromMe()) presenter.sendMessageReceipt()
        }
    }

    override fun setHasMore(more: Boolean) {
        hasMore = more
        // Clearing loading here lets the next scroll to the top load again.
        loading = false
    }

    /** The gift needs more coins than the user has: the coin products open instead. */
    override fun onCoinsNotEnough() = showCoinProducts()

    override fun onResume() {
        super.onResume()
        // Shows what the settings changed, such as the star's nickname or the background.
        if (ready) showChat()
    }

    override fun onPause() {
        super.onPause()
        // Saved on every pause, so a draft survives leaving the screen.
        if (ready) presenter.saveDraft(binding.editChatMessageInput.text?.toString().orEmpty())
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so changes the presenter reports after this are not
        // delivered to this screen.
        presenter.messageObserver = null
        super.onDestroy()
    }

    companion object {
        /**
         * The intent extra that names the chat's account.
         */
        const val KEY_ACC_ID = "accId"
    }
}
