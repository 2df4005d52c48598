/*
 * Screen listing the user's liked videos, with pull-to-refresh and paged loading. onCreate
 * inflates the binding, wires up the list, the top bar and the observer, and only then asks the
 * view model for the first load. Each emission from videos() replaces all adapter items. A pull
 * refresh sets the refreshing flag, then resets and reloads the view model. The next emission
 * clears that flag, turns load-more back on and ends the refresh animation. The view model is
 * released in onDestroy.
 */
package com.fenrazo.hoook.ui.dynamic

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hoookapp.android.R
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
import common.view.kit.ext.throttleClick
import core.main.app.databinding.ActivityVideoLikeBinding
import core.main.app.ui.BaseActivity
import core.main.app.ui.dynamic.VideoAdapter
import core.main.app.ui.dynamic.like.LikeViewModel
import core.view.kit.window.WindowStyle
import org.jetbrains.anko.startActivity

/**
 * 我的喜欢列表页面
 */
class LikeActivity : BaseActivity() {
    private lateinit var binding: ActivityVideoLikeBinding
    private val viewModel by viewModels<LikeViewModel>()
    private val adapter = VideoAdapter()

    private fun setupList() {
        binding.recyclerview.run {
            layoutManager = LinearLayoutManager(this@LikeActivity)
            adapter = this@LikeActivity.adapter
        }
        adapter.setOnItemClick {
            VideoListActivity.start(this, "SOURCE_LIKE", it.feedId)
        }
        adapter.setOnLoadMore {
            // Load-more is switched on or off by the boolean that loadMore returns, so paging
            // stops once it returns false.
            adapter.setLoadMoreEnabled(viewModel.loadMore())
        }
        binding.refreshLayout.setOnPullListener(object : QMUIPullRefreshLayout.OnPullListener {
            override fun onMoveTarget(offset: Int) {

            }

            override fun onRefresh() {
                refreshing = true
                viewModel.reset()
                viewModel.load()
            }

            override fun onMoveRefreshView(offset: Int) {

            }
        })
    }

    /**
     * This flag is true only between a pull refresh and the next list emission, which tells the
     * observer that this emission ends a refresh.
     */
    private var refreshing = false

    private fun observeVideoList() {
        viewModel.videos().observe(this) {
            adapter.setItems(it)
            if (refreshing) {
                refreshing = false
                // This turns paging back on, since an earlier loadMore that returned false may
                // have switched it off.
                adapter.setLoadMoreEnabled(true)
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    private fun setupTopBar() {
        WindowStyle.apply(this)
        throttleClick(binding.topBar.addLeftBackImageButton()) {
            finish()
        }
        binding.topBar.setTitle(R.string.text_my_like)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoLikeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupList()
        setupTopBar()
        observeVideoList()
        viewModel.load()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }

    override fun onResume() {
        super.onResume()
        // Each resume rebinds every row without changing the item list.
        adapter.notifyDataSetChanged()
    }

    companion object {
        fun start(context: Context?) {
            context?.let {
                it.startActivity<LikeActivity>()
            }
        }
    }
}
