package com.fenrazo.repository.repos

import app.config2.core.cache.MessageObserver
import app.utils.isChineseLocale
import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.R
import com.fenrazo.repository.api.model.ApiResponse
import com.fenrazo.repository.api.service.ChatService
import com.fenrazo.repository.cache.ChatCache
import com.fenrazo.repository.cache.MessageCache
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.db.dao.ChatDao
import com.fenrazo.repository.db.dao.ChatMessageDao
import com.fenrazo.repository.db.entities.ChatEntity
import com.fenrazo.repository.db.entities.ChatMessageEntity
import com.fenrazo.repository.manager.NimManager
import com.fenrazo.repository.nim.model.ChatCustomMessage
import com.fenrazo.repository.utils.toJson
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.vo.ChatMessageVO
import com.fenrazo.repository.vo.ChatVO
import com.fenrazo.repository.vo.GiftVO
import com.fenrazo.repository.vo.emuns.MessageStatus
import com.fenrazo.repository.vo.emuns.MessageType
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The user's chats with stars and customer service: the list, each chat's messages and sending,
 * kept in the local database and delivered by the IM.
 */
object ChatRepository : Repository {

    val chatService: ChatService by lazy { RETROFIT.create(ChatService::class.java) }
    val chatDao: ChatDao get() = BaseApplication.cacheDb.chatDao
    val messageDao: ChatMessageDao get() = BaseApplication.cacheDb.chatMessageDao
    val messageCache = MessageCache()
    private val chatCache get() = ChatCache.instance

    private val receiveObserver = Observer<List<IMMessage>> { list ->
        BaseApplication.applicationScope.launch { list.forEach { receive(it) } }
    }

    private val receiptObserver = Observer<List<MessageReceipt>> { list ->
        BaseApplication.applicationScope.launch { list.forEach { read(it) } }
    }

    init {
        NimManager.msgServiceObserve.observeReceiveMessage(receiveObserver, true)
        NimManager.msgServiceObserve.observeMessageReceipt(receiptObserver, true)
    }

    fun chatList(): List<ChatVO> = chatCache.list

    fun chatObserver(observer: MessageObserver, register: Boolean) {
        if (register) chatCache.registerCallback(observer) else chatCache.unregisterCallback(observer)
    }

    /** The chat with the account; customer service is s001. Unknown accounts give an empty chat. */
    fun chatByAccId(accId: String): ChatVO = chatCache.getByAccId(accId) ?: ChatVO.EMPTY_CHAT

    fun chatByArtistId(artistId: String): ChatVO? = chatCache.getByArtistId(artistId)

    fun messageList(chat: ChatVO): List<ChatMessageVO> = messageCache.get(chat).list

    fun messageObserver(chat: ChatVO, observer: MessageObserver, register: Boolean) {
        val cache = messageCache.get(chat)
        if (register) cache.registerCallback(observer) else cache.unregisterCallback(observer)
    }

    /**
     * Refreshes the chats: the stored ones at once, then the server's with each one's last
     * message and unread count from the IM.
     */
    suspend fun loadChat(onFail: (Int, String?) -> Unit = { _, _ -> }, onFinish: () -> Unit = {}) {
        val stored = chatDao.loadChat().associateBy { it.id }
        if (chatCache.list.isEmpty()) chatCache.set(stored.values.map { ChatVO(it.id).merge(it) })
        chatDao.loadChatByAccId(ChatVO.CUSTOMER_ACC_ID)?.let { ChatVO.CUSTOMER_CHAT.merge(it) }
        NimManager.login()
        val chats = request { chatService.loadChatList() }
        val gms = request { chatService.loadGmList() }
        if (chats.isFailed || gms.isFailed) {
            val failed = if (chats.isFailed) chats else gms
            onFail(failed.code, failed.message)
            onFinish()
            return
        }
        val list = chats.data?.list.orEmpty().map { bo ->
            ChatVO(bo.id).apply { stored[bo.id]?.let { merge(it) } }.merge(bo)
        } + gms.data?.list.orEmpty().filter { it.accId != ChatVO.CUSTOMER_ACC_ID }.map { gm ->
            ChatVO(gm.accId).apply { stored[gm.accId]?.let { merge(it) } }.merge(gm)
        }
        gms.data?.list.orEmpty().forEach { ChatVO.CUSTOMER_CHAT.merge(it) }
        val contacts = NimManager.msgService.queryRecentContactsBlock()
        (list + ChatVO.CUSTOMER_CHAT).forEach { chat ->
            contacts.firstOrNull { it.contactId == chat.accId }?.let { chat.merge(it) }
        }
        chatDao.insert((list + ChatVO.CUSTOMER_CHAT).map { ChatEntity(it) })
        chatCache.set(list)
        onFinish()
    }

