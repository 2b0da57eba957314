package com.sytavio.shazamkit.internal.catalog.shazam.server.model

import sd.c_2

/**
 * Null when the payload has no songs relationship.
 */
data class ShazamSongRelationships(
    @c_2("songs")
    val songs: Relationship?
)
