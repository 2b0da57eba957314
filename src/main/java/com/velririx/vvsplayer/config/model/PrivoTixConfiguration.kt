/*
 * Gson-mapped settings: a useTermiteJS flag that defaults to false, plus an optional
 * TermiteConfiguration read from the "termite" key.
 */
package com.velririx.vvsplayer.config.model

import android.support.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep data class PrivoTixConfiguration(
    @SerializedName("useTermiteJS")
    val useTermiteJS: Boolean = false,
    @SerializedName("termite")
    val termiteConfiguration: TermiteConfiguration? = null
)
