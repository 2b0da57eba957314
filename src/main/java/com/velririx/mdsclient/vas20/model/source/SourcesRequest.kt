/*
 * Holds a Gson-mapped request body with an access token and client identity fields, each nullable
 * and defaulting to null.
 */
package com.velririx.mdsclient.vas20.model.source

import com.google.gson.annotations.SerializedName

data class SourcesRequest(

    @SerializedName("access_token")
    var accessToken: String? = null,

    @SerializedName("client_location")
    var clientLocation: String? = null,

    @SerializedName("client_name")
    var clientName: String? = null,

    @SerializedName("client_id")
    var clientId: String? = null
)
