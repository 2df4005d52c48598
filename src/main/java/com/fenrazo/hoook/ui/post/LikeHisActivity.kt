/*
 * Shows the likes the user has received as a paged list and opens the liked post or comment on
 * tap. The presenter owns the list rows and loads pages: the first with loadReceiveLike(true),
 * later ones with false from the adapter's load-more callback. It reports whether more pages exist
 * through setHasMore, which toggles the loading footer. A change listener refreshes the empty
 * placeholder after data changes. onCreate must inflate the binding, attach the view and set up
 * the list, which creates the footer, before the observer and the first load.
 */
package com.fenrazo.hoook.ui.post

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.LikeHistoryActivityBinding
import app.ui.binding.FooterLoadingBinding
import app.home.contract.LikeContract
import app.mvp.enums.PostDataSource
import app.loading.LoadingActivity
import app.dynamic.presenter.LikeAdapter
import app.dynamic.presenter.LikeHisPresenter
import app.camera.toast
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.hoookapp.android.R
import com.fenrazo.repository.vo.CommentVO
import com.fenrazo.repository.vo.PostVO
import lib.view.kit.adapter.AdapterDataChangeListener
import app.ui.viewext.makeGone
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import app.ui.viewext.makeVisible
import org.jetbrains.anko.startActivity

class LikeHisActivity : LoadingActivity(), LikeContract.View {

    /**
     * Obtained through viewModels, so the presenter is scoped to this activity and survives
     * configuration changes.
     */
    private val presenter by viewModels<LikeHisPresenter>()

    private val adapter = LikeAdapter()
    private lateinit var binding: LikeHistoryActivityBinding
    private lateinit var loadingBinding: FooterLoadingBinding

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The adapter reads its rows from presenter.list, and the observer set in onCreate reports
        // later changes to it.
        adapter.dataList = presenter.list
        // Asked while the last row binds, inside the list's layout; posted so that a load that
        // ends at once changes the list and its footer after that layout.
        adapter.setOnLoadMoreListener {
            binding.recyclerView.post { presenter.loadReceiveLike(false) }
        }
        // Opens the liked post, or jumps to the liked comment inside it
        adapter.setOnItemClickListener { item ->
            presenter.finishWithPost(item.post) { vo ->

                if (vo.status != PostVO.Status.Normal) {
                    // A post that is not Normal stops here: only the toast shows and no screen
                    // opens.
                    toast(getString(R.string.tips_content_deleted))
                    return@finishWithPost
                }

                item.comment?.let { comment ->
                    var message: String? = null
                    // The comment status is checked twice, once on the item and once on the
                    // reloaded copy. Either check alone sets the deleted tip.
                    if (comment.status != CommentVO.Status.Normal)
                        message = getString(R.string.tips_content_deleted)

                    presenter.loadComment(comment) {
                        // A reloaded comment that is no longer Normal gets a null ID, so the post
                        // opens with the tip but no comment to jump to.
                        var commentID: String? = it.id
                        if (it.status != CommentVO.Status.Normal) {
                            commentID = null
                            message = getString(R.string.tips_content_deleted)
                        }
                        // Post types other than Image and Video open nothing.
                        when (vo.type) {
                            PostVO.Type.Image -> PostActivity.startWithComment(
                                this,
                                vo.artist.id,
                                vo.id,
                                commentID,
                                message,
                                PostDataSource.CommentHis
                            )
                            PostVO.Type.Video -> PostVideoListActivity.startWithComment(
                                this,
                                vo.artist.id,
                                vo.id,
                                commentID,
                                message,
                                PostDataSource.CommentHis
                            )
                            else -> {
                            }
                        }
                    }
                    // This return keeps the plain post launch below from also running after a
                    // comment launch.
                    return@finishWithPost
                }

                when (vo.type) {
                    PostVO.Type.Image -> PostActivity.start(
                        this,
                        vo.artist.id,
                        vo.id,
                        PostDataSource.CommentHis
                    )
                    PostVO.Type.Video -> PostVideoListActivity.start(
                        this,
                        vo.artist.id,
                        vo.id,
                        PostDataSource.CommentHis
                    )
                    else -> {
                    }
                }
            }
        }
        // This runs before any page has loaded, so a list that starts empty shows the placeholder
        // at once.
        updateEmptyState()

        // Inflated without attaching, because updateLoadingFooter adds and removes it as the
        // footer. It must be set before setHasMore runs, or the lateinit access throws.
        loadingBinding = FooterLoadingBinding.inflate(layoutInflater, binding.recyclerView, false)
    }

    private fun setupBackButton() {
        // Makes the status bar translucent so the layout can draw beneath it.
        QMUIStatusBarHelper.translucent(this)
        binding.back.onThrottleClick {
            onBackPressed()
        }
    }

    // Shows the empty placeholder instead of the list when there is nothing to show
    private fun updateEmptyState() {
        val isEmpty = adapter.getDataSize() == 0
        binding.icon.setShown(isEmpty)
        binding.text.setShown(isEmpty)
        binding.recyclerView.setShown(isEmpty.not())
    }

    private fun updateLoadingFooter() {
        // The same footer view is added or removed depending on the flag, so the progress
        // indicator shows only while more pages are expected.
        if (adapter.loadMore) {
            loadingBinding.progress.makeVisible()
            adapter.addFooter(loadingBinding.root)
        } else {
            loadingBinding.progress.makeGone()
            adapter.removeFooter(loadingBinding.root)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LikeHistoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view is attached before any load starts so that presenter callbacks such as
        // setHasMore reach this activity.
        presenter.view = this

        setupBackButton()
        setupRecyclerView()

        // The lambda refreshes the placeholder on every change reported through this listener.
        presenter.receiveLikeObserver = AdapterDataChangeListener(adapter) {
            updateEmptyState()
        }

        // true requests the first page, while the load-more callback passes false for the
        // following pages.
        presenter.loadReceiveLike(true)
    }

    /**
     * Called by the presenter after a load to report whether another page is available.
     */
    override fun setHasMore(more: Boolean) {
        adapter.loadMore = more
        updateLoadingFooter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener stops a presenter that outlives this activity from keeping its
        // adapter reachable.
        presenter.receiveLikeObserver = null
    }

    companion object Launcher {
        fun launch(context: Context?) {
            // A null context returns without starting anything.
            context ?: return
            context.startActivity<LikeHisActivity>()
        }
    }
}
