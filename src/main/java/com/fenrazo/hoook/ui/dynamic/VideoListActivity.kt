/*
 * onCreate settles once on a list of (artist id, post id) pairs and feeds it to a vertical
 * ViewPager2. Each fragment is recorded in pages by its position. onPageSelected starts the
 * selected page and pauses the rest. onVideoAttached starts a page that attaches while it is
 * already current, and onVideoDetached removes it from pages again. The VideoHost callbacks also
 * switch swiping on or off, rotate the screen and wire up reporting.
 */
package com.fenrazo.hoook.ui.dynamic

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.camera.successToast
import app.dynamic.presenter.VideoDetailFragment
import app.dynamic.presenter.VideoPresenter
import app.gift.send.OrientationLocker
import app.loading.LoadingActivity
import app.mvp.enums.PostDataSource
import app.ui.binding.VideoDetailBinding
import com.fenrazo.repository.repos.PostRepository
import com.fenrazo.repository.vo.PostVO
import com.hoookapp.android.R
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

/**
 * Video pages one above the other: opened from the hot feed, the feed's videos, starting at the one
 * tapped; else that video alone. Only the page shown plays; swiping to another waits while its
 * comments are open.
 */
open class VideoListActivity : LoadingActivity(), VideoDetailFragment.VideoHost {

    private lateinit var binding: VideoDetailBinding
    private val pages = mutableMapOf<Int, VideoDetailFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing or unknown source falls back to the hot feed.
        val source = intent.getSerializableExtra(KEY_SOURCE) as? PostDataSource ?: PostDataSource.Dynamic
        val postId = intent.getStringExtra(KEY_POST_ID) ?: ""
        val commentId = intent.getStringExtra(KEY_COMMENT_ID)
        // An optional message passed in is shown as a toast each time onCreate runs.
        intent.getStringExtra(KEY_MESSAGE)?.let { showToast(it) }
        // Only the hot feed supplies neighbouring videos; every other source starts with an empty
        // feed.
        val feed = if (source == PostDataSource.Dynamic) PostRepository().dynamicList().filter { it.type == PostVO.Type.Video } else emptyList()
        // The feed is used only if it holds the requested post; otherwise the list is that single
        // post, with the artist id taken from the extra. With feed a, b, c and postId b there are
        // three pages opening at index 1; with postId d there is one page.
        val posts = feed.map { it.artist.id to it.id }.takeIf { list -> list.any { it.second == postId } }
            ?: listOf((intent.getStringExtra(KEY_ARTIST_ID) ?: "") to postId)

        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = posts.size

            override fun createFragment(position: Int): Fragment {
                val (artistId, id) = posts[position]
                // Only the requested post's page gets the comment id.
                return (if (id == postId && commentId != null) VideoDetailFragment.newInstanceWithComment(artistId, id, commentId, source)
                else VideoDetailFragment.newInstance(artistId, id, source)).also { pages[position] = it }
            }
        }
        // indexOfFirst can't be -1 here, because either branch above includes postId; false jumps
        // there without animation.
        binding.viewPager.setCurrentItem(posts.indexOfFirst { it.second == postId }, false)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Reaches only fragments already in pages; a page created later starts through
                // onVideoAttached instead.
                pages.forEach { (page, fragment) -> if (page == position) fragment.startPlayback() else fragment.pausePlayback() }
            }
        })
    }

    override fun setFullscreen(allow: Boolean) {
        binding.viewPager.isUserInputEnabled = allow
    }

    /** The full-screen button turns a wide video to landscape, and back. */
    override fun onBack() {
        // Portrait turns to LEFT landscape, and any other orientation goes back to UP.
        OrientationLocker.setOrientation(this,
            if (OrientationLocker.isPortrait(this)) OrientationLocker.Orientation.LEFT else OrientationLocker.Orientation.UP)
    }

    /** The page's Report button and long press reach its parent's long click, which reports the page's post. */
    override fun onVideoAttached(fragment: VideoDetailFragment) {
        // Covers a page that was already current when its fragment attached, which onPageSelected
        // cannot reach.
        if (pages[binding.viewPager.currentItem] === fragment) fragment.startPlayback()
        // doOnAttach waits until the fragment's view is placed in the pager so its parent exists,
        // and returning true consumes the long click.
        fragment.requireView().doOnAttach { view -> (view.parent as View).setOnLongClickListener { report(fragment); true } }
    }

    /** Any of the reasons reports the post, which leaves every list from then on. */
    private fun report(fragment: VideoDetailFragment) {
        // The post comes from the fragment's own VideoPresenter; if no post has loaded yet, no
        // dialog opens.
        val post = ViewModelProvider(fragment)[VideoPresenter::class.java].postLiveData.value ?: return
        AlertDialog.Builder(this)
            .setTitle(R.string.text_report)
            .setItems(resources.getStringArray(R.array.report_reasons)) { _, _ ->
                successToast(getString(R.string.text_report_success))
                // The toast appears as soon as a reason is picked, and the report is then sent in
                // the background.
                launch { PostRepository().reportPost(post, post.artist.id) }
            }
            .setNegativeButton(R.string.text_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onVideoDetached(fragment: VideoDetailFragment) {
        // Removing through the values view drops that fragment's entry, whatever position it was
        // under.
        pages.values.remove(fragment)
    }

    companion object {
        const val KEY_SOURCE = "KEY_SOURCE"
        const val KEY_ARTIST_ID = "KEY_ARTIST_ID"
        const val KEY_POST_ID = "KEY_POST_ID"
        const val KEY_COMMENT_ID = "KEY_COMMENT_ID"
        const val KEY_MESSAGE = "KEY_MESSAGE"

        /** source names the list, as "SOURCE_LIKE" for the liked videos. */
        fun start(context: Context, source: String, feedId: String) {
            // "SOURCE_DYNAMIC", for example, matches Dynamic; a name that matches nothing also
            // falls back to Dynamic.
            val dataSource = PostDataSource.values().firstOrNull { "SOURCE_${it.name.uppercase()}" == source } ?: PostDataSource.Dynamic
            // No artist id is passed, so a post outside the feed gets an empty artist id.
            context.startActivity<VideoListActivity>(KEY_SOURCE to dataSource, KEY_POST_ID to feedId)
        }
    }
}
