/*
 * Maps each ChatMessageVO to one of seven row layouts by who sent it and its type, then fills the
 * row. getDataItemViewType picks a type constant, createItemViewHolder inflates the binding for
 * that constant, and bindItem fills it by checking the binding's class, so all three must agree
 * when a layout is added. Items come through HeaderFooterAdapter's getItem, and the avatars from
 * otherAvatar and selfAvatar, which the caller sets.
 */
package app.chat.artist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.glide.options.ImageRequests
import app.ui.binding.LayoutLeftMessagePostBinding
import app.ui.binding.LayoutLeftMessageTextBinding
import app.ui.binding.LayoutMsgTipsBinding
import app.ui.binding.LeftMessageAudioBinding
import app.ui.binding.LeftMessageImageBinding
import app.ui.binding.RightMessageGiftBinding
import app.ui.binding.RightMessageTextBinding
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import app.update.HeaderFooterAdapter
import app.utils.TimeFormatter
import com.fenrazo.hoook.ui.video.SingleVideoPlayer
import com.fenrazo.repository.vo.ChatMessageVO
import com.fenrazo.repository.vo.emuns.MessageStatus
import com.fenrazo.repository.vo.emuns.MessageType

/**
 * A chat's messages: the other side's on the left, the user's on the right, notes in the middle.
 */
class MessageAdapter : HeaderFooterAdapter<ChatMessageVO, MessageAdapter.Holder>() {

    /** The avatars shown beside the messages. */
    var otherAvatar: String? = null
    /**
     * Setting either avatar does not rebind, so it shows from the next bind of each row.
     */
    var selfAvatar: String? = null

    /**
     * Holds any ViewBinding; bindItem tells the layouts apart by the binding's class.
     */
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getDataItemViewType(position: Int): Int {
        val message = getItem(position)
        /**
         * The user's text and custom messages get their own rows, the other side's text, audio,
         * image, video and post theirs, and every other pairing becomes a tip; a user's own audio
         * message, for one, shows as a tip with its content.
         */
        return if (message.isFromMe()) when (message.type) {
            MessageType.Text -> RIGHT_TEXT
            MessageType.Custom -> RIGHT_GIFT
            else -> TIPS
        } else when (message.type) {
            MessageType.Text -> LEFT_TEXT
            MessageType.Audio -> LEFT_AUDIO
            // Images and videos share one row; bindItem adds the play mark for video.
            MessageType.Image, MessageType.Video -> LEFT_IMAGE
            MessageType.Post -> LEFT_POST
            else -> TIPS
        }
    }

    /**
     * The else branch covers TIPS and any type constant not listed.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            when (viewType) {
                RIGHT_TEXT -> RightMessageTextBinding.inflate(inflater, parent, false)
                RIGHT_GIFT -> RightMessageGiftBinding.inflate(inflater, parent, false)
                LEFT_TEXT -> LayoutLeftMessageTextBinding.inflate(inflater, parent, false)
                LEFT_AUDIO -> LeftMessageAudioBinding.inflate(inflater, parent, false)
                LEFT_IMAGE -> LeftMessageImageBinding.inflate(inflater, parent, false)
                LEFT_POST -> LayoutLeftMessagePostBinding.inflate(inflater, parent, false)
                else -> LayoutMsgTipsBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun bindItem(holder: Holder, position: Int) {
        val message = getItem(position)
        val context = holder.itemView.context
        // Formatted once, for whichever layout uses it.
        val time = TimeFormatter.format(context, message.time)
        when (val binding = holder.binding) {
            is RightMessageTextBinding -> {
                binding.textMessage.text = message.content
                binding.textTime.text = time
                // Sending shows the spinner, Failure the failed icon, any other status neither.
                binding.progressBar.setShown(message.status == MessageStatus.Sending)
                binding.icFailed.setShown(message.status == MessageStatus.Failure)
                avatar(binding.imageAvatar, selfAvatar)
            }
            is RightMessageGiftBinding -> {
                // The gift's name comes from the custom message's msgData text; a message without
                // one leaves the name empty.
                binding.giftName.text = message.getCustomMessage()?.msgData?.text
                binding.textTime.text = time
                binding.progressBar.setShown(message.status == MessageStatus.Sending)
                binding.icFailed.setShown(message.status == MessageStatus.Failure)
                avatar(binding.imageAvatar, selfAvatar)
            }
            is LayoutLeftMessageTextBinding -> {
                binding.textMessage.text = message.content
                binding.textMessageTranslate.text = message.getTranslateStr()
                // The translation line shows only when there is a non-empty translation.
                binding.textMessageTranslate.setShown(!message.getTranslateStr().isNullOrEmpty())
                binding.textTime.text = time
                avatar(binding.imageAvatar, otherAvatar)
            }
            is LeftMessageAudioBinding -> {
                // Milliseconds to whole seconds, dropping the rest: 15800 shows as 15".
                binding.audioPlayProgress.text = "${message.duration / 1000}\""
                binding.textMessageTranslate.text = message.getTranslateStr()
                binding.textMessageTranslate.setShown(!message.getTranslateStr().isNullOrEmpty())
                binding.time.text = time
                avatar(binding.avatar, otherAvatar)
            }
            is LeftMessageImageBinding -> {
                // Image and video rows both show the thumb.
                ImageRequests.withView(binding.messageImage).load(message.thumb).into(binding.messageImage)
                binding.playVideoImage.setShown(message.type == MessageType.Video)
                // A video message plays full screen.
                if (message.type == MessageType.Video) binding.messageImage.onThrottleClick { SingleVideoPlayer.start(context, message.source) }
                binding.time.text = time
                avatar(binding.avatar, otherAvatar)
            }
            is LayoutLeftMessagePostBinding -> {
                val post = message.getPostMessage()
                // A message with no post data leaves the title empty.
                binding.content.text = post?.title
                binding.time.text = time
                avatar(binding.avatar, otherAvatar)
            }
            is LayoutMsgTipsBinding -> binding.textContent.text = message.content
        }
    }

    private fun avatar(view: android.widget.ImageView, url: String?) {
        // Every avatar goes through the same request, with applyOptions added.
        ImageRequests.withView(view).load(url).applyOptions().into(view)
    }

    companion object {
        /**
         * The row types: getDataItemViewType returns them and createItemViewHolder matches them,
         * so each must be distinct.
         */
        const val LEFT_TEXT = 1
        const val LEFT_AUDIO = 2
        const val LEFT_IMAGE = 3
        const val LEFT_POST = 4
        const val RIGHT_TEXT = 5
        const val RIGHT_GIFT = 6
        const val TIPS = 7
    }
}
