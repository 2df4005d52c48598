/*
 * Shows one image post with its comments. A header view inside the comment list holds a ViewPager2
 * of the pictures, a page counter, the title, text, translation and counts, and the bottom bar
 * holds the like, the comment count and the input. VideoPresenter does the loading and posting.
 * This activity passes it the intent's artist, post and first-comment ids and the data source,
 * then observes postLiveData through showPost. It answers the CommentContract callbacks by
 * refreshing single comment rows. The send action passes the text with the current reply targets,
 * which reply sets from the row callbacks and clears after each send.
 */
package com.fenrazo.hoook.ui.post

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.camera.successToast
import app.dynamic.presenter.CommentAdapter
import app.dynamic.presenter.VideoPresenter
import app.glide.options.ImageRequests
import app.loading.LoadingActivity
import app.mvp.CommentContract
import app.mvp.enums.PostDataSource
import app.ui.binding.ActivityPostBinding
import app.ui.binding.ActivityPostEmptyBinding
import app.ui.binding.HeaderPostBinding
import app.ui.binding.ItemBannerBinding
import app.ui.viewext.makeGone
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import app.update.HeaderFooterAdapter
import app.utils.TimeFormatter
import com.fenrazo.hoook.views.WrapLinearLayoutManager
import com.fenrazo.repository.bo.wallet.CoinProductBO
import com.fenrazo.repository.vo.CommentVO
import com.fenrazo.repository.vo.PostVO
import com.hoookapp.android.R
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import lib.android.ui.paging.PagingAdapter
import org.jetbrains.anko.startActivity

/**
 * A star's image post: its pictures to swipe through, its text with the translation, the counts,
 * the like, and the comments as on the video page. A deleted post shows only that it is gone.
 */
class PostActivity : LoadingActivity(), CommentContract.CommentListener {

    private lateinit var binding: ActivityPostBinding
    private lateinit var header: HeaderPostBinding
    private val presenter: VideoPresenter by viewModels()
    private val adapter = CommentAdapter()
    private val images = ImageAdapter()
    /**
     * The comment being answered; together with replyToSub, it stays null while no reply target is
     * chosen.
     */
    private var replyTo: CommentVO? = null
    /**
     * The sub-comment inside replyTo's thread that is being answered, if any.
     */
    private var replyToSub: CommentVO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.onThrottleClick { finish() }
        // The join and more buttons are hidden on this page.
        binding.join.makeGone()
        binding.more.makeGone()
        // An optional message from the opener, shown once as a toast.
        intent.getStringExtra(KEY_MESSAGE)?.let { showToast(it) }

