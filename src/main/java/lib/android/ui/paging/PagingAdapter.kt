package lib.android.ui.paging

import app.config2.core.cache.MessageObserver
import app.config2.core.cache.MessageObserver.UpdateOperation
import app.update.HeaderFooterAdapter

/**
 * Hands the changes of the cache a list adapter shows on to the adapter, past its header rows, so a
 * page that loads, a comment sent or one removed moves just its rows.
 */
class PagingAdapter(private val adapter: HeaderFooterAdapter<*, *>) : MessageObserver {
    override fun onChanged(operation: UpdateOperation, start: Int, count: Int) {
        val offset = adapter.getHeaderSize()
        when (operation) {
            UpdateOperation.REFRESH -> adapter.notifyDataSetChanged()
            UpdateOperation.INSERT -> adapter.notifyItemRangeInserted(offset + start, count)
            UpdateOperation.DELETE -> adapter.notifyItemRangeRemoved(offset + start, count)
            UpdateOperation.MOVE -> adapter.notifyItemMoved(offset + start, offset + count)
            UpdateOperation.UPDATE -> adapter.notifyItemRangeChanged(offset + start, count)
        }
    }
}
