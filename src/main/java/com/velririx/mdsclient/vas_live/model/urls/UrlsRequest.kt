package com.velririx.mdsclient.vas_live.model.urls

import com.google.gson.annotations.SerializedName

/**
 * Holds the data for the JSON request data for the URLs inquiry.
 *
 * @param accessToken         access token
 * @param propertyName        name of the property to get the URLs for
 * @param clientLocation      location of the client making this request
 * @param clientToken         client token
 * @param serverToken         server token
 * @param protocols           supported DRM protocols
 * @param secureDelivery      secure or insecure urls
 */
data class UrlsRequest(
        @SerializedName("access_token") var accessToken: String?,
        @SerializedName("property_name") var propertyName: String?,
        @SerializedName("client_location") var clientLocation: String?,
        @SerializedName("client_token") var clientToken: String?,
        @SerializedName("server_token") var serverToken: String?,
        @SerializedName("protocols") var protocols: String?,
        @SerializedName("secure_delivery") var secureDelivery: Boolean = true
)
