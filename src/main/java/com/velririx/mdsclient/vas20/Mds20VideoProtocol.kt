package com.velririx.mdsclient.vas20

import android.support.annotation.Keep

import com.velririx.commons.models.input.VideoProtocol
import com.google.c.a.c_2 as SerializedName

@Keep
enum class Mds20VideoProtocol(val type: String) {
    @SerializedName(a = "4")
    MP4("4"),
    @SerializedName(a = "6")
    HLS("6"),
    @SerializedName(a = "11")
    DASH_PLAYREADY("11"),
    @SerializedName(a = "12")
    SMOOTH_PLAYREADY("12"),
    @SerializedName(a = "14")
    DASH_WIDEVINE("14"),
    @SerializedName(a = "16")
    DASH_CLEAR("16");

    /**
     * Never throws, because every constant's type is a digit string.
     */
    fun toInt(): Int = type.toInt()

    /**
     * SMOOTH_PLAYREADY is the only constant that reaches else and maps to OTHER.
     */
    fun toVideoProtocol(): VideoProtocol = when (this) {
        MP4 -> VideoProtocol.MP4
        HLS -> VideoProtocol.HLS
        DASH_PLAYREADY,
        DASH_WIDEVINE,
        DASH_CLEAR -> VideoProtocol.DASH
        else -> VideoProtocol.OTHER
    }
}
