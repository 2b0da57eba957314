package app.di2

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.coroutines.DispatcherProvider
import app.device.DeviceUserPropertyProvider
import app.easytracker2.AndroidDeviceInfoProvider
import app.legacy.navigation.NavigationController
import app.tracking10.AutomationTracker
import com.google.firebase.analytics.FirebaseAnalytics
import app.tracking.list.TrackingEventQueue
import app.tracking10.LegacyTracker
import app.warning.FullScreenWarningViewModel
import app.warning.UserScreenCounter
import app.warning.WebViewVersionChecker
import build.flavor.BuildFlavor
import config2.ConfigOverrides
import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import de.ixviren.mobile.app.legacyui.LegacyUiComponent
import de.ixviren.mobile.app.legacyui.LegacyUiFragmentInjector
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.FullScreenWarningFragment
import de.ixviren.mobile.app.navigation.FullScreenWarningFragmentInjector
import de.ixviren.mobile.app.navigation.FullScreenWarningFragmentMembersInjector
import de.ixviren.mobile.cmp.CmpController
import featureflags.FeatureFlags
import orientation.OrientationRequester
import preferences.PreferencesProvider
import servicelocator.ServiceLocator
import tracking.analytics.FirebaseConsentTracker

/**
 * The component of one fragment of an activity (what cx.g_2 asks the activity's component for): it
 * injects the legacy screens (BaseMobileFragment and FullScreenWarningFragment) from the app's
 * services and the activity's bottom navigation and consent controller, and makes their ViewModels.
 */
class FragmentComponentImpl(
    private val appComponent: AppComponentImpl,
    private val activity: Activity,
    private val bottomNavController: BottomNavController,
    private val cmpController: CmpController,
) : LegacyUiComponent, FullScreenWarningFragmentInjector, bx.a_2.ViewModelFactoryOwner {
    private val services: ServiceLocator
        get() = appComponent.services

    private inline fun <reified T : Any> get(): T = services[T::class.java]

    override fun injectFragment(baseMobileFragment: BaseMobileFragment) {
        val tracker = get<LegacyTracker>()
        LegacyUiFragmentInjector.injectMobileOrientationRequester(baseMobileFragment, OrientationRequester(activity, get<BuildFlavor>()))
        LegacyUiFragmentInjector.injectTracker(baseMobileFragment, tracker)
        LegacyUiFragmentInjector.injectSessionHolder(
            baseMobileFragment,
            FirebaseConsentTracker(
                FirebaseAnalytics.getInstance(activity),
                DeviceUserPropertyProvider(AndroidDeviceInfoProvider(activity)),
                get<DispatcherProvider>(),
                AutomationTracker(appComponent.buildType),
            ),
        )
        LegacyUiFragmentInjector.injectFeatureFlags(baseMobileFragment, get<FeatureFlags>())
        LegacyUiFragmentInjector.injectCollector(baseMobileFragment, TrackingEventQueue(tracker))
        LegacyUiFragmentInjector.injectBottomNavController(baseMobileFragment, bottomNavController)
    }

    override fun injectFullScreenWarningFragment(fullScreenWarningFragment: FullScreenWarningFragment) {
        injectFragment(fullScreenWarningFragment)
        FullScreenWarningFragmentMembersInjector.injectWarningPresenter(
            fullScreenWarningFragment,
            UserScreenCounter(get<PreferencesProvider>()),
        )
        FullScreenWarningFragmentMembersInjector.injectConsentManager(fullScreenWarningFragment, cmpController)
        FullScreenWarningFragmentMembersInjector.injectSessionTimer(fullScreenWarningFragment, get<NavigationController>())
        FullScreenWarningFragmentMembersInjector.injectFeatureFlags(fullScreenWarningFragment, get<ConfigOverrides>())
    }

    override fun viewModelFactory(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                when (modelClass) {
                    FullScreenWarningViewModel::class.java ->
                        FullScreenWarningViewModel(get<WebViewVersionChecker>(), get<ConfigOverrides>()) as T
                    else -> delegate.create(modelClass, extras)
                }
        }
}
