/*
 * Holds the optional access token, client location, client name and ids of a VAS 2.0 videos
 * request, each mapped by Gson to its snake_case key.
 */
package com.velririx.mdsclient.vas20.model.videos

import com.google.gson.annotations.SerializedName

class VideosRequest(
    @SerializedName(value = "access_token")
    var accessToken: String? = null,
    @SerializedName(value = "client_location")
    var clientLocation: String? = null,
    @SerializedName(value = "client_name")
    var clientName: String? = null,
    @SerializedName(value = "ids")
    var ids: String? = null
)
