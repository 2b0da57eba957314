/*
 * Gson model with one nullable string read from the "uri" key.
 */
package com.sytavio.shazamkit.internal.catalog.shazam.server.model

import com.google.gson.annotations.SerializedName

data class Signature(
    @SerializedName("uri")
    val uri: String?
)
