/*
 * Holds the deserialized JSON data of one delivery type: its stream url, CDN and DRM details.
 */
package com.velririx.mdsclient.vas_live.model.urls

import com.google.gson.annotations.SerializedName
import com.velririx.mdsclient.Drm

/**
 * Any field missing from the JSON keeps its null default.
 */
data class DeliveryType(
        @SerializedName("drm") var drm: Drm? = null,
        @SerializedName("url") var url: String? = null,
        @SerializedName("cdn") var cdn: String? = null,
        @SerializedName("name") var name: String? = null
)
