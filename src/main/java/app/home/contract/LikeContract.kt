package app.home.contract

import com.fenrazo.repository.vo.CommentVO
import com.fenrazo.repository.vo.LikeVO
import com.fenrazo.repository.vo.PostVO

/**
 * The likes the user received on posts and comments.
 */
interface LikeContract {
    interface View : BaseContract.BaseView {
        fun showError(msg: String?) = showToast(msg)
    }

    interface Presenter : BaseContract.View {
        val list: List<LikeVO>

        /** Loads the comment's thread (its parent's replies), then hands on the comment that heads it. */
        fun loadComment(comment: CommentVO, onFinish: (CommentVO) -> Unit)
        fun finishWithPost(post: PostVO, onFinish: (PostVO) -> Unit)
        fun loadReceiveLike(refresh: Boolean)
    }
}
