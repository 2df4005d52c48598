/*
 * The star tab. Two repository lists are shown through two adapters: banners in a header pager and
 * the star index in a three-column grid. Each adapter is wrapped in a PagingAdapter observer,
 * registered while the view exists and unregistered in onDestroyView. refresh fetches both lists,
 * on the first view and on every pull, and ends the pull indicator afterwards.
 */
package com.fenrazo.hoook.ui.star

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.camera.failToast
import app.gift.send.autoScroll
import app.glide.options.ImageRequests
import app.ui.banner.BannerAdapter
import app.ui.binding.FragmentStar2Binding
import app.ui.binding.ItemStarBinding
import app.ui.binding.ItemStarCombinationBinding
import app.ui.binding.LayoutStarHeaderBinding
import app.ui.viewext.setShown
import app.update.HeaderFooterAdapter
import com.fenrazo.hoook.ui.artist.CombineActivity
import com.fenrazo.hoook.ui.post.StarIndividualActivity
import com.fenrazo.repository.repos.ArtistRepository
import com.fenrazo.repository.repos.BannerRepository
import com.fenrazo.repository.vo.ArtistIndexVO
import com.hoookapp.android.R
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
import kotlinx.coroutines.launch
import lib.android.ui.paging.PagingAdapter

/**
 * The star tab: the banners turning over the stars, three a row, and the groups of stars, which a
 * pull refreshes. A star opens its page, a group the group's page.
 */
class StarFragment : Fragment() {

    private lateinit var binding: FragmentStar2Binding
    private val artistRepository = ArtistRepository()
    private val bannerRepository = BannerRepository()
    /**
     * Field-initialized together with the observers, so the same adapters are reused if the
     * fragment's view is created again.
     */
    private val adapter = IndexAdapter()
    private val bannerAdapter = BannerAdapter()
    private val indexObserver = PagingAdapter(adapter)
    private val bannerObserver = PagingAdapter(bannerAdapter)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStar2Binding.inflate(inflater, container, false)
        // A star takes 1 of the 3 columns, so stars fill three to a row.
        val layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Any position with no item, or whose item is not a star, takes all 3 columns, so
            // groups span a full row.
            override fun getSpanSize(position: Int) =
                if (adapter.getItemOrNull(position)?.type == ArtistIndexVO.Type.Star) 1 else SPAN_COUNT
        }
        binding.recyclerView.layoutManager = layoutManager
        val header = LayoutStarHeaderBinding.inflate(inflater, binding.recyclerView, false)
        // The banners come as one list with no further pages.
        bannerAdapter.loadMore = false
        bannerAdapter.dataList = bannerRepository.starList()
        header.viewPager.adapter = bannerAdapter
        header.indicator.setViewPager(header.viewPager)
        // Keeps the indicator's dots in step when the banner data changes.
        bannerAdapter.registerAdapterDataObserver(header.indicator.adapterDataObserver)
        header.viewPager.autoScroll()
        adapter.addHeader(header.root)

        adapter.loadMore = false
        // Paging is off for the index; the repository's list is shown as it is and replaced by
        // loadIndex.
        adapter.dataList = artistRepository.indexList()
        adapter.setOnItemClickListener {
            when (it.type) {
                ArtistIndexVO.Type.Star -> StarIndividualActivity.start(requireContext(), it.id)
                ArtistIndexVO.Type.Combine -> CombineActivity.start(requireContext(), it.id)
            }
        }
        binding.recyclerView.adapter = adapter

        // Registered here and unregistered in onDestroyView, matching the view's lifetime.
        artistRepository.indexObserver(indexObserver, true)
        bannerRepository.starObserver(bannerObserver, true)
        binding.pullRefreshLayout.setOnPullListener(object : QMUIPullRefreshLayout.OnPullListener {
            override fun onMoveTarget(offset: Int) {}
            override fun onMoveRefreshView(offset: Int) {}
            override fun onRefresh() = refresh()
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh()
    }

    override fun onDestroyView() {
        artistRepository.indexObserver(indexObserver, false)
        bannerRepository.starObserver(bannerObserver, false)
        super.onDestroyView()
    }

    private fun refresh() {
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed. The
        // index loads after the banners, and the pull indicator is released after both.
        viewLifecycleOwner.lifecycleScope.launch {
            bannerRepository.loadStar()
            artistRepository.loadIndex(onFailure = { _, message -> failToast(message) })
            binding.pullRefreshLayout.finishRefresh()
        }
    }

    /** The stars' index: a star with its tag, or a group as a wide picture with its name. */
    private class IndexAdapter : HeaderFooterAdapter<ArtistIndexVO, IndexAdapter.Holder>() {
        class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * The type's ordinal becomes the view type.
         */
        override fun getDataItemViewType(position: Int) = getItem(position).type.ordinal

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            // The Star ordinal inflates a star cell; every other type inflates a group cell.
            return Holder(if (viewType == ArtistIndexVO.Type.Star.ordinal) ItemStarBinding.inflate(inflater, parent, false)
            else ItemStarCombinationBinding.inflate(inflater, parent, false))
        }

        override fun bindItem(holder: Holder, position: Int) {
            val item = getItem(position)
            when (val binding = holder.binding) {
                is ItemStarBinding -> {
                    binding.textNickname.text = item.name
                    binding.textNew.text = item.tag
                    // The tag label is hidden when the tag is empty.
                    binding.textNew.setShown(item.tag.isNotEmpty())
                    ImageRequests.withView(binding.imageAvatar).load(item.avatar)
                        .placeholder(R.drawable.ic_default_avatar).centerCrop().into(binding.imageAvatar)
                }
                is ItemStarCombinationBinding -> {
                    binding.textCombination.text = item.name
                    ImageRequests.withView(binding.imageCombination).load(item.avatar)
                        .placeholder(R.drawable.img_default).centerCrop().into(binding.imageCombination)
                }
            }
        }
    }

    companion object {
        private const val SPAN_COUNT = 3
    }
}