    /** Starts the user's chat with a star; null, or the server's message. */
    suspend fun createNewChat(artistId: String): String? {
        val response = request { chatService.createChat(artistId) }
        val bo = response.data ?: return response.message
        val chat = chatByArtistId(artistId) ?: ChatVO(bo.id).also { chatCache.append(it) }
        chat.merge(bo)
        chatDao.insert(ChatEntity(chat))
        chatCache.update(chat)
        return null
    }

    /** The user's own nickname in the chat; null, or the server's message. */
    suspend fun setMyNickname(chat: ChatVO, myNickname: String?): String? =
        saveSetting(chat, { updateMyNickname(chat, myNickname.orEmpty()) }) { this.myNickname = myNickname.orEmpty() }

    /** The nickname the user gives the star; null, or the server's message. */
    suspend fun setStarNickname(chat: ChatVO, starNickname: String?): String? = saveSetting(
        chat, { chatService.updateChatSetting(chat.id, vipArtistVirname = starNickname.orEmpty()) }
    ) { this.starNickname = starNickname.orEmpty() }

    /** Follows the star's messages or not; null, or the server's message. */
    suspend fun setConcerned(chat: ChatVO, concerned: Boolean): String? =
        saveSetting(chat, { updateConcerned(chat, concerned) }) { isConcerned = concerned }

    /**
     * The chat's background: the key of an uploaded image or a recommended background's address;
     * null, or the server's message. The chats are loaded again for the address the server serves
     * it from.
     */
    suspend fun setChatBg(chat: ChatVO, chatBg: String?): String? {
        val response = request { updateChatBg(chat, chatBg.orEmpty()) }
        if (response.isFailed) return response.message
        var error: String? = null
        loadChat(onFail = { _, message -> error = message })
        return error
    }

    /** The backgrounds the server recommends, or null after onFailure. */
    suspend fun loadChatBgList(onFailure: (Int, String?) -> Unit = { _, _ -> }): List<String>? {
        val response = request { chatService.loadBgList() }
        if (response.isFailed) {
            onFailure(response.code, response.message)
            return null
        }
        return response.data?.list.orEmpty()
    }

    private suspend fun saveSetting(chat: ChatVO, update: suspend () -> ApiResponse<Unit>, apply: ChatVO.() -> Unit): String? {
        val response = request { update() }
        if (response.isFailed) return response.message
        chat.apply()
        chatDao.insert(ChatEntity(chat))
        showChanged(chat)
        return null
    }

    /** A page of the chat's stored messages: the newest, or those before the oldest loaded. */
    suspend fun loadMessage(
        chat: ChatVO,
        more: Boolean,
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: (Boolean) -> Unit = {},
    ) {
        val cache = messageCache.get(chat)
        val before = if (more) cache.list.firstOrNull()?.time ?: Long.MAX_VALUE else Long.MAX_VALUE
        val page = messageDao.loadChatMessageList(chat.id, before, Repository.PAGE_SIZE)
            .map { ChatMessageVO(it.id).merge(it) }
            .reversed()
        if (more) cache.append(0, page) else {
            // Messages that came or were sent while the page was read stay after it.
            val newest = page.lastOrNull()?.time ?: 0
            cache.set(page + cache.list.filter { m -> m.time >= newest && page.none { it.id == m.id } })
        }
        onFinish(page.size == Repository.PAGE_SIZE)
    }

