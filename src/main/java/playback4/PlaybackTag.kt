/*
 * Identifiers whose names the playback video layout sets as content descriptions on its views.
 */
package playback4

internal enum class PlaybackTag {
    PLAYER_SURFACE_VIEW,
    DEBUG_MARKER,
}
