/*
 * Builds the chat list once in onCreateView, with a fixed customer-service header and a footer
 * button, and then keeps it current in two ways. While the fragment is started it is registered as
 * a MessageObserver on ChatRepository, and every change calls show, which copies
 * ChatRepository.chatList into the adapter. refresh asks the server through loadChat and finishes
 * the pull spinner. onStart registers, shows the cached list and refreshes; onStop unregisters, so
 * nothing redraws while the tab is stopped. The header's unread badge follows its own database
 * query.
 */
package com.fenrazo.hoook.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.failToast
import app.chat.artist.ChatAudioActivity
import app.config2.core.cache.MessageObserver
import app.glide.options.ImageRequests
import app.ui.binding.ChatBottomItemBinding
import app.ui.binding.ChatHeaderBinding
import app.ui.binding.FragmentChatBinding
import app.ui.binding.ItemChatBinding
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import app.update.HeaderFooterAdapter
import com.fenrazo.hoook.ui.artist.ChatMessageActivity
import com.fenrazo.hoook.ui.main.MainActivity
import com.fenrazo.repository.repos.ChatRepository
import com.fenrazo.repository.vo.ChatVO
import com.hoookapp.android.R
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

/**
 * The chat tab: customer service on top, then the user's chats with stars, sticky ones first,
 * then the newest.
 */
class ChatFragment : Fragment(), MessageObserver {

    private lateinit var binding: FragmentChatBinding
    private lateinit var header: ChatHeaderBinding
    private lateinit var footer: ChatBottomItemBinding
    private val adapter = ChatAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatBinding.inflate(inflater)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.loadMore = false
        // A chat opens its message screen by its accId; the header opens the same screen with the
        // customer-service id.
        adapter.setOnItemClickListener { open(it.accId) }

        header = ChatHeaderBinding.inflate(inflater, binding.recyclerView, false)
        header.name.setText(R.string.text_customer_service)
        header.root.onThrottleClick { open(ChatVO.CUSTOMER_ACC_ID) }
        adapter.addHeader(header.root)

        footer = ChatBottomItemBinding.inflate(inflater, binding.recyclerView, false)
        footer.startChatButton.onThrottleClick { findStars() }
        adapter.addFooter(footer.root)
        // The large chat button and the footer's button both lead to findStars.
        binding.chatButton.onThrottleClick { findStars() }

        // Only onRefresh does anything; the two move callbacks are required by the listener and
        // left empty.
        binding.refreshLayout.setOnPullListener(object : QMUIPullRefreshLayout.OnPullListener {
            override fun onMoveTarget(offset: Int) {}
            override fun onMoveRefreshView(offset: Int) {}
            override fun onRefresh() = refresh()
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, since header is rebuilt with each new view.
        ChatRepository.chatDao.loadCustomerUnread().observe(viewLifecycleOwner) { unread ->
            header.unread.text = (unread ?: 0).toString()
            header.unread.setShown((unread ?: 0) > 0)
        }
    }

    override fun onStart() {
        super.onStart()
        // true registers and false unregisters, so this call and the one in onStop form a pair.
        ChatRepository.chatObserver(this, true)
        // Draws what the repository already holds, so the list isn't blank while the request is
        // out.
        show()
        refresh()
    }

    override fun onStop() {
        ChatRepository.chatObserver(this, false)
        super.onStop()
    }

    private fun refresh() {
        lifecycleScope.launch {
            ChatRepository.loadChat(onFail = { _, message -> failToast(message) }) {
                // This block is where the pull spinner is finished.
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    /**
     * The kind of operation and its range are ignored; every change redraws the whole list.
     */
    override fun onChanged(operation: MessageObserver.UpdateOperation, start: Int, count: Int) = show()

    private fun show() {
        // ArrayList copies the repository's list, so the adapter keeps its own snapshot.
        adapter.dataList = ArrayList(ChatRepository.chatList())
        adapter.notifyDataSetChanged()
        // With no chats the big button shows and the footer hides; with one or more chats it is
        // the other way round.
        binding.chatButton.setShown(adapter.dataList.isEmpty())
        footer.root.setShown(adapter.dataList.isNotEmpty())
    }

    private fun open(accId: String) {
        requireContext().startActivity<ChatMessageActivity>(ChatAudioActivity.KEY_ACC_ID to accId)
    }

    private fun findStars() {
        (activity as? MainActivity)?.selectTab(0)
    }

    private class ChatAdapter : HeaderFooterAdapter<ChatVO, ChatAdapter.Holder>() {
        class Holder(val binding: ItemChatBinding) : RecyclerView.ViewHolder(binding.root)

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindItem(holder: Holder, position: Int) {
            val chat = getItem(position)
            val context = holder.itemView.context
            /**
             * Falls back to the chat's name when the star nickname is empty.
             */
            holder.binding.textNickname.text = chat.starNickname.ifEmpty { chat.name }
            holder.binding.textLastMsg.text = chat.contentStr(context)
            holder.binding.textTime.text = chat.timeStr(context)
            holder.binding.textBadge.text = chat.unread.toString()
            holder.binding.textBadge.setShown(chat.unread > 0)
            ImageRequests.withView(holder.binding.imageAvatar).load(chat.avatar).applyOptions().into(holder.binding.imageAvatar)
        }
    }
}
