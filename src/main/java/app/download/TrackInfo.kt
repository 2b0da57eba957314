/*
 * Pairs the subtitle and audio track options for an item; Ready holds it as nullable.
 */
package app.download

data class TrackInfo(val subtitles: List<TrackOption>, val audioTracks: List<TrackOption>)
