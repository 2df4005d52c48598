/*
 * Merges header views, a data list and footer views into one RecyclerView adapter, with headers
 * first, data next and footers last. Each mutating method changes its backing list and then sends
 * the matching notify call, with positions offset by headerList.size and dataList.size. View types
 * carry the header or footer index, and onCreateViewHolder reads it back to fetch the stored View.
 * Data rows are created and bound by the subclass, and binding the last data row fires onLoadMore
 * while loadMore is true.
 */
package app.update

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewext.onLongClickWithPressDrawable
import app.ui.viewext.onThrottleClick

abstract class HeaderFooterAdapter<T, VH : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setData, appendData and clear cast this to ArrayList and change it in place.
     */
    var dataList: List<T> = ArrayList()
    private val headerList: ArrayList<View> = ArrayList()
    private val footerList: ArrayList<View> = ArrayList()
    protected var onItemLongClick: ((data: T) -> Unit) = { }
    protected var onItemClick: ((data: T) -> Unit) = { }
    protected var onLoadMore: (() -> Unit) = { }
    /**
     * Gates both triggerLoadMore and the automatic call made when the last data row is bound.
     */
    var loadMore = true

    companion object {
        /**
         * Header types take 100..199 and footer types 200..399, so getDataItemViewType must return
         * values outside both ranges.
         */
        private const val VIEW_TYPE_HEADER_OFFSET = 100
        private const val VIEW_TYPE_FOOTER_OFFSET = 200
    }

    fun setOnItemClickListener(onItemClick: (data: T) -> Unit) {
        this.onItemClick = onItemClick
    }

    fun setOnItemLongClickListener(onItemLongClick: (data: T) -> Unit) {
        this.onItemLongClick = onItemLongClick
    }

    fun setOnLoadMoreListener(onLoadMore: () -> Unit) {
        this.onLoadMore = onLoadMore
    }

    fun triggerLoadMore() {
        if (loadMore) {
            onLoadMore.invoke()
        }
    }

    fun removeFooter(footer: View) {
        val indexOf = footerList.indexOf(footer)
        if (indexOf == -1) return
        footerList.removeAt(indexOf)
        // The footer index is taken before removal, so the adapter position is headers plus data
        // plus that index.
        val positionStart = headerList.size + dataList.size + indexOf
        notifyItemRemoved(positionStart)
    }

    fun removeHeader(header: View) {
        val indexOf = headerList.indexOf(header)
        if (indexOf == -1) return
        headerList.removeAt(indexOf)
        notifyItemRemoved(indexOf)
    }

    @Suppress("UNCHECKED_CAST")
    open fun setData(data: List<T>?) {
        // Branches are checked in order, and each one replaces the contents of the same list
        // object.
        val oldDataList = dataList as ArrayList<T>
        when {
            data.isNullOrEmpty() -> {
                oldDataList.clear()
                notifyDataSetChanged()
            }
            oldDataList.isEmpty() -> {
                oldDataList.clear()
                oldDataList.addAll(data)
                notifyDataSetChanged()
            }
            // An append is assumed when the new list holds every old item and starts with the same
            // one: old [a,b] and new [a,b,c] insert one row at headerList.size + 2.
            data.containsAll(oldDataList) && data[0] == oldDataList[0] -> { // 新增
                val oldDataSize = oldDataList.size
                oldDataList.clear()
                oldDataList.addAll(data)
                notifyItemRangeInserted(headerList.size + oldDataSize, dataList.size - oldDataSize)
            }
            // A trim from the end is assumed: old [a,b,c] and new [a,b] remove one row at
            // headerList.size + 2.
            oldDataList.containsAll(data) && data[0] == oldDataList[0] -> { // 删除
                val oldDataSize = oldDataList.size
                oldDataList.clear()
                oldDataList.addAll(data)
                notifyItemRangeRemoved(headerList.size + dataList.size, oldDataSize - dataList.size)
            }
            else -> {
                // Any other change, such as a reorder or a new first item, rebinds everything.
                oldDataList.clear()
                oldDataList.addAll(data)
                notifyDataSetChanged()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun appendData(data: List<T>?) {
        if (data != null) {
            val list = dataList as ArrayList<T>
            // The start position is read before addAll, so it points just past the old last data
            // row.
            val positionStart = headerList.size + list.size
            list.addAll(data)
            notifyItemRangeInserted(positionStart, data.size)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun clear() = with(dataList as ArrayList<T>) {
        // The size is saved before clearing so the removed range can still be reported.
        val size = dataList.size
        clear()
        notifyItemRangeRemoved(headerList.size, size)
    }

    fun addFooterAt(index: Int, footer: View) {
        if (footerList.contains(footer)) return
        footerList.add(index, footer)
        val insertedIndex = headerList.size + dataList.size + index
        notifyItemInserted(insertedIndex)
    }

    fun addFooter(footer: View) {
        if (footerList.contains(footer)) return
        footerList.add(footer)
        // The footer was just appended, so its position is the last one in the adapter.
        notifyItemInserted(headerList.size + dataList.size + footerList.size - 1)
    }

    fun addHeaderAt(index: Int, header: View) {
        if (headerList.contains(header)) return
        headerList.add(index, header)
        notifyItemInserted(index)
    }

    fun addHeader(header: View) {
        if (headerList.contains(header)) return
        headerList.add(header)
        notifyItemInserted(headerList.size - 1)
    }

    fun getDataSize(): Int = dataList.size

    val firstItem get() = dataList.firstOrNull()

    val lastItem get() = dataList.lastOrNull()

    fun getFooterSize(): Int = footerList.size

    fun getHeaderSize(): Int = headerList.size

    fun indexOfItem(item: T?): Int {
        if (item == null) return -1
        // A missing item gives -1 + headerList.size, not -1, when headers exist.
        return dataList.indexOf(item) + headerList.size
    }

    fun getItem(position: Int): T {
        return dataList[position - headerList.size]
    }

    fun getItemOrNull(position: Int): T? {
        val headerSize = getHeaderSize()
        val dataEnd = getHeaderSize() + getDataSize()
        // Returns null for header and footer positions instead of indexing dataList out of range.
        return if (headerSize <= position && dataEnd > position) getItem(position) else null
    }

    /**
     * With two headers, three data items and one footer, positions 0 and 1 give 100 and 101,
     * positions 2 to 4 use getDataItemViewType, and position 5 gives 200.
     */
    override fun getItemViewType(position: Int) = when {
        position < headerList.size -> {
            VIEW_TYPE_HEADER_OFFSET + position
        }
        position >= headerList.size + dataList.size -> {
            VIEW_TYPE_FOOTER_OFFSET + position - headerList.size - dataList.size
        }
        else -> {
            getDataItemViewType(position)
        }
    }

    open fun getDataItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        var itemCount = if (dataList.isNotEmpty()) dataList.size else 0
        itemCount += headerList.size
        itemCount += footerList.size
        return itemCount
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder || holder is FooterViewHolder) return
        val item = getItem(position)
        val vh = holder as VH
        // Listeners are set again on each bind, so they capture the item at the current position.
        holder.itemView.onThrottleClick { onItemClick.invoke(item) }
        holder.itemView.onLongClickWithPressDrawable { _, _, _ ->
            onItemLongClick.invoke(item)
            false
        }
        // After the subclass binds, reaching the last data position calls onLoadMore.
        bindItem(vh, position)
        // 绑定到最后一条数据时加载更多
        if (loadMore && position == headerList.size + dataList.size - 1) {
            onLoadMore.invoke()
        }
    }

    abstract fun bindItem(holder: VH, position: Int)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // payloads 有变更
        if (payloads.isEmpty()) {
            // An empty payload list means a full bind, including the click listeners and the
            // load-more check.
            onBindViewHolder(holder, position)
            return
        }
        if (holder is HeaderViewHolder || holder is FooterViewHolder) return
        // Only data rows reach the payload hook, and its default does nothing.
        bindItemWithPayloads(holder as VH, position, payloads)
    }

    open fun bindItemWithPayloads(holder: VH, position: Int, payloads: MutableList<Any>) {

    }

    fun notifyDataChangedWithPayload(payload: Any?) {
        // Header and footer rows fall outside this range, so only data rows are rebound.
        notifyItemRangeChanged(headerList.size, dataList.size, payload)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The holder wraps a header View owned by headerList, so that View is kept out of the
         * recycled pool.
         */
        init {
            //Header不回收
            setIsRecyclable(false)
        }
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            setIsRecyclable(false)
        }
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Integer division picks the range: 100..199 maps to a header index, 200..399 maps to a
        // footer index, and anything else, including the default 0, goes to createItemViewHolder.
        return when (viewType / VIEW_TYPE_HEADER_OFFSET) {
            1 -> {
                val headerView = headerList[viewType - VIEW_TYPE_HEADER_OFFSET]
                HeaderViewHolder(headerView)
            }
            else -> when (viewType / VIEW_TYPE_FOOTER_OFFSET) {
                1 -> {
                    val footerView = footerList[viewType - VIEW_TYPE_FOOTER_OFFSET]
                    FooterViewHolder(footerView)
                }
                else -> {
                    createItemViewHolder(parent, viewType)
                }
            }
        }
    }


}
