/*
 * Shows the viewing history in a paged list backed by the presenter's browseList. The presenter
 * loads pages, refreshes and deletes. Its browseObserver tells the adapter of changes and ends the
 * pull refresh, and setHasMore passes the adapter whether more pages are wanted. Edit mode shows a
 * checkbox on each row and shows the foot bar. While editing, taps toggle ids in the adapter's
 * selected set instead of opening the video. Delete sends the matching posts to the presenter and
 * leaves edit mode when it calls back.
 */
package com.fenrazo.hoook.ui.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dynamic.presenter.BrowsePresenter
import app.glide.options.ImageRequests
import app.loading.LoadingActivity
import app.mvp.enums.PostDataSource
import app.net.interceptor.HeaderGlideUrl
import app.ui.binding.ItemVideoBrowseBinding
import app.ui.binding.VideoBrowseBinding
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import app.update.HeaderFooterAdapter
import app.utils.TimeFormatter
import app.utils.DurationFormatter
import com.fenrazo.repository.vo.PostVO
import com.hoookapp.android.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
import lib.view.kit.adapter.AdapterDataChangeListener

/**
 * The watch history: the videos the user viewed, last viewed first, with pull to refresh and
 * paging. Edit lets the user pick some or all of them and delete them from the history.
 */
class BrowseActivity : LoadingActivity() {

    private lateinit var binding: VideoBrowseBinding
    private val presenter: BrowsePresenter by viewModels()
    private val adapter = BrowseAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoBrowseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.view = this

        QMUIStatusBarHelper.translucent(this)
        binding.topBar.setTitle(R.string.text_browse_history)
        binding.topBar.addLeftBackImageButton().onThrottleClick { finish() }
        // The right button flips edit mode, and each flip also clears any picks.
        binding.topBar.addRightTextButton(R.string.text_edit, R.id.topbar_right_edit).onThrottleClick { setEditing(!adapter.editing) }

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter
        adapter.dataList = presenter.browseList
        // Asked while the last row binds, inside the list's layout; posted so that a load that
        // ends at once changes the list after that layout.
        adapter.setOnLoadMoreListener { binding.recyclerview.post { presenter.loadBrowseList(false) } }
        adapter.setOnItemClickListener { post ->
            if (!adapter.editing) {
                PostVideoListActivity.start(this, post.artist.id, post.id, PostDataSource.Browse)
                return@setOnItemClickListener
            }
            // remove returns false when the id was not picked, so one tap picks a row and the next
            // tap unpicks it.
            if (!adapter.selected.remove(post.id)) adapter.selected += post.id
            adapter.notifyItemChanged(adapter.indexOfItem(post))
            // Select all follows the picks: with 3 rows loaded, picking the last unpicked one
            // makes 3 == 3 and checks it.
            binding.selectAll.isChecked = adapter.selected.size == adapter.getDataSize()
        }
        binding.selectAll.setOnClickListener {
            adapter.selected.clear()
            // When checked, every loaded row is picked; when unchecked, none is.
            if (binding.selectAll.isChecked) adapter.selected += presenter.browseList.map { it.id }
            adapter.notifyDataSetChanged()
        }
        binding.delete.onThrottleClick {
            val chosen = presenter.browseList.filter { it.id in adapter.selected }
            // Nothing is sent when no row is picked.
            if (chosen.isNotEmpty()) presenter.deleteBrowse(chosen) { setEditing(false) }
        }
        binding.pullRefresh.setOnPullListener(object : QMUIPullRefreshLayout.OnPullListener {
            override fun onMoveTarget(offset: Int) {}
            override fun onMoveRefreshView(offset: Int) {}
            override fun onRefresh() = presenter.loadBrowseList(true)
        })
        // Each data change updates the adapter and also calls finishRefresh on the pull layout.
        presenter.browseObserver = AdapterDataChangeListener(adapter) { binding.pullRefresh.finishRefresh() }
        // The first page is loaded as a refresh.
        presenter.loadBrowseList(true)
    }

    /**
     * Entering or leaving edit mode always starts with no picks and select all unchecked.
     * notifyDataSetChanged rebinds every row so that each checkbox shows or hides.
     */
    private fun setEditing(editing: Boolean) {
        adapter.editing = editing
        adapter.selected.clear()
        binding.selectAll.isChecked = false
        binding.footBar.setShown(editing)
        adapter.notifyDataSetChanged()
    }

    override fun setHasMore(more: Boolean) {
        adapter.loadMore = more
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is a view model that can outlive this activity, so it must not keep the
        // observer, which holds the adapter and the binding.
        presenter.browseObserver = null
    }

    /** The viewed videos; while editing, each shows whether it is picked. */
    private class BrowseAdapter : HeaderFooterAdapter<PostVO, BrowseAdapter.Holder>() {
        class Holder(val binding: ItemVideoBrowseBinding) : RecyclerView.ViewHolder(binding.root)

        var editing = false
        /**
         * Holds post ids, so picks are matched by id rather than by row position.
         */
        val selected = mutableSetOf<String>()

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemVideoBrowseBinding.inflateAttached(LayoutInflater.from(parent.context), parent, false))

        override fun bindItem(holder: Holder, position: Int) {
            val post = getItem(position)
            with(holder.binding) {
                checkBox.setShown(editing)
                checkBox.isChecked = post.id in selected
                // Only a non-empty thumbnail is wrapped in HeaderGlideUrl.
                ImageRequests.withView(image).load(post.video?.thumb?.takeIf { it.isNotEmpty() }?.let(::HeaderGlideUrl) ?: "")
                    .placeholder(R.drawable.img_default).centerCrop().into(image)
                // An empty title or artist name falls back to the post's content or name.
                title.text = post.title.ifEmpty { post.content }
                starName.text = post.artist.name.ifEmpty { post.name }
                time.text = TimeFormatter.formatTimeAgo(root.context, post.time.time)
                // The duration is multiplied by 1000 before formatting, so 90 becomes 90000; a
                // post without a video gives 0.
                duration.text = DurationFormatter.format((post.video?.duration ?: 0) * 1000)
                feeTag.text = root.context.getString(R.string.text_coin_count, post.price)
                // The price tag shows only for posts that are not available.
                feeTag.setShown(!post.isAvailable)
                // The progress bar and subscribe button stay hidden in this list.
                progress.visibility = View.GONE
                subscribe.visibility = View.GONE
            }
        }
    }
}
