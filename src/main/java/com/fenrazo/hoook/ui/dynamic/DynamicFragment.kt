/*
 * Builds one vertical list whose first two headers are a self-scrolling banner pager and a
 * horizontal live strip, followed by the video posts. The three adapters are given the presenter's
 * bannerList, liveList and dynamicList and are wrapped as PagingAdapter observers on the
 * presenter. The presenter fills the lists and the observers redraw them; onDestroyView drops the
 * observers. refresh runs when the view is created and on each pull, and it reloads all three.
 * After that the videos page through the load-more listener, and onLoadMoreFinished or onError
 * ends the pull spinner.
 */
package com.fenrazo.hoook.ui.dynamic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.failToast
import app.dynamic.presenter.LiveAdapter
import app.dynamic.presenter.PostFeedPresenter
import app.gift.send.autoScroll
import app.glide.options.ImageRequests
import app.home.contract.PostFeedContract
import app.live.chat.ShareDialog
import app.mvp.enums.PostDataSource
import app.net.interceptor.HeaderGlideUrl
import app.share.dialog.ShareCallback
import app.share.dialog.ShareMedia
import app.ui.banner.BannerAdapter
import app.ui.binding.FragmentDynamicBinding
import app.ui.binding.HeaderBannerBinding
import app.ui.binding.HeaderDynamicLiveBinding
import app.ui.binding.ItemDynamicVideoBinding
import app.ui.viewext.makeGone
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import app.update.HeaderFooterAdapter
import app.utils.TimeFormatter
import app.utils.DurationFormatter
import com.fenrazo.hoook.ui.post.PostVideoListActivity
import com.fenrazo.repository.vo.PostVO
import com.hoookapp.android.R
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
import lib.android.ui.paging.PagingAdapter

/**
 * The dynamic tab: the banners turning over the hot lives and the hot videos, which page as the
 * list reaches its end and refresh on a pull. A video opens its page, a live in the strip its room;
 * like and share go to the server.
 */
class DynamicFragment : Fragment(), PostFeedContract.Listener {

