/*
 * Pairs a playback config with an autoplay flag that defaults to true.
 */
package app.playback.resume

import app.player2.PlaybackConfig

data class FullFeaturedPlayerConfig(
        val playbackConfig : PlaybackConfig,
        val autoplayRevolverplay: Boolean = true
)
