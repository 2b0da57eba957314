package info.countdown

import app.teaser2.VasId
import de.renmezo.pluggable.core.apollo.AgeRating

/**
 * Base of the overlays shown on top of the video, like product placement or FSK.
 * Each subclass declares its own default durations.
 */
sealed class OverlayInfo {
    /**
     * Each subclass gives its own defaults. FSKInfo and ProductPlacement use 5000 ms for all three
     * durations.
     */
    abstract val showDurationInMillis: Long

    abstract val timeLeftDurationInMillis: Long

    data class FSKInfo(
        override val showDurationInMillis: Long = 5000,
        override val timeLeftDurationInMillis: Long = 5000,
        val initialShowDelayInMillis: Long = 5000,
        val fskAgeRating: AgeRating?
    ) : OverlayInfo()

    data class ProductPlacement(
        override val showDurationInMillis: Long = 5000,
        override val timeLeftDurationInMillis: Long = 5000,
        val initialShowDelayInMillis: Long = 5000,
        val brandLogoUrl: String?,
        val videoId: VasId?,
        val hasProductPlacement: Boolean?
    ) : OverlayInfo()

    /**
     * Every duration is -1. onPause pushes this item to the events stream to replace any overlay.
     */
    data class NoPlaceholder(
        override val showDurationInMillis: Long = -1,
        override val timeLeftDurationInMillis: Long = -1,
        val initialShowDelayInMillis: Long = -1
    ) : OverlayInfo()
}
