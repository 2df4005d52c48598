/*
 * Shows two paged lists in a ViewPager2: page 0 holds the replies others sent to the user and page
 * 1 the user's own comments. PostExtraRepository feeds each list through an observer that updates
 * its adapter and its empty view. A small inline adapter builds the page views and records each
 * page's binding in pageViews so that showEmpty can reach it later. Tapping a row loads the
 * comment's thread, then opens the image or video post page. A reply's reply button opens an input
 * box whose send action posts a sub-comment and reloads the sent list.
 */
package com.fenrazo.hoook.ui.post

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.successToast
import app.dynamic.presenter.SendCommentAdapter
import app.glide.options.ImageRequests
import app.loading.LoadingActivity
import app.mvp.enums.PostDataSource
import app.net.interceptor.HeaderGlideUrl
import app.ui.binding.ActivityCommentHisBinding
import app.ui.binding.CommentHisListItemBinding
import app.ui.binding.ItemCommentReceiveBinding
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import app.update.HeaderFooterAdapter
import app.utils.TimeFormatter
import com.fenrazo.repository.repos.PostExtraRepository
import com.fenrazo.repository.utils.toLocalTimeMillis
import com.fenrazo.repository.vo.CommentVO
import com.fenrazo.repository.vo.PostVO
import com.fenrazo.repository.vo.emuns.Identity
import com.google.android.material.tabs.TabLayoutMediator
import com.hoookapp.android.R
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.launch
import lib.view.kit.adapter.AdapterDataChangeListener

/**
 * The comment history, in the layout's tabs: the replies others sent to the user's comments, and the
 * comments the user sent, a page at a time. A row opens its post at that comment; a reply is
 * answered from the reply box, as on the video page.
 */
class CommentHisActivity : LoadingActivity() {

    private lateinit var binding: ActivityCommentHisBinding
    /**
     * One repository holds both lists and their paging, and makes the sending and reporting calls.
     */
    private val repos = PostExtraRepository()
    /**
     * The row buttons call back into reply and report in this activity.
     */
    private val receiveAdapter = ReceiveAdapter(::reply, ::report)
    private val sendAdapter = SendCommentAdapter()
    /**
     * The order sets the page index, 0 for received and 1 for sent, and the tab titles are applied
     * by the same index.
     */
    private val pages by lazy { listOf<HeaderFooterAdapter<CommentVO, *>>(receiveAdapter, sendAdapter) }
    /**
     * Holds one slot per page, empty until the pager binds that page; showEmpty skips a page whose
     * slot is still null.
     */
    private val pageViews = arrayOfNulls<CommentHisListItemBinding>(2)
    /**
     * The received reply that the box answers; it is null while the box is closed.
     */
    private var replyTo: CommentVO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentHisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        QMUIStatusBarHelper.translucent(this)
        binding.backButton.onThrottleClick { finish() }

        receiveAdapter.dataList = repos.receiveCommentList()
        sendAdapter.dataList = repos.sendCommentList()
        receiveAdapter.setOnLoadMoreListener { loadReceived(false) }
        sendAdapter.setOnLoadMoreListener { loadSent(false) }
        receiveAdapter.setOnItemClickListener(::openPost)
        sendAdapter.setOnItemClickListener(::openPost)
        // Each change also rechecks that page's empty view.
        repos.receiveCommentObserver(AdapterDataChangeListener(receiveAdapter) { showEmpty(0) }, true)
        repos.sendCommentObserver(AdapterDataChangeListener(sendAdapter) { showEmpty(1) }, true)

        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = pages.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(CommentHisListItemBinding.inflate(layoutInflater, parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Binding a page attaches its adapter and keeps the view binding, so later data
                // changes can toggle its empty view.
                pageViews[position] = CommentHisListItemBinding.bind(holder.itemView).apply {
                    recyclerView.layoutManager = LinearLayoutManager(this@CommentHisActivity)
                    recyclerView.adapter = pages[position]
                }
                // The list may already be loaded when the page first binds, so the empty view is
                // set here as well.
                showEmpty(position)
            }
        }
        // The titles are read from the layout's tabs first, because attach clears the tabs and
        // rebuilds one per page through this callback.
        val titles = (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = titles[position] }.attach()

