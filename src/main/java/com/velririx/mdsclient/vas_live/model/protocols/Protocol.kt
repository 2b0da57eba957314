package com.velririx.mdsclient.vas_live.model.protocols

import com.google.gson.annotations.SerializedName

/**
 * Holds the deserialized JSON data of one protocol entry of the DRM protocols response.
 */
data class Protocol(
        @SerializedName("drm") var drm: List<String>? = null,
        @SerializedName("name") var name: String? = null
)
