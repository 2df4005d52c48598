/*
 * Binds the posts in data, which the caller replaces. Binding the last row while hasMore is true
 * calls the onLoadMore callback, so the caller fetches the next page and calls setHasMore(false)
 * once none are left.
 */
package app.core.common.ui.post

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.glide.options.ImageRequests
import app.net.interceptor.HeaderGlideUrl
import app.ui.binding.ItemVideoLikeBinding
import app.ui.viewext.makeGone
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import app.utils.DurationFormatter
import com.fenrazo.repository.vo.PostVO
import com.hoookapp.android.R

/**
 * The posts the user liked: the cover with its length and price, the title, the star and the counts.
 */
class LikeAdapter : RecyclerView.Adapter<LikeAdapter.Holder>() {
    class Holder(val binding: ItemVideoLikeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Setting data does not notify; the caller does that.
     */
    var data: List<PostVO> = emptyList()
    private var onItemClick: (PostVO) -> Unit = {}
    private var onLoadMore: () -> Unit = {}
    private var hasMore = true

    fun setOnItemClick(onClick: (PostVO) -> Unit) {
        onItemClick = onClick
    }

    /** Asked for when the last post shows, while more are left. */
    fun setOnLoadMore(onLoadMore: () -> Unit) {
        this.onLoadMore = onLoadMore
    }

    fun setHasMore(more: Boolean) {
        hasMore = more
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemVideoLikeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val post = data[position]
        holder.itemView.onThrottleClick { onItemClick(post) }
        // With 20 posts, binding position 19 asks for more, and does again each time that row is
        // bound while more are left.
        if (hasMore && position == data.size - 1) onLoadMore()
        with(holder.binding) {
            // The cover is the video's thumb when non-empty, else the first image's URL, else an
            // empty string.
            ImageRequests.withView(image).load(post.video?.thumb?.takeIf { it.isNotEmpty() }?.let(::HeaderGlideUrl) ?: post.imgList?.firstOrNull()?.url ?: "")
                .placeholder(R.drawable.img_default).centerCrop().into(image)
            // A post with no title shows its content, and one whose artist has no name shows the
            // post's name.
            title.text = post.title.ifEmpty { post.content }
            starName.text = post.artist.name.ifEmpty { post.name }
            likeCount.text = post.likeCount.toString()
            playCount.text = post.playCount.toString()
            // The duration comes in seconds and is formatted in milliseconds; a post without video
            // gives 0 and the label is hidden.
            duration.text = DurationFormatter.format((post.video?.duration ?: 0) * 1000)
            duration.setShown(post.video != null)
            feeTag.text = root.context.getString(R.string.text_coin_count, post.price)
            // The price tag shows only when the post is not available.
            feeTag.setShown(!post.isAvailable)
            subscribe.makeGone()
        }
    }
}
