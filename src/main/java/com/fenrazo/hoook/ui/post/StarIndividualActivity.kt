/*
 * A star's page, loaded in three parts. The star's details are fetched on every resume and drawn
 * by showArtist. Each of the two Page tabs keeps its own PostAdapter fed from the repository's
 * list for that star, takes repository updates through a registered observer, and fetches more as
 * its list scrolls. toChat checks the server's send permission before opening or creating a chat.
 * The observers registered when the pages first load are unregistered in onDestroy.
 */
package com.fenrazo.hoook.ui.post

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.failToast
import app.glide.options.ImageRequests
import app.loading.LoadingActivity
import app.mvp.enums.PostDataSource
import app.net.interceptor.HeaderGlideUrl
import app.ui.binding.ActivityStarIndividualBinding
import app.ui.binding.ItemStarIndividualBinding
import app.ui.binding.ItemStarIndividualListBinding
import app.ui.viewext.formatDate
import app.ui.viewext.makeGone
import app.ui.viewext.makeVisible
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import app.update.HeaderFooterAdapter
import app.utils.TimeFormatter
import com.fenrazo.hoook.deeplink.DeepLinkIntents
import com.fenrazo.hoook.ui.artist.StarPaymentActivity
import com.fenrazo.repository.repos.ArtistRepository
import com.fenrazo.repository.repos.ChatRepository
import com.fenrazo.repository.repos.PostRepository
import com.fenrazo.repository.repos.loadSendPermission
import com.fenrazo.repository.vo.ArtistVO
import com.fenrazo.repository.vo.ChatVO
import com.fenrazo.repository.vo.PostVO
import com.google.android.material.tabs.TabLayoutMediator
import com.hoookapp.android.R
import kotlinx.coroutines.launch
import lib.android.ui.paging.PagingAdapter
import org.jetbrains.anko.startActivity

/**
 * A star's page: the star's picture and name, the user's intimacy with the star, and the star's
 * videos and photos in two tabs, each post opening its page. "To chat" opens the chat when the
 * server's send permission lets the user write to the star, else it asks the user to join; "Join"
 * opens the VIP purchase, and a subscribed star shows until when.
 */
class StarIndividualActivity : LoadingActivity() {

    private lateinit var binding: ActivityStarIndividualBinding
    /**
     * Built from the intent's id alone, or an empty id when the extra is missing; showArtist reads
     * every other field from this object.
     */
    private lateinit var artist: ArtistVO
    private val artistRepository by lazy { ArtistRepository() }
    private val postRepository by lazy { PostRepository() }
    /**
     * The list order is the tab order, and each index is also that page's view type in the pager
     * adapter.
     */
    private val pages = listOf(Page(PostDataSource.Moment, R.string.text_star_videos), Page(PostDataSource.Circle, R.string.text_star_photos))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStarIndividualBinding.inflate(layoutInflater)
        setContentView(binding.root)
        artist = ArtistVO(intent.getStringExtra(KEY_ARTIST_ID) ?: "")
        binding.back.onThrottleClick { finish() }
        binding.toChat.onThrottleClick { toChat() }
        binding.join.onThrottleClick { StarPaymentActivity.start(this, artist.id) }
        binding.joinAlert.onThrottleClick { StarPaymentActivity.start(this, artist.id) }

        // Keeping both pages alive means createView runs once per page, so each Page's single list
        // binding stays the view on screen.
        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = pages.size
            // Using the position as the view type lets onCreateViewHolder pick the Page that
            // builds the view; binding does nothing because createView already wires the list.
            override fun getItemViewType(position: Int) = position
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(pages[viewType].createView(parent)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        TabLayoutMediator(binding.tab, binding.viewPager) { tab, position -> tab.setText(pages[position].title) }.attach()
        // Both pages start loading before the pager has built their views; showEmpty skips them
        // until createView runs and calls it itself.
        pages.forEach { it.load(true) }
    }

    /** The VIP may have been bought meanwhile. */
    override fun onResume() {
        super.onResume()
        // A non-null return from loadArtistDetail is taken as an error message and shown as a
        // failure toast; showArtist is passed to it as the callback.
        launch { artistRepository.loadArtistDetail(artist, ::showArtist)?.let { failToast(it) } }
    }

    override fun onDestroy() {
        // Undoes the observe(true) each page made in load(true), so the repository stops notifying
        // adapters of a destroyed activity.
        pages.forEach { it.observe(false) }
        super.onDestroy()
    }

    private fun showArtist() {
        binding.name.text = artist.name
        binding.intimacy.text = getString(R.string.text_intimacy_value, artist.intimacy)
        ImageRequests.withView(binding.avatar).load(artist.avatar).placeholder(R.drawable.ic_default_avatar).circle().into(binding.avatar)
        ImageRequests.withView(binding.bg).load(artist.banner).placeholder(R.drawable.img_default).centerCrop().into(binding.bg)
        // A VIP still in date shows its end date as yyyy-MM-dd; any other state shows the join
        // prompt.
        binding.join.text = if (artist.isInDate()) getString(R.string.text_vip_until, artist.vipEndDate.formatDate("yyyy-MM-dd"))
        else getString(R.string.text_join_vip)
        // Only hidden here; toChat shows the alert again when the permission says the chat is out
        // of date.
        if (artist.isInDate()) binding.joinAlertRoot.makeGone()
    }

