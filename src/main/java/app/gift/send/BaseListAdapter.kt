package app.gift.send

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import app.ui.viewext.onLongClickWithPressDrawable
import app.ui.viewext.onThrottleClick

/**
 * Generic FragmentStateAdapter base that supports:
 * - simple list data management (append / update / clear)
 * - optional load more callback when the last item is bound
 * - item click / long click handlers via lambdas
 */
abstract class BaseListAdapter<T>(
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    private var loadMore = true
    private var dataList: List<T> = ArrayList()
    private var onItemClickCallback: (T) -> Unit = {}
    private var onItemLongClickCallback: (T) -> Unit = {}
    private var loadMoreCallback: (Int) -> Unit = {}

    // ------------------------ Data binding / lifecycle ------------------------

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)

        // The item is captured here, so the click lambdas report the item bound at this time.
        val item = getItem(position)

        // Trigger load more when the last item is bound (if enabled)
        if (loadMore && position == dataList.size - 1) {
            // The current size is passed as the offset for the next page. This fires on every bind
            // of the last position while loadMore is true, not once.
            loadMoreCallback(dataList.size)
        }

        // Click handler
        holder.itemView.onThrottleClick {
            onItemClickCallback(item)
        }

        // Long click handler
        holder.itemView.onLongClickWithPressDrawable { _, _, _ ->
            onItemLongClickCallback(item)
            false
        }
    }

    override fun getItemCount(): Int = dataList.size

    // ------------------------ DataList APIs ------------------------

    fun setDataList(data: List<T>) {
        // The list is kept by reference, so later in-place changes made here also show in the
        // caller's list.
        dataList = data
    }

    fun getDataList(): List<T> = dataList

    open fun getItem(position: Int): T = dataList[position]

    /**
     * Update the data set while keeping adapter notifications small:
     *  - If new list empty → clear list and call notifyDataSetChanged()
     *  - If previous data was empty → replace and notifyDataSetChanged()
     *  - If new list contains the previous one and starts with the same item
     *    → notifyItemRangeInserted for the appended tail
     *  - If previous list contains the new one and starts with the same item
     *    → notifyItemRangeRemoved for the removed tail
     *  - Otherwise full replacement with notifyDataSetChanged()
     */
    fun updateData(data: List<T>?) {
        // updateData, appendData and clear all cast dataList to ArrayList and change it in place,
        // so any list given to setDataList must be an ArrayList if these are used.
        val dataList = this.dataList as ArrayList<T>
        if (data.isNullOrEmpty()) {
            dataList.clear()
            notifyDataSetChanged()
            return
        }

        // An empty old list has no range to diff against, so it takes a full refresh.
        if (dataList.isEmpty()) {
            dataList.clear()
            dataList.addAll(data)
            notifyDataSetChanged()
            return
        }

        // Case: new list is superset of old and starts with the same item
        if (data.containsAll(dataList) && data[0] == dataList[0]) {
            val oldSize = dataList.size
            dataList.clear()
            dataList.addAll(data)
            // Inserted range is everything beyond the old size
            notifyItemRangeInserted(oldSize, dataList.size - oldSize)
            return
        }

        // Case: old list is superset of new and starts with the same item -> removal at tail
        if (dataList.containsAll(data) && data[0] == dataList[0]) {
            val oldSize = dataList.size
            val newSize = data.size
            dataList.clear()
            dataList.addAll(data)
            // Removed range is old size minus new size, starting at the new size
            notifyItemRangeRemoved(newSize, oldSize - newSize)
            return
        }

        // Fallback: full replacement
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Append data to current dataList and notify the appended range as inserted
     */
    fun appendData(data: List<T>?) {
        data ?: return
        val dataList = this.dataList as ArrayList<T>
        val oldSize = dataList.size
        dataList.addAll(data)
        notifyItemRangeInserted(oldSize, data.size)
    }

    fun clear() {
        val dataList = this.dataList as ArrayList<T>
        val oldSize = dataList.size
        dataList.clear()
        // An already empty list gives a zero-length range.
        notifyItemRangeRemoved(0, oldSize)
    }

    // ------------------------ Callbacks / Handlers ------------------------

    fun getLoadMoreCallback(): (Int) -> Unit = loadMoreCallback
    fun setLoadMoreCallback(handler: (Int) -> Unit) {
        loadMoreCallback = handler
    }

    fun getOnItemClick(): (T) -> Unit = onItemClickCallback
    fun getOnItemLongClick(): (T) -> Unit = onItemLongClickCallback

    fun isLoadMore(): Boolean = loadMore
    fun setLoadMore(loadMore: Boolean) {
        this.loadMore = loadMore
    }

    /**
     * Set click listener using a simple function.
     */
    fun setOnItemClick(handler: (T) -> Unit) {
        onItemClickCallback = handler
    }

    /**
     * Set long click listener using a simple function.
     */
    fun setOnItemLongClick(handler: (T) -> Unit) {
        onItemLongClickCallback = handler
    }

    fun setOnItemClickHandler(callback: (T) -> Unit) { onItemClickCallback = callback }
    fun setOnItemLongClickHandler(callback: (T) -> Unit) { onItemLongClickCallback = callback }
    fun setLoadMoreCallbackHandler(callback: (Int) -> Unit) { loadMoreCallback = callback }

}
