package com.velririx.mdsclient.vas_live.model.protocols

import com.google.gson.annotations.SerializedName

/**
 * Holds the data for the JSON request data for the DRM protocols inquiry.
 *
 * @param accessToken         access token
 * @param clientToken         client token
 * @param propertyName        name of the property to get the DRM protocols for
 * @param clientLocation      location of the client making this request
 */
data class ProtocolsRequest(
        @SerializedName("access_token") var accessToken: String?,
        @SerializedName("client_token") var clientToken: String?,
        @SerializedName("property_name") var propertyName: String?,
        @SerializedName("client_location") var clientLocation: String?
)
