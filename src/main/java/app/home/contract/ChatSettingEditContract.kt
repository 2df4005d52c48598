/*
 * Loading the background choices makes the presenter call showChatBgList. Saving the background or
 * either nickname goes through the presenter, with a callback for when the save is done.
 */
package app.home.contract

import com.fenrazo.repository.vo.ChatVO

/**
 * 修改会话设置：昵称与聊天背景
 */
interface ChatSettingEditContract {
    interface View : BaseContract.BaseView {
        fun showMessage(message: String?)
        fun showChatBgList(list: List<String>)
    }

    interface Presenter : BaseContract.View {
        val chat: ChatVO

        /** onFinish runs only once the server has saved the setting. */
        fun setChatBg(chatBg: String?, onFinish: () -> Unit)
        fun setMyNickname(myNickname: String?, onFinish: () -> Unit)
        fun setStarNickname(starNickname: String?, onFinish: () -> Unit)
        fun loadChatBgList()
    }
}
