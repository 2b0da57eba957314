/*
 * Connects the account screens to the service locator. registerAccountServices stores a factory
 * lambda for each of three view models; each lambda pulls its dependencies from the locator it is
 * handed. accountViewModel maps a requested class to a lookup of that same class, so registration
 * must run before the fragment component asks for any of them. The three inject functions fill
 * fragment members, from locator values or from objects built from the fragment and activity.
 */
package app.di2

import account.navigation.NavigationEventHandler
import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.coroutines.DispatcherProvider
import app.devicemanagement.DeviceManagementFragmentInjector
import app.legacy.navigation.NavigationController
import app.navigation2.NavigationHandler
import app.nonfatal.NonFatalReportSink
import app.orientation.ListItemBuilder
import app.session2.PlusProductSource
import app.session2.UserManager
import app.settings.inject.BenefitsFragmentMembersInjector
import benefits.BenefitMapper
import benefits.VipBenefitsViewModel
import auth.AuthRepository
import de.ixviren.mobile.app.myaccount.settings.devicemanagement.DeviceManagementEventHandler
import de.ixviren.mobile.app.myaccount.settings.devicemanagement.DeviceManagementFragment
import de.ixviren.mobile.app.myaccount.settings.devicemanagement.DeviceManagementViewModel
import de.ixviren.mobile.app.myaccount.settings.ManageSubscriptionUseCase
import de.ixviren.mobile.app.myaccount.settings.SettingAccountFragment
import de.ixviren.mobile.app.myaccount.settings.SettingAccountViewModel
import de.ixviren.mobile.settings.BenefitsFragment
import device2.DevicePlatform
import featureflags.FeatureFlags
import purchase.flow.PurchaseHandler
import py.Country
import ralsaria.RalsaRiaSource
import servicelocator.ServiceLocator
import app.billing2.SubscriptionService
import time.TimeFormatter
import tracking.EventTracker

/**
 * What the signed-in user's account screens need: the view models of the account page, the VIP
 * benefits and device management, a new one for each screen.
 */
internal fun ServiceLocator.registerAccountServices(appContext: Context) {
    // ManageSubscriptionUseCase, PurchaseHandler and TimeFormatter are built inside the lambda
    // rather than looked up, so each view model gets its own. UserManager is read twice: once for
    // the use case and once for the view model.
    registerFactory(SettingAccountViewModel::class.java) { locator ->
        SettingAccountViewModel(
            ManageSubscriptionUseCase(appContext, locator[UserManager::class.java], locator[PlusProductSource::class.java]),
            PurchaseHandler(locator[SubscriptionService::class.java]),
            locator[UserManager::class.java],
            locator[FeatureFlags::class.java],
            locator[DispatcherProvider::class.java],
            appContext,
            TimeFormatter(),
        )
    }
    // BenefitMapper is new for each view model; the other four arguments come from the locator.
    registerFactory(VipBenefitsViewModel::class.java) { locator ->
        VipBenefitsViewModel(
            locator[RalsaRiaSource::class.java],
            BenefitMapper(),
            locator[EventTracker::class.java],
            locator[ListItemBuilder::class.java],
            locator[UserManager::class.java],
        )
    }
    // Only the auth repository and the event tracker are needed; both come from the locator when
    // the factory runs.
    registerFactory(DeviceManagementViewModel::class.java) { locator ->
        DeviceManagementViewModel(locator[AuthRepository::class.java], locator[EventTracker::class.java])
    }
}

/** The account screens' view models, for the fragment component's factory; null for any other. */
internal fun ServiceLocator.accountViewModel(modelClass: Class<*>): ViewModel? =
    when (modelClass) {
        // Each branch asks the locator for the class it just matched, so the factories registered
        // above must exist; when compares the classes by equality, and any other class gives null.
        SettingAccountViewModel::class.java -> this[SettingAccountViewModel::class.java]
        VipBenefitsViewModel::class.java -> this[VipBenefitsViewModel::class.java]
        DeviceManagementViewModel::class.java -> this[DeviceManagementViewModel::class.java]
        else -> null
    }

/** Device management's effects go to a handler that navigates and toasts from the fragment itself. */
internal fun ServiceLocator.injectDeviceManagement(fragment: DeviceManagementFragment) =
    DeviceManagementFragmentInjector.injectComponent(
        fragment,
        DeviceManagementEventHandler(fragment, fragment.lifecycleScope),
    )

/** The benefits screen goes back through the fragment's own navigation host. */
internal fun ServiceLocator.injectBenefits(fragment: BenefitsFragment, activity: Activity) =
    BenefitsFragmentMembersInjector.injectState(
        fragment,
        NavigationEventHandler(
            NavigationHandler(fragment as Fragment, activity, this[NonFatalReportSink::class.java], this[EventTracker::class.java]),
        ),
    )

/**
 * Unlike the other injectors here, this one assigns the fragment's properties directly. The
 * platform is worked out from the activity each time rather than taken from the locator.
 */
internal fun ServiceLocator.injectSettingAccount(fragment: SettingAccountFragment, activity: Activity) {
    fragment.navigator = this[NavigationController::class.java]
    fragment.tenant = this[Country::class.java]
    fragment.platform = DevicePlatform.fromContext(activity)
}
