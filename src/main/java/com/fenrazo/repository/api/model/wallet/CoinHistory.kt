package com.fenrazo.repository.api.model.wallet

import com.google.gson.annotations.SerializedName
import java.text.DateFormat
import java.util.Date
import com.fenrazo.repository.utils.toLocalTimeMillis
import com.fenrazo.repository.utils.toUTCTimeMillis

data class CoinHistory (
    @SerializedName("historyId")
    val id: String,
    @SerializedName("historyAmount")
    val amount: Int,
    @SerializedName("historyDescription")
    val description: String?,
    @SerializedName("hisCreateTime")
    val createTime: Date = Date(toUTCTimeMillis(Date().time)),
    @SerializedName("hisType")
    val type: Int
){
    fun getTime(): String{
        // Adds back the zone offset that the createTime default subtracts, so a defaulted time
        // formats as now.
        return DateFormat.getInstance().format(createTime.time.toLocalTimeMillis())
    }
}
