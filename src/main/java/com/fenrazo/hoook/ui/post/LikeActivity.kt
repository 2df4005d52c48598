/*
 * Shows a list of posts from LikePresenter in LikeAdapter, with pull-to-refresh and load-more
 * paging. The adapter uses the presenter's own data list, so the presenter changes items and a
 * load callback tells the adapter to redraw. onCreate has to inflate the binding before setting up
 * the bar and list, and it registers the callback before the first load. Tapping an image or video
 * post opens its detail screen with the Like data source.
 */
package com.fenrazo.hoook.ui.post

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.common.contract.ListContract.BaseView
import app.mvp.enums.PostDataSource
import app.ui.binding.VideoLikeBinding
import app.loading.LoadingActivity
import app.core.common.ui.post.LikeAdapter
import app.core.common.ui.post.LikePresenter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.hoookapp.android.R
import com.fenrazo.repository.vo.PostVO
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
import org.jetbrains.anko.startActivity
import lib.view.kit.adapter.AdapterDataChangeListener
import app.ui.viewext.onThrottleClick

class LikeActivity : LoadingActivity(), BaseView {

    private lateinit var binding: VideoLikeBinding
    private val presenter: LikePresenter by viewModels()
    private val adapter = LikeAdapter()

    private fun setupTopBar() {
        QMUIStatusBarHelper.translucent(this)

        val leftBtn = binding.topBar.addLeftBackImageButton()
        leftBtn.onThrottleClick { finish() }

        binding.topBar.setTitle(R.string.text_my_like)
    }

    private fun setupList() {
        // List
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter

        // Both share one list, so the adapter only sees items the presenter has put in it.
        adapter.data = presenter.data
        adapter.setOnItemClick { post ->
            when (post.type) {
                // Types other than Image and Video do nothing on tap.
                PostVO.Type.Image -> PostActivity.start(this, post.artist.id, post.id, PostDataSource.Like)
                PostVO.Type.Video -> PostVideoListActivity.start(this, post.artist.id, post.id, PostDataSource.Like)
                else -> {}
            }
        }
        adapter.setOnLoadMore {
            // Paging calls load() without the true flag that pull-to-refresh and the first load
            // pass.
            presenter.load()
        }

        // Refresh list
        binding.pullRefresh.setOnPullListener(object : QMUIPullRefreshLayout.OnPullListener {
            override fun onRefresh() {
                presenter.load(true)
            }

            override fun onMoveTarget(offset: Int) {}
            override fun onMoveRefreshView(offset: Int) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoLikeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter.attachView(this)

        setupTopBar()
        setupList()

        // The listener forwards data changes to the adapter and ends the refresh spinner; it is
        // set before load(true) so the first result is not missed.
        presenter.setLoadCallback(AdapterDataChangeListener(adapter, onChanged = {
            binding.pullRefresh.finishRefresh()
        }))
        presenter.load(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter comes from viewModels() and can outlive this activity, so dropping the
        // callback stops it from reaching the old adapter and views.
        presenter.setLoadCallback(null)
    }

    override fun showMore(more: Boolean) {
        // The presenter reports through this view whether more items remain, and the adapter gets
        // that flag.
        adapter.setHasMore(more)
    }

    companion object {
        fun start(context: Context?) {
            // With a null context nothing is started.
            context?.startActivity<LikeActivity>()
        }
    }
}
