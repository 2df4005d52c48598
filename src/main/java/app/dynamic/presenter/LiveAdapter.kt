/*
 * Shows a list of LiveVO items as rows with the artist's avatar and name. createItemViewHolder
 * inflates a DynamicLiveItemBinding and keeps its two views in a LiveHolder. bindItem then fills
 * those views from the item that getItem returns for the position.
 */
package app.dynamic.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.glide.options.ImageRequests
import app.ui.binding.DynamicLiveItemBinding
import app.update.HeaderFooterAdapter
import com.hoookapp.android.R
import com.fenrazo.repository.vo.LiveVO

/**
 * 直播列表
 * */
class LiveAdapter : HeaderFooterAdapter<LiveVO, LiveAdapter.LiveHolder>() {
    class LiveHolder(binding: DynamicLiveItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val avatar = binding.avatar
        val name = binding.name
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): LiveHolder {
        val binding = DynamicLiveItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LiveHolder(binding)
    }

    override fun bindItem(holder: LiveHolder, position: Int) {
        val item = getItem(position)

        // The avatar is center-cropped, and the default avatar drawable is shown until the image
        // loads.
        ImageRequests.withView(holder.avatar).load(item.artist.avatar).placeholder(R.drawable.ic_default_avatar).centerCrop().into(holder.avatar)
        holder.name.text = item.artist.name
    }
}
