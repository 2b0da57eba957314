/*
 * Builds the ad UI data from the JS-side UI state and the native player state. The class is itself
 * a suspend function of those two states, and invoke hands both to createAdUiData. That method
 * derives a remaining time and formats it with the injected timeFormatter. It then decides whether
 * playback counts as live, copies the picture-in-picture flag and converts the optional
 * why-this-ad icon.
 */
package app.player.mapping

import de.ixviren.player.core.models.AdUiData
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.JsUiState
import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.WhyThisAdIcon
import de.ixviren.player.core.models.js.JsWhyThisAdIcon

class AdUiMapper(
    private val timeFormatter: (durationSecs: Float) -> String,
) : suspend (NativePlayerState, JsUiState) -> AdUiData {
    override suspend operator fun invoke(
        nativePlayerState: NativePlayerState, jsUiState: JsUiState,
    ): AdUiData = createAdUiData(nativePlayerState, jsUiState)

    private fun createAdUiData(nativePlayerState: NativePlayerState, jsUiState: JsUiState): AdUiData {
        // A non-negative remainingTimeInSeconds wins; otherwise it is duration minus position,
        // where a missing or negative position counts as 0 and a negative or missing result
        // becomes 0. Example: remaining null, duration 30, position 12 gives 18, while position 40
        // gives -10, clamped to 0.
        val remainingTimeSeconds = jsUiState.remainingTimeInSeconds
            ?.takeIf { it >= 0 }
            ?: (
                (
                    jsUiState.durationInSeconds
                        ?.takeIf { it >= 0 }
                        ?.run {
                            this - (jsUiState.positionInSeconds?.takeIf { it >= 0 } ?: 0f)
                        }
                        ?: 0f
                    )
                    .takeIf { it >= 0 }
                    ?: 0f
                )
        val remainingTimeFormatted = timeFormatter(remainingTimeSeconds)
        return AdUiData(
            remainingTime = remainingTimeFormatted,
            isLivestream = when {
                jsUiState.isLivestream -> true
                else -> {
                    // A missing or out-of-range playlistIndex yields null here: not live.
                    jsUiState
                        .playlistIndex
                        ?.let { index -> jsUiState.playlist.getOrNull(index = index.toInt()) }
                        ?.contentType == ContentType.Live
                }
            },
            isInPipMode = nativePlayerState.isInPipMode,
            whyThisAdIcon = jsUiState.whyThisAdIcon?.toWhyThisAdIcon(),
        )
    }

    /**
     * A missing click-through URL becomes an empty string, and altText passes through as is.
     */
    private fun JsWhyThisAdIcon.toWhyThisAdIcon(): WhyThisAdIcon = WhyThisAdIcon(
        clickThroughUrl = clickThroughUrl ?: "",
        altText = altText,
    )
}
