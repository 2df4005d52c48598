package lib.view.kit.adapter

import androidx.recyclerview.widget.RecyclerView
import app.config2.core.cache.MessageObserver

/**
 * Shows each change of a cache in the adapter that lists it, then runs onChanged.
 */
class AdapterDataChangeListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val onChanged: () -> Unit,
) : MessageObserver {
    @Suppress("NotifyDataSetChanged")
    override fun onChanged(operation: MessageObserver.UpdateOperation, start: Int, count: Int) {
        adapter.notifyDataSetChanged()
        onChanged()
    }
}
