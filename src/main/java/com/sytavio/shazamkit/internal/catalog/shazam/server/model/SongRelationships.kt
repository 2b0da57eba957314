/*
 * Gson model holding the optional relationship read from the "music-videos" key.
 */
package com.sytavio.shazamkit.internal.catalog.shazam.server.model

import com.google.gson.annotations.SerializedName

data class SongRelationships(
    @SerializedName("music-videos")
    val musicVideos: Relationship?
)
