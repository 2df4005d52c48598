/*
 * Shows chat messages as a live comment feed with four kinds of row: local notices, plain
 * comments, entry notices and translations. getDataItemViewType picks a kind from each message,
 * createItemViewHolder inflates the matching holder, and bindItem sends each holder to its own
 * bind function by holder class. prependMessage puts new messages at the top and caps the list.
 * The starName property is shared by every translation row, and setting it rebinds all rows.
 */
package app.live.chat

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LiveCommentItemBinding
import app.ui.binding.LiveNoticeItemBinding
import app.ui.binding.ItemLiveTranslationBinding
import app.update.HeaderFooterAdapter
import app.ui.viewext.dipToPx
import com.hoookapp.android.R
import com.fenrazo.repository.nim.model.ChatCustomMessage
import work.edwinlib.android.widget.multi.MultiLinearLayout
import work.edwinlib.android.widget.multi.MultiTextView

class LiveCommentAdapter : HeaderFooterAdapter<ChatCustomMessage, RecyclerView.ViewHolder>() {

    /**
     * Upper bound on kept messages; prependMessage trims the oldest ones to stay at or below it.
     */
    private val maxCacheSize = 1000

    companion object {
        private const val VIEW_TYPE_LOCAL_NOTICE = 1
        private const val VIEW_TYPE_TEXT = 2
        private const val VIEW_TYPE_TRANSLATE = 3
        private const val VIEW_TYPE_ENTER = 4
    }

    /**
     * Setting this rebinds every row, so visible translation rows pick up the new name label.
     */
    var starName: String? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * A "notice" message shows as an entry row only when its noticeType is "enter"; any other
     * noticeType, and any unknown msgType, falls back to a plain text row.
     */
    override fun getDataItemViewType(position: Int): Int {
        val message = getItem(position)
        return when (message.metaInfo.msgType) {
            "local_notice" -> VIEW_TYPE_LOCAL_NOTICE
            "liveTranslate" -> VIEW_TYPE_TRANSLATE
            "notice" -> when (message.msgData?.noticeType) {
                "enter" -> VIEW_TYPE_ENTER
                else -> VIEW_TYPE_TEXT
            }
            else -> VIEW_TYPE_TEXT
        }
    }

    /**
     * Entry and plain text rows inflate the same layout but get different holder classes, so
     * bindItem can tell them apart by holder type alone.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LOCAL_NOTICE -> NoticeViewHolder(
                LiveNoticeItemBinding.inflateAndAttach(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            VIEW_TYPE_TRANSLATE -> TranslateViewHolder(
                ItemLiveTranslationBinding.inflateAttach(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            VIEW_TYPE_ENTER -> EnterViewHolder(
                LiveCommentItemBinding.inflateAndAttach(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else ->
                TextViewHolder(
                    LiveCommentItemBinding.inflateAndAttach(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NoticeViewHolder -> bindNotice(holder, position)
            is TextViewHolder -> bindText(holder, position)
            is TranslateViewHolder -> bindTranslate(holder, position)
            is EnterViewHolder -> bindEnter(holder, position)
        }
    }

    /**
     * Colors the first userName.length characters of the formatted string; with a missing name
     * that span is empty.
     */
    private fun bindEnter(holder: EnterViewHolder, position: Int) {
        val userName = getItem(position).userInfo?.userName ?: ""
        val string = String.format(
            holder.itemView.context.getString(R.string.text_chat_room_come_in),
            userName
        )
        val spannable = SpannableString(string)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#66dfff")),
            0,
            userName.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        holder.text.text = spannable
    }

    private fun bindNotice(holder: NoticeViewHolder, position: Int) {
        holder.text.text = getItem(position).msgData?.text
    }

    /**
     * The colored span covers the name plus the ": " separator, so for "Ann" it spans characters 0
     * to 5.
     */
    private fun bindText(holder: TextViewHolder, position: Int) {
        val message = getItem(position)
        val userName = message.userInfo?.userName ?: ""
        val spannable = SpannableString("$userName: ${message.msgData?.text}")
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#66dfff")),
            0,
            userName.length + 2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        holder.text.text = spannable
    }

    /**
     * The body is formatted in a posted runnable rather than here, because the indent depends on
     * the name label's measured width, which is only known after layout.
     */
    private fun bindTranslate(holder: TranslateViewHolder, position: Int) {
        val message = getItem(position)
        holder.name.text = starName
        holder.name.post(TranslateRunnable(holder, message))
    }

    /**
     * Newest messages go at index 0. dataList must be an ArrayList, or the cast throws.
     */
    fun prependMessage(message: ChatCustomMessage?) {
        if (message == null) return
        val list = dataList as ArrayList
        // Once the cache is full, drop the oldest message at the end
        while (list.size >= maxCacheSize) {
            // After the removal, list.size equals the index of the removed item, which is why that
            // value is reported as the removed position. With 1000 items, one is removed, leaving
            // 999, and the insert brings the list back to 1000.
            list.removeAt(list.size - 1)
            notifyItemRangeRemoved(list.size, 1)
        }
        list.add(0, message)
        notifyItemInserted(0)
    }

    class NoticeViewHolder(binding: LiveNoticeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val text: MultiTextView = binding.noticeText
    }

    class TextViewHolder(binding: LiveCommentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val text: MultiTextView = binding.commentText
    }

    class EnterViewHolder(binding: LiveCommentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val text: MultiTextView = binding.commentText
    }

    class TranslateViewHolder(binding: ItemLiveTranslationBinding) : RecyclerView.ViewHolder(binding.root) {
        val nameRoot: MultiLinearLayout = binding.translationNameRoot
        val name: AppCompatTextView = binding.translationName
        val text: AppCompatTextView = binding.translationText
    }

    private class TranslateRunnable(
        private val holder: TranslateViewHolder,
        private val message: ChatCustomMessage
    ) : Runnable {
        /**
         * Runs after layout, when nameRoot has a real width.
         */
        override fun run() {
            // Indent the first line so the text starts after the name label
            val left: Int = holder.nameRoot.width + holder.nameRoot.dipToPx(6)
            // The leading space gives the margin span one character to attach to. Standard(left,
            // 0) indents only the first line, so wrapped lines start at the left edge under the
            // label.
            val spannableString =
                SpannableString(" ${message.msgData?.parseTranslateText(holder.text.context)}")
            spannableString.setSpan(
                LeadingMarginSpan.Standard(left, 0),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.text.text = spannableString
            // Lifts any line limit so long translations wrap in full.
            holder.text.maxLines = Int.MAX_VALUE
        }

    }

}
