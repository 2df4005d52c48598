package app.mvp

import app.home.contract.PresenterView
import com.fenrazo.repository.vo.CommentVO

interface CommentContract {
    /**
     * A page with a post's comments, told what the presenter's calls came to; when the coins fall
     * short of a paid post's price, it offers the coin products.
     */
    interface CommentListener : PresenterView {
        /** A comment the user sent made it to the server, or failed to. */
        fun onCommentResult(comment: CommentVO, success: Boolean)

        /** Whether older comments remain to be loaded. */
        fun setLoadMore(more: Boolean)

        /** A reply the user sent under comment. */
        fun addSubComment(comment: CommentVO, newSubComment: CommentVO)
    }
}
