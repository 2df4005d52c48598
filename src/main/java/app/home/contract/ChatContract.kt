/*
 * Defines the chat screen contract: a listener told about insufficient coins and paging state, and
 * a presenter that holds the current chat and its messages and offers messaging, gift, translation
 * and draft operations. Most asynchronous results come back through onFinish callbacks instead of
 * return values.
 */
package app.home.contract

import com.fenrazo.repository.vo.ArtistVO
import com.fenrazo.repository.vo.ChatMessageVO
import com.fenrazo.repository.vo.ChatVO
import com.fenrazo.repository.vo.GiftVO
import com.fenrazo.repository.vo.PostVO

interface ChatContract {
    interface Listener : BaseContract.BaseView {
        fun onCoinsNotEnough()
        /**
         * Declared with override, so this signature is inherited from BaseContract.BaseView and
         * only restated here.
         */
        override fun setHasMore(more: Boolean)
    }

    interface Presenter : BaseContract.View {
        /**
         * 选择聊天中的Artist
         */
        fun chooseArtist(onFinish: (ArtistVO) -> Unit)

        /**
         * 发送礼物
         */
        fun sendGift(batchId: String, gift: GiftVO)
        fun sendMessageReceipt()
        fun translateMessages()
        fun revokeMessage(message: ChatMessageVO)
        fun openGiftMessage(message: ChatMessageVO)

        /**
         * Unlike sendGift, this takes no batchId and hands a String back through onFinish.
         */
        fun sendGiftWithCallback(gift: GiftVO, onFinish: (String) -> Unit)

        /**
         * 加载Post
         */
        fun loadPost(postId: String, onFinish: (PostVO) -> Unit)

        /**
         * 加载礼物列表
         */
        fun loadGiftList(onFinish: (balance: String, giftList: List<GiftVO>) -> Unit)

        fun sendMessage(text: String, onFinish: (passed: Boolean) -> Unit)

        /**
         * 保存草稿
         */
        fun saveDraft(draft: String)

        /**
         * 撤回消息
         */
        fun deleteMessage(message: ChatMessageVO)

        val chat: ChatVO
        val messageList: List<ChatMessageVO>
        /**
         * more defaults to true, so a call without arguments passes more = true.
         */
        fun loadMessage(more: Boolean = true)
        fun loadChatInfo(onFinish: () -> Unit)
    }
}