        // Tapping the shade closes the reply box without sending.
        binding.shade.onThrottleClick { reply(null) }
        binding.editText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Only the send action posts; the text is cleared even when sendReply finds no
                // target.
                sendReply(view.text.toString())
                view.text = ""
            }
            // Every editor action is consumed.
            true
        }
        // Both lists start with a fresh first page.
        loadReceived(true)
        loadSent(true)
    }

    private fun showEmpty(page: Int) = pageViews[page]?.run {
        // An empty page shows the icon and text; any loaded row hides them.
        val empty = pages[page].getDataSize() == 0
        icon.setShown(empty)
        text.setShown(empty)
    }

    private fun loadReceived(refresh: Boolean) = launch {
        // When refresh is true, loading starts over from the first page. Errors show as a toast,
        // and the last callback sets the adapter's loadMore flag.
        repos.loadReceiveComment(refresh, { _, message -> showToast(message) }) { receiveAdapter.loadMore = it }
    }

    private fun loadSent(refresh: Boolean) = launch {
        repos.loadSendComment(refresh, { _, message -> showToast(message) }) { sendAdapter.loadMore = it }
    }

    /** The post opens with the comment's thread (the comment a reply is under) loaded and on top. */
    private fun openPost(comment: CommentVO) {
        val post = comment.post
        // A reply opens at its top-level comment: a reply R under comment C gives thread C, and a
        // top-level C gives C itself.
        val thread = comment.parentComment ?: comment
        showLoading()
        launch {
            // A non-null result is an error message, which is shown instead of opening the post.
            val error = repos.loadCommentDetail(post, thread)
            hideLoading()
            if (error != null) return@launch showToast(error)
            // Image posts open PostActivity and any other type opens the video list, both with the
            // thread's id to show first.
            if (post.type == PostVO.Type.Image) {
                PostActivity.startWithComment(this@CommentHisActivity, post.artist.id, post.id, thread.id, null, PostDataSource.CommentHis)
            } else {
                PostVideoListActivity.startWithComment(this@CommentHisActivity, post.artist.id, post.id, thread.id, null, PostDataSource.CommentHis)
            }
        }
    }

    /** Opens the reply box for a reply the user received, or closes it with null. */
    private fun reply(comment: CommentVO?) {
        replyTo = comment
        // The box and the shade show together, and only while a reply is pending.
        binding.editRoot.setShown(comment != null)
        binding.shade.setShown(comment != null)
        if (comment == null) {
            QMUIKeyboardHelper.hideKeyboard(binding.editText)
            return
        }
        // The hint names the author being answered: the reply text, then the name and a colon.
        binding.editText.hint = "${getString(R.string.text_reply)} ${comment.name} : "
        QMUIKeyboardHelper.showKeyboard(binding.editText, true)
    }

    /** Answers the reply under the comment it belongs to; the answer then shows among the sent ones. */
    private fun sendReply(text: String) {
        val comment = replyTo ?: return
        // Closes the box first, which clears replyTo; the target is kept in comment.
        reply(null)
        // Blank input sends nothing, but the box is closed anyway.
        if (text.isBlank()) return
        launch {
            val parent = comment.parentComment ?: comment
            // For reply R under C, parent is C and R is passed as the answered sub-comment. For a
            // top-level C, parent is C and null is passed, because the identity check finds them
            // to be the same object.
            repos.sendSubComment(text, comment.post.id, parent, comment.takeIf { it !== parent }) { _, message -> showToast(message) }
                ?: return@launch
            // Loads a fresh first page of sent comments, so the new answer is listed.
            loadSent(true)
        }
    }

    /** Any of the reasons reports the reply, which is hidden from then on. */
    private fun report(comment: CommentVO) {
        AlertDialog.Builder(this)
            .setTitle(R.string.text_report)
            .setItems(resources.getStringArray(R.array.report_reasons)) { _, _ ->
                successToast(getString(R.string.text_report_success))
                // The toast shows before the report request is started.
                launch { repos.reportComment(comment.post.id, comment) }
            }
            .setNegativeButton(R.string.text_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** The replies the user received: who wrote, when, the reply, the comment it answers and the post. */
    private class ReceiveAdapter(val onReply: (CommentVO) -> Unit, val onReport: (CommentVO) -> Unit) :
        HeaderFooterAdapter<CommentVO, ReceiveAdapter.Holder>() {
        class Holder(val binding: ItemCommentReceiveBinding) : RecyclerView.ViewHolder(binding.root)

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemCommentReceiveBinding.inflateAttached(LayoutInflater.from(parent.context), parent, false))

        override fun bindItem(holder: Holder, position: Int) {
            val item = getItem(position)
            val post = item.post
            with(holder.binding) {
                ImageRequests.withView(avatar).load(item.avatar).placeholder(R.drawable.ic_default_avatar).circle().into(avatar)
                name.text = item.name
                tag.setShown(item.identity == Identity.Artist)
                // Received times go through toLocalTimeMillis before being turned into
                // relative-time text.
                time.text = TimeFormatter.formatTimeAgo(time.context, item.time.time.toLocalTimeMillis())
                comment.text = item.comment
                // The user's comment that the reply answers: the reply it answers if there is one,
                // else its top-level comment. With neither, the line is hidden.
                val answered = item.replyComment ?: item.parentComment
                myComment.text = "${answered?.name}: ${answered?.comment}"
                myComment.setShown(answered != null)
                // Video posts use their non-empty thumbnail, and other posts the first picture's
                // URL; either may be null.
                val thumb = if (post.type == PostVO.Type.Video) post.video?.thumb?.takeIf { it.isNotEmpty() }?.let(::HeaderGlideUrl) else post.imgList?.firstOrNull()?.url
                ImageRequests.withView(image).load(thumb ?: "").placeholder(R.drawable.img_default).centerCrop().into(image)
                // A video post always keeps the image area, even with no thumbnail. An image post
                // keeps it only with a first picture, so a post with an empty imgList shows its
                // text instead.
                val hasImage = thumb != null || post.type == PostVO.Type.Video
                imageRoot.setShown(hasImage)
                play.setShown(post.type == PostVO.Type.Video)
                content.text = post.title.ifEmpty { post.content }
                content.setShown(!hasImage)
                // Listeners are set on every bind, so a recycled row acts on the item it now
                // shows.
                reply.onThrottleClick { onReply(item) }
                report.onThrottleClick { onReport(item) }
            }
        }
    }
}
