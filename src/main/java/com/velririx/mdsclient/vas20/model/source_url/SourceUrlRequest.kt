/*
 * Gson-mapped request body for source URLs: the client fields of the sources request plus a server
 * id, source ids and a delivery flag.
 */
package com.velririx.mdsclient.vas20.model.source_url

import com.google.gson.annotations.SerializedName

/**
 * Unlike the nullable strings, secureDelivery is a non-null Boolean defaulting to true, so Gson
 * always writes it.
 */
data class SourceUrlRequest(

    @SerializedName("access_token")
    var accessToken: String? = null,

    @SerializedName("client_location")
    var clientLocation: String? = null,

    @SerializedName("client_name")
    var clientName: String? = null,

    @SerializedName("client_id")
    var clientId: String? = null,

    @SerializedName("server_id")
    var serverId: String? = null,

    @SerializedName("source_ids")
    var sourceIds: String? = null,

    @SerializedName("secure_delivery")
    var secureDelivery: Boolean = true
)
