/*
 * Shows one month of coin history. load fetches it through WalletViewModel, fills the list and the
 * empty view, and sums income and spending from the amounts. The month starts as the current one;
 * pickMonth's dialog changes the year and month and reloads.
 */
package app.wallet.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.gift.send.BaseDialog
import app.loading.LoadingActivity
import app.ui.binding.ActivityBillingDetailBinding
import app.ui.binding.DialogDatePickBinding
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import com.hoookapp.android.R
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The coin bill of one month, picked with the month picker: what came in, what went out, and each
 * line.
 */
class BillingDetailActivity : LoadingActivity() {

    private lateinit var binding: ActivityBillingDetailBinding
    private val walletViewModel: WalletViewModel by viewModels()
    private val adapter = CoinHistoryAdapter()
    private var year = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar.MONTH counts from 0, so the +1 gives 1 to 12, the range the month picker uses.
     */
    private var month = Calendar.getInstance().get(Calendar.MONTH) + 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.setTitle(R.string.text_bill_detail)
        binding.topBar.addLeftBackImageButton().onThrottleClick { finish() }
        // Turned off because load fetches the whole month in one call.
        adapter.loadMore = false
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.monthRoot.onThrottleClick { pickMonth() }
        load()
    }

    private fun load() {
        binding.month.text = getString(R.string.text_bill_month, year, month)
        launch {
            // A null result is treated as an empty list, so the empty view shows and both sums are
            // 0.
            val list = walletViewModel.loadHistory(year, month) { showToast(it) }.orEmpty()
            adapter.setData(list)
            binding.emptyRoot.setShown(list.isEmpty())
            binding.chargeAnalysis.text = getString(R.string.text_bill_in, list.filter { it.amount > 0 }.sumOf { it.amount })
            // Spending sums the negative amounts and flips the sign: amounts 100, -30 and -20 give
            // 100 in and 50 out.
            binding.costAnalysis.text = getString(R.string.text_bill_out, -list.filter { it.amount < 0 }.sumOf { it.amount })
        }
    }

    private fun pickMonth() {
        val dialog = BaseDialog(this)
        val picker = DialogDatePickBinding.inflate(layoutInflater)
        dialog.setContentView(picker.root)
        dialog.setWindowGravity(android.view.Gravity.BOTTOM)
        val now = Calendar.getInstance().get(Calendar.YEAR)
        // Years run from five before the current year up to the current year.
        picker.pickerYear.minValue = now - 5
        picker.pickerYear.maxValue = now
        picker.pickerYear.value = year
        picker.pickerMonth.minValue = 1
        picker.pickerMonth.maxValue = 12
        picker.pickerMonth.value = month
        picker.cancel.onThrottleClick { dialog.dismiss() }
        picker.confirm.onThrottleClick {
            // Changed only on confirm; cancel keeps the month already shown.
            year = picker.pickerYear.value
            month = picker.pickerMonth.value
            dialog.dismiss()
            load()
        }
        dialog.show()
    }
}
