package com.sytavio.shazamkit.internal.catalog.shazam.server.model

import sd.c_2

/**
 * Null when the payload has no music-videos relationship.
 */
data class SongRelationships(
    @c_2("music-videos")
    val musicVideos: Relationship?
)
