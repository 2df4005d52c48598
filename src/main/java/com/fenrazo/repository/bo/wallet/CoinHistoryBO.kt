package com.fenrazo.repository.bo.wallet

import com.google.gson.annotations.SerializedName
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

data class CoinHistoryBO(
        @SerializedName("historyId") val id: String,
        @SerializedName("historyAmount") val amount: Int,
        @SerializedName("historyDescription") val description: String?,
        // Defaults to the current time shifted back by the local raw offset
        @SerializedName("hisCreateTime") val createTime: Date = Date(Date().time - TimeZone.getDefault().rawOffset),
        @SerializedName("hisType") val type: Int
) {
    /**
     * Adds back the raw offset that the createTime default subtracts. Daylight-saving offset is
     * not applied either way.
     */
    val time: String get() = DateFormat.getInstance().format(createTime.time + TimeZone.getDefault().rawOffset)
}
