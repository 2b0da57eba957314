package app.di2

import android.content.Context
import app.continuewatching.ContinueWatchingStarter
import app.coroutines.DispatcherProvider
import app.cast.metadata.ContentLoader
import app.envelope.EnvelopeManager
import app.envelope.EnvelopeResultBuilder
import app.envelope.EnvelopesRepository
import app.envelope.LiveRampIdRepository
import app.identity.LiveRampApiFactory
import app.identity.UniversalIdProvider
import app.mapper4.ResumePositionMapperImpl
import app.nonfatal.NonFatalReportSink
import app.resume2.ResumePositionApi
import app.resume2.ResumePositionStore
import app.session2.StringProvider
import app.session2.UserManager
import app.time.TimeProvider
import cast.player.CastController
import cast.session.IdleCastPlayer
import chromecast2.ChromecastActiveSource
import chromecast2.ChromecastView
import com.google.android.gms.cast.framework.CastContext
import continuewatching.ContinueWatchingSync
import de.ixviren.mobile.app.chromecast.ChromecastAvailability
import de.ixviren.mobile.continuewatching.DeleteClusterTrigger
import de.ixviren.mobile.continuewatching.PublishClusterTrigger
import device.DeviceTypeDetector
import device.PackageFeatureCheckerImpl
import device.ScreenSizeProviderImpl
import device2.BuildInfoProvider
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import network.apollo.ApolloExecutor
import okhttp3.OkHttpClient
import resume.ResumeManager
import servicelocator.ServiceLocator

/** Registers HomeActivity's continue-watching, identity and Cast availability services. */
internal fun ServiceLocator.registerContentServices(appContext: Context) {
    // Where the user stopped in each video: the resume queries of the content API.
    registerLazyFactory(ResumeManager::class.java) { locator ->
        ResumePositionStore(
            ResumePositionApi(locator[ApolloExecutor::class.java], ResumePositionMapperImpl()),
            locator[CoroutineScope::class.java],
            locator[NonFatalReportSink::class.java],
        )
    }
    // The continue-watching sync: publishes the cluster now and after each change of user, session or resume position.
    registerLazyFactory(ContinueWatchingStarter::class.java) { locator ->
        ContinueWatchingSync(
            locator[UserManager::class.java],
            locator[StringProvider::class.java],
            locator[ResumeManager::class.java],
            PublishClusterTrigger(appContext),
            DeleteClusterTrigger(appContext),
            locator[DispatcherProvider::class.java].ioDispatcher(),
        )
    }
    // The identity envelopes for ad requests: fetched once the user has consented and has an email hash.
    registerLazyFactory(UniversalIdProvider::class.java) { locator ->
        val nonFatalReportSink = locator[NonFatalReportSink::class.java]
        EnvelopeManager(
            EnvelopesRepository(
                LiveRampApiFactory().createLiveRampApiClient(locator[OkHttpClient::class.java]),
                locator[DispatcherProvider::class.java].ioDispatcher(),
            ),
            locator[CoroutineScope::class.java],
            EnvelopeResultBuilder(TimeProvider.System),
            LiveRampIdRepository(locator[ApolloExecutor::class.java], nonFatalReportSink),
            locator[UserManager::class.java],
            nonFatalReportSink,
        )
    }
    registerLazyFactory(ContentLoader::class.java) { locator -> castContentLoader(locator) }
    // The Cast session player where the Cast framework's context starts; IdleCastPlayer where the framework reports
    // casting unavailable (its context can't start without the Play services Cast module).
    registerLazyFactory(CastController::class.java) { locator ->
        runCatching { CastContext.getSharedInstance(appContext) }.map { castPlayer(appContext, locator, it) }.getOrElse { IdleCastPlayer() }
    }
    // Whether the cast button shows: never on cars, else by the cast state of the flagged implementation.
    registerLazyFactory(ChromecastActiveSource::class.java) { locator ->
        ChromecastAvailability(
            lazy { locator[ChromecastView::class.java] },
            lazy { locator[CastController::class.java] },
            DeviceTypeDetector(
                ScreenSizeProviderImpl(appContext),
                PackageFeatureCheckerImpl(appContext),
                BuildInfoProvider().readDeviceBuild(),
            ),
            locator[FeatureFlags::class.java],
        )
    }
}
