/*
 * The presenter submits a chosen report reason and returns a Boolean outcome through onFinish.
 */
package app.home.contract

/**
 * 选择举报原因
 */
interface ReasonContract {
    interface Listener : BaseContract.BaseView

    interface Presenter : BaseContract.View {
        fun submitReport(reason: String, onFinish: (Boolean) -> Unit)
    }
}
