/*
 * Runs one live room inside a pager of rooms: the arguments pick the live and its chat room, and
 * showLive draws the star, the fee shade and, only once the session is available, the player and
 * the room entry. Room messages arrive through the IM observer, are filtered to this room in
 * receive and drawn by show, gifts as a timed overlay and the rest prepended to a reverse chat
 * list. Text and gifts go out through send, which draws them here only after the IM accepts them.
 * Gift purchases go through the wallet and, when coins fall short, hand off to the subclass's
 * showProducts. The view, player and room entry all live between onViewCreated and onDestroyView.
 */
package app.dynamic.presenter

import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.glide.options.ImageRequests
import app.live.chat.LiveCommentAdapter
import app.loading.BaseLazyFragment
import app.ui.binding.LiveFragmentBinding
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import app.wallet.ui.WalletViewModel
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.source.UrlSource
import com.fenrazo.hoook.ui.dynamic.LivePreviewActivity
import com.fenrazo.repository.bo.wallet.CoinProductBO
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.manager.NimManager
import com.fenrazo.repository.nim.model.ChatCustomMessage
import com.fenrazo.repository.repos.GiftRepository
import com.fenrazo.repository.repos.LiveRepository
import com.fenrazo.repository.utils.toJson
import com.fenrazo.repository.utils.toObject
import com.fenrazo.repository.vo.LiveVO
import com.fenrazo.repository.vo.SelfVO
import com.hoookapp.android.R
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import kotlinx.coroutines.launch

/**
 * One live room: the star and the session's stream, the room's chat on the IM, likes, gifts bought
 * with coins, and for a paid session the fee shade until its ticket is bought (from the live's
 * preview). The pager hosting the room (a [Callback]) decides which room has sound.
 */
abstract class RechargeBaseFragment : BaseLazyFragment() {

