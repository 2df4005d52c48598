/*
 * Shows banner images as RecyclerView rows through the HeaderFooterAdapter base class.
 * createItemViewHolder inflates an ItemBannerBinding row, and bindItem loads the image of the
 * BannerVO at that position into the row's single image view.
 */
package app.ui.banner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemBannerBinding
import app.glide.options.ImageRequests

import com.hoookapp.android.R
import com.fenrazo.repository.vo.BannerVO

import app.update.HeaderFooterAdapter

class BannerAdapter : HeaderFooterAdapter<BannerVO, BannerAdapter.BannerHolder>() {
    override fun bindItem(holder: BannerHolder, position: Int) {
        val vo = getItem(position)
        // centerCrop scales the image to fill the view and trims the overflow, so images of any
        // aspect ratio cover the row; img_default is shown until loading finishes.
        ImageRequests.withView(holder.image)
                .load(vo.image)
                .placeholder(R.drawable.img_default)
                .centerCrop()
                .into(holder.image)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerHolder(binding)
    }

    class BannerHolder(binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        val image: AppCompatImageView = binding.image
    }
}
