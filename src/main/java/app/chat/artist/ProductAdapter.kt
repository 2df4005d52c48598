/*
 * Shows a list of ArtistProductVO and keeps one selected position. A tap only calls the listener
 * set through setOnProductClickListener; the caller decides what is selected and sets it through
 * setSelectedPosition, and setList replaces the products and clears the selection.
 */
package app.chat.artist

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StarProductItemBinding
import app.ui.viewext.formatDecimal
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import com.fenrazo.repository.vo.ArtistProductVO

/**
 * A star's VIP products side by side: the name, the price and the price before a discount; the
 * product picked shows selected.
 */
class ProductAdapter : RecyclerView.Adapter<ProductAdapter.Holder>() {

    class Holder(val binding: StarProductItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var list: List<ArtistProductVO> = emptyList()
    /**
     * NO_POSITION stands for nothing selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private var onProductClick: (ArtistProductVO) -> Unit = {}

    fun setList(products: List<ArtistProductVO>) {
        list = products
        // Reset so an old index does not mark a product in the new list.
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    fun getItemOrNull(position: Int): ArtistProductVO? = list.getOrNull(position)

    /**
     * Found by equality; -1 when the product is not in the list.
     */
    fun getItemPosition(product: ArtistProductVO): Int = list.indexOf(product)

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // Both rows are rebound so the old one loses its selected look: moving from 0 to 2 rebinds
        // rows 0 and 2.
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    fun setOnProductClickListener(listener: (ArtistProductVO) -> Unit) {
        onProductClick = listener
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(StarProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = list[position]
        val binding = holder.binding
        binding.textTitle.text = product.name
        binding.textPrice.text = price(product.price)
        binding.textOriginPrice.text = price(product.originPrice)
        // Added with or, keeping the view's other paint flags.
        binding.textOriginPrice.paintFlags = binding.textOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The old price shows only when it is above the price paid.
        binding.textOriginPrice.setShown(product.originPrice > product.price)
        binding.root.isSelected = position == selectedPosition
        binding.root.onThrottleClick { onProductClick(product) }
    }

    /** Prices come in cents. */
    private fun price(cents: Int) = "¥ ${(cents / 100f).formatDecimal()}"
}
