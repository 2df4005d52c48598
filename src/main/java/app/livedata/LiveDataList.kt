/*
 * Keeps a DataList in sync with a MutableLiveData. Each mutating override first lets DataList
 * change its list, then calls postList to publish the current list. Observers read it through
 * getLiveData.
 */
package app.livedata

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class LiveDataList<T> : DataList<T>() {
    /**
     * Kept private so only this class can emit; callers get it through getLiveData as read-only
     * LiveData.
     */
    private val liveData = MutableLiveData<List<T>>()

    override fun append(item: T?) {
        super.append(item)
        postList()
    }

    override fun append(list: List<T>?) {
        super.append(list)
        postList()
    }

    override fun append(index: Int, item: T?) {
        super.append(index, item)
        postList()
    }

    override fun append(index: Int, list: List<T>?) {
        super.append(index, list)
        postList()
    }

    override fun update(item: T) {
        super.update(item)
        postList()
    }

    override fun set(list: List<T>?) {
        super.set(list)
        postList()
    }

    override fun clear() {
        super.clear()
        postList()
    }

    // Sets the value directly on the main thread, posts it from any other thread
    fun postList() {
        // Setting value off the main thread throws, so other threads must use postValue. Several
        // quick posts may merge into one delivery of the latest list.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData.value = list
        } else {
            liveData.postValue(list)
        }
    }

    fun getLiveData(): LiveData<List<T>> {
        return liveData
    }
}
