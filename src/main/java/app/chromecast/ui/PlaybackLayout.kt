/*
 * Lists the two playback layout sizes, compact and full.
 */
package app.chromecast.ui

enum class PlaybackLayout {
    COMPACT, FULL
}