    private lateinit var binding: FragmentDynamicBinding
    /**
     * Scoped to the fragment rather than its view, so the lists survive a view being rebuilt.
     */
    private val presenter: PostFeedPresenter by viewModels()
    private val adapter = VideoAdapter()
    private val bannerAdapter = BannerAdapter()
    private val liveAdapter = LiveAdapter()
    private lateinit var liveStrip: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDynamicBinding.inflate(inflater, container, false)
        // Set first, because the presenter reports back through this listener.
        presenter.view = this
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())

        val banner = HeaderBannerBinding.inflate(inflater, binding.recyclerview, false)
        bannerAdapter.loadMore = false
        bannerAdapter.dataList = presenter.bannerList
        banner.viewPager.adapter = bannerAdapter
        banner.indicator.setViewPager(banner.viewPager)
        // The indicator watches the banner adapter, so its dots follow the number of banners as
        // they load.
        bannerAdapter.registerAdapterDataObserver(banner.indicator.adapterDataObserver)
        banner.viewPager.autoScroll()
        // Added first, so the banner is header 0 and the live strip is header 1.
        adapter.addHeader(banner.root)

        liveStrip = HeaderDynamicLiveBinding.inflate(inflater, binding.recyclerview, false).root
        liveStrip.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        liveAdapter.loadMore = false
        liveAdapter.dataList = presenter.liveList
        liveAdapter.setOnItemClickListener { LiveListActivity.start(requireContext(), it.id) }
        liveStrip.adapter = liveAdapter
        adapter.addHeader(liveStrip)

        adapter.dataList = presenter.dynamicList
        // Starts off; onLoadMoreFinished turns it on when the presenter reports another page.
        adapter.loadMore = false
        // false asks for the next page, while refresh passes true to start over.
        adapter.setOnLoadMoreListener { presenter.loadDynamicList(false) }
        adapter.setOnItemClickListener {
            PostVideoListActivity.start(requireContext(), it.artist.id, it.id, PostDataSource.Dynamic)
        }
        // After the presenter toggles the like, only that post's row is redrawn, found by
        // indexOfItem.
        adapter.onLike = { post -> presenter.toggleLike(post) { adapter.notifyItemChanged(adapter.indexOfItem(post)) } }
        adapter.onShare = ::share
        binding.recyclerview.adapter = adapter

        // Cleared again in onDestroyView, so the presenter, which outlives the view, keeps no
        // adapter of a destroyed view.
        presenter.bannerObserver = PagingAdapter(bannerAdapter)
        presenter.liveObserver = PagingAdapter(liveAdapter)
        presenter.dynamicObserver = PagingAdapter(adapter)

        binding.pullRefresh.setOnPullListener(object : QMUIPullRefreshLayout.OnPullListener {
            override fun onMoveTarget(offset: Int) {}
            override fun onMoveRefreshView(offset: Int) {}
            override fun onRefresh() = refresh()
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The strip shows straight away only if the presenter already holds lives, for example
        // when the view is rebuilt.
        liveStrip.setShown(presenter.liveList.isNotEmpty())
        refresh()
    }

    override fun onDestroyView() {
        presenter.bannerObserver = null
        presenter.liveObserver = null
        presenter.dynamicObserver = null
        super.onDestroyView()
    }

    private fun refresh() {
        // The banner and live loads take empty callbacks; only the video load reports back,
        // through the listener methods below.
        presenter.loadCarouselList {}
        presenter.loadLiveList(true) {}
        presenter.loadDynamicList(true)
    }

    private fun share(post: PostVO) {
        ShareDialog(requireActivity()).setCallback(object : ShareCallback {
            override fun onMediaSelected(media: ShareMedia) {
                // The chosen medium's name goes with the post, and once the presenter has recorded
                // the share only that row is redrawn.
                presenter.sharePost(post, media.name) { adapter.notifyItemChanged(adapter.indexOfItem(post)) }
            }
        }).show()
    }

    /** The live strip has loaded. */
    override fun onRefreshStart(more: Boolean) {
        // The header strip is hidden when there are no lives, instead of showing empty.
        liveStrip.setShown(presenter.liveList.isNotEmpty())
    }

    override fun onLoadMoreFinished(more: Boolean) {
        // With more false the adapter stops asking for pages.
        adapter.loadMore = more
        binding.pullRefresh.finishRefresh()
    }

    override fun onError(msg: String?) {
        failToast(msg)
        binding.pullRefresh.finishRefresh()
    }

    override fun getHostContext(): Context = requireContext()
    override fun showToast(msg: String?) = failToast(msg)
    /**
     * No separate loading indicator is used; the pull spinner is the only one.
     */
    override fun showLoading() {}
    override fun hideLoading() {}

    /** The hot videos: the star, the cover with its length and price, and the counts. */
    private class VideoAdapter : HeaderFooterAdapter<PostVO, VideoAdapter.Holder>() {
        class Holder(val binding: ItemDynamicVideoBinding) : RecyclerView.ViewHolder(binding.root)

        var onLike: (PostVO) -> Unit = {}
        var onShare: (PostVO) -> Unit = {}

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemDynamicVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindItem(holder: Holder, position: Int) {
            val post = getItem(position)
            val binding = holder.binding
            val context = binding.root.context
            // The artist's avatar and name take precedence, and the post's own avatar and name
            // fill in when those are empty.
            ImageRequests.withView(binding.starAvatar).load(post.artist.avatar.ifEmpty { post.avatar })
                .placeholder(R.drawable.ic_default_avatar).circle().into(binding.starAvatar)
            binding.starName.text = post.artist.name.ifEmpty { post.name }
            binding.createTime.text = TimeFormatter.formatTimeAgo(context, post.time.time)
            // The translated title wins when it isn't empty.
            binding.videoTitle.text = post.titleTrans.ifEmpty { post.title }
            val thumb = post.video?.thumb
            // A null or empty thumb skips HeaderGlideUrl, and the placeholder shows instead.
            ImageRequests.withView(binding.videoThumb).load(if (thumb.isNullOrEmpty()) "" else HeaderGlideUrl(thumb))
                .placeholder(R.drawable.img_default).centerCrop().into(binding.videoThumb)
            // Duration is multiplied by 1000 before formatting, so 75 becomes 75000. A post
            // without a video gives 0.
            binding.videoTime.text = DurationFormatter.format((post.video?.duration ?: 0) * 1000)
            // The coin price is shown only on posts that aren't available yet.
            binding.feeTag.setShown(!post.isAvailable)
            binding.feeTag.text = context.getString(R.string.text_coin_count, post.price)
            binding.likeIcon.isSelected = post.isLike
            binding.likeCount.text = post.likeCount.toString()
            binding.commentCount.text = post.commentCount.toString()
            binding.shareCount.text = post.shareCount.toString()
            // This list never shows the subscribe or more controls.
            binding.subscribe.makeGone()
            binding.more.makeGone()
            // Listeners are reset on every bind so that a recycled row acts on the post it now
            // shows.
            binding.likeRoot.onThrottleClick { onLike(post) }
            binding.shareRoot.onThrottleClick { onShare(post) }
        }
    }
}
