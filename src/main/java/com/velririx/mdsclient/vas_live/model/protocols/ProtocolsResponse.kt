package com.velririx.mdsclient.vas_live.model.protocols

import com.google.gson.annotations.SerializedName

/**
 * Holds the deserialized JSON data for the DRM protocols response.
 */
data class ProtocolsResponse(
        @SerializedName("countrycode_resolved") var countrycodeResolved: String? = null,
        @SerializedName("lifecycle_id") var lifecycleId: String? = null,
        @SerializedName("property_name") var propertyName: String? = null,
        @SerializedName("is_protected") var isProtected: Boolean? = null,
        @SerializedName("protocols") var protocols: Protocols? = null,
        @SerializedName("server_token") var serverToken: String? = null
)
