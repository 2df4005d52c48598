package com.fenrazo.hoook.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.LogUtils

/**
 * A vertical list layout that survives a layout pass racing a change its adapter has not announced
 * yet (RecyclerView's "Inconsistency detected"): the pass is dropped, and the next one shows the list.
 */
class WrapLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            LogUtils.logTaggedDebug("WrapLinearLayoutManager", e.toString())
        }
    }
}
