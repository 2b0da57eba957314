/*
 * Gson model of one VAS 2.0 video entry: its id, a duration kept as a string, a nullable
 * protection flag and a mutable list of Source entries, all nullable when absent from the JSON.
 */
package com.velririx.mdsclient.vas20.model.videos

import com.velririx.mdsclient.vas20.model.source_url.Source
import com.google.gson.annotations.SerializedName

data class VideosResponse(
    @SerializedName(value = "id")
    var id: String? = null,
    @SerializedName(value = "duration")
    var duration: String? = null,
    @SerializedName(value = "is_protected")
    var isProtected: Boolean? = null,
    @SerializedName(value = "sources")
    var sources: MutableList<Source>? = null
)