    /**
     * Sends a text; null, or why it can't be sent. A star's chat needs a valid VIP and no block,
     * as the server's send permission says.
     */
    suspend fun sendMessage(chat: ChatVO, text: String): String? {
        if (!chat.isGM) {
            val permission = request { loadSendPermission(chat) }
            if (permission.isFailed) return permission.message
            permission.data?.let { chat.merge(it) }
            if (chat.isBlocked) return BaseApplication.context.getString(R.string.text_chat_blocked)
            if (!chat.isInDate) return BaseApplication.context.getString(R.string.text_chat_need_vip)
        }
        val self = UserDataStore.getSelf() ?: return null
        val msg = MessageBuilder.createTextMessage(chat.accId, SessionTypeEnum.P2P, text)
        val message = ChatMessageVO(msg.uuid).merge(msg, chat.id, self.id)
        messageCache.get(chat).append(message)
        chat.draft = ""
        chat.draftTime = 0
        chat.merge(message)
        saveChatAndMessage(chat, message)
        showChanged(chat)
        NimManager.msgService.sendMessage(msg, false).setCallback(NimSendCallback(msg, message, chat))
        return null
    }

    /** Sends the gift bought under batchId as a gift message. */
    suspend fun sendGiftMessage(chat: ChatVO, batchId: String, gift: GiftVO) {
        val self = UserDataStore.getSelf() ?: return
        val custom = ChatCustomMessage(
            ChatCustomMessage.MetaInfo("gift"),
            ChatCustomMessage.MsgData(traceId = batchId, text = gift.name, giftId = gift.id, image = gift.imageUrl),
        )
        val msg = MessageBuilder.createCustomMessage(chat.accId, SessionTypeEnum.P2P, ChatCustomMessage.Attachment(custom.toJson()))
        val message = ChatMessageVO(msg.uuid).merge(msg, chat.id, self.id)
        messageCache.get(chat).append(message)
        chat.merge(message)
        saveChatAndMessage(chat, message)
        showChanged(chat)
        NimManager.msgService.sendMessage(msg, false).setCallback(NimSendCallback(msg, message, chat))
    }

    /** A gift message was opened: its bubble shows it as opened from now on. */
    suspend fun openGiftMessage(message: ChatMessageVO) {
        if (message.type != MessageType.Custom || message.status == MessageStatus.Read) return
        message.status = MessageStatus.Read
        messageDao.insert(ChatMessageEntity(message))
        messageCache.get(chatByAccId(message.accId)).update(message)
    }

    /** Asks the server to translate the star's texts in the chat that lack the user's language. */
    suspend fun translateMessage(chat: ChatVO) {
        val chinese = isChineseLocale()
        val messages = messageCache.get(chat).list.filter {
            !it.isFromMe() && it.type == MessageType.Text && it.getTranslateStr() == null
        }
        if (messages.isEmpty()) return
        val response = request {
            chatService.translate(messages.joinToString(",") { "${it.serverId}#${it.id}#${it.batchId ?: ""}" }, if (chinese) "zh" else "en")
        }
        response.data?.list.orEmpty().forEach { translation ->
            val message = messages.firstOrNull { it.id == translation.id } ?: return@forEach
            if (chinese) {
                message.translateZH = translation.text
                message.translateZHTime = System.currentTimeMillis()
            } else {
                message.translateEN = translation.text
                message.translateENTime = System.currentTimeMillis()
            }
            messageDao.insert(ChatMessageEntity(message))
            messageCache.get(chat).update(message)
        }
    }

    suspend fun updateDraft(chat: ChatVO, draft: String) {
        if (chat.draft == draft) return
        chat.draft = draft
        chat.draftTime = if (draft.isEmpty()) 0 else System.currentTimeMillis()
        chatDao.insert(ChatEntity(chat))
        showChanged(chat)
    }

