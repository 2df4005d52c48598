package com.fenrazo.repository.cache

import com.fenrazo.repository.api.model.order.Order
import app.config2.core.cache.ObservableCache

class OrderCache : ObservableCache<Order>() {

    companion object {

        val instance: OrderCache = OrderCache()

    }

    // -1 once a page came back empty, meaning there is nothing more to load
    var nextPage: Int = 0
        private set

    /**
     * Positional and single-item appends are refused, so every append adds one whole page and
     * nextPage stays a page count.
     */
    override fun append(index: Int, dataList: List<Order>?) {
        throw RuntimeException("append(index: Int, dataList: List<T>) is deprecated")
    }

    override fun append(index: Int, data: Order?) {
        throw RuntimeException("append(index: Int, data: T) is deprecated")
    }

    override fun append(data: Order?) {
        throw RuntimeException("append(data: T) is deprecated")
    }

    override fun append(dataList: List<Order>?) {
        // For example, set(page) gives 1, two non-empty appends give 3, and an empty one gives -1.
        nextPage = if (dataList.isNullOrEmpty()) -1 else nextPage + 1
        // The base appends a list through the positional append, which is refused here.
        super.append(list.size, dataList)
    }

    override fun set(dataList: List<Order>?) {
        nextPage = if (dataList.isNullOrEmpty()) -1 else 1
        super.set(dataList)
    }

    override fun clear() {
        super.clear()
        nextPage = 0
    }

    fun hasMore() = nextPage != -1
}
