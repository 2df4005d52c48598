/*
 * Shows a list of comments the user has sent. Each row has the commenter's avatar and name, a
 * relative time, the user's own comment, the comment it answers, and a preview of the commented
 * post. bindItem fills every row the same way. The preview is either an image or the post text,
 * never both, and the play icon is shown only for video posts.
 */
package app.dynamic.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.glide.options.ImageRequests
import app.net.interceptor.HeaderGlideUrl
import app.ui.binding.ItemCommentSendBinding
import app.ui.viewext.dipToPx
import app.ui.viewext.setShown
import app.update.HeaderFooterAdapter
import app.utils.TimeFormatter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hoookapp.android.R
import com.fenrazo.repository.utils.toLocalTimeMillis
import com.fenrazo.repository.vo.CommentVO
import com.fenrazo.repository.vo.PostVO

/**
 * 评论列表
 * */
class SendCommentAdapter : HeaderFooterAdapter<CommentVO, SendCommentAdapter.CommentHolder>() {
    /**
     * Keeps direct references to the views from ItemCommentSendBinding, so bindItem can reach them
     * without the binding.
     */
    class CommentHolder(binding: ItemCommentSendBinding) : RecyclerView.ViewHolder(binding.root) {

        val avatar = binding.avatar
        val name = binding.name
        val time = binding.time
        val image = binding.image
        val play = binding.play
        val content = binding.content
        val myComment = binding.myComment
        val comment = binding.comment
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        val binding = ItemCommentSendBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentHolder(binding)
    }

    override fun bindItem(holder: CommentHolder, position: Int) {
        val item = getItem(position)

        ImageRequests.withView(holder.avatar).load(item.avatar).placeholder(R.drawable.ic_default_avatar).circleCrop().into(holder.avatar)
        ImageRequests.withView(holder.image)
            .load(
                when(item.post.type) {
                    // Video posts use the thumbnail wrapped in HeaderGlideUrl, and other posts use
                    // their first image URL. If either branch gives null, the empty string is used
                    // instead, so load is never passed null.
                    PostVO.Type.Video -> item.post.video?.thumb?.run(::HeaderGlideUrl)
                    else -> item.post.imgList?.firstOrNull()?.url
                } ?: ""
            )
            .placeholder(R.drawable.img_default)
            .transform(RoundedCorners(holder.avatar.dipToPx(5)))
            .into(holder.image)

        holder.name.text = item.name
        // The item's time is converted with toLocalTimeMillis before it is formatted as a relative
        // "time ago" text.
        holder.time.text = TimeFormatter.formatTimeAgo(
            context = holder.time.context,
            loginTime = item.time.time.toLocalTimeMillis()
        )

        // The post title is preferred, and the post content is used when the title is empty.
        holder.content.text = item.post.title.ifEmpty { item.post.content }

        holder.myComment.text = item.comment

        // replyComment takes precedence over parentComment. If both are null, the quoted line is
        // hidden below.
        val rc = item.replyComment ?: item.parentComment
        val replyName = rc?.replyName

        // Without replyName this gives "@A: text". With replyName B it gives "@A:", then the
        // text_reply string, then "@B: text".
        holder.comment.text =
            if (replyName.isNullOrEmpty()) "@${rc?.name}: ${rc?.comment}"
            else "@${rc?.name}:${holder.comment.context.getString(R.string.text_reply)}" +
                    "@${rc?.replyName}: ${rc?.comment}"

        holder.comment.setShown(rc != null)

        // A video post always counts as having an image, even when it has no thumbnail.
        val noImg = when(item.post.type) {
            PostVO.Type.Video -> false
            else -> item.post.imgList.isNullOrEmpty()
        }

        holder.image.setShown(noImg.not())

        holder.play.setShown(item.post.type == PostVO.Type.Video)
        // Content shows exactly when the image is hidden, so each row shows either the image or
        // the text.
        holder.content.setShown(noImg)
    }
}
