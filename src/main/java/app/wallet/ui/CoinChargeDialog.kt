/*
 * Shows up to six coin products in fixed slots in a dialog anchored to the bottom of the screen.
 * Callers set title, balance, products, bindPrice and onPick before the dialog first shows,
 * because onCreate reads them only once. Slot i shows products[i] and is hidden when there is no
 * such product. A tap dismisses the dialog and then reports that product.
 */
package app.wallet.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import app.gift.send.BaseDialog
import app.ui.binding.DialogCoinChargeBinding
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import com.fenrazo.repository.bo.wallet.CoinProductBO
import com.hoookapp.android.R

/**
 * The coin products to buy, up to six, under a title and the user's balance; picking one reports
 * it and closes the dialog.
 */
class CoinChargeDialog(context: Context) : BaseDialog(context) {

    lateinit var binding: DialogCoinChargeBinding

    var title: String? = null
    var balance: String? = null
    var products: List<CoinProductBO> = emptyList()

    /** Writes a product's price into its price view. */
    var bindPrice: (CoinProductBO, TextView?) -> Unit = { _, _ -> }
    /**
     * Receives the tapped product after dismiss(); the default ignores it.
     */
    var onPick: (CoinProductBO) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCoinChargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWindowGravity(Gravity.BOTTOM)
        // A null title falls back to the default charge title.
        binding.title.text = title ?: context.getString(R.string.text_coin_charge)
        // A null balance shows as "0".
        binding.balance.text = context.getString(R.string.text_coin_balance, balance ?: "0")
        binding.close.onThrottleClick { cancel() }
        // These three lists are parallel: index i of each is the same slot.
        val items = listOf(binding.item1, binding.item2, binding.item3, binding.item4, binding.item5, binding.item6)
        val values = listOf(binding.value1, binding.value2, binding.value3, binding.value4, binding.value5, binding.value6)
        val prices = listOf(binding.price1, binding.price2, binding.price3, binding.price4, binding.price5, binding.price6)
        // Products past the sixth get no slot, so 8 products show 6. With 2 products, slots 3 to 6
        // are hidden.
        items.forEachIndexed { index, item ->
            val product = products.getOrNull(index)
            item.setShown(product != null)
            if (product == null) return@forEachIndexed
            values[index].text = context.getString(R.string.text_coin_count, product.coin)
            bindPrice(product, prices[index])
            item.onThrottleClick {
                // The dialog is already closing when onPick runs.
                dismiss()
                onPick(product)
            }
        }
    }
}
