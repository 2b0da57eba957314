/*
 * Registers the services that the start path resolves: a player error listener, the ad SDK's
 * configuration, initializer and starter, and the launch-source tracker. They depend on one
 * another through the locator. The starter needs the initializer, the initializer needs the
 * configuration and the error listener, and the launch tracker needs the AppStateSource registered
 * just before it.
 */
package app.di2

import android.content.Context
import ads3.NonInterruptingErrorReporter
import app.ads.AdSdkConfiguration
import app.ads.AdSdkInitializer
import app.ads.AdUserContext
import app.foreground.AppStateSource
import app.foreground2.ForegroundTracker
import app.launch.AppLaunchSourceTracker
import app.nonfatal.NonFatalReportSink
import app.tracking3.IntentListener
import app.useragent.UserAgentProvider
import featureflags.FeatureFlags
import garriria.PlayerErrorListener
import javax.inject.Provider
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import player.ads.AdSdkStarter
import player.errors.CompositePlayerErrorTracker
import player.errors.ErrorCategoryMapper
import player.errors.ErrorClusterMapper
import player.errors.ErrorDescriptionMapper
import player.errors.ErrorEventMapper
import player.errors.ErrorExceptionMapper
import player.errors.ErrorTrackerForwarder
import player.errors.NonFatalErrorTracker
import servicelocator.ServiceLocator
import tracking.EventTracker

/** Registers the services that the launcher's start (SplashActivity) asks the app's component for. */
internal fun ServiceLocator.registerStartServices(appContext: Context) {
    // The ad SDK is created once, on the first start with OMNI_PLAYER_ADS on; its errors go to the player's error trackers.
    registerLazyFactory(AdSdkConfiguration::class.java) { AdSdkConfiguration(initializationTimeout = 5.seconds) }
    // The composite holds two trackers. One maps an error to an event for the EventTracker, and
    // the other maps it to an exception for the non-fatal sink.
    registerLazyFactory(PlayerErrorListener::class.java) { locator ->
        CompositePlayerErrorTracker(
            setOf(
                ErrorTrackerForwarder(
                    locator[EventTracker::class.java],
                    ErrorEventMapper(ErrorClusterMapper(), ErrorCategoryMapper(), ErrorDescriptionMapper()),
                ),
                NonFatalErrorTracker(locator[NonFatalReportSink::class.java], ErrorExceptionMapper()),
            )
        )
    }
    // The configuration is passed as a Provider, so the initializer resolves it only when it calls
    // get(). Its user context is built from the UserAgentProvider.
    registerLazyFactory(AdSdkInitializer::class.java) { locator ->
        ads3.AdSdkInitializer(
            appContext,
            Provider { locator[AdSdkConfiguration::class.java] },
            NonInterruptingErrorReporter(locator[PlayerErrorListener::class.java]),
            locator[CoroutineScope::class.java],
            AdUserContext(locator[UserAgentProvider::class.java]),
        )
    }
    registerLazyFactory(AdSdkStarter::class.java) { locator ->
        AdSdkStarter(
            locator[AdSdkInitializer::class.java],
            locator[FeatureFlags::class.java],
            locator[CoroutineScope::class.java],
        )
    }
    // Tracks where the app was opened from (launcher, deep link, task manager).
    registerLazyFactory(AppStateSource::class.java) { ForegroundTracker() }
    // Combines the app's foreground state with the EventTracker, working in the CoroutineScope
    // from the locator.
    registerLazyFactory(IntentListener::class.java) { locator ->
        AppLaunchSourceTracker(
            locator[CoroutineScope::class.java],
            locator[AppStateSource::class.java],
            locator[EventTracker::class.java],
        )
    }
}
