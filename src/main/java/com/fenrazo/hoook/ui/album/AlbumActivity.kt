/*
 * Lets the user pick one image from the device's media store and hands its path back to the caller
 * as an activity result. On creation, paths are read newest first and filed into one list per
 * matching AlbumType in albumMap. The current album then fills a three-column grid, and the album
 * types fill a drop-down list. Tapping the title expands or collapses that list with a short scale
 * animation, picking an album swaps the grid's data, and tapping an image returns its path under
 * the "image" extra and finishes. Both adapters read albumMap through getOrCreateAlbum, so the map
 * must be filled before their data is set.
 */
package com.fenrazo.hoook.ui.album

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActivityAlbumBinding
import app.ui.binding.ItemAlbumBinding
import app.ui.binding.ItemImageBinding
import app.glide.options.ImageRequests
import app.loading.LoadingActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.hoookapp.android.R
import java.io.File
import kotlinx.coroutines.launch
import app.update.HeaderFooterAdapter
import androidx.core.view.isVisible
import app.ui.viewext.dipToPx
import app.ui.viewext.makeGone
import app.ui.viewext.makeVisible
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult

class AlbumActivity : LoadingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupTopBar()
        setupRecyclerViews()

        launch {
            loadImagesFromMediaStore()
            adapter.setData(getOrCreateAlbum(currAlbum))
            albumAdapter.setData(albumMap.keys.toList().sortedBy { it.ordinal })
        }
    }

    /**
     * Missing, hidden, unreadable or zero-length files are skipped. A kept path goes into every
     * type whose check accepts it, so "/sdcard/Pictures/Screenshots/a.png" lands in both ALL and
     * SCREENSHOT.
     */
    private fun addPathToAlbums(path: String) {
        val file = File(path)
        if (!file.exists() || file.isHidden || !file.canRead() || file.length() == 0L) return
        AlbumType.values().forEach {
            if (it.check(path)) {
                getOrCreateAlbum(it).add(path)
            }
        }
    }


    /**
     * Set while an expand or collapse runs and cleared only when the animation reaches its end
     * value, so title taps during the 150 ms run are ignored.
     */
    private var isAlbumAnimating: Boolean = false

    private fun collapseAlbumList() {
        if (isAlbumAnimating) return
        isAlbumAnimating = true
        binding.arrow.setImageResource(R.drawable.ic_al_arrow_down)
        val h = binding.albumRecyclerView.height
        ValueAnimator().apply {
            duration = 150L
            setFloatValues(1f, 0f)
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.albumRecyclerView.scaleY = value
                // Pairs with the scale, which pivots on the view's centre, to keep the top edge
                // fixed. With h = 400 at value 0.5 the view is drawn 200 tall around its centre,
                // and the -100 shift moves it back up to the top.
                binding.albumRecyclerView.translationY = (value - 1) * h / 2
                // At the end value the container is hidden and the scale is reset, which is the
                // only place the flag is cleared for a collapse.
                if (value == 0f) {
                    binding.albumRoot.makeGone()
                    binding.albumRecyclerView.scaleY = 1f
                    isAlbumAnimating = false
                }
            }
        }.start()
    }

    private fun setupRecyclerViews() {
        val itemDecoration = object : RecyclerView.ItemDecoration() {
            private val space = this@AlbumActivity.dipToPx(1.5F)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The column comes from the adapter position modulo 3. Position 3 is a left column
                // with no left gap, position 4 a middle column with gaps on both sides, and
                // position 5 a right column with no right gap.
                val position: Int = binding.recyclerView.getChildAdapterPosition(view)
                outRect.top = space
                outRect.bottom = space
                outRect.left = if (position % 3 == 0) 0 else space
                outRect.right = if (position % 3 == 2) 0 else space
            }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.addItemDecoration(itemDecoration)
        // The clicked item is the image path. It is returned with RESULT_OK and the activity
        // closes.
        adapter.setOnItemClickListener {
            val intent = Intent()
            intent.putExtra("image", it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.albumRecyclerView.adapter = albumAdapter
        binding.albumRecyclerView.layoutManager = LinearLayoutManager(this)
        // Rebinding the whole album list moves the check mark to the new currAlbum before the grid
        // is given that album's list.
        albumAdapter.setOnItemClickListener {
            currAlbum = it
            albumAdapter.notifyDataSetChanged()
            adapter.setData(getOrCreateAlbum(currAlbum))
            adapter.notifyDataSetChanged()
            collapseAlbumList()
        }
    }

    private fun setupTopBar() {
        QMUIStatusBarHelper.translucent(this)
        binding.topBar.addLeftBackImageButton().onThrottleClick { finish() }
        // Keeps the top bar's top, right and bottom padding but zeroes its left padding.
        binding.topBar.topBar.let { it.setPadding(0, it.paddingTop, it.paddingRight, it.paddingBottom) }
        binding.title.onThrottleClick {
            if (binding.albumRoot.isVisible) {
                collapseAlbumList()
            } else {
                expandAlbumList()
            }
        }
    }

    private val adapter = ImageAdapter()
    private val albumAdapter = AlbumListAdapter()
    private var currAlbum = AlbumType.ALL
    private val albumMap = HashMap<AlbumType, ArrayList<String>>()

    /**
     * Only the DATA column is read, sorted by DATE_ADDED descending, so each album list is newest
     * first. A null cursor or empty result leaves albumMap unchanged.
     */
    private fun loadImagesFromMediaStore() {
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.ImageColumns.DATA),
            null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc"
        )
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
                addPathToAlbums(path)
            } while (cursor.moveToNext())
        }
        cursor?.close()
    }

    /**
     * Returns the list stored in the map itself, creating and storing an empty one on first
     * request, so paths added to the result land in albumMap.
     */
    private fun getOrCreateAlbum(album: AlbumType): ArrayList<String> {
        var pathList = albumMap[album]
        if (pathList == null) {
            pathList = ArrayList()
            albumMap[album] = pathList
        }
        return pathList
    }

    private lateinit var binding: ActivityAlbumBinding

    private fun expandAlbumList() {
        if (isAlbumAnimating) return
        isAlbumAnimating = true
        binding.albumRoot.makeVisible()
        binding.arrow.setImageResource(R.drawable.ic_al_arrow_up)
        // The list is made visible before its height is read, since this height drives the same
        // top-edge offset used in collapse.
        val h: Int = binding.albumRecyclerView.height
        ValueAnimator().apply {
            duration = 150L
            setFloatValues(0f, 1f)
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.albumRecyclerView.scaleY = value
                binding.albumRecyclerView.translationY = (value - 1) * h / 2
                // At full scale the offset is zeroed and the flag is cleared, ending the expand.
                if (value == 1f) {
                    binding.albumRecyclerView.translationY = 0f
                    isAlbumAnimating = false
                }
            }
        }.start()
    }

    companion object {
        /**
         * The result goes to the given activity's onActivityResult under requestCode.
         */
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult<AlbumActivity>(requestCode)
        }

        /** From a fragment, which then gets the result. */
        fun start(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(fragment.requireContext().intentFor<AlbumActivity>(), requestCode)
        }
    }

    class ImageViewHolder(binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root) {
        val image = binding.image
    }

    private inner class ImageAdapter : HeaderFooterAdapter<String, ImageViewHolder>() {
        @SuppressLint("SetTextI18n")
        override fun bindItem(holder: ImageViewHolder, position: Int) {
            // Each path is loaded from its file as a bitmap at an override size of 500 by 500
            // pixels rather than its full size.
            val path = getItem(position)
            with(holder.image) {
                ImageRequests.withView(this)
                    .asBitmap()
                    .load(File(path))
                    .override(500, 500)
                    .into(this)
            }
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val binding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageViewHolder(binding)
        }
    }

    class AlbumViewHolder(binding: ItemAlbumBinding) : RecyclerView.ViewHolder(binding.root) {
        val image = binding.image
        val name = binding.name
        val count = binding.count
        val check = binding.check
    }

    private inner class AlbumListAdapter : HeaderFooterAdapter<AlbumType, AlbumViewHolder>() {
        @SuppressLint("SetTextI18n")
        override fun bindItem(holder: AlbumViewHolder, position: Int) {
            val album = getItem(position)
            val list = getOrCreateAlbum(album)
            // The cover is the album's first path, the newest given the query order. An empty
            // album loads null.
            val coverFile = if (list.isNotEmpty()) File(list.first()) else null
            with(holder.image) {
                ImageRequests.withView(this)
                    .asBitmap()
                    .load(coverFile)
                    .into(this)
            }
            with(holder.name) {
                text = when (album) {
                    AlbumType.ALL -> getString(R.string.text_all_photo)
                    AlbumType.SCREENSHOT -> getString(R.string.text_screenshot)
                    // This album's label is a fixed string rather than a string resource.
                    AlbumType.HOOOK -> "hoOok"
                }
            }
            with(holder.count) {
                // Shows the album's size in full-width parentheses, e.g. "（12）".
                text = "（${list.size}）"
            }
            with(holder.check) {
                // The check mark shows only on the row for currAlbum.
                setShown(album == currAlbum)
            }
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
            val binding = ItemAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AlbumViewHolder(binding)
        }
    }

    // Albums other than ALL match on the name of the image's parent folder.
    private enum class AlbumType(val check: (String) -> Boolean) {
        ALL({ true }),
        /**
         * For "/sdcard/DCIM/Screenshots/a.png", the split gives "Screenshots" at parts[size - 2],
         * which must match exactly, case included. A path with no "/" splits into one part and
         * never matches.
         */
        SCREENSHOT({ it.split("/").let { parts -> parts.size > 1 && parts[parts.size - 2] == "Screenshots" } }),
        HOOOK({ it.split("/").let { parts -> parts.size > 1 && parts[parts.size - 2] == "hoook" } });
    }
}
