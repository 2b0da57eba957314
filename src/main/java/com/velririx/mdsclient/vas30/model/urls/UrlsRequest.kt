package com.velririx.mdsclient.vas30.model.urls

import com.google.c.a.c_2

/**
 * Only secureDelivery is non-null, and it defaults to true. protocols is a single String, not a
 * list.
 */
data class UrlsRequest(

    @c_2(a = "access_token")
    var accessToken: String? = null,

    @c_2(a = "clip_id")
    var clipId: String? = null,

    @c_2(a = "client_token")
    var clientToken: String? = null,

    @c_2(a = "server_token")
    var serverToken: String? = null,

    @c_2(a = "protocols")
    var protocols: String? = null,

    @c_2(a = "secure_delivery")
    var secureDelivery: Boolean = true
)
