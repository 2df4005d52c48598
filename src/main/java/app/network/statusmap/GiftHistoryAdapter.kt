package app.network.statusmap

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.main.ui.binding.ItemMyGiftBinding
import app.glide.options.ImageRequests

import com.hoookapp.android.R
import com.fenrazo.repository.utils.toLocal
import com.fenrazo.repository.vo.GiftHistoryVO

import app.update.HeaderFooterAdapter
import lib.base.kit.utils.format

class GiftHistoryAdapter : HeaderFooterAdapter<GiftHistoryVO, GiftHistoryAdapter.GiftHistoryHolder>() {
    override fun onBindItemViewHolder(holder: GiftHistoryHolder, position: Int) {
        val vo = getItem(position)
        holder.name.text = vo.gift.name
        // Price is shown as its raw toString, with no currency sign or digit grouping.
        holder.price.text = vo.gift.price.toString()
        // The pattern comes from a string resource read through the holder's context, since the
        // adapter holds no context of its own.
        holder.time.text = vo.hisCreateTime
                .toLocal()
                .format(holder.time.context.getString(R.string.format_my_gift))
        ImageRequests.withView(holder.image)
                .i(vo.gift.imageUrl)
                .A0(R.drawable.ic_default_avatar)
                .r1(holder.image)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): GiftHistoryHolder {
        // The parent supplies layout params only; RecyclerView attaches the row itself.
        val binding = ItemMyGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftHistoryHolder(binding)
    }

    class GiftHistoryHolder(binding: ItemMyGiftBinding) : RecyclerView.ViewHolder(binding.root) {
        val image: AppCompatImageView = binding.image
        val name: AppCompatTextView = binding.name
        val price: AppCompatTextView = binding.price
        val time: AppCompatTextView = binding.time
    }
}
