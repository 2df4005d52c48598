/*
 * Records reported comment ids and post ids, saving each kind as one comma-joined string in a
 * preferences DataStore. Each list is read from storage on first use and then kept in memory. Adds
 * append to that cached list and rewrite the whole string, and lookups check only the cache.
 */
package com.fenrazo.repository.datastore

import android.annotation.SuppressLint

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.fenrazo.repository.BaseApplication

import kotlinx.coroutines.flow.firstOrNull

object ReportStore {

    @SuppressLint("MissingPermission")
    private val dataStore = BaseApplication.context.reportDataStore
    /**
     * Null until first read; after that, the same live list is changed by adds and returned by
     * obtainReportPostList.
     */
    private var postReportList: MutableList<String>? = null
    private var commentReportList: MutableList<String>? = null

    private val COMMENT_REPORT_LIST = stringPreferencesKey("commentReportList")

    private val POST_REPORT_LIST = stringPreferencesKey("postReportList")

    suspend fun addReportComment(id: String) {
        val mutableList = obtainReportCommentList()

        // The id is appended without a duplicate check, so reporting twice stores it twice.
        mutableList.add(id)

        dataStore.edit {
            // For example, a cached list [a, b] plus c is written as a,b,c.
            it[COMMENT_REPORT_LIST] = mutableList.joinToString(",")
        }
    }

    suspend fun containReportComment(id: String): Boolean {
        return obtainReportCommentList().contains(id)
    }

    suspend fun addReportPost(id: String) {
        val mutableList = obtainReportPostList()

        mutableList.add(id)

        dataStore.edit {
            it[POST_REPORT_LIST] = mutableList.joinToString(",")
        }
    }

    suspend fun containReportPost(id: String): Boolean {
        return obtainReportPostList().contains(id)
    }

    private suspend fun obtainReportCommentList(): MutableList<String> {
        commentReportList?.let {
            return it
        }

        val stored = dataStore.data.firstOrNull()?.get(
            COMMENT_REPORT_LIST
        )

        // With no stored value the cache starts empty; otherwise the saved string is split back
        // into ids on commas.
        return (stored?.split(",")?.toMutableList() ?: mutableListOf<String>()).also {
            commentReportList = it
        }
    }

    suspend fun obtainReportPostList(): MutableList<String> {
        postReportList?.let {
            return it
        }

        val stored = dataStore.data.firstOrNull()?.get(
            POST_REPORT_LIST
        )

        return (stored?.split(",")?.toMutableList() ?: mutableListOf<String>()).apply {
            this@ReportStore.postReportList = this
        }
    }

}
