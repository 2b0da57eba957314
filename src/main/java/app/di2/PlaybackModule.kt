package app.di2

import android.content.Context
import android.os.Build
import app.connectivity.ConnectivityState
import app.prefs.AppPreferences
import app.session2.UserManager
import build.BuildType
import py.Country
import de.ixviren.mobile.app.playback.PlaybackActivity
import de.ixviren.mobile.fsk.FskConfig
import de.renmezo.prirodor.R
import environment.Environment2
import features.FeatureFlag
import flags.FeatureFlags
import playback.source.PlaylistSourceConfig
import playback2.PlaybackConfiguration
import playback2.PlaybackConfiguration.MobileDataUsage

class PlaybackModule {

    /**
     * Age rating applies to the AUSTRIA tenant only. The flag lambdas are read on each call, so
     * flag changes apply without a new configuration. Instant restart also requires a free trial.
     * Autoplay is restricted while on a mobile connection with the mobile data preference off, and
     * confirming it sets that preference to true.
     */
    fun providePlaybackConfig(
        tenant: Country,
        appBuildType: BuildType,
        featureFlags: FeatureFlags,
        mobileFskConfig: FskConfig,
        devicePreferences: AppPreferences,
        connectivityState: ConnectivityState,
        userSessionManager: UserManager
    ): PlaybackConfiguration = PlaybackConfiguration(
        playbackActivityComponent = PlaybackActivity::class.java,
        isDebugMode = appBuildType.isDebug() || appBuildType.isInternal(),
        includeAgeDescriptors = tenant == Country.AUSTRIA,
        ageRatingUrl = mobileFskConfig.ageRatingUrl(),
        canEnablePipMode = { featureFlags.isEnabled(FeatureFlag.NEW_PLAYBACK_PIP_MODE) },
        isAutoPlaybackEnabled = { featureFlags.isEnabled(FeatureFlag.PREVIEW_AUTOPLAY) },
        instantRestartEnabled = {
            userSessionManager.hasFreeTrial() &&
                    featureFlags.isEnabled(FeatureFlag.OMNI_INSTANT_RESTART_LIVESTREAM)
        },

        mobileDataUsage = MobileDataUsage(
            hasRestriction = {
                connectivityState.currentType.isMobile && !devicePreferences.isMobileDataEnabled()
            },
            onConfirm = { devicePreferences.setMobileDataEnabled(true) }
        )
    )

    fun providePlaylistSource(
        context: Context,
        environment: Environment2,
    ): PlaylistSourceConfig {
        // Every environment other than PRODUCTION uses the staging playlist URL.
        val baseUrl = if (environment == Environment2.PRODUCTION) {
            context.getString(R.string.playlist_source_production_url)
        } else {
            context.getString(R.string.playlist_source_staging_url)
        }
        return PlaylistSourceConfig(
            baseUrl = baseUrl,
            platform = "android",
            model = Build.MODEL,
            manufacturer = Build.MANUFACTURER
        )
    }
}
