/*
 * Holds one stream type entry of the deserialized URLs response.
 */
package com.velririx.mdsclient.vas_live.model.urls

import com.google.gson.annotations.SerializedName

/**
 * Gson fills deliveryTypes from a JSON object, using its field names as map keys.
 */
data class AdaptiveStreamType(
        @SerializedName("deliveryTypes") var deliveryTypes: Map<String, DeliveryType>? = null,
        @SerializedName("name") var name: String? = null
)
