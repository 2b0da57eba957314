package com.sytavio.shazamkit.internal.catalog.shazam.server.model

/** One song of the catalog's answer. */
class ShazamSong
