/*
 * Shows a paged, vertically scrolling order list backed by StarOrderPresenter. onCreate inflates
 * the binding, then setupViews creates the adapter, and only after that subscribeToViewModel hands
 * the presenter's list and a PagingAdapter observer to it, so the order of those two calls
 * matters. Load-more results return through onLoadMoreResult, and the observer is dropped in
 * onDestroy.
 */
package com.fenrazo.hoook.ui.order

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StarOrderListBinding
import app.loading.LoadingActivity
import app.client.common.ui.star.StarOrderListAdapter
import app.home.contract.OrderListContract
import app.star.order.StarOrderPresenter
import com.hoookapp.android.R
import com.fenrazo.hoook.deeplink.HookDeepLink
import com.fenrazo.repository.datastore.UserDataStore
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.launch
import lib.android.ui.paging.PagingAdapter
import app.ui.viewext.onThrottleClick

@HookDeepLink("/star/orderList")
class StarOrderListActivity: LoadingActivity(), OrderListContract.OrderListView {

    private val viewModel by viewModels<StarOrderPresenter>()
    private lateinit var adapter: StarOrderListAdapter
    private lateinit var binding: StarOrderListBinding

    private fun setupViews() {
        binding.topBar.addLeftBackImageButton().onThrottleClick {
            finish()
        }
        binding.topBar.setTitle(R.string.text_order_list)
        adapter = StarOrderListAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // 15 margin on the left, right and top of every item, and below the last one
        binding.recyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = QMUIDisplayHelper.dp2px(this@StarOrderListActivity, 15)
                outRect.right = QMUIDisplayHelper.dp2px(this@StarOrderListActivity, 15)
                outRect.top = QMUIDisplayHelper.dp2px(this@StarOrderListActivity, 15)
                // Only the last adapter position gets a bottom gap. With 5 items, position 4 gets
                // it and positions 0–3 get only the top offset, so neighbouring items are
                // separated by a single 15dp top offset.
                if(parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    outRect.bottom = QMUIDisplayHelper.dp2px(this@StarOrderListActivity, 15)
                }
            }
        })
    }

    private fun subscribeToViewModel() {
        lifecycleScope.launch {
            // This runs in the lifecycle scope, so the avatar may arrive after rows are already
            // bound; the full redraw makes those rows pick it up.
            adapter.selfAvatar = UserDataStore.getSelf()?.avatar
            adapter.notifyDataSetChanged()
        }
        // The adapter reads from the presenter's list, and the observer set below tells it when
        // that list changes.
        adapter.dataList = viewModel.list
        adapter.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.view = this
        viewModel.observer = PagingAdapter(adapter)
        // Refresh comes last so the view and observer are already in place when results arrive.
        viewModel.refresh()
    }

    override fun onLoadMoreResult(hasMore: Boolean) {
        adapter.loadMore = hasMore
    }

    override fun onDestroy() {
        // The presenter can outlive this activity, so clearing the observer stops it from
        // notifying an adapter tied to a destroyed view.
        viewModel.observer = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        binding = StarOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        subscribeToViewModel()
    }
}
