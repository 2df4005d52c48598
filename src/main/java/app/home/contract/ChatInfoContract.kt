/*
 * Contract whose presenter only exposes the current chat, read-only.
 */
package app.home.contract

import com.fenrazo.repository.vo.ChatVO

interface ChatInfoContract {
    interface Listener : BaseContract.BaseView

    interface Presenter : BaseContract.View {
        val chat: ChatVO
    }
}
