/*
 * Turns a running ad and the current playback inputs into the ad screen layout. Each button and
 * callback in the layout dispatches an event back through the input. The duration tag wraps the
 * ad's position flow, so each emitted position becomes remaining-time text formatted by the
 * injected duration formatter. Ad links are read from the ad state's current value at mapping
 * time, so a link button appears only if its URL is present then.
 */
package app.playback.mapper

import asset.model.AdState
import asset.model.PlaybackPosition
import asset.model.PlayerState
import de.ixviren.mobile.playback.R
import de.ixviren.mobile.ui.widget.LoadingLayout
import text.UiText
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import playback2.AdEvent
import playback2.CloseEvent
import playback3.PlaybackInputData
import playback3.ScreenState
import playback4.AdAdvertiserButton
import playback4.AdButtonKind
import playback4.AdDurationTag
import playback4.MainPlaybackControl
import playback4.PlaybackAdLayout
import playback4.PlaybackControlButton
import playback4.WhyThisAdButton

class AdStateMapper(
    private val durationMapper: DurationFormatter,
) {

    /**
     * The loading layout appears only while the lifecycle is pending. The main control shows Play
     * when paused, Pause when playing, and Empty for any other lifecycle.
     */
    fun toAdsUiState(
        adsState: AdState.AdRunning,
        input: PlaybackInputData,
    ): ScreenState.ActiveScreenState.Ad = ScreenState.ActiveScreenState.Ad(
        PlaybackAdLayout(
            adsOverlaysVisibility = input.adsOverlaysVisibility,
            closeButton = PlaybackControlButton(
                iconResId = R.drawable.ic_close_28dp,
                testIdentifier = AdButtonKind.CLOSE_BUTTON,
                onClick = { input.dispatch(CloseEvent) }
            ),
            loadingLayout = if (input.playerState.lifecycleState is PlayerState.PendingState) {
                LoadingLayout()
            } else {
                null
            },
            controller = when (input.playerState.lifecycleState) {
                is PlayerState.PausedState -> MainPlaybackControl.Play(onClick = { input.dispatch(AdEvent.Play) })
                is PlayerState.PlayingState -> MainPlaybackControl.Pause(onClick = { input.dispatch(AdEvent.Pause) })
                else -> MainPlaybackControl.Empty
            },
            durationTag = AdDurationTag(
                AdCountdownFlow(adsState.progress, adsState, this)
            ),
            whyThisAdButton = whyThisAdUrl(adsState)?.let {
                WhyThisAdButton(
                    onClick = { input.dispatch(AdEvent.AdClickEvent.WhyThisAdLinkClicked(it)) }
                )
            },
            advertiserButton = advertiserUrl(adsState)?.let {
                AdAdvertiserButton(
                    label = UiText.resource(R.string.advertiser_button_text),
                    onClick = { input.dispatch(AdEvent.AdClickEvent.AdvertiserLinkClicked(it)) }
                )
            },
            onObstructionAdded = { playerView ->
                input.dispatch(AdEvent.ObstructionAdded(playerView))
            },
            onObstructionRemoved = { playerView ->
                input.dispatch(AdEvent.ObstructionRemoved(playerView))
            },
            onDisplayed = { input.dispatch(AdEvent.Displayed) },
            onClick = { input.dispatch(AdEvent.Tapped) },
        ),
    )

    /**
     * Null when link data has not arrived or lacks this URL, which leaves the why-this-ad button
     * out of the layout.
     */
    private fun whyThisAdUrl(adsState: AdState.AdRunning): String? {
        return adsState.adLinks.value?.whyThisAdUrl
    }

    private fun advertiserUrl(adsState: AdState.AdRunning): String? {
        return adsState.adLinks.value?.advertiserUrl
    }

    /**
     * Each collect call collects the source position flow with a new AdCountdownCollector, mapping
     * every position to text without buffering.
     */
    private class AdCountdownFlow(
        private val flow: Flow<PlaybackPosition.Linear>,
        private val adsState: AdState.AdRunning,
        private val mapper: AdStateMapper
    ) : Flow<UiText> {

        private class AdCountdownCollector(
            private val collector: FlowCollector<UiText>,
            private val adsState: AdState.AdRunning,
            private val mapper: AdStateMapper
        ) : FlowCollector<PlaybackPosition.Linear> {

            override suspend fun emit(value: PlaybackPosition.Linear) {
                // Clamping keeps out-of-range positions usable. With a 30s ad, elapsed -2s becomes
                // 0 (30s left), and elapsed 35s becomes 30s (0s left).
                val elapsedTime = value.elapsedTime.coerceIn(
                    Duration.ZERO,
                    adsState.duration
                )
                val remainingTime = (adsState.duration - elapsedTime).coerceAtLeast(Duration.ZERO)

                // Emits one countdown label per position update, with the formatted remaining time
                // filled into the advertisement string resource.
                collector.emit(
                    UiText.of(
                        R.string.advertisement,
                        mapper.durationMapper.formatDuration(remainingTime)
                    )
                )
            }
        }

        override suspend fun collect(collector: FlowCollector<UiText>) {
            flow.collect(AdCountdownCollector(collector, adsState, mapper))
        }
    }
}
