/*
 * Request body for the URLs call: access, client and server tokens, clip id and a single protocols
 * string rather than a list.
 */
package com.velririx.mdsclient.vas30.model.urls

import com.google.gson.annotations.SerializedName as c_2

/**
 * secureDelivery is the only non-nullable property and defaults to true, so it is serialized even
 * when left unset.
 */
data class UrlsRequest(

    @c_2("access_token")
    var accessToken: String? = null,

    @c_2("clip_id")
    var clipId: String? = null,

    @c_2("client_token")
    var clientToken: String? = null,

    @c_2("server_token")
    var serverToken: String? = null,

    @c_2("protocols")
    var protocols: String? = null,

    @c_2("secure_delivery")
    var secureDelivery: Boolean = true
)
