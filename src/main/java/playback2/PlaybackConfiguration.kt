/*
 * Playback settings: activity class, flags, an age rating URL and mobile data handling; several
 * options are functions, so each check reads the value current at call time.
 */
package playback2

import android.app.Activity

data class PlaybackConfiguration(
    val playbackActivityComponent: Class<out Activity>,
    val isDebugMode: Boolean,
    val includeAgeDescriptors: Boolean,
    val canEnablePipMode: () -> Boolean,
    val isAutoPlaybackEnabled: () -> Boolean,
    val instantRestartEnabled: () -> Boolean,
    val ageRatingUrl: String,
    val mobileDataUsage: MobileDataUsage,
) {
    data class MobileDataUsage(val hasRestriction: () -> Boolean, val onConfirm: () -> Unit)
}
