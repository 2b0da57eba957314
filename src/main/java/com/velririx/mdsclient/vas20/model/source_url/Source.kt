/*
 * Describes one entry of a source list, mapped by Gson.
 */
package com.velririx.mdsclient.vas20.model.source_url

import com.velririx.mdsclient.vas20.Mds20VideoProtocol
import com.google.gson.annotations.SerializedName

/**
 * Gson parses id straight into Mds20VideoProtocol; Vas20Source derives both the video protocol and
 * the bitrate from it.
 */
data class Source(

    @SerializedName("id")
    var id: Mds20VideoProtocol? = null,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("cdn")
    var cdn: String? = null,

    @SerializedName("bitrate")
    var bitrate: String? = null,

    @SerializedName("protocol")
    var protocol: String? = null,

    @SerializedName("mimetype")
    var mimetype: String? = null
)
