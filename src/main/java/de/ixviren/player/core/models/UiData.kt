/*
 * Bundles the values a player screen shows into one immutable data class, so a change means
 * producing a new copy. Callers must supply the titles, position, duration and remaining time,
 * while every other field falls back to its declared default.
 */
package de.ixviren.player.core.models

data class UiData(
    val titlesData: TitlesData,
    val playNextButtonData: PlayNextButtonData = PlayNextButtonData(-1),
    val positionInSeconds: Float,
    val durationInSeconds: Float,
    val currentPositionTime: String = "",
    val remainingTime: String,
    val vibrantColor: Long = VIBRANT_COLOR_FALLBACK,
    val mustShowTrackSelectionButton: Boolean = false,
    val isMuted: Boolean = false,
    val isDeviceMuted: Boolean = false,
    val isSubtitlesVisible: Boolean = false,
    val isFullscreen: Boolean = false,
    val isInPipMode: Boolean = false,
    val mustShowCloseButton: Boolean = true,
    val playlistEnded: Boolean = false,
    val backgroundImageUrl: String = "",
) {
    companion object {
        /**
         * Default for vibrantColor whenever a caller builds UiData without passing a colour.
         */
        const val VIBRANT_COLOR_FALLBACK: Long = 0xFFBEBEBE
    }
}
