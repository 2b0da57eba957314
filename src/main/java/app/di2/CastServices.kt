package app.di2

import android.content.Context
import app.advertising3.AdvertisingIdSource
import app.cast.metadata.CastMediaInfoMapper
import app.cast.metadata.CastPlaybackController
import app.cast.metadata.ChromecastRequestBuilder
import app.cast.metadata.ContentLoader
import app.cast.metadata.DefaultContentLoader
import app.cast.metadata.EntitlementErrorMapper
import app.nonfatal.NonFatalReportSink
import app.session.SessionIdProvider
import app.session2.UserManager
import app.subscription.UserSessionManager
import auth.AuthRepository
import cast.player.ChromecastConfig
import cast.request.PlaybackContentRepository
import cast.session.CastPlayer
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.tasks.Tasks
import de.ixviren.mobile.chromecast.internal.ChromecastTracker
import de.ixviren.mobile.fsk.FskConfig
import entitlement2.EntitlementRepository
import featureflags.FeatureFlags
import flags.FeatureFlag
import kotlinx.coroutines.CoroutineScope
import servicelocator.ServiceLocator
import tracking.EventTracker

/**
 * The cast content path: the playback content, checked with the entitlement service, built into the Cast load
 * request (ChromecastRequestBuilder's custom data, CastMediaInfoMapper's media info).
 */
internal fun castContentLoader(locator: ServiceLocator): ContentLoader {
    val featureFlags = locator[FeatureFlags::class.java]
    val authRepository = locator[AuthRepository::class.java]
    // As the Chromecast module's config: the ids are read whenever a request is built.
    val config = ChromecastConfig(
        featureEnabled = { featureFlags.isEnabled(FeatureFlag.NEW_CHROMECAST) },
        sessionId = { locator[SessionIdProvider::class.java].sessionId() },
        userId = { authRepository.deviceId },
        userAccessToken = { authRepository.userToken().orEmpty() },
        advertisingId = { locator[AdvertisingIdSource::class.java].getAdvertisingId().orEmpty() },
        enableChromecastLogging = false,
        ageRatingUrl = locator[FskConfig::class.java].ageRatingUrl(),
    )
    return DefaultContentLoader(
        locator[PlaybackContentRepository::class.java],
        locator[EntitlementRepository::class.java],
        CastMediaInfoMapper(),
        ChromecastRequestBuilder(config),
    )
}

/** The Cast session player over the Cast framework's [castContext]: its remote player follows the cast session. */
internal fun castPlayer(appContext: Context, locator: ServiceLocator, castContext: CastContext): CastPlayer =
    CastPlayer(
        appContext,
        locator[CoroutineScope::class.java],
        locator[UserManager::class.java] as UserSessionManager,
        locator[ContentLoader::class.java],
        CastPlaybackController(
            Tasks.forResult(castContext),
            ChromecastTracker(locator[EventTracker::class.java], locator[NonFatalReportSink::class.java]),
        ),
        EntitlementErrorMapper(),
    )
