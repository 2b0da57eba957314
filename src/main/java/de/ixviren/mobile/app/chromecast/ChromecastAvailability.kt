/*
 * Reports as a flow whether the cast entry point should be active. Release builds get a single
 * false. Otherwise the NEW_CHROMECAST flag picks the source: either the cast controller's
 * StateFlow, mapped state by state, or the interactor's observable, filtered, deduplicated and
 * bridged to a Flow. Each of the two Lazy dependencies is resolved only when its branch runs.
 */
package de.ixviren.mobile.app.chromecast

import cast.player.CastController
import cast.player.CastState
import chromecast2.ChromecastActiveSource
import chromecast2.ChromecastState
import chromecast2.ChromecastView
import chromecast2.ConnectionState
import features.FeatureFlags
import flags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx2.asFlow
import mobileplatform.MobilePlatform

internal class ChromecastAvailability @Inject constructor(
    private val chromecastInteractor: Lazy<ChromecastView>,
    private val chromecastController: Lazy<CastController>,
    private val mobilePlatform: MobilePlatform,
    private val featureFlags: FeatureFlags
) : ChromecastActiveSource {
    override fun observeActive(): Flow<Boolean> {
        if (mobilePlatform.isReleaseFlavor) {
            return flowOf(false)
        }

        // The flag is read once per call, so a flow already returned keeps its source if the flag
        // changes later.
        return if (featureFlags.isEnabled(FeatureFlag.NEW_CHROMECAST)) {
            ChromecastStateFlow(chromecastController.value.state)
        } else {
            chromecastInteractor.value.asObservable()
                .map(::shouldShowCast)
                .distinctUntilChanged()
                .asFlow()
        }
    }

    /**
     * A connected device while the sender plays an ad gives false. Enabling NEW_LIVE_TV or
     * OMNI_PLAYER_FOR_VOD makes every state false.
     */
    private fun shouldShowCast(it: ChromecastState) =
        it.connectionState != ConnectionState.NoDeviceAvailable &&
            !it.isPlayingAdOnSender &&
            !(
                featureFlags.isEnabled(FeatureFlag.NEW_LIVE_TV) ||
                    featureFlags.isEnabled(FeatureFlag.OMNI_PLAYER_FOR_VOD)
                )

    /**
     * Maps each CastState as it is collected. Unlike the other branch it does not drop repeats:
     * Connecting followed by Connected emits true twice.
     */
    private class ChromecastStateFlow(private val source: StateFlow<CastState>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(ChromecastStateCollector(collector))
        }

        private class ChromecastStateCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<CastState> {
            override suspend fun emit(value: CastState) {
                // Every state except Error shows the button, Disconnected included. Because this
                // when has no else branch, a new CastState subtype must be handled here before the
                // code compiles.
                val showCastButton = when (value) {
                    is CastState.Connected,
                    is CastState.Connecting,
                    is CastState.Disconnected -> true
                    is CastState.Error -> false
                }
                collector.emit(showCastButton)
            }
        }
    }
}
