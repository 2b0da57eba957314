package app.di2

import analytics.FirebaseUserPropertiesHelper
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.billing2.SubscriptionService
import app.connectivity.ConnectivityState
import app.coroutines.DispatcherProvider
import app.download.DownloadErrorHandler
import app.download.DownloadModeProvider
import app.nonfatal.NonFatalReportSink
import app.player.UrlConfig
import app.player.config.PlayerConfigListener
import app.prefs.AppPreferences
import appupdate.UpdateDispatcher
import auth.AuthRepository
import datadog.SdkInitializer
import de.ixviren.mobile.app.splash.AppStartupController
import de.ixviren.mobile.app.splash.SplashViewModel
import de.ixviren.player.core.js.PlayerDownloadStore
import di.LazyProvider
import environment.Environment2
import feature.flags.FeatureFlagInterest
import featureflags.FeatureFlagProvider
import featureflags.FeatureFlags
import performance.metrics.PerformanceMetricsReporter
import servicelocator.ServiceLocator
import startup.StartTimeMeasures
import tracking.EventTracker
import ads.testing.AdTestToggle
import androidx.fragment.app.FragmentActivity
import app.cmp.CmpBridge
import app.cmp.CmpDialogPresenter
import app.cmp.CmpDisplayState
import app.cmp.CmpStorage
import app.cmp.ConsentSynchronizer
import app.cmp.WebViewFactory
import app.device.DeviceUserPropertyProvider
import app.easytracker2.AndroidDeviceInfoProvider
import app.easytracker2.EasyTracker
import app.tracking10.AutomationTracker
import browser.UriConsumer
import com.google.firebase.analytics.FirebaseAnalytics
import de.ixviren.mobile.cmp.CmpController
import de.renmezo.prirodor.R
import preferences.PreferencesProvider
import tracking.analytics.FirebaseConsentTracker

/**
 * The component of one activity, built by [AppComponentImpl.activityComponent] when the activity's
 * base class first asks for its generated component. Its ViewModels are created from the
 * application's [ServiceLocator]; any other ViewModel is left to the activity's default factory.
 */
class ActivityComponentImpl(
    private val appComponent: AppComponentImpl,
    val activity: Activity,
) : bx.a_2.ViewModelFactoryOwner {
    private val services: ServiceLocator
        get() = appComponent.services

    /**
     * The consent dialog of this activity: the bridge and the dialog share one display state, and the
     * consent choices reach the trackers through one synchronizer (AppModule.provideCmpUrl gives the page).
     */
    val cmpController: CmpController by lazy {
        val cmpDisplayState = CmpDisplayState()
        val cmpStorage = CmpStorage(services[PreferencesProvider::class.java])
        val consentSynchronizer = ConsentSynchronizer(
            FirebaseConsentTracker(
                FirebaseAnalytics.getInstance(activity),
                DeviceUserPropertyProvider(AndroidDeviceInfoProvider(activity)),
                services[DispatcherProvider::class.java],
                AutomationTracker(appComponent.buildType),
            ),
            services[AdTestToggle::class.java],
            services[EasyTracker::class.java],
            cmpStorage,
        )
        CmpController(
            WebViewFactory(activity),
            CmpBridge(cmpDisplayState, cmpStorage, services[UriConsumer::class.java], consentSynchronizer),
            services[FeatureFlags::class.java],
            activity.getString(
                if (services[Environment2::class.java].isProduction()) R.string.cmp_url_prod else R.string.cmp_url_preprod
            ),
            CmpDialogPresenter(activity as FragmentActivity, cmpDisplayState),
            consentSynchronizer,
        )
    }

    override fun viewModelFactory(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                when (modelClass) {
                    SplashViewModel::class.java -> splashViewModel() as T
                    else -> delegate.create(modelClass, extras)
                }
        }

    private fun splashViewModel() = SplashViewModel(
        appInitializer = services[AppStartupController::class.java],
        remoteFeatureFlags = services[FeatureFlagProvider::class.java],
        devicePreferences = services[AppPreferences::class.java],
        tracker = services[EventTracker::class.java],
        connectivityState = services[ConnectivityState::class.java],
        startTimeMeasures = services[StartTimeMeasures::class.java],
        featureFlags = services[FeatureFlags::class.java],
        playerStore = services[PlayerDownloadStore::class.java],
        joynPlayerUrlsProvider = services[UrlConfig::class.java],
        performanceMetricsReporter = services[PerformanceMetricsReporter::class.java],
        authManager = services[AuthRepository::class.java],
        firebaseUserPropertiesHelper = services[FirebaseUserPropertiesHelper::class.java],
        dispatcher = services[DispatcherProvider::class.java].ioDispatcher(),
        environment = services[Environment2::class.java],
        featureFlagsTracker = services[FeatureFlagInterest::class.java],
        nonFatalReporter = services[NonFatalReportSink::class.java],
        subscriptionManager = services[SubscriptionService::class.java],
        downloadsController = LazyProvider { services[DownloadErrorHandler::class.java] },
        updateDispatcher = services[UpdateDispatcher::class.java],
        datadogInitializer = services[SdkInitializer::class.java],
        downloadAccessPolicy = services[DownloadModeProvider::class.java],
        playerDynamicConfigSetter = services[PlayerConfigListener::class.java],
    )
}