    /** The user has read the chat: its unread count goes and the other side is told. */
    suspend fun sendMessageReceipt(chat: ChatVO) {
        NimManager.msgService.clearUnreadCount(chat.accId, SessionTypeEnum.P2P)
        val last = messageCache.get(chat).list.lastOrNull { !it.isFromMe() }
        if (last != null) {
            NimManager.msgService.queryMessageListByUuidBlock(listOf(last.id)).firstOrNull()?.let {
                NimManager.msgService.sendMessageReceipt(chat.accId, it)
            }
        }
        if (chat.unread == 0) return
        chat.unread = 0
        chat.readTime = System.currentTimeMillis()
        chatDao.insert(ChatEntity(chat))
        showChanged(chat)
    }

    /**
     * Takes back one of the user's own messages while the IM still allows it; it stays in the
     * chat as a note that it was taken back.
     */
    suspend fun revokeMessage(chat: ChatVO, message: ChatMessageVO) {
        if (!message.isFromMe() || !message.getCanRevoke()) return
        val msg = NimManager.msgService.queryMessageListByUuidBlock(listOf(message.id)).firstOrNull() ?: return
        val revoked = suspendCancellableCoroutine<Boolean> { continuation ->
            NimManager.msgService.revokeMessage(msg).setCallback(object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) = continuation.resume(true)
                override fun onFailed(code: Int) = continuation.resume(false)
                override fun onException(exception: Throwable?) = continuation.resume(false)
            })
        }
        if (!revoked) return
        message.type = MessageType.Tips
        message.content = BaseApplication.context.getString(R.string.text_message_revoked)
        messageDao.insert(ChatMessageEntity(message))
        messageCache.get(chat).update(message)
        if (chat.contentTime == message.time) {
            chat.merge(message)
            chatDao.insert(ChatEntity(chat))
            showChanged(chat)
        }
    }

    /** Removes a message from this device only. */
    suspend fun deleteMessage(chat: ChatVO, message: ChatMessageVO) {
        messageDao.delete(message.id)
        messageCache.get(chat).remove(message)
    }

    /** Forgets the signed-out user's chats. */
    suspend fun logout() {
        chatCache.set(emptyList())
        messageCache.clear()
        ChatVO.CUSTOMER_CHAT.apply {
            content = ""
            contentTime = 0
            draft = ""
            draftTime = 0
            unread = 0
        }
        chatDao.deleteAll()
        messageDao.deleteAll()
        BaseApplication.cacheDb.postMessageDao.deleteAll()
    }

    /** A message the IM brought: kept, shown in its chat, and the chat moves up with its count. */
    private suspend fun receive(msg: IMMessage) {
        val self = UserDataStore.getSelf() ?: return
        var chat = chatCache.getByAccId(msg.sessionId)
        if (chat == null) {
            loadChat()
            chat = chatCache.getByAccId(msg.sessionId) ?: return
        }
        val sender = if (msg.fromAccount == msg.sessionId) msg.fromAccount else self.id
        val message = ChatMessageVO(msg.uuid).merge(msg, chat.id, sender)
        messageDao.insert(ChatMessageEntity(message))
        if (messageCache.has(chat)) messageCache.get(chat).append(message)
        chat.merge(message)
        NimManager.msgService.queryRecentContactsBlock().firstOrNull { it.contactId == chat.accId }?.let { chat.merge(it) }
        chatDao.insert(ChatEntity(chat))
        showChanged(chat)
    }

    /** The other side has read the user's messages up to the receipt's time. */
    private suspend fun read(receipt: MessageReceipt) {
        val chat = chatCache.getByAccId(receipt.sessionId) ?: return
        if (!messageCache.has(chat)) return
        messageCache.get(chat).list
            .filter { it.isFromMe() && it.status == MessageStatus.Success && it.time <= receipt.time }
            .forEach {
                it.status = MessageStatus.Read
                messageDao.insert(ChatMessageEntity(it))
                messageCache.get(chat).update(it)
            }
    }

    private fun showChanged(chat: ChatVO) {
        if (chat !== ChatVO.CUSTOMER_CHAT) chatCache.update(chat)
    }
}
