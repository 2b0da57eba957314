/*
 * Wires playback analytics. The top level provides a nonce tracker and an ad player over an ad
 * session. PlayerTrackingModule builds a chain: PlaybackAnalyticsTracker is wrapped by
 * PlayerEventTracker as an AnalyticsSink, and MetadataRepository takes an AnalyticsSink as its
 * analytics target. The Nielsen tracker is not built up front. PlaybackAnalyticsTracker gets a
 * function that makes one per TrackingMetadata, or returns null when the Nielsen flag is off.
 */
package app.di2

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import ads.AdPlayer
import ads.nonce.AdNonceTracker
import ad.measurement2.AdSession
import analytics.AnalyticsSink
import app.tracking10.LegacyTracker
import app.tracking4.PlayerEventTracker
import app.catalog.EpgRepository
import app.catalog2.AssetConfig
import app.metadata.MetadataRepository
import config.service.ConfigSource
import config.service.DefaultConfigSource
import epgtracking.EpgEventsTracker
import kotlinx.coroutines.CoroutineDispatcher
import performance.metrics.PerformanceMetricsReporter
import tracking.playback.NielsenSessionTracker
import tracking.playback.PlaybackAnalyticsTracker
import tracking.playback.TrackingMetadata
import flags.FeatureFlags
import features.FeatureFlag
import ads2.AdPlayerImpl

class PlaybackAnalyticsModule {

    fun provideNonceClient(context: Context, dispatcher: CoroutineDispatcher): AdNonceTracker = AdNonceTracker.create(context, dispatcher, 0)

    fun provideOmSessionTracker(omKitInteractor: AdSession): AdPlayer {
        return AdPlayerImpl(omKitInteractor)
    }

    fun provideViewabilityProvider(): ConfigSource = DefaultConfigSource()

    class PlayerTrackingModule {
        // The nielsenTracker lambda checks the flag on every call, so each new metadata gets a
        // tracker only if ENABLE_NIELSEN_NEW_PLAYER is on at that moment.
        fun provideJoynPlayerTracker(
            firebaseAnalytics: FirebaseAnalytics,
            tracker: LegacyTracker,
            featureFlags: FeatureFlags,
            performanceMetricsReporter: PerformanceMetricsReporter,
            nonceClient: AdNonceTracker,
            joynPlayerNielsenTrackerFactory: NielsenSessionTracker.SessionTrackerFactory
        ) = PlaybackAnalyticsTracker(
            analytics = firebaseAnalytics,
            legacyTracker = tracker,
            nielsenTracker = { metadata ->
                createNielsenTrackerIfEnabled(
                    featureFlags = featureFlags,
                    sessionTrackerFactory = joynPlayerNielsenTrackerFactory,
                    trackingMetadata = metadata
                )
            },
            performanceMetricsReporter = performanceMetricsReporter,
            adTracker = nonceClient,
        )

        fun providePrineNixTracker(joynPlayerTracker: PlaybackAnalyticsTracker): AnalyticsSink =
            PlayerEventTracker(joynPlayerTracker)

        // Returns null rather than a tracker when the flag is off, so the value handed to
        // PlaybackAnalyticsTracker through the lambda can be null.
        private fun createNielsenTrackerIfEnabled(
            featureFlags: FeatureFlags,
            sessionTrackerFactory: NielsenSessionTracker.SessionTrackerFactory,
            trackingMetadata: TrackingMetadata
        ): NielsenSessionTracker? {
            return if (featureFlags.isEnabled(FeatureFlag.ENABLE_NIELSEN_NEW_PLAYER)) {
                sessionTrackerFactory.create(trackingMetadata)
            } else {
                null
            }
        }

        // isClipsAssetsEnabled() is called once here and its Boolean stored, so a later flag
        // change does not reach this instance.
        fun provideEpgEventsPlayerTracker(
            apolloClient: ob.c_2,
            playerTracker: AnalyticsSink,
            epgEventsRepository: EpgRepository,
            assetConfig: AssetConfig
        ): EpgEventsTracker = MetadataRepository(
            apollo = apolloClient,
            analytics = playerTracker,
            epgRepository = epgEventsRepository,
            config = assetConfig.isClipsAssetsEnabled()
        )
    }
}
