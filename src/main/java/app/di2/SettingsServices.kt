/*
 * Registers the account overview's configuration and view model, and injects members into four
 * settings fragments. AccountSettingsViewModel resolves SettingsConfig from the same locator,
 * which derives it from FeatureFlags, so the flags reach the overview through that config. Each
 * inject function overwrites the fragment's fields with what the locator returns when it is
 * called, so it has to run before the fragment reads them. injectSettings instead hands the
 * fragment a single AccountEventHandler whose navigation is tied to that fragment and activity.
 */
package app.di2

import account.navigation.AccountEventHandler
import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.download.DownloadErrorHandler
import app.download.DownloadModeProvider
import app.legacy.navigation.NavigationController
import app.navigation2.NavigationHandler
import app.nonfatal.NonFatalReportSink
import app.orientation.ListItemBuilder
import app.prefs.AppPreferences
import app.session2.UserManager
import app.settings.inject.SettingsConfig
import app.settings.inject.SettingsFragmentMembersInjector
import app.version.AppVersion
import auth.AuthRepository
import benefits.AccountSettingsViewModel
import browser.UriConsumer
import build.BuildType
import continuewatching.ContinueWatchingConsentStore
import de.ixviren.mobile.app.myaccount.settings.AppSettingsFragment
import de.ixviren.mobile.app.myaccount.settings.SettingsHelpAndContactFragment
import de.ixviren.mobile.app.myaccount.settings.SettingsLegalFragment
import de.ixviren.mobile.continuewatching.PublishClusterTrigger
import de.ixviren.mobile.settings.SettingsFragment
import device2.DeviceFlags
import environment.Environment2
import featureflags.FeatureFlags
import javax.inject.Provider
import py.Country
import resources.ResourceProvider
import servicelocator.ServiceLocator
import preferences.PreferencesProvider
import tracking.EventTracker

/**
 * What the settings screens need: the account overview's configuration (AppModule) and its view
 * model, a new one for each screen.
 */
internal fun ServiceLocator.registerSettingsServices(appContext: Context) {
    // The config depends only on the FeatureFlags found in the locator, passed through AppModule.
    registerLazyFactory(SettingsConfig::class.java) { locator ->
        AppModule.provideSettingsConfig(locator[FeatureFlags::class.java])
    }
    // DownloadErrorHandler is wrapped in a Provider, so it is looked up only when the view model
    // calls for it, not when the view model is built.
    registerFactory(AccountSettingsViewModel::class.java) { locator ->
        AccountSettingsViewModel(
            locator[EventTracker::class.java],
            locator[UserManager::class.java],
            locator[AuthRepository::class.java],
            locator[SettingsConfig::class.java],
            locator[ResourceProvider::class.java],
            Provider { locator[DownloadErrorHandler::class.java] },
            locator[DownloadModeProvider::class.java],
            locator[ListItemBuilder::class.java],
        )
    }
}

/** The settings screens' view models, for the fragment component's factory; null for any other. */
internal fun ServiceLocator.settingsViewModel(modelClass: Class<*>): ViewModel? =
    when (modelClass) {
        AccountSettingsViewModel::class.java -> this[AccountSettingsViewModel::class.java]
        else -> null
    }

/** The account overview's effect handler: it navigates from the fragment's own navigation host. */
internal fun ServiceLocator.injectSettings(fragment: SettingsFragment, activity: Activity) =
    SettingsFragmentMembersInjector.injectState(
        fragment,
        AccountEventHandler(
            NavigationHandler(fragment as Fragment, activity, this[NonFatalReportSink::class.java], this[EventTracker::class.java]),
            this[FeatureFlags::class.java],
            this[UriConsumer::class.java],
            activity,
        ),
    )

internal fun ServiceLocator.injectSettingsLegal(fragment: SettingsLegalFragment) {
    fragment.navigator = this[NavigationController::class.java]
    fragment.unifiedTracker = this[EventTracker::class.java]
    fragment.tenant = this[Country::class.java]
    fragment.environment = this[Environment2::class.java]
}

/**
 * Help and contact receives the same UriConsumer type that injectSettings gives the account
 * overview's event handler.
 */
internal fun ServiceLocator.injectSettingsHelpAndContact(fragment: SettingsHelpAndContactFragment) {
    fragment.navigator = this[NavigationController::class.java]
    fragment.unifiedTracker = this[EventTracker::class.java]
    fragment.browser = this[UriConsumer::class.java]
}

/**
 * Mixes values from the caller, the activity and the locator. The consent store and the publish
 * trigger are built new on each call instead of being resolved.
 */
internal fun ServiceLocator.injectAppSettings(fragment: AppSettingsFragment, activity: Activity, buildType: BuildType) {
    fragment.appVersion = AppVersion.fromPackageManager(activity, "")
    fragment.devicePreferences = this[AppPreferences::class.java]
    fragment.apiAvailabilityChecker = this[DeviceFlags::class.java]
    fragment.continueWatchingConsentHolder = ContinueWatchingConsentStore(this[PreferencesProvider::class.java])
    // The trigger is given the activity's application context, not the activity itself.
    fragment.continueWatchingPublishCluster = PublishClusterTrigger(activity.applicationContext)
    fragment.appBuildType = buildType
    fragment.tenant = this[Country::class.java]
}