    /**
     * newInstance always builds RechargeFragment; onCreate reads the two ids back from the
     * arguments.
     */
    companion object {
        private const val KEY_LIVE_ID = "KEY_LIVE_ID"
        private const val KEY_ROOM_ID = "KEY_ROOM_ID"

        /** The server's answer when the coins fall short of the price. */
        private const val NOT_ENOUGH_COINS = 109002
        /**
         * A new gift restarts this timer, so the overlay hides 3000 ms after the latest gift.
         */
        private const val GIFT_SHOWN_MS = 3000L

        fun newInstance(liveId: String, roomId: String): RechargeBaseFragment = RechargeFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_LIVE_ID, liveId)
                putString(KEY_ROOM_ID, roomId)
            }
        }
    }

    /**
     * Set only between onCreateView and onDestroyView; callbacks reach it through ?. so results
     * arriving after the view is gone are dropped.
     */
    var binding: LiveFragmentBinding? = null
    val walletViewModel: WalletViewModel by viewModels()

    private val liveRepos = LiveRepository()
    private val giftRepos = GiftRepository()
    private val adapter = LiveCommentAdapter()
    /**
     * Filled in enterRoom after the IM login; until then sent messages carry no nickname, and any
     * member-in notice counts as another member.
     */
    private var self: SelfVO? = null
    private var myAccount: String? = null
    /**
     * The repository's copy when it has one, otherwise a bare LiveVO with only the id; reload
     * fills this object.
     */
    private lateinit var live: LiveVO
    /**
     * From the arguments; when empty, enterRoom takes the live's own roomId.
     */
    private var roomId = ""
    private var player: AliPlayer? = null
    /**
     * Starts muted; play applies it to each new player and setMuted to the current one.
     */
    private var muted = true
    /**
     * Set before the asynchronous entry so a second showLive cannot enter twice; cleared on
     * failure so a later showLive retries; onDestroyView exits only when it is set.
     */
    private var entered = false
    private var detailLoaded = false
    /**
     * Starts from the online count returned on entry, then rises by one per member-in notice for
     * someone else.
     */
    private var memberCount = 0
    /**
     * Null when the host activity is not a Callback, and then every pager call here is skipped.
     */
    private val callback get() = activity as? Callback

    /**
     * The receive observer is shared by every room fragment registered at once, so each keeps only
     * messages of its own room.
     */
    private val roomObserver = Observer<List<ChatRoomMessage>> { list ->
        list.filter { it.sessionId == roomId }.forEach(::receive)
    }

    /**
     * Runs on the root view after GIFT_SHOWN_MS; the null check covers a run after the view is
     * gone.
     */
    private val hideGift = Runnable {
        binding?.let {
            (it.giftImg.parent as View).setShown(false)
            it.svgaView.setShown(false)
        }
    }

    /** The coins fall short: offer the coin products. */
    abstract suspend fun showProducts(productList: List<CoinProductBO>, coinDialogTitle: String?)

    /** A room still shaded may have had its ticket bought since (the preview may share its live). */
    fun isReloadable(): Boolean = binding?.feeShade?.visibility == View.VISIBLE

    /** Loads the session again and shows it: the shade lifts once its ticket is bought. */
    fun reload() {
        launch {
            // The result is not assigned; showLive reads the same live object afterwards.
            liveRepos.loadLiveDetail(live)
            detailLoaded = true
            showLive()
        }
    }

    /** Closes the gift panel and the keyboard. */
    fun close() {
        val b = binding ?: return
        b.giftGridRoot.setShown(false)
        stopTyping()
        // Swiping between rooms comes back only if the host allows it now, which stopTyping alone
        // does not do.
        callback?.let { it.setViewPagerEnable(it.enableSwipeSwitchLive()) }
    }

    /**
     * Kept so a player created later starts in the same state.
     */
    fun setMuted(muted: Boolean) {
        this.muted = muted
        player?.isMute = muted
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val liveId = arguments?.getString(KEY_LIVE_ID) ?: ""
        live = liveRepos.live(liveId) ?: LiveVO(liveId)
        roomId = arguments?.getString(KEY_ROOM_ID) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = LiveFragmentBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set by onCreateView just before this call.
        val b = binding!!
        b.dmPlaceholder.setHeight(barHeight)
        // Reverse layout: position 0, where prependMessage puts the newest message, sits at the
        // bottom.
        b.recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        // The chat has no older pages to load.
        adapter.loadMore = false
        b.recyclerview.adapter = adapter
        b.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Once the list cannot scroll further toward the newest message, the user has seen
                // it and the bubble goes.
                if (!recyclerView.canScrollVertically(1)) b.newMsgBubble.setShown(false)
            }
        })
        b.newMsgBubble.onThrottleClick {
            b.recyclerview.scrollToPosition(0)
            b.newMsgBubble.setShown(false)
        }
        // The player and the texture can be ready in either order; this sets the surface when the
        // texture comes later, play sets it when it was there first.
        b.texture.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                player?.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }

        // A tap on the bare room closes the gift panel and keyboard.
        b.root.onThrottleClick { close() }
        // Taps on the shade and the panel stay there, off the room below.
        b.feeShade.onThrottleClick {}
        b.giftGridRoot.onThrottleClick {}
        // The ticket is bought in the preview; back here, onResume reloads because the shade is
        // still shown.
        b.feeBtn.onThrottleClick { LivePreviewActivity.start(context, live.id) }
        b.close.onThrottleClick { activity?.finish() }
        b.like.onThrottleClick { b.liveHeartView.addHeart() }
        b.gift.onThrottleClick { openGiftPanel() }
        b.send.onThrottleClick { sendGift() }
        b.balance.onThrottleClick { launch { offerProducts(null) } }
        b.hint.onThrottleClick { startTyping() }
        // Returns true only for SEND, so other editor actions keep their default handling.
        b.edit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) sendText(b.edit.text.toString())
            actionId == EditorInfo.IME_ACTION_SEND
        }
        b.clearScreen.onThrottleClick { setClearScreen(true) }
        b.showScreen.onThrottleClick { setClearScreen(false) }
        // Turns the orientation, then asks the host again whether swiping is allowed in the new
        // one.
        b.fullScreen.onThrottleClick {
            callback?.let {
                it.onSwitchSwipeDirection()
                it.setViewPagerEnable(it.enableSwipeSwitchLive())
            }
        }
        walletViewModel.balance.observe(viewLifecycleOwner) { b.balance.text = getString(R.string.text_coin_balance, it) }

        // Registered with true here and removed with false in onDestroyView.
        NimManager.chatRoomServiceObserver.observeReceiveMessage(roomObserver, true)
        // Shows whatever live holds now; the detail is loaded on resume.
        showLive()
    }

    /** Swiping between rooms comes back once the rooms are upright again. */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        callback?.let { it.setViewPagerEnable(it.enableSwipeSwitchLive()) }
    }

    override fun onResume() {
        super.onResume()
        callback?.onHidden(this)
        // The first resume always loads the detail; later ones reload only while the fee shade is
        // still up.
        if (!detailLoaded || isReloadable()) reload()
    }

    override fun onPause() {
        super.onPause()
        callback?.onShown(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        NimManager.chatRoomServiceObserver.observeReceiveMessage(roomObserver, false)
        // Reset so a recreated view enters the room again.
        if (entered) NimManager.chatRoomService.exitChatRoom(roomId)
        entered = false
        player?.release()
        player = null
        // Removes a pending hide so it does not run against a later view.
        binding?.root?.removeCallbacks(hideGift)
        binding = null
    }

    /** The star, and for a session the user may watch its stream and its chat room. */
    private fun showLive() {
        val b = binding ?: return
        b.starName.text = live.artist.name
        ImageRequests.withView(b.avatar).load(live.artist.avatar).placeholder(R.drawable.ic_default_avatar).circle().into(b.avatar)
        // The background view exists only in some layout variants, so the binding field is
        // nullable.
        b.bg?.let { ImageRequests.withView(it).load(live.banner).placeholder(0).into(it) }
        adapter.starName = live.artist.name
        b.translation.translationName.text = live.artist.name
        b.feeText.text = getString(R.string.tips_fee_live, live.feePrice)
        b.feeShade.setShown(!live.isAvailable)
        // A locked session gets neither a player nor the chat room until a reload finds it
        // available.
        if (!live.isAvailable) return
        // One player per view, and none without a pull URL.
        if (player == null && live.pullUrl.isNotEmpty()) play(live.pullUrl)
        enterRoom()
    }

    private fun play(url: String) {
        val p = AliPlayerFactory.createAliPlayer(context?.applicationContext)
        p.setConfig(p.getConfig().apply {
            mReferrer = "http://www.sampleapp.example/"
            mUserAgent = "sampleapp"
        })
        p.isMute = muted
        p.setDataSource(UrlSource().apply { setUri(url) })
        // Playback starts only once the source is prepared.
        p.setOnPreparedListener { p.start() }
        binding?.texture?.surfaceTexture?.let { p.setSurface(Surface(it)) }
        p.prepare()
        player = p
    }

    private fun enterRoom() {
        roomId = roomId.ifEmpty { live.roomId }
        if (entered || roomId.isEmpty()) return
        entered = true
        // Added locally to the chat list, not sent to the room.
        adapter.prependMessage(ChatCustomMessage(ChatCustomMessage.MetaInfo("local_notice"),
            ChatCustomMessage.MsgData(text = getString(R.string.text_live_room_notice))))
        launch {
            // Login comes first so the account and nickname used to enter are known.
            NimManager.login()
            self = UserDataStore.getSelf()
            myAccount = UserDataStore.getNimLoginInfo()?.account
            val data = EnterChatRoomData(roomId).apply { nick = self?.nickname }
            NimManager.chatRoomService.enterChatRoom(data).setCallback(object : RequestCallback<EnterChatRoomResultData> {
                override fun onSuccess(param: EnterChatRoomResultData) {
                    memberCount = param.roomInfo.onlineUserCount
                    binding?.count?.text = memberCount.toString()
                }

                override fun onFailed(code: Int) {
                    entered = false
                    showToast(getString(R.string.text_live_chat_failed))
                }

                override fun onException(exception: Throwable?) {
                    entered = false
                }
            })
        }
    }

    private fun receive(message: ChatRoomMessage) {
        // Custom messages carry their JSON in attachStr, parsed back into the same
        // ChatCustomMessage send wrote.
        val notification = message.attachment as? ChatRoomNotificationAttachment
        if (notification == null) {
            message.attachStr?.toObject(ChatCustomMessage::class.java)?.let(::show)
            return
        }
        // True when the user's own account is not among the targets, so the user's own entry is
        // not counted twice.
        val others = myAccount !in notification.targets
        when (notification.type) {
            NotificationType.ChatRoomMemberIn -> {
                // For example, 10 online on entry, another member joins: 11; the user's own entry
                // notice leaves it at 10.
                if (others) memberCount++
                show(ChatCustomMessage(ChatCustomMessage.MetaInfo("notice"), ChatCustomMessage.MsgData(noticeType = "enter"),
                    ChatCustomMessage.UserInfo(notification.targetNicks.firstOrNull())))
            }
            else -> {}
        }
        binding?.count?.text = memberCount.toString()
    }

    /** A gift plays over the room; the star's translated lines also stay on top; the rest go to the chat. */
    private fun show(message: ChatCustomMessage) {
        val b = binding ?: return
        when (message.metaInfo.msgType) {
            "gift" -> return showGift(message)
            "liveTranslate" -> {
                b.translation.translationText.text = message.msgData?.parseTranslateText(requireContext())
                b.translationRoot.setShown(true)
            }
        }
        // Read before the prepend so it tells where the user was; if they had scrolled away, the
        // bubble shows instead of jumping.
        val atNewest = !b.recyclerview.canScrollVertically(1)
        adapter.prependMessage(message)
        if (atNewest) b.recyclerview.scrollToPosition(0) else b.newMsgBubble.setShown(true)
    }

    private fun showGift(message: ChatCustomMessage) {
        val b = binding ?: return
        b.giftSenderName.text = message.userInfo?.userName
        ImageRequests.withView(b.giftSenderAvatar).load(message.userInfo?.avatar).placeholder(R.drawable.ic_default_avatar)
            .circle().into(b.giftSenderAvatar)
        b.giftName.text = message.msgData?.text
        ImageRequests.withView(b.giftImg).load(message.msgData?.image).placeholder(R.drawable.ic_gift).into(b.giftImg)
        // The same image goes to both overlay views.
        ImageRequests.withView(b.svgaView).load(message.msgData?.image).placeholder(R.drawable.ic_gift).into(b.svgaView)
        (b.giftImg.parent as View).setShown(true)
        b.svgaView.setShown(true)
        // Removing first means gifts 1 s apart hide 3 s after the second, not after the first.
        b.root.removeCallbacks(hideGift)
        b.root.postDelayed(hideGift, GIFT_SHOWN_MS)
    }

    /** Sends to everyone in the room; once the room has it, it shows here too. */
    private fun send(message: ChatCustomMessage, onSent: () -> Unit = {}) {
        // Wrapped as a custom attachment so receive can parse it back on every member's side.
        val msg = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, ChatCustomMessage.Attachment(message.toJson()))
        NimManager.chatRoomService.sendMessage(msg, false).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                // The sender's own message is drawn here on success.
                show(message)
                onSent()
            }

            // A failed send only shows a toast; an exception is dropped silently.
            override fun onFailed(code: Int) = showToast(getString(R.string.text_live_chat_failed))
            override fun onException(exception: Throwable?) {}
        })
    }

    private fun sendText(text: String) {
        if (text.isBlank()) return
        send(ChatCustomMessage(ChatCustomMessage.MetaInfo("text"), ChatCustomMessage.MsgData(text = text),
            ChatCustomMessage.UserInfo(self?.nickname, self?.avatar))) {
            // Runs only after a successful send, so text that failed to send stays in the box.
            binding?.edit?.text = null
            stopTyping()
        }
    }

    private fun startTyping() {
        val b = binding ?: return
        b.hint.setShown(false)
        b.edit.setShown(true)
        b.edit.requestFocus()
        QMUIKeyboardHelper.showKeyboard(b.edit, true)
        // Swiping is turned back on through close, not stopTyping.
        callback?.setViewPagerEnable(false)
    }

    private fun stopTyping() {
        val b = binding ?: return
        QMUIKeyboardHelper.hideKeyboard(b.edit)
        b.edit.setShown(false)
        b.hint.setShown(true)
    }

    private fun openGiftPanel() {
        val b = binding ?: return
        b.giftGridRoot.setShown(true)
        callback?.setViewPagerEnable(false)
        // The balance and the gift list load again each time the panel opens; a failed list load
        // leaves the grid as it was.
        walletViewModel.loadBalance()
        launch {
            giftRepos.loadLiveGift({ _, message -> showToast(message) })?.let { binding?.giftGrid?.setGiftList(it) }
        }
    }

    /** Buys the gift with coins and sends it to the room; too few coins offer the coin products. */
    private fun sendGift() {
        // Nothing happens until a gift is selected in the grid.
        val gift = binding?.giftGrid?.getSelectedGift() ?: return
        launch {
            showLoading()
            // Null means bought (one of the gift at its price); otherwise first is the error code
            // and second the message.
            val failure = giftRepos.buyLiveGift(gift.id, 1, gift.price)
            when (failure?.first) {
                null -> {
                    hideLoading()
                    walletViewModel.loadBalance()
                    close()
                    send(ChatCustomMessage(ChatCustomMessage.MetaInfo("gift"),
                        ChatCustomMessage.MsgData(text = gift.name, giftId = gift.id, image = gift.imageUrl),
                        ChatCustomMessage.UserInfo(self?.nickname, self?.avatar)))
                }
                // Loading stays up here: offerProducts hides it only when the products fail to
                // load, otherwise showProducts takes over.
                NOT_ENOUGH_COINS -> offerProducts(getString(R.string.text_coin_not_enough))
                else -> {
                    hideLoading()
                    showToast(failure.second)
                }
            }
        }
    }

    /**
     * The title is null when the balance is tapped and the coin-short text after a failed
     * purchase.
     */
    private suspend fun offerProducts(title: String?) {
        showLoading()
        val products = walletViewModel.loadProducts { showToast(it) }
        if (products == null) hideLoading() else showProducts(products, title)
    }

    private fun setClearScreen(clear: Boolean) {
        val b = binding ?: return
        // Clearing closes the panel and keyboard first; the listed controls hide and only
        // showScreen is left to bring them back.
        if (clear) close()
        listOf(b.infoRoot, b.recyclerview, b.hint, b.gift, b.like, b.clearScreen, b.fullScreen).forEach { it.setShown(!clear) }
        b.showScreen.setShown(clear)
    }

    /**
     * The pager the room is a page of. It mutes a room something is shown over (another screen)
     * and gives the sound back once that is hidden, if the room is the one on screen.
     */
    interface Callback {
        fun viewPager(): ViewPager2

        /** Whether the rooms may be swiped between now. */
        fun enableSwipeSwitchLive(): Boolean

        fun onHidden(fragment: RechargeBaseFragment)

        fun onShown(fragment: RechargeBaseFragment)

        fun onLoadMore(hasMore: Boolean)

        /** Turns the rooms between portrait and landscape. */
        fun onSwitchSwipeDirection()

        /**
         * This fragment turns swiping off while typing or while the gift panel is open.
         */
        fun setViewPagerEnable(enable: Boolean)
    }
}
