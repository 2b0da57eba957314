/*
 * Wraps a map from string keys to ShazamSong values; no Gson annotations.
 */
package com.sytavio.shazamkit.internal.catalog.shazam.server.model

data class ShazamSongs(val shazamSongs: Map<String, ShazamSong>)
