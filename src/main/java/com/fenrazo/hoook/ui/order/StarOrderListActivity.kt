package com.fenrazo.hoook.ui.order

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.common.databinding.ActivityStarOrderListBinding
import app.client.common.ui.BaseActivity
import app.client.common.ui.star.StarOrderListAdapter
import app.client.common.ui.star.StarOrderListViewModel
import com.hoookapp.android.R
import com.fenrazo.hoook.deeplink.HookDeepLink
import f.q.a.q.q_2
import kotlinx.coroutines.flow.collect
import util.ext.view.click.clickWithDebounce

@HookDeepLink("/star/orderList")
class StarOrderListActivity: BaseActivity() {

    /**
     * Scoped to this activity, so the view model survives configuration changes such as rotation.
     */
    private val viewModel by viewModels<StarOrderListViewModel>()
    private lateinit var adapter: StarOrderListAdapter
    private lateinit var binding: ActivityStarOrderListBinding

    private fun setupViews() {
        binding.topBar.addLeftBackImageButton().clickWithDebounce {
            finish()
        }
        binding.topBar.setTitle(R.string.text_order_list)
        adapter = StarOrderListAdapter()
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        // 15 margin on the left, right and top of every item, and below the last one
        binding.recyclerview.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = f.q.a.i.b.e(this@StarOrderListActivity, 15)
                outRect.right = f.q.a.i.b.e(this@StarOrderListActivity, 15)
                outRect.top = f.q.a.i.b.e(this@StarOrderListActivity, 15)
                // Only the last position gets bottom space. Other gaps come from the next item's
                // top, so they stay 15, not 30.
                if(parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    outRect.bottom = f.q.a.i.b.e(this@StarOrderListActivity, 15)
                }
            }
        })
    }

    private fun subscribeToViewModel() {
        // Tied to lifecycleScope, so collection is cancelled when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.pagedOrders().collect {
                adapter.submitData(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        q_2.n(this)
        binding = ActivityStarOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: setupViews needs the binding, and the collector needs the adapter that
        // setupViews creates.
        setupViews()
        subscribeToViewModel()
    }
}
