/*
 * Shows live rooms as pages of a ViewPager2, one RechargeBaseFragment per position, opening at the
 * room whose id came in the intent. onCreate must attach the presenter and read liveId before
 * setupViewPager, because that step loads the presenter's list and searches it for liveId.
 * Fragments are cached in fragmentMap by position, and curPosition, set by the page-change
 * callback, picks which cached fragment is muted. OrientationLocker listens between onCreate and
 * onDestroy, and orientation also decides whether swiping is allowed and whether finish closes the
 * activity.
 */
package com.fenrazo.hoook.ui.dynamic

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.core.main.contract.LiveListContract
import app.ui.binding.LiveListBinding
import app.loading.LoadingActivity
import app.dynamic.presenter.RechargeBaseFragment
import app.core.main.ui.presenter.LiveChatPresenter
import app.gift.send.BaseListAdapter
import app.gift.send.OrientationLocker
import com.fenrazo.hoook.deeplink.HookDeepLink
import com.fenrazo.repository.vo.LiveVO
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.jetbrains.anko.startActivity

@HookDeepLink("/live/{KEY_LIVE_ID}")
class LiveListActivity : LoadingActivity(), LiveListContract.BaseView, RechargeBaseFragment.Callback {

    private lateinit var binding: LiveListBinding

    private val presenter by viewModels<LiveChatPresenter>()

    /**
     * The adapter gets its pages from getFragment, so it shares fragmentMap with the mute logic.
     */
    private val adapter: BaseListAdapter<LiveVO> = object : BaseListAdapter<LiveVO>(this) {
        override fun createFragment(position: Int): Fragment {
            return getFragment(position)
        }
    }

    /**
     * Keyed by adapter position, and entries are never removed, so a position keeps returning the
     * same fragment instance.
     */
    private val fragmentMap = SparseArray<RechargeBaseFragment>()

    private var liveId: String? = null

    // Mutes the previously selected page and unmutes the newly selected one
    private var curPosition = -1
        set(value) {
            // Skipping an unchanged value avoids muting and then unmuting the same page. Since the
            // start value is -1 and no fragment is stored there, the first selection only unmutes
            // the new page.
            if (field == value) {
                return
            }
            fragmentMap[field]?.setMuted(true)
            fragmentMap[value]?.setMuted(false)
            field = value
        }

    /**
     * Returns the cached fragment for this position, or builds one from the item's id and roomId
     * and caches it.
     */
    private fun getFragment(position: Int): RechargeBaseFragment {
        val vo: LiveVO = adapter.getItem(position)
        var fragment: RechargeBaseFragment? = fragmentMap[position]
        if (fragment == null) {
            fragment = RechargeBaseFragment.newInstance(vo.id, vo.roomId)
            fragmentMap.put(position, fragment)
        }
        return fragment
    }

    private fun setupStatusBar() {
        QMUIStatusBarHelper.translucent(this)
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                curPosition = position
            }
        })
        adapter.setDataList(presenter.getLiveList())
        // Paging is left to the presenter, which reports back through onLoadMore whether more
        // items exist.
        adapter.setLoadMoreCallback { presenter.loadMore() }
        val ids = adapter.getDataList().map { it.id }
        // With ids [a, b, c] and liveId "c", index is 2 and the pager jumps there without
        // animation. A null or unknown liveId gives -1, so the pager stays on page 0.
        val index = ids.indexOf(liveId)
        if (index != -1) {
            binding.viewPager.setCurrentItem(index, false)
        }
    }

    override fun viewPager(): ViewPager2 {
        return binding.viewPager
    }

    override fun enableSwipeSwitchLive(): Boolean {
        return true
    }

    override fun onHidden(fragment: RechargeBaseFragment) {
        if (fragmentMap[curPosition] == fragment) {
            fragment.setMuted(false)
        }
    }

    override fun onShown(fragment: RechargeBaseFragment) {
        fragment.setMuted(true)
    }

    override fun onLoadMore(hasMore: Boolean) {
        adapter.setLoadMore(hasMore)
    }

    override fun onSwitchSwipeDirection() {
        if (OrientationLocker.isPortrait(this)) {
            OrientationLocker.setOrientation(this, OrientationLocker.Orientation.LEFT)
        } else {
            OrientationLocker.setOrientation(this, OrientationLocker.Orientation.UP)
        }
    }

    override fun setViewPagerEnable(enable: Boolean) {
        // Swiping is allowed only when the caller asks for it and the screen is portrait. In
        // landscape it stays off whatever enable is.
        binding.viewPager.isUserInputEnabled = enable && OrientationLocker.isPortrait(this)
    }

    override fun finish() {
        // Outside portrait, finishing first rotates back to UP. Only a finish in portrait closes
        // the activity.
        if (!OrientationLocker.isPortrait(this)) {
            OrientationLocker.setOrientation(this, OrientationLocker.Orientation.UP)
        } else {
            super.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        liveId = intent.getStringExtra(KEY_LIVE_ID)
        // A missing id is passed to the presenter as an empty string.
        presenter.setLiveId(liveId ?: "")
        setupStatusBar()
        setupViewPager()
        OrientationLocker.startListening(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the startListening call in onCreate.
        OrientationLocker.stopListening(this)
    }

    companion object {

        const val KEY_LIVE_ID = "KEY_LIVE_ID"

        /**
         * Does nothing for a null context. The id is put into the intent under KEY_LIVE_ID, which
         * onCreate reads back.
         */
        fun start(context: Context?, liveId: String?) {
            if (context != null) {
                context.startActivity<LiveListActivity>(KEY_LIVE_ID to liveId)
            }
        }
    }
}
