package com.fenrazo.repository.bo.wallet

import com.google.gson.annotations.SerializedName
import java.text.DateFormat
import java.util.Date
import com.fenrazo.repository.utils.toLocalTimeMillis
import com.fenrazo.repository.utils.toUTCTimeMillis

data class CoinHistoryBO(
        @SerializedName("historyId") val id: String,
        @SerializedName("historyAmount") val amount: Int,
        @SerializedName("historyDescription") val description: String?,
        // Defaults to the current time shifted back by the local offset
        @SerializedName("hisCreateTime") val createTime: Date = Date(toUTCTimeMillis(Date().time)),
        @SerializedName("hisType") val type: Int
) {
    /**
     * Adds back the offset that the createTime default subtracts.
     */
    val time: String get() = DateFormat.getInstance().format(createTime.time.toLocalTimeMillis())
}
