/*
 * Binds each Order to a row with the user's and the star's avatars, the product name, the price
 * and the dates; selfAvatar is set by the caller and shared by every row.
 */
package app.client.common.ui.star

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.glide.options.ImageRequests
import app.ui.binding.StarOrderItemBinding
import app.ui.viewext.formatDate
import app.ui.viewext.formatDecimal
import app.update.HeaderFooterAdapter
import com.fenrazo.repository.api.model.order.Order
import com.hoookapp.android.R

/** The user's VIP orders: the user and the star, the product, its price, when it was bought and until when it runs. */
class StarOrderListAdapter : HeaderFooterAdapter<Order, StarOrderListAdapter.Holder>() {

    class Holder(val binding: StarOrderItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** The signed-in user's avatar. */
    var selfAvatar: String? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(StarOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindItem(holder: Holder, position: Int) {
        val order = getItem(position)
        val binding = holder.binding
        // The default avatar shows while each image loads.
        ImageRequests.withView(binding.avatarMe).load(selfAvatar).placeholder(R.drawable.ic_default_avatar).into(binding.avatarMe)
        ImageRequests.withView(binding.avatarStar).load(order.starAvatar).placeholder(R.drawable.ic_default_avatar).into(binding.avatarStar)
        binding.duration.text = order.productName
        // The price comes in cents: 4500 becomes 45.0 before formatDecimal.
        binding.price.text = "¥ ${(order.price / 100f).formatDecimal()}"
        // The purchase time is formatted to minutes, while the end time is shown as the order
        // gives it.
        binding.buyTime.text = order.buyTime.formatDate("yyyy-MM-dd HH:mm")
        binding.endTime.text = order.availableEndTime
    }
}
