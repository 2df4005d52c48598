/*
 * Turns each received like into a list row, with a header/footer-aware base adapter supplying the
 * items. createItemViewHolder inflates the row binding, and the holder keeps its views. bindItem
 * then fills those views from the LikeVO: the avatar and a rounded post preview via ImageRequests,
 * the relative time, the post text, a label chosen by like type and optional reply text. The
 * preview's second value decides whether the image or the text content is visible.
 */
package app.dynamic.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.glide.options.ImageRequests
import app.net.interceptor.HeaderGlideUrl
import app.ui.binding.ItemLikeReceiveBinding
import app.ui.viewext.dipToPx
import app.ui.viewext.setShown
import app.update.HeaderFooterAdapter
import app.utils.TimeFormatter
import com.hoookapp.android.R
import com.fenrazo.repository.utils.toLocalTimeMillis
import com.fenrazo.repository.vo.LikeVO
import com.fenrazo.repository.vo.PostVO
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import work.edwinlib.android.widget.multi.MultiTextView

class LikeAdapter : HeaderFooterAdapter<LikeVO, LikeAdapter.LikeViewHolder>() {

    /**
     * Copies the binding's views into fields once per holder, so bindItem reads them as plain
     * properties.
     */
    class LikeViewHolder(binding: ItemLikeReceiveBinding)
        : RecyclerView.ViewHolder(binding.root) {

        val avatar: AppCompatImageView = binding.avatar
        val comment: AppCompatTextView = binding.comment
        val content: AppCompatTextView = binding.content
        val image: AppCompatImageView = binding.image
        val likeInfo: AppCompatTextView = binding.likeInfo
        val name: AppCompatTextView = binding.name
        val tag: MultiTextView = binding.tag
        val time: AppCompatTextView = binding.time
    }

    override fun bindItem(holder: LikeViewHolder, position: Int) {
        // The position is passed to getItem unchanged.
        val item = getItem(position)
        with(holder) {
            ImageRequests.withView(avatar)
                .load(item.avatar)
                .placeholder(R.drawable.ic_default_avatar)
                .centerCrop()
                .into(avatar)

            // Preview source of the post and whether it has any media to show
            val preview = when (item.post.type) {
                // The flag is true only when imgList is non-null and non-empty; an empty list
                // gives null to false, so the text content shows instead.
                PostVO.Type.Image -> item.post.imgList?.firstOrNull()?.url to !item.post.imgList.isNullOrEmpty()
                // The flag is always true for video, even when thumb is null, so the image view
                // stays visible with its placeholder.
                PostVO.Type.Video -> item.post.video?.thumb?.let { HeaderGlideUrl(it) } to true
            }

            // A null preview source falls back to an empty string, leaving the placeholder; the
            // 5dp corner radius is converted through the avatar view.
            ImageRequests.withView(image)
                .load(preview.first ?: "")
                .placeholder(R.drawable.img_default)
                .transform(RoundedCornersTransformation(
                    avatar.dipToPx(5), 0))
                .into(image)

            name.text = item.name

            // The raw time is first converted with toLocalTimeMillis, then formatted relative to
            // now.
            time.text = TimeFormatter.formatTimeAgo(time.context, item.time.time.toLocalTimeMillis())
            // An empty title falls back to the post content.
            content.text = item.post.title.ifEmpty { item.post.content }

            // Like types other than Post and Comment get an empty label.
            likeInfo.text = when (item.type) {
                LikeVO.Type.Post -> likeInfo.context
                    .getString(R.string.text_like_your_post)
                LikeVO.Type.Comment -> likeInfo.context
                    .getString(R.string.text_like_your_comment)
                else -> ""
            }

            val replyName = item.comment?.replyName
            // The reply prefix is added only for a non-empty replyName, e.g. "Ann" and "hi" give
            // the text_reply string + "@Ann: hi"; a null comment leaves the text null.
            comment.text = if (!replyName.isNullOrEmpty()) comment.context.getString(R.string.text_reply) + "@${item.comment?.replyName}: ${item.comment?.comment}"
                else item.comment?.comment

            this.tag.setShown(item.isArtist)
            // Image and content are always toggled opposite each other.
            image.setShown(preview.second)
            content.setShown(!preview.second)
        }
    }

    /**
     * attachToParent is false because the RecyclerView attaches the row itself.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
        LikeViewHolder(
            ItemLikeReceiveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
