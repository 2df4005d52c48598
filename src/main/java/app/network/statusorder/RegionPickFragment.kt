/*
 * Shows a searchable list of regions and returns the chosen calling code to the previous page as a
 * fragment result under REQUEST_REGION. Entries come from a string array split into name and code.
 * RegionAdapter keeps the full list plus a filtered view of it, always followed by one footer row
 * whose button opens a dialog for a hand-typed code. Both the list and the dialog end in pick,
 * which sets the result and leaves the page.
 */
package app.network.statusorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loading.BaseProgressActivity
import app.ui.binding.FragmentRegionPickBinding
import app.ui.binding.ItemRegionBinding
import app.ui.binding.ItemRegionFooterBinding
import app.ui.viewext.onThrottleClick
import com.hoookapp.android.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

/**
 * Picks the region whose calling code the phone number is sent with; a search narrows the list by
 * name or code, and the footer takes a code typed by hand.
 */
class RegionPickFragment : BaseProgressActivity() {

    private lateinit var binding: FragmentRegionPickBinding

    override fun createView(): View {
        binding = FragmentRegionPickBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(rootView: View) {
        binding.topBar.setTitle(R.string.region_pick_title)
        binding.topBar.addLeftBackImageButton().onThrottleClick { popBackStack() }
        // Each entry is split at the first '|', so "Name|12" becomes ("Name", "12"). An entry
        // without '|' gives the whole string for both parts.
        val regions = resources.getStringArray(R.array.regions).map { it.substringBefore('|') to it.substringAfter('|') }
        val adapter = RegionAdapter(regions, ::pick, ::inputCode)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.editSearch.addTextChangedListener { adapter.filter(it?.toString().orEmpty().trim()) }
    }

    private fun pick(countryCode: String) {
        // Set before popping, so the listener on the previous page receives it once that page is
        // started again.
        setFragmentResult(REQUEST_REGION, bundleOf(KEY_COUNTRY_CODE to countryCode))
        popBackStack()
    }

    private fun inputCode() {
        val builder = QMUIDialog.EditTextDialogBuilder(requireContext())
        builder.setTitle(R.string.region_input_code)
            .setInputType(android.text.InputType.TYPE_CLASS_NUMBER)
            .addAction(R.string.text_cancel) { dialog, _ -> dialog.dismiss() }
            .addAction(R.string.text_confirm, QMUIDialogAction.ActionListener { dialog, _ ->
                val code = builder.editText.text.toString().trim().trimStart('+')
                // Spaces and a leading '+' are stripped first, so "+44" gives "44". Empty input
                // keeps the dialog open.
                if (code.isNotEmpty()) {
                    dialog.dismiss()
                    pick(code)
                }
            })
            .show()
    }

    private class RegionAdapter(
        private val regions: List<Pair<String, String>>,
        private val onRegionClick: OnRegionItemClick,
        private val onFooterClick: OnFooterButtonClick,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Starts as the full list; filter replaces it with a new filtered list and never changes
         * regions.
         */
        private var shown = regions

        fun filter(text: String) {
            // Empty text keeps every region, since every name contains it. A leading '+' is
            // ignored for the code test, so "+4" matches codes starting with 4.
            shown = regions.filter { (name, code) -> name.contains(text, ignoreCase = true) || code.startsWith(text.trimStart('+')) }
            notifyDataSetChanged()
        }

        /**
         * One more than the regions shown, for the footer, so the footer stays even when the
         * search matches nothing.
         */
        override fun getItemCount() = shown.size + 1

        override fun getItemViewType(position: Int) = if (position == shown.size) FOOTER else ITEM

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = if (viewType == FOOTER) {
                ItemRegionFooterBinding.inflate(inflater, parent, false).apply { btnInputCode.onThrottleClick { onFooterClick() } }.root
            } else {
                ItemRegionBinding.inflate(inflater, parent, false).root
            }
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The footer gets its click listener when created and has no data to bind.
            if (position == shown.size) return
            val (name, code) = shown[position]
            val item = ItemRegionBinding.bind(holder.itemView)
            item.countryName.text = name
            item.countryCode.text = "+$code"
            // Set on every bind, so a recycled row reports the code it now shows.
            holder.itemView.onThrottleClick { onRegionClick(code) }
        }

        companion object {
            const val ITEM = 0
            const val FOOTER = 1
        }
    }

    companion object {
        const val REQUEST_REGION = "region"
        const val KEY_COUNTRY_CODE = "countryCode"
    }
}
