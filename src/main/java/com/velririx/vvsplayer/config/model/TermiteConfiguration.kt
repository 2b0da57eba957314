/*
 * Gson-mapped client settings whose JSON keys differ for some properties: name maps to clientName,
 * location to clientLocation, and liveBaseURL and vodBaseURL to the Url-cased fields. The
 * tokenType and clientName defaults apply only when the key is absent.
 */
package com.velririx.vvsplayer.config.model

import android.support.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep data class TermiteConfiguration(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("tokenType")
    val tokenType: String = "APP",
    @SerializedName("salt")
    var salt: String? = null,
    @SerializedName("saltIndex")
    var saltIndex: String? = null,
    @SerializedName("name")
    var clientName: String? = "oasis-native-android",
    @SerializedName("location")
    val clientLocation: String? = null,
    @SerializedName("liveBaseURL")
    val liveBaseUrl: String? = null,
    @SerializedName("vodBaseURL")
    val vodBaseUrl: String? = null
)
