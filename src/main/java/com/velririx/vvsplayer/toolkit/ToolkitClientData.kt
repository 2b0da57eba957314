package com.velririx.vvsplayer.toolkit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * @param npa nonPersonalized ads
 * @param startTimeInSeconds playback start offset
 */
@Keep
data class ToolkitClientData(
    @SerializedName("ppid")
    val ppid: String? = null,
    @SerializedName("idfa")
    val advertisingId: String? = null,
    @SerializedName("nuggvars")
    val nuggvars: String? = null,
    @SerializedName("npa")
    val npa: Boolean,
    @SerializedName("startTime")
    val startTimeInSeconds: Float = 0f,
    @SerializedName("adconfigurl")
    val adConfigUrl: String? = null,
    @SerializedName("noAdCooldown")
    val disableAdCooldown: Boolean = false
)
