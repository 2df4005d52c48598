package com.fenrazo.repository.manager

import com.fenrazo.repository.BaseApplication
import com.tendcloud.tenddata.TCAgent

/** Sends the app's events to the analytics service, each with the page it happened on. */
class StatisticsManager private constructor() {

    fun sendMessage(event: String, label: String, page: String, vararg params: Pair<String, Any?>) {
        TCAgent.onEvent(BaseApplication.context, event, label, mapOf("page" to page, *params))
    }

    companion object {
        private val instance = StatisticsManager()

        fun getInstance() = instance
    }
}
