package com.fenrazo.hoook.ui.post

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.shared.core.databinding.ActivityLikeHisBinding
import app.ui.binding.FooterLoadingBinding
import app.shared.core.feature.HomeContract
import app.shared.core.feature.action.FeedAction
import app.loading.LoadingActivity
import app.dynamic.presenter.LikeAdapter
import app.dynamic.presenter.LikePresenter
import app.shared.core.util.toast
import app.system.widget.bar.StatusBarUtils
import com.hoookapp.android.R
import com.fenrazo.repository.vo.CommentVO
import com.fenrazo.repository.vo.PostVO
import lib.kit.android.recycler.RefreshObserver
import lib.kit.android.view.gone
import lib.kit.android.view.onClick
import lib.kit.android.view.setVisibilityByOld
import lib.kit.android.view.visible
import org.jetbrains.anko.startActivity

class LikeHisActivity : LoadingActivity(), HomeContract.BaseView {

    private val presenter by viewModels<LikePresenter>()

    private val adapter = LikeAdapter()
    private lateinit var binding: ActivityLikeHisBinding
    private lateinit var loadingBinding: FooterLoadingBinding

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The list is owned by the presenter, which as a ViewModel survives configuration changes.
        adapter.setDataList(presenter.likeList)
        adapter.setOnLoadMoreListener {
            presenter.loadMore()
        }
        // Opens the liked post, or jumps to the liked comment inside it
        adapter.setOnItemClickListener { item ->
            presenter.finishWithPost(item.post) { vo ->

                if (vo.status != PostVO.Status.Normal) {
                    toast(getString(R.string.tips_content_deleted))
                    return@finishWithPost
                }

                item.comment?.let { comment ->
                    var message: String? = null
                    if (comment.status != CommentVO.Status.Normal)
                        message = getString(R.string.tips_content_deleted)

                    // The freshly loaded comment decides the target. If it is no longer Normal,
                    // commentID is cleared so the post opens without jumping to it, and the
                    // deleted notice is passed along.
                    presenter.loadComment(comment) {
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
                                FeedAction.CommentHis
                            )
                            PostVO.Type.Video -> PostVideoListActivity.startWithComment(
                                this,
                                vo.artist.id,
                                vo.id,
                                commentID,
                                message,
                                FeedAction.CommentHis
                            )
                            else -> {
                            }
                        }
                    }
                    // Returns so a comment click doesn't also fall through to the plain post
                    // launch below.
                    return@finishWithPost
                }

                when (vo.type) {
                    PostVO.Type.Image -> PostActivity.start(
                        this,
                        vo.artist.id,
                        vo.id,
                        FeedAction.CommentHis
                    )
                    PostVO.Type.Video -> PostVideoListActivity.start(
                        this,
                        vo.artist.id,
                        vo.id,
                        FeedAction.CommentHis
                    )
                    else -> {
                    }
                }
            }
        }
        updateEmptyState()

        // Inflated without attaching, because updateLoadingFooter adds and removes it as the
        // footer. It must be set before onLoadMore runs, or the lateinit access throws.
        loadingBinding = FooterLoadingBinding.inflate(layoutInflater, binding.recyclerView, false)
    }

    private fun setupBackButton() {
        StatusBarUtils.setup(this)
        binding.back.onClick {
            onBackPressed()
        }
    }

    // Shows the empty placeholder instead of the list when there is nothing to show
    private fun updateEmptyState() {
        val isEmpty = adapter.dataSize == 0
        binding.icon.setVisibilityByOld(isEmpty)
        binding.text.setVisibilityByOld(isEmpty)
        binding.recyclerView.setVisibilityByOld(isEmpty.not())
    }

    private fun updateLoadingFooter() {
        if (adapter.isLoadMore) {
            loadingBinding.loading.visible()
            adapter.addFooter(loadingBinding.root)
        } else {
            loadingBinding.loading.gone()
            adapter.removeFooter(loadingBinding.root)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLikeHisBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view is attached before any load starts so that presenter callbacks such as
        // onLoadMore reach this activity.
        presenter.setView(this)

        setupBackButton()
        setupRecyclerView()

        // Every change to the like list refreshes the adapter and rechecks the empty placeholder.
        presenter.setReceiveLikeObserver(RefreshObserver(adapter) {
            updateEmptyState()
        })

        presenter.refreshLikes(true)
    }

    override fun onLoadMore(more: Boolean) {
        adapter.isLoadMore = more
        updateLoadingFooter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared because the ViewModel can outlive this activity and would otherwise keep its
        // adapter.
        presenter.setReceiveLikeObserver(null)
    }

    companion object Launcher {
        fun launch(context: Context?) {
            // A null context makes launch a no-op.
            context ?: return
            context.startActivity<LikeHisActivity>()
        }
    }
}
