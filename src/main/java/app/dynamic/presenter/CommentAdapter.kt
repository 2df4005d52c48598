/*
 * Shows each comment row with its replies, forwarding every tap to one CommentActionListener that
 * must be set through setOnItemClick before taps do anything. bindItem fills the top comment
 * through bindComment, then rebuilds the reply rows inside subCommentRoot from comment.list,
 * binding each through the same bindComment. Payload binds go through the same full bind as a
 * normal bind. Identity decides both the delete-or-report choice on a top comment and which tag
 * text a name carries.
 */
package app.dynamic.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.glide.options.ImageRequests
import app.ui.binding.ItemCommentBinding
import app.ui.binding.ItemSubCommentBinding
import app.ui.viewext.makeGone
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import app.update.HeaderFooterAdapter
import com.fenrazo.repository.vo.CommentVO
import com.fenrazo.repository.vo.emuns.Identity
import com.hoookapp.android.R

/**
 * A post's comments, each with its replies under it. The user's own comments offer delete where
 * the others offer report. Payloads rebind a row: 0 sent, 2 reply added, 3 send failed, 4 reply
 * removed.
 */
class CommentAdapter : HeaderFooterAdapter<CommentVO, CommentAdapter.CommentHolder>() {

    /**
     * Every callback gets the comment it concerns; the reply ones also get the parent comment so
     * the receiver knows which thread to change.
     */
    interface CommentActionListener {
        fun onLikeClick(data: CommentVO, icon: ImageView, count: TextView)
        fun onReplyClick(comment: CommentVO)
        fun onDeleteClick(comment: CommentVO)
        fun onSubCommentReport(comment: CommentVO, subComment: CommentVO)
        fun onReportClick(comment: CommentVO)
        fun onSubCommentReplyClick(comment: CommentVO, subComment: CommentVO?)
    }

    class CommentHolder(val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root)

    private var listener: CommentActionListener? = null

    /**
     * Also makes a tap on a whole top-level row start a reply to that comment.
     */
    fun setOnItemClick(listener: CommentActionListener) {
        this.listener = listener
        setOnItemClickListener { listener.onReplyClick(it) }
    }

    /**
     * Renamed for the JVM so it cannot clash with the setter of the loadMore property it assigns.
     */
    @JvmName("setLoadMoreFlag")
    fun setLoadMore(more: Boolean) {
        loadMore = more
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
        CommentHolder(ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindItem(holder: CommentHolder, position: Int) {
        val comment = getItem(position)
        val binding = holder.binding
        bindComment(comment, binding.avatar, binding.name, binding.tag, binding.comment, binding.trans, binding.likeIcon, binding.likeCount)
        binding.progress.makeGone()
        binding.showMore.makeGone()
        binding.hideMore.makeGone()
        // Only the top comment switches between delete and report by identity; reply rows always
        // report.
        val own = comment.identity == Identity.Self
        binding.report.setText(if (own) R.string.text_delete else R.string.text_report)
        binding.report.onThrottleClick { if (own) listener?.onDeleteClick(comment) else listener?.onReportClick(comment) }
        binding.likeIcon.onThrottleClick { listener?.onLikeClick(comment, binding.likeIcon, binding.likeCount) }

        // Holders are recycled, so the reply rows of the comment bound before are removed before
        // this comment's are added; with no replies the container is hidden.
        binding.subCommentRoot.removeAllViews()
        binding.subCommentRoot.setShown(comment.list.isNotEmpty())
        comment.list.forEach { sub ->
            val row = ItemSubCommentBinding.inflate(LayoutInflater.from(binding.root.context), binding.subCommentRoot, true)
            bindComment(sub, row.avatar, row.name, row.tag, row.comment, row.trans, row.likeIcon, row.likeCount)
            // A reply aimed at another reply replaces the plain text with the text_reply_to string
            // built from that name and the text.
            if (sub.replyName.isNotEmpty()) {
                row.comment.text = row.root.context.getString(R.string.text_reply_to, sub.replyName, sub.comment)
            }
            row.root.onThrottleClick { listener?.onSubCommentReplyClick(comment, sub) }
            row.report.onThrottleClick { listener?.onSubCommentReport(comment, sub) }
            row.likeIcon.onThrottleClick { listener?.onLikeClick(sub, row.likeIcon, row.likeCount) }
        }
    }

    /**
     * Payloads are ignored; any partial rebind redraws the whole row and its replies.
     */
    override fun bindItemWithPayloads(holder: CommentHolder, position: Int, payloads: MutableList<Any>) =
        bindItem(holder, position)

    private fun bindComment(
        comment: CommentVO, avatar: ImageView, name: TextView, tag: TextView, text: TextView,
        trans: TextView, likeIcon: ImageView, likeCount: TextView,
    ) {
        ImageRequests.withView(avatar).load(comment.avatar).placeholder(R.drawable.ic_default_avatar).circle().into(avatar)
        name.text = comment.name
        // The tag shows for Artist and Official only; for any other identity the official text set
        // below stays hidden.
        tag.setShown(comment.identity == Identity.Artist || comment.identity == Identity.Official)
        tag.setText(if (comment.identity == Identity.Artist) R.string.text_tag_artist else R.string.text_tag_official)
        text.text = comment.comment
        trans.setShown(comment.canTranslate)
        trans.text = comment.commentTrans
        likeIcon.isSelected = comment.isLike
        // A count of zero leaves the text empty rather than showing 0.
        likeCount.text = if (comment.likeCount > 0) comment.likeCount.toString() else ""
    }
}