    private fun toChat() = launch {
        // With no chat stored for this star, a placeholder with an empty id and the star's id is
        // sent for the permission check.
        val chat = ChatRepository.chatByArtistId(artist.id) ?: ChatVO("", artistId = artist.id)
        val permission = ChatRepository.request { ChatRepository.loadSendPermission(chat) }
        val data = permission.data
        // A failed request, or one with no data, ends here with the server's message.
        if (permission.isFailed || data == null) return@launch failToast(permission.message)
        chat.merge(data)
        // A block wins over the VIP state. An out-of-date chat only reveals the join alert, and
        // only a chat that is in date and not blocked reaches chat creation.
        when {
            chat.isBlocked -> failToast(getString(R.string.text_chat_blocked))
            !chat.isInDate -> binding.joinAlertRoot.makeVisible()
            else -> {
                showProgressDialog()
                val error = ChatRepository.createNewChat(artist.id)
                dismissProgressDialog()
                // The chat is read back from the repository for its accId; createNewChat's result
                // is shown only when no chat turns up.
                val accId = ChatRepository.chatByArtistId(artist.id)?.accId ?: return@launch failToast(error)
                DeepLinkIntents.openChat(this@StarIndividualActivity, accId)
            }
        }
    }

    /** One tab: the star's videos (the moments) or photos (the circle), a page at a time. */
    private inner class Page(val source: PostDataSource, val title: Int) {
        /**
         * Shared with the observer below, so repository updates and page loads both act on this
         * adapter.
         */
        val adapter = PostAdapter()
        private val observer = PagingAdapter(adapter)
        /**
         * Null until the pager builds this page's view.
         */
        private var list: ItemStarIndividualListBinding? = null

        fun createView(parent: ViewGroup): View {
            val page = ItemStarIndividualListBinding.inflate(layoutInflater, parent, false)
            page.recyclerView.layoutManager = LinearLayoutManager(this@StarIndividualActivity)
            page.recyclerView.adapter = adapter
            list = page
            showEmpty()
            return page.root
        }

        fun observe(register: Boolean) = if (source == PostDataSource.Moment) postRepository.momentObserver(artist.id, observer, register)
        else postRepository.circleObserver(artist.id, observer, register)

        /**
         * A refresh replaces the adapter's list with the repository's list for the star, wires
         * load-more and clicks, and registers the observer. A load-more call (refresh false) only
         * fetches the next page into that same list.
         */
        fun load(refresh: Boolean) {
            if (refresh) {
                adapter.dataList = if (source == PostDataSource.Moment) postRepository.momentList(artist.id) else postRepository.circleList(artist.id)
                adapter.setOnLoadMoreListener { load(false) }
                adapter.setOnItemClickListener { open(it, source) }
                observe(true)
            }
            launch {
                val onFailure = { _: Int, message: String? -> failToast(message) }
                // The repository's "more" flag turns paging on or off, and the empty state is
                // checked again once the data has arrived.
                val onFinish = { more: Boolean -> adapter.loadMore = more; showEmpty() }
                if (source == PostDataSource.Moment) postRepository.loadMoment(artist.id, refresh, onFailure, onFinish)
                else postRepository.loadCircle(artist.id, refresh, onFailure, onFinish)
            }
        }

        private fun showEmpty() {
            val page = list ?: return
            // The icon and the text appear together only while the page holds no posts.
            page.icon.setShown(adapter.dataList.isEmpty())
            page.text.setShown(adapter.dataList.isEmpty())
        }
    }

    /**
     * The tab's source goes along so the opened page knows which list the post came from.
     */
    private fun open(post: PostVO, source: PostDataSource) = when (post.type) {
        PostVO.Type.Video -> PostVideoListActivity.start(this, artist.id, post.id, source)
        else -> PostActivity.start(this, artist.id, post.id, source)
    }

    /** A post: the star, the time, the text, the cover, the counts, and a shade while it is paid for. */
    private class PostAdapter : HeaderFooterAdapter<PostVO, PostAdapter.Holder>() {
        class Holder(val binding: ItemStarIndividualBinding) : RecyclerView.ViewHolder(binding.root)

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemStarIndividualBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindItem(holder: Holder, position: Int) {
            val post = getItem(position)
            val binding = holder.binding
            ImageRequests.withView(binding.avatar).load(post.avatar).placeholder(R.drawable.ic_default_avatar).circle().into(binding.avatar)
            binding.name.text = post.name
            binding.time.text = TimeFormatter.formatTimeAgo(binding.root.context, post.time.time)
            /**
             * Takes the first non-empty of titleTrans, title, contentTrans and content; for
             * example, an empty titleTrans with title "Hi" shows "Hi".
             */
            binding.content.text = post.titleTrans.ifEmpty { post.title }.ifEmpty { post.contentTrans.ifEmpty { post.content } }
            /**
             * A non-empty video thumb is loaded through HeaderGlideUrl. Failing that, the first
             * image's URL is used, and failing both, an empty string.
             */
            val cover = post.video?.thumb?.takeIf { it.isNotEmpty() }?.let { HeaderGlideUrl(it) } ?: post.imgList?.firstOrNull()?.url ?: ""
            ImageRequests.withView(binding.image).load(cover).placeholder(R.drawable.img_default).centerCrop().into(binding.image)
            binding.likeCount.text = post.likeCount.toString()
            binding.likeIcon.isSelected = post.isLike
            binding.commentCount.text = post.commentCount.toString()
            /**
             * The shade covers posts that are not available to the user.
             */
            binding.shade.setShown(!post.isAvailable)
        }
    }

    companion object {
        const val KEY_ARTIST_ID = "KEY_ARTIST_ID"

        /**
         * A null context starts nothing.
         */
        fun start(context: Context?, artistId: String) = context?.startActivity<StarIndividualActivity>(KEY_ARTIST_ID to artistId)
    }
}
