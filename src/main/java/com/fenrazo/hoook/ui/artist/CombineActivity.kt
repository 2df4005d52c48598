/*
 * Loads one combination by the id passed in the intent extra and shows it as a three-column grid
 * of stars under a full-width header image. onCreate sets up the grid, header and clicks first,
 * then gives the presenter its listener and id, observes combineLiveData and only then calls
 * refreshArtists. Each time combineLiveData emits, the title, the header image and the whole star
 * list are replaced. A missing extra becomes an empty id rather than closing the screen.
 */
package com.fenrazo.hoook.ui.artist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.failToast
import app.glide.options.ImageRequests
import app.home.contract.ArtistCombineContract
import app.loading.LoadingActivity
import app.ui.binding.CombineBinding
import app.ui.binding.ItemStarBinding
import app.ui.binding.StarCombinationHeaderBinding
import app.ui.presenter.ArtistCombinePresenter
import app.ui.viewext.makeGone
import app.ui.viewext.onThrottleClick
import app.update.HeaderFooterAdapter
import com.fenrazo.hoook.deeplink.HookDeepLink
import com.fenrazo.hoook.ui.artist.CombineActivity.Companion.KEY_COMBINE_ID
import com.fenrazo.hoook.ui.post.StarIndividualActivity
import com.fenrazo.repository.vo.ArtistVO
import com.hoookapp.android.R
import org.jetbrains.anko.startActivity

/** A group of stars: its picture and name, and its stars, each opening the star's page. */
@HookDeepLink("/star/combination/{$KEY_COMBINE_ID}")
class CombineActivity : LoadingActivity(), ArtistCombineContract.Listener {

    private lateinit var binding: CombineBinding
    /**
     * Scoped to this activity by viewModels, so it outlives a rotation.
     */
    private val presenter: ArtistCombinePresenter by viewModels()
    private val adapter = StarAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CombineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.addLeftBackImageButton().onThrottleClick { finish() }

        val layoutManager = GridLayoutManager(this, SPAN_COUNT)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Header positions take all three spans and each star takes one. With one header,
            // position 0 returns 3 and positions 1 to 3 fill the first row of stars.
            override fun getSpanSize(position: Int) = if (position < adapter.getHeaderSize()) SPAN_COUNT else 1
        }
        binding.recyclerview.layoutManager = layoutManager
        // Inflated with attachToRoot false so it gets the list's layout params but enters the list
        // only through addHeader.
        val header = StarCombinationHeaderBinding.inflate(layoutInflater, binding.recyclerview, false)
        adapter.addHeader(header.root)
        // The combination's stars come in a single load, so paging is switched off.
        adapter.loadMore = false
        // it is the tapped ArtistVO, and its id opens that star's own page.
        adapter.setOnItemClickListener { StarIndividualActivity.start(this, it.id) }
        binding.recyclerview.adapter = adapter

        // view and combineId must both be set before refreshArtists runs, because the presenter
        // reports back through this listener.
        presenter.view = this
        presenter.combineId = intent.getStringExtra(KEY_COMBINE_ID) ?: ""
        presenter.combineLiveData.observe(this) { combine ->
            binding.topBar.setTitle(combine.name)
            ImageRequests.withView(header.image).load(combine.avatar)
                .placeholder(R.drawable.img_default).centerCrop().into(header.image)
            adapter.dataList = combine.artists
            // The list is replaced wholesale, so every row is rebound.
            adapter.notifyDataSetChanged()
        }
        presenter.refreshArtists()
    }

    override fun showToast(msg: String?) = failToast(msg)

    /** The group's stars: the avatar and the name. */
    private class StarAdapter : HeaderFooterAdapter<ArtistVO, StarAdapter.Holder>() {
        class Holder(val binding: ItemStarBinding) : RecyclerView.ViewHolder(binding.root)

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemStarBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindItem(holder: Holder, position: Int) {
            val star = getItem(position)
            holder.binding.textNickname.text = star.name
            /**
             * This list never shows the new-star badge, so it is hidden on every bind.
             */
            holder.binding.textNew.makeGone()
            ImageRequests.withView(holder.binding.imageAvatar).load(star.avatar)
                .placeholder(R.drawable.ic_default_avatar).centerCrop().into(holder.binding.imageAvatar)
        }
    }

    companion object {
        const val KEY_COMBINE_ID = "KEY_COMBINE_ID"
        private const val SPAN_COUNT = 3

        /**
         * Puts the id under KEY_COMBINE_ID, the extra that onCreate reads and the deep-link path
         * names.
         */
        fun start(context: Context, combineId: String) = context.startActivity<CombineActivity>(KEY_COMBINE_ID to combineId)
    }
}