        binding.recyclerView.layoutManager = WrapLinearLayoutManager(this)
        // Inflated against the list without attaching it, then added as the comment adapter's
        // header, so it scrolls with the comments.
        header = HeaderPostBinding.inflate(layoutInflater, binding.recyclerView, false)
        // Load-more is off for the pictures; the whole list is set at once in showPost.
        images.loadMore = false
        header.imageRoot.adapter = images
        header.imageRoot.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the counter on the page in view.
            override fun onPageSelected(position: Int) = showImageIndex()
        })
        adapter.addHeader(header.root)
        binding.recyclerView.adapter = adapter
        binding.likeIcon.onThrottleClick { presenter.toggleLike() }
        binding.edit.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Sent with the current reply targets, after which the box resets.
                presenter.sendComment(view.text.toString(), replyTo, replyToSub)
                view.text = ""
                // Clears the targets and restores the default hint before the next message.
                reply(null, null)
                QMUIKeyboardHelper.hideKeyboard(view)
            }
            true
        }

        presenter.attach(this)
        presenter.setArtistId(intent.getStringExtra(KEY_ARTIST_ID) ?: "")
        presenter.setPostId(intent.getStringExtra(KEY_POST_ID) ?: "")
        // An intent without a comment id gives an empty first-comment id.
        presenter.setFirstCommentId(intent.getStringExtra(KEY_COMMENT_ID) ?: "")
        // A missing source, or one of the wrong type, falls back to Chat.
        presenter.setDataSource(intent.getSerializableExtra(KEY_SOURCE) as? PostDataSource ?: PostDataSource.Chat)
        // The adapter's list and listeners are set before any load is asked for.
        setupComments()
        presenter.postLiveData.observe(this, ::showPost)
        presenter.loadPost()
        presenter.initList()
        presenter.setLoading(true)
        // The presenter reaches the comment list through this PagingAdapter wrapper until
        // onDestroy clears it.
        presenter.setAdapter(PagingAdapter(adapter))
    }

    private fun showPost(post: PostVO) {
        // A deleted post replaces the whole screen with the empty layout, whose back and button
        // both close the page.
        if (post.status == PostVO.Status.Delete) {
            val empty = ActivityPostEmptyBinding.inflate(layoutInflater)
            setContentView(empty.root)
            empty.back.onThrottleClick { finish() }
            empty.button.onThrottleClick { finish() }
            return
        }
        // The artist's avatar and name win; the post's own are used only when those are empty.
        ImageRequests.withView(binding.avatar).load(post.artist.avatar.ifEmpty { post.avatar })
            .placeholder(R.drawable.ic_default_avatar).circle().into(binding.avatar)
        binding.name.text = post.artist.name.ifEmpty { post.name }
        images.dataList = post.imgList.orEmpty()
        images.notifyDataSetChanged()
        // The pager hides for posts without pictures.
        header.imageRoot.setShown(images.dataList.isNotEmpty())
        showImageIndex()
        header.title.text = post.title
        header.content.text = post.content
        // Joins the non-empty translations with a newline, so titleTrans "Hi" and contentTrans
        // "Yo" give "Hi\nYo".
        val translation = listOf(post.titleTrans, post.contentTrans).filter { it.isNotEmpty() }.joinToString("\n")
        header.trans.text = translation
        // Hidden when there is no translation or it equals the title and text joined the same way,
        // so with title "Hi" and content "Yo" the translation above stays hidden.
        header.trans.setShown(translation.isNotEmpty() && translation != listOf(post.title, post.content).joinToString("\n"))
        header.time.text = TimeFormatter.formatTimeAgo(this, post.time.time, true)
        // The count shows twice: in the header's total line and on the bottom bar.
        header.commentCount.text = getString(R.string.text_total_comment, post.commentCount)
        binding.commentCount.text = post.commentCount.toString()
        binding.likeCount.text = post.likeCount.toString()
        binding.likeIcon.isSelected = post.isLike
    }

    private fun showImageIndex() {
        // The counter shows only with two or more pictures.
        header.imageIterator.setShown(images.dataList.size > 1)
        // The current page is zero-based, so the second of five pictures reads 2/5.
        header.imageIterator.text = "${header.imageRoot.currentItem + 1}/${images.dataList.size}"
    }

    private fun setupComments() {
        adapter.dataList = presenter.getComments()
        // More comments are asked for through the adapter's load-more listener.
        adapter.setOnLoadMoreListener { presenter.loadComments() }
        // A long press on a comment opens the report dialog too.
        adapter.setOnItemLongClickListener { report(it) }
        adapter.setOnItemClick(object : CommentAdapter.CommentActionListener {
            override fun onLikeClick(data: CommentVO, icon: android.widget.ImageView, count: android.widget.TextView) {
                // After the presenter's callback, the row's icon and count are set in place from
                // the comment, and a count of 0 shows blank.
                presenter.likeComment(data) {
                    icon.isSelected = data.isLike
                    count.text = if (data.likeCount > 0) data.likeCount.toString() else ""
                }
            }

            override fun onReplyClick(comment: CommentVO) = reply(comment, null)
            override fun onDeleteClick(comment: CommentVO) = presenter.deleteComment(comment)
            override fun onReportClick(comment: CommentVO) = report(comment)
            override fun onSubCommentReplyClick(comment: CommentVO, subComment: CommentVO?) = reply(comment, subComment)
            // Reporting a sub-comment also drops it from its parent's list and redraws only that
            // parent's row.
            override fun onSubCommentReport(comment: CommentVO, subComment: CommentVO) = report(subComment) {
                comment.list.remove(subComment)
                // The payloads here and below are handed to CommentAdapter when it rebinds that
                // row.
                adapter.notifyItemChanged(adapter.indexOfItem(comment), 4)
            }
        })
    }

    private fun reply(comment: CommentVO?, subComment: CommentVO?) {
        replyTo = comment
        replyToSub = subComment
        // The hint names the sub-comment's author when there is one, else the comment's; with
        // neither, the default hint returns.
        val name = (subComment ?: comment)?.name
        binding.edit.hint = if (name == null) getString(R.string.hint_i_wanna_say) else "${getString(R.string.text_reply)} $name : "
        // The keyboard opens only when a target is chosen; reply(null, null) leaves it as it is.
        if (comment != null) QMUIKeyboardHelper.showKeyboard(binding.edit, true)
    }

    /** Any of the reasons reports the comment, which is hidden from then on. */
    private fun report(comment: CommentVO, onReported: () -> Unit = {}) {
        AlertDialog.Builder(this)
            .setTitle(R.string.text_report)
            .setItems(resources.getStringArray(R.array.report_reasons)) { _, _ ->
                successToast(getString(R.string.text_report_success))
                // onReported runs right after the presenter call, without waiting for a result.
                presenter.reportComment(comment)
                onReported()
            }
            .setNegativeButton(R.string.text_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onCommentResult(comment: CommentVO, success: Boolean) {
        // Success and failure rebind the comment's row with different payloads.
        adapter.notifyItemChanged(adapter.indexOfItem(comment), if (success) 0 else 3)
    }

    override fun setLoadMore(more: Boolean) = adapter.setLoadMore(more)

    override fun addSubComment(comment: CommentVO, newSubComment: CommentVO) {
        comment.list.add(newSubComment)
        // The new sub-comment is appended and the total is raised by one, so the row can show the
        // larger count.
        comment.totalCount++
        adapter.notifyItemChanged(adapter.indexOfItem(comment), 2)
    }

    /** Image posts are not bought on this page, so no coins are asked for here. */
    override fun showProducts(productList: List<CoinProductBO>, coinDialogTitle: String?) {}

    override fun onDestroy() {
        // Cleared before super, so the presenter, a view model that may outlive this activity,
        // drops the adapter.
        presenter.setAdapter(null)
        super.onDestroy()
    }

    /** The post's pictures, one page each. */
    private class ImageAdapter : HeaderFooterAdapter<PostVO.Image, ImageAdapter.Holder>() {
        class Holder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindItem(holder: Holder, position: Int) {
            /**
             * Each picture fills its page, cropped to the center, with a placeholder until it
             * loads.
             */
            ImageRequests.withView(holder.binding.image).load(getItem(position).url)
                .placeholder(R.drawable.img_default).centerCrop().into(holder.binding.image)
        }
    }

    companion object {
        /**
         * These extra names are filled by start and startWithComment and read back in onCreate.
         */
        private const val KEY_SOURCE = "KEY_SOURCE"
        private const val KEY_ARTIST_ID = "KEY_ARTIST_ID"
        private const val KEY_POST_ID = "KEY_POST_ID"
        private const val KEY_COMMENT_ID = "KEY_COMMENT_ID"
        private const val KEY_MESSAGE = "KEY_MESSAGE"

        fun start(context: Context, artistId: String, postId: String, source: PostDataSource) =
            context.startActivity<PostActivity>(KEY_ARTIST_ID to artistId, KEY_POST_ID to postId, KEY_SOURCE to source)

        /**
         * commentId and message may be null; onCreate then uses an empty first-comment id and
         * shows no toast.
         */
        fun startWithComment(context: Context, artistId: String, postId: String, commentId: String?, message: String?, source: PostDataSource) =
            context.startActivity<PostActivity>(KEY_ARTIST_ID to artistId, KEY_POST_ID to postId,
                KEY_COMMENT_ID to commentId, KEY_MESSAGE to message, KEY_SOURCE to source)
    }
}
