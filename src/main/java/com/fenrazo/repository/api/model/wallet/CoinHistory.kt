package com.fenrazo.repository.api.model.wallet

import com.google.gson.annotations.SerializedName
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

data class CoinHistory (
    @SerializedName("historyId")
    val id: String,
    @SerializedName("historyAmount")
    val amount: Int,
    @SerializedName("historyDescription")
    val description: String?,
    @SerializedName("hisCreateTime")
    val createTime: Date = Date(Date().time - TimeZone.getDefault().rawOffset),
    @SerializedName("hisType")
    val type: Int
){
    fun getTime(): String{
        // Adds back the raw zone offset that the createTime default subtracts, so a defaulted time
        // formats as now; daylight saving is ignored.
        return DateFormat.getInstance().format(createTime.time + TimeZone.getDefault().rawOffset)
    }
}
