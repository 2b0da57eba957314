/*
 * Gson model holding the optional relationship read from the "songs" key.
 */
package com.sytavio.shazamkit.internal.catalog.shazam.server.model

import com.google.gson.annotations.SerializedName

data class ShazamSongRelationships(
    @SerializedName("songs")
    val songs: Relationship?
)
