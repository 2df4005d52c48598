/*
 * Shows gifts as a four-column grid of inflated item bindings, sorted by ascending price, with
 * single selection kept through each item root's activated state. setGiftList rebuilds both the
 * child views and itemList only when handed a different list, stores each GiftVO as a tag on its
 * item root, activates the first item and then applies the current mode's text colors.
 * getSelectedGift reads that tag back from the activated root. Setting mode recolors items already
 * present, and setGiftList recolors after each rebuild, so mode and list may be assigned in either
 * order.
 */
package com.fenrazo.hoook.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import androidx.core.content.ContextCompat
import app.glide.options.ImageRequests
import app.ui.binding.GiftItemBinding
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import com.hoookapp.android.R
import com.fenrazo.repository.vo.GiftVO

class GiftGridView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : GridLayout(context, attrs) {

    companion object {
        /**
         * Key for the view tag holding each item's GiftVO; written in setGiftList and read in
         * getSelectedGift.
         */
        private val tagDataKey = R.id.dataRoot
    }

    var mode: Mode = Mode.DARK
        set(value) {
            field = value
            // Recolors only items already inflated; items from a later list get colored when
            // setGiftList calls applyModeColors.
            applyModeColors()
        }

    private var dataList: List<GiftVO>? = null
    /**
     * Bindings in sorted price order, kept in step with the grid's children, so index 0 holds the
     * cheapest gift.
     */
    private val itemList = ArrayList<GiftItemBinding>()

    init {
        columnCount = 4
        clipChildren = false
    }

    private fun applyModeColors() {
        itemList.forEach { item ->
            when (mode) {
                Mode.LIGHT -> {
                    item.name.setTextColor(Color.parseColor("#929299"))
                    item.value.setTextColor(Color.parseColor("#99929299"))
                }
                else -> {
                    item.name.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
                    item.value.setTextColor(ContextCompat.getColor(context, R.color.textSecondary))
                }
            }
        }
    }

    fun getSelectedGift(): GiftVO? {
        for (item in itemList) {
            if (item.root.isActivated) {
                // The click handler and setGiftList leave at most one root activated, so the first
                // match is the selection.
                return item.root.getTag(tagDataKey) as GiftVO
            }
        }

        return null
    }

    fun setGiftList(gifts: List<GiftVO>?) {
        if (gifts == null) {
            return
        }

        // Compares by List equality, so a list with equal elements skips the rebuild and keeps the
        // current selection.
        if (dataList != gifts) {
            dataList = gifts
            itemList.clear()
            removeAllViews()

            // sortedWith is stable, so gifts with equal prices keep their input order; e.g. prices
            // 5, 1, 5 become 1, 5, 5.
            val sortedList = gifts.sortedWith(PriceComparator)

            sortedList.forEach { vo ->
                val itemView = GiftItemBinding.inflate(LayoutInflater.from(context), this, true)
                itemList.add(itemView)

                itemView.let {
                    it.name.text = vo.name
                    it.value.text = String.format(context.getString(R.string.text_h_coin_value), vo.price)
                    it.intimacy.text = String.format(context.getString(R.string.text_intimacy_plus), vo.intimacy)
                    // The intimacy label is shown only when the gift's intimacy is positive.
                    it.intimacy.setShown(vo.intimacy > 0)
                    ImageRequests.withView(it.image)
                            .load(vo.imageUrl)
                            .placeholder(0)
                            .into(it.image)

                    it.root.setTag(tagDataKey, vo)
                    // Only the clicked item stays activated
                    it.root.onThrottleClick { view ->
                        itemList.forEach { item ->
                            item.root.isActivated = item.root == view
                        }
                    }
                }
            }

            //默认激活第一个
            if (itemList.isNotEmpty()) {
                itemList[0].root.isActivated = true
            }
            applyModeColors()
        }
    }

    enum class Mode {
        DARK,
        LIGHT
    }

    object PriceComparator : Comparator<GiftVO> {
        override fun compare(o1: GiftVO, o2: GiftVO): Int {
            // Ascending order: a negative result puts the cheaper gift first.
            return o1.price.compareTo(o2.price)
        }
    }
}
