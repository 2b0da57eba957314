/*
 * Gson-mapped response with a single server identifier, which is null when the JSON omits it.
 */
package com.velririx.mdsclient.vas20.model.source

import com.google.gson.annotations.SerializedName

data class SourcesResponse(

    @SerializedName("server_id")
    var serverId: String? = null
)
