/*
 * Shows a user's gift history as RecyclerView rows through the HeaderFooterAdapter base class.
 * createItemViewHolder inflates a MyGiftItemBinding row, and bindItem fills it from the
 * GiftHistoryVO that getItem returns for the position. Each row shows the gift's name, its price,
 * the record time and the gift image.
 */
package app.network.statusmap

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.MyGiftItemBinding
import app.glide.options.ImageRequests

import com.hoookapp.android.R
import com.fenrazo.repository.utils.toLocal
import com.fenrazo.repository.vo.GiftHistoryVO

import app.update.HeaderFooterAdapter
import app.ui.viewext.formatDate

class GiftHistoryAdapter : HeaderFooterAdapter<GiftHistoryVO, GiftHistoryAdapter.GiftHistoryHolder>() {
    override fun bindItem(holder: GiftHistoryHolder, position: Int) {
        val vo = getItem(position)
        holder.name.text = vo.gift.name
        // The price is shown as its raw toString form, with no currency or number formatting.
        holder.price.text = vo.gift.price.toString()
        // The timestamp goes through toLocal and is then formatted with a pattern read from a
        // string resource through the row's own context.
        holder.time.text = vo.hisCreateTime
                .toLocal()
                .formatDate(holder.time.context.getString(R.string.format_my_gift))
        // The default avatar drawable is shown in the image view until the gift image at imageUrl
        // has loaded.
        ImageRequests.withView(holder.image)
                .load(vo.gift.imageUrl)
                .placeholder(R.drawable.ic_default_avatar)
                .into(holder.image)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): GiftHistoryHolder {
        val binding = MyGiftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftHistoryHolder(binding)
    }

    /**
     * Keeps the row's views taken from the binding, so bindItem does not look them up on each
     * bind.
     */
    class GiftHistoryHolder(binding: MyGiftItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val image: AppCompatImageView = binding.image
        val name: AppCompatTextView = binding.name
        val price: AppCompatTextView = binding.price
        val time: AppCompatTextView = binding.time
    }
}
