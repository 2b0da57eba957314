/*
 * Gson-mapped settings. isEnabled has no serialized name and defaults to true, while the nullable
 * flags stay null when absent.
 */
package com.velririx.vvsplayer.config.model

import android.support.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep data class MoatConfiguration(
    var isEnabled: Boolean = true,
    @SerializedName("partnerCode") var partnerCode: String? = null,
    @SerializedName("adIdCollection") var adIdCollection: Boolean? = null,
    @SerializedName("locationServices") var locationServices: Boolean? = null)
