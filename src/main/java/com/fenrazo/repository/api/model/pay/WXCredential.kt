/*
 * Holds signed payment parameters that Gson maps from JSON keys such as "prepayid" and "sign", and
 * lets them pass between Android components as a Parcelable. CREATOR rebuilds an instance through
 * the Parcel constructor, which reads the seven strings in exactly the order writeToParcel writes
 * them.
 */
package com.fenrazo.repository.api.model.pay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WXCredential(
    @SerializedName("appid")
    var appId: String,
    @SerializedName("partnerid")
    var partnerId: String,
    @SerializedName("prepayid")
    var prepayId: String,
    @SerializedName("noncestr")
    var nonceStr: String,
    @SerializedName("timestamp")
    var timestamp: String,
    @SerializedName("package")
    var packageValue: String,
    @SerializedName("sign")
    var sign: String
) : Parcelable {
    /**
     * A null string read from the parcel becomes "", so the non-null properties never get null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:""
    ) {

    }

    /**
     * This write order must stay in step with the constructor's reads, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(partnerId)
        parcel.writeString(prepayId)
        parcel.writeString(nonceStr)
        parcel.writeString(timestamp)
        parcel.writeString(packageValue)
        parcel.writeString(sign)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WXCredential> {
        override fun createFromParcel(parcel: Parcel): WXCredential {
            return WXCredential(parcel)
        }

        /**
         * Every slot starts null until the caller fills it.
         */
        override fun newArray(size: Int): Array<WXCredential?> {
            return arrayOfNulls(size)
        }
    }

}
