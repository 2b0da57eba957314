/*
 * Sets up the feedback screen. One FeedbackNetworkModule, built from the feedback API URL
 * resource, feeds both the checksum calculator's provider and the remote API's provider. The
 * remote API in turn feeds UserFeedbackSubmitter, which is registered under
 * UserFeedbackRepository, and the view model reads that repository and the environment from the
 * locator. feedbackViewModel, injectUserFeedback and injectCmpStandalone are the hooks the
 * fragment component calls to make that view model and to fill the feedback and privacy settings
 * fragments.
 */
package app.di2

import android.content.Context
import androidx.lifecycle.ViewModel
import app.cmp.CmpBridge
import app.connectivity.ConnectivityState
import app.nonfatal.NonFatalReportSink
import app.session2.UserManager
import app.userfeedback.inject.FeedbackEnvironment
import app.userfeedback.inject.FeedbackNetworkModule
import app.userfeedback.inject.FeedbackServiceFactory
import app.userfeedback.inject.RemoteFeedbackApiFactory
import app.userfeedback.inject.ResourceFeedbackEnvironment
import app.userfeedback.inject.UserFeedbackFragmentMembersInjector
import app.userfeedback.inject.UserFeedbackRepository
import app.version.AppVersion
import browser.UriConsumer
import build.BuildType
import de.ixviren.mobile.cmp.CMPStandaloneFragment
import de.ixviren.mobile.cmp.CMPStandaloneFragment_MembersInjector
import de.ixviren.mobile.userfeedback.UserFeedbackFragment
import de.ixviren.mobile.userfeedback.UserFeedbackViewModel
import de.ixviren.mobile.userfeedback.internal.RemoteUserFeedbackServiceApi
import de.renmezo.prirodor.R
import device2.BuildInfoProvider
import feedback.ChecksumCalculator
import feedback.UserFeedbackSubmitter
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import py.Country
import resources.ResourceProvider
import servicelocator.ServiceLocator
import tracking.EventTracker

/**
 * The feedback screen's services: the feedback service's settings and client (FeedbackNetworkModule's
 * providers), the submitter that sends an entry, and the screen's view model, a new one for each screen.
 */
internal fun ServiceLocator.registerFeedbackServices(appContext: Context) {
    // The build type is read once, when these services are registered rather than when the API is
    // first made; the remote API factory captures it.
    val buildType: BuildType = ConfigProvider2.provideConfigValue(AppBuildModule(appContext))
    // A single module serves both providers below, so both see the same API URL.
    val module = FeedbackNetworkModule(appContext.getString(R.string.feedback_api_url))
    registerLazyFactory(FeedbackEnvironment::class.java) { ResourceFeedbackEnvironment(appContext) }
    // The calculator is whatever FeedbackServiceFactory.provideFeedbackService returns for the
    // shared module and the registered environment.
    registerLazyFactory(ChecksumCalculator::class.java) { locator ->
        FeedbackServiceFactory.provideFeedbackService(module, locator[FeedbackEnvironment::class.java])
    }
    // This also takes the locator's OkHttpClient, so that client must be registered before the API
    // is first looked up.
    registerLazyFactory(RemoteUserFeedbackServiceApi::class.java) { locator ->
        RemoteFeedbackApiFactory.provideRemoteFeedbackApi(
            module, locator[FeedbackEnvironment::class.java], buildType, locator[OkHttpClient::class.java],
        )
    }
    // The submitter owns a scope with a SupervisorJob on Dispatchers.IO, so one failed child job
    // does not cancel the others. The device build and app version are read when the submitter is
    // first made.
    registerLazyFactory(UserFeedbackRepository::class.java) { locator ->
        UserFeedbackSubmitter(
            api = locator[RemoteUserFeedbackServiceApi::class.java],
            userSessionManager = locator[UserManager::class.java],
            tenant = locator[Country::class.java],
            appVersion = AppVersion.fromPackageManager(appContext, ""),
            deviceBuild = BuildInfoProvider().readDeviceBuild(),
            platform = "android",
            userFeedbackConfig = locator[FeedbackEnvironment::class.java],
            checksumCalculator = locator[ChecksumCalculator::class.java],
            scope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
        )
    }
    // The view model reaches the submitter through its UserFeedbackRepository key, alongside the
    // environment, tracker, flags, country, reporter and resources.
    registerFactory(UserFeedbackViewModel::class.java) { locator ->
        UserFeedbackViewModel(
            locator[FeedbackEnvironment::class.java],
            locator[EventTracker::class.java],
            locator[FeatureFlags::class.java],
            locator[UserFeedbackRepository::class.java],
            locator[Country::class.java],
            locator[NonFatalReportSink::class.java],
            locator[ResourceProvider::class.java],
        )
    }
}

/** The feedback screen's view model, for the fragment component's factory; null for any other. */
internal fun ServiceLocator.feedbackViewModel(modelClass: Class<*>): ViewModel? =
    if (modelClass == UserFeedbackViewModel::class.java) this[UserFeedbackViewModel::class.java] else null

/** The feedback screen's browser, which opens the legal terms. */
internal fun ServiceLocator.injectUserFeedback(fragment: UserFeedbackFragment) =
    UserFeedbackFragmentMembersInjector.injectState(fragment, this[UriConsumer::class.java])

/** The privacy settings (CMP) screen: the activity's consent bridge, the connectivity and the page's tracking step. */
internal fun ServiceLocator.injectCmpStandalone(fragment: CMPStandaloneFragment, cmpBridge: CmpBridge) {
    // The bridge is the caller's consent callbacks, passed in rather than looked up in the
    // locator.
    CMPStandaloneFragment_MembersInjector.setCmpBridge(fragment, cmpBridge)
    CMPStandaloneFragment_MembersInjector.setConnectivityState(fragment, this[ConnectivityState::class.java])
    // Fragment.getString needs the fragment attached to a context, so this step must run after
    // attachment.
    CMPStandaloneFragment_MembersInjector.setText(fragment, fragment.getString(R.string.cmp_tracking_settings_step))
}
