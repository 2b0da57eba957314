package app.di2

import android.content.BroadcastReceiver
import android.content.Context
import app.continuewatching.AccountUnlinker
import app.continuewatching.ContinueWatchingStorage
import app.continuewatching.DataClearer
import app.nonfatal.ErrorReportRegistry
import app.prefs2.SharedPrefsStore
import app.useragent.DefaultUserAgentProvider
import app.useragent.UserAgentProvider
import app.work.AppWorkerFactory
import broadcast.ReceiverInjector
import build.BuildType
import continuewatching.AccountIdRegistrar
import continuewatching.Sha256AccountIdHash
import continuewatching.engage.EngageClusterStorage
import de.ixviren.mobile.app.notifications.AppUpdateReceiver
import de.ixviren.mobile.continuewatching.ContinueWatchingDeleteClusterWorker
import de.ixviren.mobile.continuewatching.ContinueWatchingPublishClusterWorker
import device2.AndroidDevicePlatform
import device2.DevicePlatform
import device2.PlatformEntryPoint
import javax.inject.Provider
import servicelocator.ServiceLocator

/**
 * The app's component, built by hand from the app's modules and their providers: each value is
 * created on first use and then kept for the life of the application.
 */
class AppComponentImpl(context: Context) : AppComponent, PlatformEntryPoint, ReceiverInjector {
    private val appContext: Context = context.applicationContext ?: context
    private val appBuildModule = AppBuildModule(appContext)

    override val buildType: BuildType by lazy { ConfigProvider2.provideConfigValue(appBuildModule) }

    override val services: ServiceLocator by lazy {
        ServiceLocator().apply {
            registerLazyFactory(ContinueWatchingStorage::class.java) { EngageClusterStorage() }
            registerLazyFactory(UserAgentProvider::class.java) {
                DefaultUserAgentProvider(SharedPrefsStore(appContext), appContext) {
                    System.getProperty("http.agent").orEmpty()
                }
            }
            registerLazyFactory(AccountUnlinker::class.java) { locator ->
                AccountIdRegistrar(locator[ContinueWatchingStorage::class.java], Sha256AccountIdHash(), ErrorReportRegistry)
            }
        }
    }

    /** Creates the continue-watching workers by class name, with their executors from [services]. */
    override val workerFactory: AppWorkerFactory by lazy {
        AppWorkerFactory(
            mapOf(
                ContinueWatchingPublishClusterWorker::class.java.name to { context, parameters ->
                    ContinueWatchingPublishClusterWorker(context, parameters, services[DataClearer::class.java])
                },
                ContinueWatchingDeleteClusterWorker::class.java.name to { context, parameters ->
                    ContinueWatchingDeleteClusterWorker(context, parameters, services[AccountUnlinker::class.java])
                },
            )
        )
    }

    private val devicePlatform: DevicePlatform by lazy { AndroidDevicePlatform(appContext) }

    override fun getPlatform(): DevicePlatform = devicePlatform

    override fun inject(receiver: BroadcastReceiver) {
        if (receiver is AppUpdateReceiver) {
            receiver.userAgentProvider = Provider { services[UserAgentProvider::class.java] }
        }
    }
}
