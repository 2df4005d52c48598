/*
 * Shows the gifts the user has sent as a paged list, with a total count and a name in the header.
 * start passes an account id and an artist id as extras, and onCreate hands them to a
 * GiftPresenter obtained through viewModels. The first load and each pull-to-refresh call
 * loadGifts(true), while reaching the end of the list calls loadGifts with no argument. The
 * presenter reports back through onGiftsLoaded and a data change listener, which update the texts,
 * the load-more flag and the empty state.
 */
package com.fenrazo.hoook.ui.chat

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hoookapp.android.R
import com.fenrazo.hoook.ui.rank.RankActivity
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
import app.ui.binding.ActivityMyGiftBinding
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import app.core.ui.contract.GiftContract
import app.loading.LoadingActivity
import app.network.statusmap.GiftHistoryAdapter
import app.core.ui.screen.gift.GiftPresenter
import lib.view.kit.adapter.AdapterDataChangeListener
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.jetbrains.anko.startActivity

class MyGiftActivity : LoadingActivity(), GiftContract.BaseView {
    companion object Navigator {
        private const val KEY_ACC_ID = "KEY_ACC_ID"
        private const val KEY_ARTIST_ID = "KEY_ARTIST_ID"

        fun start(context: Context, accId: String, artistId: String) {
            context.startActivity<MyGiftActivity>(
                KEY_ACC_ID to accId,
                KEY_ARTIST_ID to artistId
            )
        }
    }

    private lateinit var binding: ActivityMyGiftBinding
    private val presenter: GiftPresenter by viewModels()
    private val adapter = GiftHistoryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyGiftBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view is attached and both ids are set before the first loadGifts call below; a
        // missing extra becomes an empty string.
        presenter.attachView(this)
        presenter.accId = intent.getStringExtra(KEY_ACC_ID) ?: ""
        presenter.artistId = intent.getStringExtra(KEY_ARTIST_ID) ?: ""

        setupTopBar()
        setupList()
        updateGiftTexts()
        // Toggle the empty state and stop the refresh indicator whenever the list data changes
        presenter.dataChangeListener = AdapterDataChangeListener(adapter) {
            binding.emptyImage.setShown(adapter.itemCount == 0)
            binding.emptyText.setShown(adapter.itemCount == 0)
            binding.pullRefresh.finishRefresh()
        }

        presenter.loadGifts(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the lambda, which holds this activity's binding, because the presenter is a
        // ViewModel that can outlive this activity across a configuration change.
        presenter.dataChangeListener = null
    }

    private fun updateGiftTexts() {
        binding.count.text = String.format(getString(R.string.text_total_send_gift), presenter.info.giftCount)
        // An empty starNickname falls back to info.name.
        binding.name.text = String.format(getString(R.string.test_i_send_sbs_gift), presenter.info.starNickname.ifEmpty { presenter.info.name })
    }

    private fun setupList() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter reads the presenter's giftList, so loads fill the list through the presenter
        // rather than through this activity.
        adapter.dataList = presenter.giftList
        adapter.setOnLoadMoreListener {
            presenter.loadGifts()
        }

        binding.pullRefresh.setOnPullListener(object : QMUIPullRefreshLayout.OnPullListener {
            override fun onMoveTarget(offset: Int) {
            }

            override fun onMoveRefreshView(offset: Int) {
            }

            override fun onRefresh() {
                presenter.loadGifts(true)
            }
        })
    }

    private fun setupTopBar() {
        QMUIStatusBarHelper.translucent(this)
        binding.topBar.setTitle(R.string.text_my_gift)
        binding.topBar.addLeftBackImageButton().onThrottleClick {
            finish()
        }
        // Remove the left padding of the inner top bar
        binding.topBar.topBar.apply { setPadding(0, paddingTop, paddingRight, paddingBottom) }
        binding.viewRankList.onThrottleClick {
            // Opens the rank screen for the same artistId this screen was started with.
            RankActivity.Navigator.start(this, presenter.artistId)
        }
    }

    /**
     * The flag decides whether the adapter keeps offering load-more at the end of the list. The
     * texts show the count the loaded page gave.
     */
    override fun onGiftsLoaded(more: Boolean) {
        adapter.loadMore = more
        updateGiftTexts()
    }
}
