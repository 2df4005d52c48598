/*
 * Fills a header-and-footer list with coin history rows, each showing a plus or minus icon, the
 * amount without its sign, a description and a local-time date. Each holder looks up its four
 * views once when created, and bindItem then only sets their content.
 */
package app.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewext.formatDate
import app.ui.binding.ItemBillListBinding
import app.update.HeaderFooterAdapter
import com.hoookapp.android.R
import com.fenrazo.repository.bo.wallet.CoinHistoryBO
import com.fenrazo.repository.utils.toLocal

class CoinHistoryAdapter: HeaderFooterAdapter<CoinHistoryBO, CoinHistoryAdapter.CoinHistoryHolder>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): CoinHistoryHolder {
        val binding = ItemBillListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CoinHistoryHolder(binding)
    }

    override fun bindItem(holder: CoinHistoryHolder, position: Int) {
        val item = getItem(position)
        // Negative amounts are shown as their absolute value next to the minus symbol
        if (item.amount < 0) {
            // For example, -30 is shown as 30 next to the minus icon.
            holder.price.text = (-item.amount).toString()
            holder.symbol.setImageResource(R.drawable.ic_wallet_minus)
        } else {
            holder.price.text = item.amount.toString()
            holder.symbol.setImageResource(R.drawable.ic_wallet_plus)
        }
        holder.type.text = item.description
        // createTime is converted to local time first, then formatted with a pattern read from a
        // string resource.
        holder.time.text = item.createTime.toLocal().formatDate(holder.time.context.getString(R.string.format_my_gift))
    }

    class CoinHistoryHolder(binding: ItemBillListBinding): RecyclerView.ViewHolder(binding.root) {
        val type = binding.type
        val symbol = binding.symbol
        val price = binding.price
        val time = binding.time
    }

}
