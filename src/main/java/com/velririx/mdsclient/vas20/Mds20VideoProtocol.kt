/*
 * Maps the numeric protocol codes used in MDS 2.0 JSON to enum values. Each value can be turned
 * back into its code as an Int, or into the shared VideoProtocol category.
 */
package com.velririx.mdsclient.vas20

import android.support.annotation.Keep

import com.velririx.commons.models.input.VideoProtocol
import com.google.gson.annotations.SerializedName

@Keep
enum class Mds20VideoProtocol(val type: String) {
    @SerializedName("4")
    MP4("4"),
    @SerializedName("6")
    HLS("6"),
    @SerializedName("11")
    DASH_PLAYREADY("11"),
    @SerializedName("12")
    SMOOTH_PLAYREADY("12"),
    @SerializedName("14")
    DASH_WIDEVINE("14"),
    @SerializedName("16")
    DASH_CLEAR("16");

    fun toInt(): Int = type.toInt()

    /**
     * The three DASH variants all become DASH. SMOOTH_PLAYREADY is the only value that reaches the
     * else branch and becomes OTHER.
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
