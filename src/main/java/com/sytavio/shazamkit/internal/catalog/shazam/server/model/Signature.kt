package com.sytavio.shazamkit.internal.catalog.shazam.server.model

import sd.c_2

/**
 * The uri may be null, so callers must check it first.
 */
data class Signature(
    @c_2("uri")
    val uri: String?
)
