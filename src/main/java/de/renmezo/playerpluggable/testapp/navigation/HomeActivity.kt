/*
 * Hosts the app's bottom-navigation shell and routes what happens in it. Tabs are built from a
 * fixed list of navigation graphs, and each destination change updates bar visibility, the plus
 * tooltip, in-app review eligibility, the radio navigation manager and the Chromecast navigation
 * state. Dependencies come from InjectionDelegates and are resolved at the very start of onCreate,
 * so nothing may read them earlier. Distinct Chromecast states feed the track dialog and playback
 * error handling; errors lead to a token refresh, an FSK overlay or PIN dialog, or the
 * registration wall, and each keeps a LoadMedia retry action that survives recreation through the
 * saved bundle. Intents from onCreate and onNewIntent pass through one handler that tries, in
 * order, a location warning, a voice search and then deeplink handling.
 */
package de.renmezo.playerpluggable.testapp.navigation

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import agof.AgofSession
import backpress.BackPressConsumer
import bottomnavigation.BottomNavigationController
import bottomnavigation.LiveTabSelection
import cmp.CmpActivityHost
import com.velririx.vvsplayer.player.c_2
import com.segment.analytics.Analytics
import databinding.ActivityHomeBinding
import de.ixviren.auth.manager.AuthManager
import de.ixviren.cmp.mobile.CMPInitializer
import de.ixviren.fsk.mobile.pin.NotOldEnoughView
import de.ixviren.fsk.mobile.pin.PinSettingsView
import de.ixviren.ohana.worker.HomeChannelSynchronizer
import de.ixviren.radio.api.RadioPlayer
import de.ixviren.radio.api.RadioPlayerStateProvider
import de.ixviren.subscription.payment.huawei.HuaweiPaymentManager
import de.ixviren.subscription.payment.product.ProductInfoProvider
import de.ixviren.ui.common.ErrorView
import de.ixviren.ui.common.RegWallDirectionsProvider
import de.ixviren.ui.tooltip.PlusTooltipCounterStore
import de.ixviren.ui.tooltip.WatchAssistantTooltipVisibilityStore
import de.renmezo.playerpluggable.testapp.instabug.InstabugConfiguration
import de.renmezo.playerpluggable.testapp.interactivity.DalraDexFacade
import de.renmezo.playerpluggable.testapp.interactivity.user.auth.DalraDexAuthReporter
import de.renmezo.playerpluggable.testapp.navigation.deeplink.DeeplinkInteractor
import de.renmezo.playerpluggable.testapp.navigation.radio.RadioPlayerNavigationManager
import de.renmezo.playerpluggable.testapp.navigation.regwall.RegWallOverlayFragment
import de.renmezo.playerpluggable.testapp.onboarding.OnboardingActivity
import de.renmezo.playerpluggable.testapp.radioplayer.ui.RadioMiniPlayerView
import de.renmezo.playerpluggable.testapp.search.voicesearch.SearchIntentHandler
import de.renmezo.pluggable.chromecast.ChromecastState
import de.renmezo.pluggable.chromecast.ChromecastViewEvent
import de.renmezo.pluggable.chromecast.ChromecastViewModel
import de.renmezo.pluggable.chromecast.interfaces.ChromecastAction
import de.renmezo.pluggable.chromecast.interfaces.ChromecastError
import de.renmezo.pluggable.chromecast.interfaces.ChromecastInteractor
import de.renmezo.pluggable.chromecast.interfaces.TokenRefreshFailedException
import de.renmezo.pluggable.chromecast.interfaces.isSessionActive
import de.renmezo.pluggable.core.AppConfig
import de.renmezo.pluggable.core.braze.JoynInAppReview
import de.renmezo.pluggable.core.buildConfiguration
import de.renmezo.pluggable.core.currentPlatform
import de.renmezo.pluggable.core.isMobile
import de.renmezo.pluggable.core.isQaBuild
import de.renmezo.pluggable.core.pref.DevicePreferences
import de.renmezo.pluggable.core.reminder.ReminderActionDispatcher
import de.renmezo.pluggable.core.reminder.ReminderNotificationChannel
import de.renmezo.pluggable.core.system.network.ConnectivityObservable
import de.renmezo.pluggable.core.system.webview.WebViewVersionValidator
import de.renmezo.pluggable.core.tracking.TrackingEnabledState
import de.renmezo.pluggable.core.usersession.UserIdProvider
import de.renmezo.pluggable.core.warning.CountryNotSupported
import de.renmezo.pluggable.core.warning.CountrySupportedAnonymousUser
import de.renmezo.pluggable.core.warning.CountrySupportedRegisteredUserOutsideHome
import de.renmezo.pluggable.core.warning.EuCountryAnonymousUser
import de.renmezo.pluggable.core.warning.EuCountryFreeUser
import de.renmezo.pluggable.core.warning.EuCountryPlusUser
import de.renmezo.pluggable.core.warning.GeneralWarning
import de.renmezo.pluggable.core.warning.LocationState
import de.renmezo.pluggable.core.warning.UserInfoScreenChecker
import de.renmezo.pluggable.core.warning.WarningUseCaseEvent
import de.renmezo.pluggable.core.warning.WebViewNotSupportedWarning
import de.renmezo.pluggable.features.toggles.ToggleRouter
import de.renmezo.pluggable.navigation.Navigator
import de.renmezo.pluggable.navigation.WarningDirections
import de.renmezo.pluggable.navigation.isTabRoot
import de.renmezo.pluggable.navigation.model.RegWallFlow
import de.renmezo.pluggable.player.interactor.player.PlayerToolkitInitializer
import de.renmezo.pluggable.player.ui.multitrack.TrackSelectionDialogFragment
import de.renmezo.prirodor.R
import de.renmezo.shared.location.LocationUseCaseEventStore
import de.renmezo.shared.splash.interactor.AppInitializer
import de.renmezo.shared.usersession.LocationUseCaseNotifier
import de.renmezo.shared.usersession.UserSessionManager
import de.renmezo.tracking.bi.BiEvent
import de.renmezo.tracking.bi.TrackingService
import de.renmezo.tracking.segment.SessionIdGenerator
import de.renmezo.tracking.segment.event.InteractionEvent
import de.renmezo.tracking.segment.tracker.Tracker
import errorreporting.ErrorReporter
import errorreporting.ReportTarget
import errorreporting.TokenRefreshedEvent
import errors.ErrorType
import fskdialog.DorteDexDialogFragment
import fskstatus.FskError
import home.HomeViewModel
import injection.InjectionDelegates
import injection.InjectionKey
import injection.Injector
import injection.inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import keyevents.KeyEventConsumer
import livedata.EventObserver
import pinmode.PinDisplayMode
import privacy.PrivacyWebPageInfoDialog
import radiomodel.RadioCover
import radiomodel.RadioPlayerState
import regwall.RegWallEvents
import regwall.RegWallStatus
import authresult.TokenRefreshResultMapper
import timber.log.Timber
import trackselection.TrackItem
import trackselection.TrackItemMapper
import trackselection.TrackSelectionListener
import uielements.UiElement
import viewbinding.ViewBindingHolder
import viewbinding.ViewBindingHolderImpl
import viewextensions.makeGone
import viewextensions.makeVisible
import warningmodel.InfoScreens
import warningmodel.LocationOverride
import warningmodel.mapToLocationState

/**
 * Implements BottomNavigationController through hide and show. The binding comes from
 * ViewBindingHolderImpl, so `binding` may only be read after initBinding has run in onCreate.
 */
class HomeActivity :
    BaseNavigationActivity(),
    BottomNavigationController,
    ViewBindingHolder<ActivityHomeBinding> by ViewBindingHolderImpl() {

    /**
     * Invoked with the tab's NavController each time navLiveData emits, after the destination
     * listener has been reattached. A callback set later only runs on the next emission.
     */
    private var navControllerCallback: ((NavController) -> Unit)? = null

    /**
     * Assigned by initBottomNavigation. While it is null or holds no value, showWarning,
     * showRegistrationWallForChromecastSession and updateBackgroundBasedOnDestination silently do
     * nothing.
     */
    private var navLiveData: LiveData<NavController>? = null

    /**
     * True only while the current destination is joynPlayerLiveFragment or liveFragment. The
     * destination listener sends it to Chromecast as the first NavigationStateChanged flag.
     */
    private var hasFlowActive: Boolean = false
    /**
     * Mirrors premiumVisibility == Visible. The premium tab is shown only when this flag and
     * isPremiumItemEnabled are both true.
     */
    private var isPremiumFlow: Boolean = false

    /**
     * A non-null value means the overlay is currently attached to errorContainer. Destination
     * changes, back presses and the overlay's own close callback reset it to null, and
     * onSaveInstanceState stores whether it is set.
     */
    private var pinSettingsView: PinSettingsView? = null
    /**
     * Same lifecycle as pinSettingsView, but for the overlay shown on a NOT_OLD_ENOUGH playback
     * error. It is not persisted across recreation.
     */
    private var notOldEnoughView: NotOldEnoughView? = null

    /**
     * Holds the LoadMedia from the latest FSK playback error. It is saved in the bundle so that,
     * after recreation, a PIN dialog restored by the fragment manager can be rewired to dispatch
     * it again.
     */
    private var pinRetryAction: ChromecastAction.LoadMedia? = null

    /**
     * Set when playback requires registration. subscribeOnRegWallSuccess dispatches it once after
     * a successful registration wall result and then clears it. It is also carried through the
     * saved bundle.
     */
    private var regWallRetryAction: ChromecastAction.LoadMedia? = null

    /**
     * Created in onCreate from chromecastViewModelFactory. updateBackgroundBasedOnDestination and
     * checkStartupWarnings call into it, so they need it to be assigned first.
     */
    private lateinit var viewModel: HomeViewModel

    // Cleans up the deeplink handling started for the current intent
    private var releaseDeeplinkHandling: (() -> Unit)? = null

    /**
     * Every delegated property below registers here. Injector.inject fills them all at the start
     * of onCreate, and Injector.release lets them go in onDestroy.
     */
    private val injectionDelegates = InjectionDelegates()

    private val inAppReviewDisplayManager: JoynInAppReview by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(JoynInAppReview::class.java, null), Unit),
    )
    private val trackingService: TrackingService by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(TrackingService::class.java, null), Unit),
    )
    private val devicePreferences: DevicePreferences by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(DevicePreferences::class.java, null), Unit),
    )
    private val playerToolkitInitializer: PlayerToolkitInitializer by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(PlayerToolkitInitializer::class.java, null), Unit),
    )
    private val dalraDexAuthReporter: DalraDexAuthReporter by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(DalraDexAuthReporter::class.java, null), Unit),
    )

    private val deeplinkInteractor: DeeplinkInteractor by injectionDelegates.register(
        InjectionDelegates.LazyRequired(InjectionKey(DeeplinkInteractor::class.java, null), Unit),
    )
    private val searchIntentHandler: SearchIntentHandler by injectionDelegates.register(
        InjectionDelegates.LazyRequired(InjectionKey(SearchIntentHandler::class.java, null), Unit),
    )

    /**
     * Collects every Rx subscription this activity makes: view model events, Chromecast state,
     * registration wall results, token refreshes, error view buttons and one toolkit
     * initialisation per onResume. All of them live until onDestroy disposes the container; a
     * CompositeDisposable that is already disposed disposes anything added to it later straight
     * away.
     */
    private val disposables = CompositeDisposable()

    private val chromecastInteractor: ChromecastInteractor by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(ChromecastInteractor::class.java, null), Unit),
    )
    private val chromecastViewModel: ChromecastViewModel by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(ChromecastViewModel::class.java, null), Unit),
    )

    private val analytics: Analytics by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(Analytics::class.java, null), Unit),
    )
    private val sessionIdGenerator: SessionIdGenerator by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(SessionIdGenerator::class.java, null), Unit),
    )

    private val navigator: Navigator by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(Navigator::class.java, null), Unit),
    )

    private val authManager: AuthManager by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(AuthManager::class.java, null), Unit),
    )
    private val connectivityObservable: ConnectivityObservable by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(ConnectivityObservable::class.java, null), Unit),
    )

    private val toggleRouter: ToggleRouter by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(ToggleRouter::class.java, null), Unit),
    )

    private val appConfig: AppConfig by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(AppConfig::class.java, null), Unit),
    )

    private val locationUseCaseNotifier: LocationUseCaseNotifier by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(LocationUseCaseNotifier::class.java, null), Unit),
    )
    private val locationUseCaseEventStore: LocationUseCaseEventStore by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(LocationUseCaseEventStore::class.java, null), Unit),
    )

    private val locationState: LocationState by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(LocationState::class.java, null), Unit),
    )

    private val tooltipCounterStore: PlusTooltipCounterStore by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(PlusTooltipCounterStore::class.java, null), Unit),
    )
    private val watchAssistantTooltipVisibilityStore: WatchAssistantTooltipVisibilityStore by injectionDelegates.register(
        InjectionDelegates.LazyRequired(InjectionKey(WatchAssistantTooltipVisibilityStore::class.java, null), Unit),
    )
    /**
     * Registered as Optional, so the property is nullable and a payment result is simply dropped
     * when no manager is bound.
     */
    private val huaweiPaymentManager: HuaweiPaymentManager? by injectionDelegates.register(
        InjectionDelegates.Optional(InjectionKey(HuaweiPaymentManager::class.java, null), Unit),
    )

    private val appInitializer: AppInitializer by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(AppInitializer::class.java, null), Unit),
    )
    private val userIdProvider: UserIdProvider by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(UserIdProvider::class.java, null), Unit),
    )

    private val instabugConfiguration: InstabugConfiguration by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(InstabugConfiguration::class.java, null), Unit),
    )

    private val reminderActionDispatcher: ReminderActionDispatcher by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(ReminderActionDispatcher::class.java, null), Unit),
    )

    private val userSessionManager: UserSessionManager by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(UserSessionManager::class.java, null), Unit),
    )
    private val tracker: Tracker by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(Tracker::class.java, null), Unit),
    )

    private val trackingState: TrackingEnabledState by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(TrackingEnabledState::class.java, null), Unit),
    )

    private val productInfoProvider: ProductInfoProvider by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(ProductInfoProvider::class.java, null), Unit),
    )

    private val radioPlayerStateProvider: RadioPlayerStateProvider by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(RadioPlayerStateProvider::class.java, null), Unit),
    )
    private val radioPlayerNavigationManager: RadioPlayerNavigationManager by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(RadioPlayerNavigationManager::class.java, null), Unit),
    )

    private val radioPlayer: RadioPlayer by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(RadioPlayer::class.java, null), Unit),
    )

    private val dalraDexFacade: DalraDexFacade by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(DalraDexFacade::class.java, null), Unit),
    )

    private val cmpInitializer: CMPInitializer by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(CMPInitializer::class.java, null), Unit),
    )

    private val webViewVersionValidator: WebViewVersionValidator by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(WebViewVersionValidator::class.java, null), Unit),
    )

    private val userInfoScreenChecker: UserInfoScreenChecker by injectionDelegates.register(
        InjectionDelegates.Required(InjectionKey(UserInfoScreenChecker::class.java, null), Unit),
    )

    /**
     * Passed to the mini player in showRadioMiniPlayer. It forwards the view's actions to
     * radioPlayer and reads state from the provider.
     */
    private val radioMiniPlayerListener = object : RadioMiniPlayerView.MiniPlayerActions {
        override fun getStateLiveData(): RadioPlayerState {
            // Returns a single snapshot of the provider's current value cast to RadioPlayerState;
            // it does not subscribe to changes.
            return radioPlayerStateProvider.playerState.value as RadioPlayerState
        }

        override fun onRadioSelected(radioCover: RadioCover) {
            radioPlayer.play(radioCover)
        }

        override fun onPlayPause() {
            radioPlayer.stop()
        }

        override fun onLiveSelected(radioCover: RadioCover) {
            radioPlayer.play(radioCover)
        }

        override fun onClose() {
            // Hides and resets the view before the player is destroyed. hideRadioMiniPlayer acts
            // only while the view is visible, so closing twice is harmless for the view.
            hideRadioMiniPlayer()
            radioPlayer.destroy()
        }
    }

    /**
     * Attached to whichever NavController the bottom navigation currently emits. It runs on every
     * destination change of that controller and drives bar visibility, the Chromecast navigation
     * state, FSK overlay cleanup and the tooltip.
     */
    private val navControllerListener =
        NavController.OnDestinationChangedListener { controller, destination, _ ->
            val isLoginRegistrationFlow =
                getResourceIds(R.array.login_registration_flow_ids).contains(destination.id)
            updateInAppReviewAvailability(destination)

            // On liveFragment the bar's visibility is left exactly as the previous destination set
            // it.
            if (destination.id != R.id.liveFragment) {
                // Alsalor and the registration wall hide the bar only when opened on the root of
                // particular tabs.
                val shouldHideBottomNavigation =
                    destination.parent?.id == R.id.account_graph ||
                        destination.parent?.id == R.id.warning_graph ||
                        destination.parent?.id == R.id.agb_graph ||
                        destination.id == R.id.mediaPlayerFragment ||
                        destination.id == R.id.joynPlayerFragment ||
                        destination.id == R.id.deeplinkProxyFragment ||
                        destination.id == R.id.moreInfoFragment ||
                        destination.id == R.id.dalraDexInteractionsFragment ||
                        isLoginRegistrationFlow ||
                        destination.id == R.id.subscriptionConfirmationFragment ||
                        destination.id == R.id.personalizationSelectionFragment ||
                        destination.id == R.id.personalizationSelectionInfoFragment ||
                        isAlsalorOnTabRoot(destination, controller) ||
                        isRegWallOnTabRoot(destination, controller)
                // For example, opening mediaPlayerFragment hides the bar. Opening alsalorFragment
                // hides it only while home or search is at its tab root; otherwise the bar is
                // shown.
                binding.bottomNavigationView.visibility =
                    if (shouldHideBottomNavigation) View.GONE else View.VISIBLE
            }

            // Entering either live destination sets the flag; any other destination clears it
            // before the Chromecast dispatch below reads it.
            setHasFlowActive(
                destination.id == R.id.joynPlayerLiveFragment || destination.id == R.id.liveFragment,
            )

            // Every navigation, including returning to the same screen, collapses the floating
            // player.
            binding.floatingPlayer.minimize()
            radioPlayerNavigationManager.onDestinationChanged(destination)

            // Both lookups re-read the typed arrays on every destination change. getResourceIds is
            // called three times per change in total.
            val isAccountArea = getResourceIds(R.array.account_area_fragment_ids).contains(destination.id)
            val isPremiumSubscriptionFlow =
                getResourceIds(R.array.premium_subscription_flow_ids).contains(destination.id)
            // For example, a destination listed in premium_subscription_flow_ids sends
            // (hasFlowActive, isAccountArea, true). liveFragment in a non-account area sends
            // (true, false, false).
            chromecastInteractor.dispatch(
                ChromecastAction.NavigationStateChanged(
                    getHasFlowActive(),
                    isAccountArea,
                    isLoginRegistrationFlow || isPremiumSubscriptionFlow,
                ),
            )

            // Hides the container and anything left inside it, such as a generic error view,
            // without removing those children.
            binding.errorContainer.makeGone()

            // Remove the FSK overlays when navigating to another destination
            pinSettingsView?.let {
                // Each overlay is closed with the same display mode it was set up with, and then
                // detached from the container.
                it.close(PinDisplayMode.PERSISTABLE_WITH_HIDE_ACTION)
                binding.errorContainer.removeView(it)
            }
            // Cleared unconditionally, so back press and onSaveInstanceState see no overlay after
            // any navigation.
            pinSettingsView = null

            notOldEnoughView?.let {
                it.close(PinDisplayMode.PERSISTABLE_WITH_HIDE_ACTION)
                binding.errorContainer.removeView(it)
            }
            notOldEnoughView = null

            // Runs after bar visibility has been set above, because the tooltip state depends on
            // whether the bar is visible.
            updateBackgroundBasedOnDestination()

            if (isNavigatingFromUpsellToHome(destination)) {
                showWarningOnUserEvent()
            }
        }

    /**
     * Each premium visibility emission updates the cached flag and then re-evaluates the premium
     * menu item.
     */
    private val visibilityObserver = Observer<HomeViewModel.PremiumVisibility> { visibility ->
        isPremiumFlow = visibility == HomeViewModel.PremiumVisibility.Visible
        updatePremiumItemVisibility()
    }

    // ---------- WARNING ----------

    private val warningEventObserver = EventObserver<HomeViewModel.WarningEvent> { warningEvent ->
        handleWarningEvents(warningEvent)
    }

    // ---------- Premium Flow ----------

    private val premiumObserver = Observer<Boolean> {
        // A change in tooltip enablement triggers the same tooltip refresh that navigation does.
        updateBackgroundBasedOnDestination()
    }

    /**
     * A custom getter, so each access creates a new factory. ViewModelProvider only calls create
     * when the store has no HomeViewModel yet; after recreation the existing instance is returned
     * and these arguments go unused. create ignores modelClass and always builds a HomeViewModel.
     */
    private val chromecastViewModelFactory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return HomeViewModel(
                    tracker, userSessionManager, trackingState, locationUseCaseEventStore, locationUseCaseNotifier,
                    productInfoProvider, tooltipCounterStore, appInitializer, toggleRouter, appConfig,
                    devicePreferences, userIdProvider,
                ) as T
            }
        }

    /**
     * Read by the destination listener right after it sets the value, to build
     * NavigationStateChanged.
     */
    fun getHasFlowActive(): Boolean {
        return hasFlowActive
    }

    fun setHasFlowActive(hasFlowActive: Boolean) {
        this.hasFlowActive = hasFlowActive
    }

    /**
     * Passing null stops the notifications. A callback set here is not replayed for the controller
     * already emitted; it runs from the next emission on.
     */
    fun setNavControllerCallback(navControllerCallback: ((NavController) -> Unit)?) {
        this.navControllerCallback = navControllerCallback
    }

    /**
     * The registration wall counts as tab root for home, search and discover. Alsalor counts
     * only for home and search.
     */
    private fun isRegWallOnTabRoot(
        destination: NavDestination,
        controller: NavController,
    ): Boolean {
        // The destination id is checked first, so the tab-root lookups run only when the overlay
        // itself is showing.
        return destination.id == R.id.regWallOverlayFragment &&
            (
                isTabRoot(R.id.action_home, controller) ||
                    isTabRoot(R.id.action_search, controller) ||
                    isTabRoot(R.id.action_discover, controller)
                )
    }

    private fun isAlsalorOnTabRoot(
        destination: NavDestination,
        controller: NavController,
    ): Boolean {
        // Same check as isRegWallOnTabRoot, but discover is not counted, so on discover the bar
        // stays visible for this fragment.
        return destination.id == R.id.alsalorFragment &&
            (
                isTabRoot(R.id.action_home, controller) ||
                    isTabRoot(R.id.action_search, controller)
                )
    }

    private fun isNavigatingFromUpsellToHome(destination: NavDestination): Boolean = false

    private fun showWarningOnUserEvent() {}

    /**
     * Resolves an array resource of ids into a plain list. For example, an array of three id
     * references yields three ints in declaration order.
     */
    private fun getResourceIds(arrayResId: Int): List<Int> {
        val resourceIds = ArrayList<Int>()
        val array = resources.obtainTypedArray(arrayResId)
        for (index in 0 until array.length()) {
            // An entry that is not a resource reference falls back to 0.
            resourceIds.add(array.getResourceId(index, 0))
        }
        // Recycling after the loop returns the TypedArray to the resources pool; nothing may read
        // the array after this point.
        array.recycle()
        return resourceIds
    }

    /**
     * The tab graphs in a fixed order. The same list goes to setupBottomNavigation and
     * handleDeeplinkIntent, so both see identical graphs.
     */
    private fun getNavGraphIds(): List<Int> =
        listOf(
            R.navigation.home_graph,
            R.navigation.pelvetec_graph,
            R.navigation.search_graph,
            R.navigation.discover_graph,
            R.navigation.live_graph,
            R.navigation.premium_graph,
        )

    /**
     * Ordering matters: injection, binding, bottom navigation, view model, intent handling, the
     * subscriptions, startup warnings and the radio observer. Later steps rely on objects created
     * by earlier ones.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so every delegated dependency is resolved by the time the
        // base class and the rest of this method execute.
        Injector.inject(this, injectionDelegates)

        super.onCreate(savedInstanceState)

        // Must precede setContentView and any `binding` access, since the delegate holds nothing
        // before this call.
        initBinding(ActivityHomeBinding.inflate(layoutInflater))

        setContentView(binding.root)
        dalraDexAuthReporter.register(this)

        // Only on a fresh start. On recreation, onRestoreInstanceState builds the bottom
        // navigation instead, and the tooltip counters and the configuration call are not repeated
        // on rotation.
        if (savedInstanceState == null) {
            initBottomNavigation(true)

            watchAssistantTooltipVisibilityStore.reset()

            tooltipCounterStore.onAppStarted()

            instabugConfiguration.configure()
        }

        // Onboarding is started on top with the original intent; this activity still finishes its
        // own setup.
        if (!devicePreferences.isOnboardingCompleted()) {
            OnboardingActivity.start(this, intent)
        }

        // HomeViewModel is created here, before anything below that calls into it.
        viewModel = ViewModelProvider(this, chromecastViewModelFactory)[HomeViewModel::class.java]
        viewModel.premiumVisibility.observe(this, visibilityObserver)

        disposables += viewModel.events.subscribe { event ->
            handleViewModelEvent(event)
        }

        // Handles the launch intent before the Chromecast and registration wall subscriptions
        // exist.
        handleAppStartupIntent(intent)

        // distinctUntilChanged compares with ==. An identical state emitted twice, such as the
        // same expired-token PlaybackError, triggers only one dialog check and one token refresh.
        disposables += chromecastViewModel.toObservable()
            .distinctUntilChanged { previous, current -> previous == current }
            .subscribe { state ->
                openTracksDialog(state)
                // The track dialog is handled first, then any error carried by the same state.
                handleErrors(state.error)
            }

        viewModel.warningEvents.observe(this, warningEventObserver)

        // Applies a stored location override, if one is set, before warnings are evaluated.
        checkLocationUseCase()

        // Receives the bundle so that a retry action saved before recreation can still be found
        // when the registration result arrives.
        disposables += subscribeOnRegWallSuccess(savedInstanceState)

        viewModel.isTooltipEnabled.observe(this, premiumObserver)

        // A tooltip click is counted first, then the premium tab is selected.
        binding.plusTooltip.setOnTooltipClickListener {
            tooltipCounterStore.onTooltipClicked()
            selectBottomNavigationItem(this, R.id.action_premium)
        }

        // Scheduled on every onCreate; the REPLACE policy replaces any existing schedule with the
        // same unique name.
        scheduleHomeChannelSynchronization()
        // Needs viewModel, which is why it runs after the view model is created.
        checkStartupWarnings()

        ReminderNotificationChannel.create(this)

        reminderActionDispatcher.dispatchPendingActions()

        // Started last, so the mini player can appear as soon as the provider holds a cover.
        setUpRadioStateObserver()
    }

    private fun handleViewModelEvent(event: HomeViewModel.Event) {}

    /**
     * The flag is true on a fresh start and false when rebuilding after recreation, where the
     * selected tab is restored separately.
     */
    private fun initBottomNavigation(shouldSetupLiveTvStartDestination: Boolean) {
        // Runs before the tabs are built. On a fresh start isPremiumFlow is still false, so the
        // premium item stays hidden until visibilityObserver reports Visible.
        updatePremiumItemVisibility()
        val liveData = setupBottomNavigation(
            binding.bottomNavigationView,
            getNavGraphIds(),
            supportFragmentManager,
            R.id.fragment_host_layout,
            toggleRouter,
            shouldSetupLiveTvStartDestination,
            userSessionManager,
            ::showGenericError,
        ) { menuItem ->
            trackingService.track(BiEvent.NavigationItemClicked(menuItem.title.toString()))
            // Selecting the live tab records that selection for whoever reads LiveTabSelection.
            if (menuItem.itemId == R.id.action_live) {
                LiveTabSelection.setSelected(true)
            }
            // Selecting any tab other than premium marks the premium area inactive; selecting
            // premium leaves that flag as it was.
            if (menuItem.itemId != R.id.action_premium) {
                locationUseCaseNotifier.setPremiumAreaActive(false)
            }
        }
        // Stored for the helpers that read the current controller.
        navLiveData = liveData

        // A null channel id is ignored; otherwise the app navigates to that live channel.
        binding.floatingPlayer.setNavigateToLiveListener { channelId ->
            if (channelId != null) {
                navigator.navigateToLive(channelId, true)
            }
        }

        // Removing before adding keeps exactly one registration when the same controller is
        // emitted again. Adding the listener also makes NavController call it at once with the
        // current destination.
        liveData.observe(this) { navController ->
            navController.removeOnDestinationChangedListener(navControllerListener)
            navController.addOnDestinationChangedListener(navControllerListener)
            navControllerCallback?.invoke(navController)
        }
        // Sets the bottom bar's background color after the tabs are built.
        setNavigationBackground()
    }

    private fun setNavigationBackground() {
        setBackgroundColorResource(binding.bottomNavigationView, R.color.navigation_view_background)
    }

    // ---------- Chromecast ----------
    private fun handleErrors(error: ChromecastError?) {
        // Anything other than a PlaybackError, including null, is ignored. Branches are checked in
        // priority order: expired token, then FSK, then registration required.
        val playbackError = error as? ChromecastError.PlaybackError ?: return
        if (playbackError.isTokenExpired) {
            // The first lambda handles the refresh result and the second logs an error raised by
            // the stream. The subscription is held in disposables until onDestroy.
            disposables += authManager.refreshToken()
                .K(zl0.a_2.c())
                .C(bl0.a_2.a())
                .I(
                    { tokenRefreshResult ->
                        if (tokenRefreshResult is AuthManager.TokenRefreshResult.Success) {
                            Timber.j("Token refreshed. Next Chromecast playback when in IDLE state will work!")
                            ErrorReporter.report(
                                TokenRefreshedEvent(),
                                "TOKEN_REFRESHED_FOR_CHROMECAST_PLAYBACK",
                                arrayOf(ReportTarget.CRASHLYTICS),
                            )
                            // After a successful refresh the original retry action is dispatched
                            // unchanged.
                            chromecastInteractor.dispatch(playbackError.retryAction)
                        } else {
                            // Any result other than Success is reported with a mapped message, and
                            // nothing is retried.
                            val errorMessage = TokenRefreshResultMapper.toMessage(tokenRefreshResult)
                            Timber.c("Failed to refresh user token for Chromecast playback: $errorMessage")
                            ErrorReporter.report(
                                TokenRefreshFailedException("Failed to refresh user token for playback"),
                                errorMessage,
                            )
                        }
                    },
                    { throwable -> Timber.d(throwable) },
                )
        } else if (playbackError.isFskError) {
            // Stored for every FSK error, including codes without a UI branch, so it is saved with
            // the instance state either way.
            pinRetryAction = playbackError.retryAction
            when (playbackError.fskError) {
                // AGE_VERIFICATION_REQUIRED shows the PIN settings overlay, NOT_OLD_ENOUGH shows
                // the age overlay, PIN_REQUIRED opens the PIN dialog, and INVALID_PIN opens it
                // with its error view. Any other code shows nothing.
                FskError.AGE_VERIFICATION_REQUIRED -> {
                    showSuccessPinScreen()
                }

                FskError.NOT_OLD_ENOUGH -> {
                    showNotOldEnoughView()
                }

                FskError.PIN_REQUIRED -> {
                    // showDialogFragment does nothing while a PIN dialog with the same tag already
                    // exists.
                    showDialogFragment(retryAction = playbackError.retryAction)
                }

                FskError.INVALID_PIN -> {
                    showDialogFragment(
                        retryAction = playbackError.retryAction,
                        shouldShowErrorView = true,
                    )
                }

                else -> {}
            }
        } else if (playbackError.isRegistrationRequired) {
            // Kept so that a successful registration wall result can retry the playback.
            regWallRetryAction = playbackError.retryAction
            showRegistrationWallForChromecastSession()
        }
    }

    /**
     * Acts only when the state asks for track selection. If a dialog with the tag already exists,
     * for example one restored after recreation, only its listener is replaced, so its callbacks
     * reach the current view model.
     */
    private fun openTracksDialog(state: ChromecastState) {
        if (state.shouldShowTrackSelection) {
            val existingDialog = getTrackSelectionDialog()
            if (existingDialog == null) {
                val availableAudioTrackList =
                    state.audioTracks.map { track ->
                        TrackItemMapper.toTrackItem(track, state.vasId?.isLive ?: false) {
                            resources.getString(it)
                        }
                    }

                val availableSubtitleTrackList = withSubtitleOffOption(state.subtitleTracks).map { track ->
                    TrackItemMapper.toTrackItem(track, state.vasId?.isLive ?: false) {
                        resources.getString(it)
                    }
                }

                // Audio tracks are passed as given; subtitles get the off entry added in front.
                val tracksDialog = TrackSelectionDialogFragment
                    .newInstance()
                    .setAudioTracks(availableAudioTrackList)
                    .setSubtitleTracks(availableSubtitleTrackList)

                tracksDialog.setTrackSelectionListener(TrackSelectionHandler(chromecastViewModel))
                // The tag must match getTrackSelectionDialog, otherwise each new state would open
                // a second dialog.
                tracksDialog.show(supportFragmentManager, "TrackSelectionDialogFragment")
            } else {
                existingDialog.setTrackSelectionListener(TrackSelectionHandler(chromecastViewModel))
            }
        }
    }

    /**
     * For a non-empty list the result gets one extra entry at index 0, built from the subtitle_off
     * string; for example, two subtitles become three entries. An empty input stays empty and the
     * step below changes nothing.
     */
    private fun withSubtitleOffOption(subtitles: List<c_2>): List<c_2> {
        val subtitlesList: MutableList<c_2> =
            mutableListOf()

        if (subtitles.isNotEmpty()) {
            subtitlesList.add(
                0,
                c_2(
                    resources.getString(R.string.subtitle_off),
                    c_2.a_2.UNKNOWN,
                    false,
                    true,
                ),
            )
            // The received subtitles follow the added entry in their original order.
            subtitlesList.addAll(subtitles)
        }

        // Select the first entry when no subtitle is selected yet
        if (subtitlesList.firstOrNull { it.c() } == null) {
            subtitlesList.firstOrNull()?.e(true)
        }

        return subtitlesList
    }

    /**
     * Looks up the dialog by the tag used in openTracksDialog; returns null when none is attached.
     */
    private fun getTrackSelectionDialog(): TrackSelectionDialogFragment? {
        return supportFragmentManager.findFragmentByTag("TrackSelectionDialogFragment") as TrackSelectionDialogFragment?
    }

    /**
     * A nested class that holds only the view model, so the dialog's listener keeps no reference
     * to the activity.
     */
    private class TrackSelectionHandler(private val chromecastViewModel: ChromecastViewModel) : TrackSelectionListener {
        override fun onAudioTrackSelected(item: TrackItem) {
            chromecastViewModel.onViewEvent(
                ChromecastViewEvent.AudioTrackSelected(
                    TrackItemMapper.toTrack(
                        item,
                    ),
                ),
            )
        }

        override fun onSubtitleTrackSelected(item: TrackItem) {
            chromecastViewModel.onViewEvent(
                if (item.isSubtitleOff) {
                    // The off entry is sent as a null subtitle track instead of being mapped to a
                    // track.
                    ChromecastViewEvent.SubtitleTrackSelected(null)
                } else {
                    ChromecastViewEvent.SubtitleTrackSelected(
                        TrackItemMapper.toTrack(
                            item,
                        ),
                    )
                },
            )
        }

        /**
         * Closing the dialog is reported as its own view event.
         */
        override fun onTrackSelectionClosed() {
            chromecastViewModel.onViewEvent(
                ChromecastViewEvent.TrackSelectionClosed,
            )
        }
    }

    /**
     * Location events cause a task restart; general and web view events navigate to the warning
     * graph through showWarning.
     */
    private fun handleWarningEvents(warningEvent: HomeViewModel.WarningEvent) {
        when (warningEvent) {
            is HomeViewModel.WarningEvent.Location -> {
                warningEvent.event.let {
                    Timber.tag("location-tracking").a("Handle location use-case: ${it.javaClass.simpleName}")
                    // The event is saved to the store before the restart is requested.
                    locationUseCaseEventStore.save(it)
                }
                // Restarts even when restartWithWarning is false, in which case the new task
                // starts without the extra.
                restartWithLocationEvent(warningEvent)
            }

            is HomeViewModel.WarningEvent.General -> {
                Timber.tag("PAN-7303").o("Handling a warning event: $warningEvent")
                // Copies every field of the event into a GeneralWarning, including onFinish, so
                // the warning screen can call it back.
                showWarning(
                    GeneralWarning(
                        warningEvent.viewType,
                        warningEvent.header,
                        warningEvent.message,
                        warningEvent.iconUri,
                        warningEvent.buttonOneLabel,
                        warningEvent.buttonTwoLabel,
                        warningEvent.isDismissible,
                        warningEvent.deeplink,
                        warningEvent.onFinish,
                    ),
                )
            }

            is HomeViewModel.WarningEvent.WebViewNotSupported -> {
                // Only the onFinish callback is passed along for this warning.
                Timber.tag("PAN-7303").o("Handling a warning event: $warningEvent")
                showWarning(
                    WebViewNotSupportedWarning(
                        warningEvent.onFinish,
                    ),
                )
            }
        }
    }

    private fun restartWithLocationEvent(locationEvent: HomeViewModel.WarningEvent.Location) {
        // Restart the activity task, optionally carrying the location event
        val restartAppIntent = Intent.makeRestartActivityTask(intent.component)
        // When set, the new instance finds the event in handleAppStartupIntent and shows the
        // warning.
        if (locationEvent.restartWithWarning) {
            restartAppIntent.putExtra(
                "LOCATION_USE_CASE",
                locationEvent.event,
            )
        }
        startActivity(restartAppIntent)

        // Passing zero for both animations suppresses the switch animation for the restart.
        overridePendingTransition(0, 0)
    }

    /**
     * Navigates only when a controller is available and hasAction reports action_home for it;
     * otherwise the warning is dropped.
     */
    private fun showWarning(useCaseEvent: WarningUseCaseEvent) {
        navLiveData?.value?.let { navController ->
            if (hasAction(navController, R.id.action_home)) {
                navController.navigate(
                    WarningDirections(navController).toWarning(useCaseEvent),
                )
            }
        }
    }

    /**
     * Results with request code 2020 go to the optional payment manager; every other code only
     * reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            2020 -> huaweiPaymentManager?.handlePaymentResult(data)
        }
    }

    /**
     * When the app is already running and new intents come in for screen resumptions,
     * they don't get through onCreate() and thus live in onNewIntent() instead
     */
    override fun onNewIntent(intent: Intent?) {
        // super runs before the intent is examined.
        super.onNewIntent(intent)

        if (intent != null) {
            // Don't handle a location warning intent unnecessarily
            if (intent.hasExtra("LOCATION_USE_CASE")) {
                // Intents carrying the location extra end here without setIntent, so the current
                // intent stays as it was.
                return
            }

            // Replaces the activity's intent so that later intent reads see the new one; the
            // handler below then receives that same object.
            setIntent(intent)
            handleAppStartupIntent(this.intent)
        }
    }

    /**
     * Handles a location warning carried by the intent, a voice search intent or a deeplink.
     */
    private fun handleAppStartupIntent(intent: Intent) {
        // Handle an intent that is carrying a location warning event
        val locationWarningEvent =
            intent.getParcelableExtra<WarningUseCaseEvent>("LOCATION_USE_CASE")
        // A location warning ends the handling here; neither voice search nor deeplink handling
        // runs for this intent.
        if (locationWarningEvent != null) {
            handleLocationWarning(locationWarningEvent)

            // Clear the extra from the intent
            intent.removeExtra("LOCATION_USE_CASE")

            // The extra has already been removed, so the same intent instance is not handled as a
            // warning again.
            return
        }

        // A search intent that the handler consumes stops processing before the privacy dialog
        // check and deeplink handling.
        if (searchIntentHandler.handleIntent(intent)) {
            return
        }

        // Intents without the launcher category, such as deeplinks, dismiss an open privacy info
        // dialog first.
        if (!intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            dismissPrivacyWebPageInfoDialog()
        }

        // Check if the link contains an anonymousId and if that's the case, set it immediately
        intent.extractAnonymousId()

        // Now we can continue with processing the intent
        releaseDeeplinkHandling =
            handleDeeplinkIntent(
                deeplinkInteractor,
                getNavGraphIds(),
                supportFragmentManager,
                R.id.fragment_host_layout,
                intent,
            )
    }

    /**
     * Does nothing when no fragment with that tag is attached.
     */
    private fun dismissPrivacyWebPageInfoDialog() {
        val fragment = supportFragmentManager.findFragmentByTag("PRIVACY_WEBPAGE_INFO_DIALOG_TAG")
        if (fragment != null) {
            (fragment as PrivacyWebPageInfoDialog).dismiss()
        }
    }

    /**
     * Acts only while the view is visible, resetting it as it hides. The expression body returns
     * the binding from apply.
     */
    private fun hideRadioMiniPlayer(): ActivityHomeBinding =
        binding.apply {
            if (radioMiniPlayer.visibility == View.VISIBLE) {
                radioMiniPlayer.visibility = View.GONE
                radioMiniPlayer.reset()
            }
        }

    /**
     * Attaches the listener and cover on every call, then shows the view.
     */
    private fun showRadioMiniPlayer(cover: RadioCover): ActivityHomeBinding =
        binding.apply {
            radioMiniPlayer.setUpMiniPlayer(radioMiniPlayerListener)
            radioMiniPlayer.setUpRadioCover(cover)
            radioMiniPlayer.visibility = View.VISIBLE
        }

    /**
     * Sets up the view only when it is GONE. A new cover that arrives while the view is visible
     * does not call showRadioMiniPlayer again.
     */
    private fun showRadioMiniPlayerIfHidden(cover: RadioCover): ActivityHomeBinding =
        binding.apply {
            if (radioMiniPlayer.visibility == View.GONE) {
                showRadioMiniPlayer(cover)
            }
        }

    /**
     * For each emitted player state, a non-null cover shows the mini player and a null cover hides
     * it.
     */
    private fun setUpRadioStateObserver() {
        lifecycleScope.b {
            radioPlayerStateProvider.playerState.collect { playerState ->
                val radioCover = playerState.radioCover
                if (radioCover != null) {
                    showRadioMiniPlayerIfHidden(radioCover)
                } else {
                    hideRadioMiniPlayer()
                }
            }
        }
    }

    /**
     * Called through BottomNavigationController. The tooltip is recomputed because its state takes
     * the bar's visibility.
     */
    override fun hide() {
        binding.bottomNavigationView.makeGone()
        updateBackgroundBasedOnDestination()
    }

    /**
     * Same as hide: the tooltip follows the bar's new visibility.
     */
    override fun show() {
        binding.bottomNavigationView.makeVisible()
        updateBackgroundBasedOnDestination()
    }

    /**
     * Order of handling: floating player, then the top fragment of the nav host, then an FSK
     * overlay, and only then the default back behaviour.
     */
    override fun onBackPressed() {
        val currentFragment =
            supportFragmentManager.fragments.findNavHostFragmentFromHomeFragment()
                ?.childFragmentManager
                ?.fragments
                ?.lastOrNull()

        // Either consumer returning true ends the back press here.
        if (binding.floatingPlayer.handleBackPressed() ||
            (currentFragment is BackPressConsumer && currentFragment.handleBackPressed())
        ) {
            return
        }

        when {
            // An open PIN settings overlay is removed before the age overlay is checked; each
            // press closes at most one overlay.
            pinSettingsView != null -> {
                binding.errorContainer.let { genericInfoContainer ->
                    genericInfoContainer.removeView(pinSettingsView)
                    genericInfoContainer.makeGone()
                }
                pinSettingsView = null
            }

            notOldEnoughView != null -> {
                binding.errorContainer.let { genericInfoContainer ->
                    genericInfoContainer.removeView(notOldEnoughView)
                    genericInfoContainer.makeGone()
                }
                notOldEnoughView = null
            }

            else -> super.onBackPressed()
        }
    }

    /**
     * On mobile every key goes through unchanged. On other platforms the listed media keys go to
     * the top fragment when it is a KeyEventConsumer. For example, KEYCODE_MEDIA_PLAY then returns
     * the fragment's result and super is skipped; other keys, or a fragment that is not a
     * consumer, fall through to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (isMobile(currentPlatform())) {
            return super.dispatchKeyEvent(event)
        }

        val currentFragment =
            supportFragmentManager.fragments.findNavHostFragmentFromHomeFragment()
                ?.childFragmentManager
                ?.fragments
                ?.lastOrNull()

        // Rebuilt on every key event, for both key-down and key-up events.
        val mediaKeys =
            listOf(
                KeyEvent.KEYCODE_MEDIA_PREVIOUS,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                KeyEvent.KEYCODE_MEDIA_PLAY,
                KeyEvent.KEYCODE_MEDIA_PAUSE,
                KeyEvent.KEYCODE_MEDIA_STOP,
                KeyEvent.KEYCODE_MUTE,
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
                KeyEvent.KEYCODE_MEDIA_REWIND,
                KeyEvent.KEYCODE_MEDIA_NEXT,
                KeyEvent.KEYCODE_ZOOM_IN,
                KeyEvent.KEYCODE_ZOOM_OUT,
            )

        // Whatever the fragment returns is the final result; super is not consulted as a fallback.
        return if (mediaKeys.contains(event.keyCode) && currentFragment is KeyEventConsumer) {
            currentFragment.dispatchKeyEvent(event)
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * Returns the first NavHostFragment among the activity's own fragments, or null. Callers chain
     * with ?. so a null result also gives a null current fragment.
     */
    private fun List<Fragment>.findNavHostFragmentFromHomeFragment(): Fragment? =
        firstOrNull { it is NavHostFragment }

    /**
     * Each resume adds a new disposable for the toolkit initialisation; these are only disposed in
     * onDestroy.
     */
    override fun onResume() {
        super.onResume()

        disposables += playerToolkitInitializer.initialize(this)

        // Registration with the review display manager is paired with unregister in onPause.
        inAppReviewDisplayManager.register(this)
        dalraDexFacade.onResume()
    }

    override fun onPause() {
        super.onPause()

        inAppReviewDisplayManager.unregister(this)
        dalraDexFacade.onPause()
    }

    /**
     * Releases injection, disposes every subscription and ends the deeplink handling started for
     * the latest intent, all after super.onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        Injector.release(this)
        disposables.dispose()
        releaseDeeplinkHandling?.invoke()
    }

    /**
     * Runs only on recreation, after onStart. It rebuilds the tabs without the live start
     * destination and reselects the saved item; getInt returns 0 when the key is missing.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        initBottomNavigation(false)
        val currentlySelectedItemId = savedInstanceState.getInt("key_selected_bottom_nav_item_id")
        selectBottomNavigationItem(this, currentlySelectedItemId)
        // Restored here so that subscribeOnRegWallSuccess can use it without reading the bundle.
        regWallRetryAction = savedInstanceState.getParcelable("tag_reg_wall_retry_action")

        // If the PIN settings overlay was open it is rebuilt. Otherwise the saved retry action is
        // restored and rewired into any PIN dialog the fragment manager has restored, since its
        // listener was not kept.
        if (savedInstanceState.getBoolean("tag_show_fsk_pin_dialog")) {
            showSuccessPinScreen()
        } else {
            val retryAction = savedInstanceState.getParcelable<ChromecastAction.LoadMedia>("tag_fsk_retry_action")
            pinRetryAction = retryAction
            val dialog = getPinDialogFragment()
            if (retryAction != null && dialog != null) {
                setupPinDialog(dialog, retryAction)
            }
        }
    }

    /**
     * Persists the selected tab, whether the PIN settings overlay is open, and both retry actions;
     * the keys match those read in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("key_selected_bottom_nav_item_id", binding.bottomNavigationView.selectedItemId)
        outState.putBoolean("tag_show_fsk_pin_dialog", pinSettingsView != null)
        outState.putParcelable("tag_fsk_retry_action", pinRetryAction)
        outState.putParcelable("tag_reg_wall_retry_action", regWallRetryAction)
    }

    /**
     * The QA crash check runs before anything else. The session id is regenerated and written into
     * the analytics context on every start.
     */
    override fun onStart() {
        if (isQaBuild(buildConfiguration(this).variant) && devicePreferences.isCrashTestEnabled()) {
            throw IllegalStateException("Crash initiated by QA to validate crash/error reporting")
        }
        sessionIdGenerator.generate()
        analytics.analyticsContext.putValue(
            "session_id",
            sessionIdGenerator.sessionId(),
        )
        // A registration failure with IllegalArgumentException is logged and reported instead of
        // crashing the start.
        try {
            connectivityObservable.register()
        } catch (illegalArgumentException: IllegalArgumentException) {
            Timber.d(illegalArgumentException)
            ErrorReporter.report(illegalArgumentException)
        }
        // On mobile the session is initialised and started here and stopped in onStop.
        if (isMobile(currentPlatform())) {
            AgofSession.init(this, getString(R.string.agof_offer_identifier))
            AgofSession.start()
        }
        // super.onStart is called last, after all of the above.
        super.onStart()
    }

    /**
     * Mirrors onStart: connectivity is unregistered and the session stopped before super; the
     * tracker is flushed after super.onStop.
     */
    override fun onStop() {
        connectivityObservable.unregister()

        if (isMobile(currentPlatform())) {
            AgofSession.stop()
        }

        super.onStop()

        tracker.flush()
    }

    /**
     * When the intent's data URI has an anonId query parameter, its value is stored as the
     * anonymous id; with no data or no parameter nothing changes.
     */
    private fun Intent.extractAnonymousId() {
        data?.getQueryParameter("anonId")?.let {
            devicePreferences.setAnonymousId(
                it,
            )
        }
    }

    /**
     * Only the six listed location subtypes lead to a warning; any other WarningUseCaseEvent is
     * ignored.
     */
    private fun handleLocationWarning(locationEvent: WarningUseCaseEvent) {
        when (locationEvent) {
            is CountrySupportedAnonymousUser,
            is CountrySupportedRegisteredUserOutsideHome,
            is CountryNotSupported,
            is EuCountryAnonymousUser,
            is EuCountryFreeUser,
            is EuCountryPlusUser,
            -> {
                showWarning(locationEvent)
            }
        }
    }

    /**
     * DO_NOT_OVERRIDE leaves the location state untouched; any other value is mapped and pushed to
     * locationState.
     */
    private fun checkLocationUseCase() {
        val locationOverride = devicePreferences.locationOverride()
        if (locationOverride != LocationOverride.DO_NOT_OVERRIDE) {
            locationState.notifyLocationState(mapToLocationState(locationOverride))
        }
    }

    /**
     * One unique periodic job that runs every eight hours and only with a connected network.
     */
    private fun scheduleHomeChannelSynchronization() {
        WorkManager.getInstance(baseContext).enqueueUniquePeriodicWork(
            "Home-Channel-Synchronizer",
            ExistingPeriodicWorkPolicy.REPLACE,
            PeriodicWorkRequest.Builder(HomeChannelSynchronizer::class.java, 8L, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build(),
        )
    }

    /**
     * Only the first matching case runs: a requested info screen, then an unsupported web view,
     * then CMP initialisation when the toggle is on. For example, an unsupported web view with CMP
     * enabled reports the web view and skips CMP.
     */
    private fun checkStartupWarnings() {
        val shouldShowUserInfoScreen =
            userInfoScreenChecker.isShowingInfoScreenRequested(InfoScreens.userInfoScreenId())
        val isWebViewSupported = webViewVersionValidator.isWebViewSupported()
        val isCmpEnabled = toggleRouter.isCmpEnabled()
        if (shouldShowUserInfoScreen) {
            viewModel.showUserInfoScreen()
        } else if (!isWebViewSupported) {
            viewModel.onWebViewNotSupported(webViewVersionValidator.webViewVersion())
        } else if (isCmpEnabled) {
            cmpInitializer.initialize(CmpActivityHost.from(this))
        } else {
            Timber.j("Cmp feature toggle is disabled. -- skip --")
        }
    }

    // region FSK plus PIN
    // ---------- FSK plus PIN Start-------------------------------------------------------------------------

    /**
     * Retries the pending Chromecast action after a successful registration wall flow.
     */
    private fun subscribeOnRegWallSuccess(savedInstanceState: Bundle?): Disposable {
        // Each result first checks whether it came from the Chromecast flow or a Chromecast
        // session is active; only a Success result then retries.
        return RegWallEvents.observe().subscribe { regWallResult ->
            val isChromecastFlowOrSessionActive =
                regWallResult.flow == RegWallFlow.CHROMECAST ||
                    chromecastInteractor.isSessionActive()

            // The in-memory retry action wins; the bundle is only a fallback when the field is
            // null.
            if (isChromecastFlowOrSessionActive && regWallResult.status == RegWallStatus.Success) {
                // Check if we are retrying the fsk pin action after the registration wall flow
                (
                    regWallRetryAction
                        ?: savedInstanceState?.getParcelable<ChromecastAction.LoadMedia>("tag_reg_wall_retry_action")
                    )
                    ?.let {
                        // The retry is dispatched with the current user country merged in.
                        retryDorteDexCheckByUser(it)
                    }

                // nullify the retry action after retrying
                regWallRetryAction = null
                // Removing the key from the bundle keeps a later successful result from retrying
                // the same action again.
                savedInstanceState?.remove("tag_reg_wall_retry_action")
            }
        }
    }

    /**
     * Copies the action with authManager's current user country, so the retry carries the country
     * known after registration.
     */
    private fun retryDorteDexCheckByUser(retryAction: ChromecastAction.LoadMedia) {
        chromecastInteractor.dispatch(
            retryAction.copy(userCountry = authManager.userCountry),
        )
    }

    /**
     * The entered pin is converted to Int and put into a copy of the retry action; for example
     * "1234" dispatches pin = 1234. The dialog is then dismissed. Cancelling only dismisses it.
     */
    private fun setupPinDialog(dialog: DorteDexDialogFragment, retryAction: ChromecastAction.LoadMedia) {
        dialog.setOnPinEnteredListener { pin ->
            chromecastInteractor.dispatch(retryAction.copy(pin = pin.toInt()))
            dialog.dismiss()
        }
        dialog.setOnCancelListener { dialog.dismiss() }
    }

    /**
     * Creates and shows a PIN dialog only when none with the tag exists; a repeated error
     * therefore leaves the open dialog in place.
     */
    private fun showDialogFragment(retryAction: ChromecastAction.LoadMedia, shouldShowErrorView: Boolean = false) {
        if (getPinDialogFragment() == null) {
            val pinDialogFragment = DorteDexDialogFragment.newInstance(shouldShowErrorView)
            setupPinDialog(pinDialogFragment, retryAction)
            pinDialogFragment.show(supportFragmentManager, "tag_fsk_pin_dialog")

            // The tracking event fires only when a new dialog is actually shown.
            tracker.track(InteractionEvent("FSK", "pin entry start", uiElement = UiElement.DorteDex))
        }
    }

    /**
     * Shows an error view in the container; its first button hides the container and removes the
     * view. That button subscription lives in disposables.
     */
    private fun showGenericError() {
        var errorView: ErrorView? =
            ErrorView(this).showIn(binding.errorContainer, R.color.black, ErrorType.Generic)
        errorView?.let { view ->
            view.firstButtonObservable.subscribe {
                binding.errorContainer.apply {
                    makeGone()
                    removeView(errorView)
                }
                errorView = null
            }.addTo(disposables)
        }
        binding.errorContainer.makeVisible()
    }

    /**
     * The overlay fills the container. Its close callback removes it, hides the container and
     * clears the field, matching what back press and navigation do.
     */
    private fun showSuccessPinScreen() {
        val view = PinSettingsView(this)

        view.makeGone()
        binding.errorContainer.let { genericInfoContainer ->
            genericInfoContainer.addView(view, -1, -1)
            genericInfoContainer.makeVisible()
            view.setUp(PinDisplayMode.PERSISTABLE_WITH_HIDE_ACTION) {
                genericInfoContainer.removeView(view)
                genericInfoContainer.makeGone()
                pinSettingsView = null
            }
        }
        // Both overlays and the PIN dialog track the same pin entry start event.
        tracker.track(InteractionEvent("FSK", "pin entry start", uiElement = UiElement.DorteDex))

        pinSettingsView = view
    }

    /**
     * Same structure as showSuccessPinScreen, but stored in notOldEnoughView.
     */
    private fun showNotOldEnoughView() {
        val view = NotOldEnoughView(this)

        view.makeGone()
        binding.errorContainer.let { genericInfoContainer ->
            genericInfoContainer.addView(view, -1, -1)
            genericInfoContainer.makeVisible()
            view.setUp(PinDisplayMode.PERSISTABLE_WITH_HIDE_ACTION) {
                genericInfoContainer.removeView(view)
                genericInfoContainer.makeGone()
                notOldEnoughView = null
            }
        }
        tracker.track(InteractionEvent("FSK", "pin entry start", uiElement = UiElement.DorteDex))

        notOldEnoughView = view
    }

    /**
     * Finds the PIN dialog by the tag used in showDialogFragment.
     */
    private fun getPinDialogFragment() =
        supportFragmentManager.findFragmentByTag("tag_fsk_pin_dialog") as DorteDexDialogFragment?

    // endregion

    // region Regwall
    // ---------- Registration Wall Start-------------------------------------------------------------------

    private fun showRegistrationWallForChromecastSession() {
        // Dispatched before the checks below, so Chromecast is told even when the overlay is
        // already on screen.
        chromecastInteractor.dispatch(
            ChromecastAction.RegWallRequested,
        )

        val currentFragment =
            supportFragmentManager.fragments.findNavHostFragmentFromHomeFragment()
                ?.childFragmentManager
                ?.fragments
                ?.lastOrNull()

        // Nothing more happens if the registration overlay is already the top fragment.
        if (currentFragment is RegWallOverlayFragment) {
            return
        }

        navLiveData?.value?.let { navController ->
            val currentDestinationId = navController.currentDestination?.id
            val regWallDestinationId =
                navController.graph.findNode(R.id.regWallOverlayFragment)?.id

            // Navigates only when the current fragment provides registration wall directions and
            // the controller is not already at the overlay node.
            if (currentFragment is RegWallDirectionsProvider && currentDestinationId != regWallDestinationId) {
                navigator.navigate(navController, currentFragment.regWallDirections())
            }
        }
    }

    // endregion

    /**
     * Updates the plus tooltip for the current destination.
     */
    private fun updateBackgroundBasedOnDestination() {
        // For example, with the bar visible on alsalorFragment, getTooltipState receives (true,
        // that id), and true is passed as the second argument. Nothing happens without a
        // controller or a current destination.
        navLiveData?.value?.let { navController ->
            navController.currentDestination?.let { destination ->
                val destinationId = destination.id
                binding.plusTooltip.update(
                    viewModel.getTooltipState(
                        binding.bottomNavigationView.visibility == View.VISIBLE,
                        destinationId,
                    ),
                    destinationId == R.id.alsalorFragment,
                )
            }
        }
    }

    /**
     * The premium item is shown only when the premium flow is visible and plus is enabled by
     * config or toggle; any other combination hides it.
     */
    private fun updatePremiumItemVisibility() {
        binding.bottomNavigationView.apply {
            if (isPremiumFlow && isPremiumItemEnabled()) {
                showMenuItem(this, R.id.action_premium)
            } else {
                hideMenuItem(this, R.id.action_premium)
            }
        }
    }

    /**
     * Either the app config or the feature toggle is enough.
     */
    private fun isPremiumItemEnabled(): Boolean =
        appConfig.isPlusEnabled() || toggleRouter.isPlusFeatureEnabled()

    // region AGOF
    private fun updateInAppReviewAvailability(destination: NavDestination) {
        // Only the eight listed detail and home destinations are eligible; every other destination
        // marks the screen not eligible.
        val isValidScreen =
            when (destination.id) {
                R.id.compilationDetailFragment,
                R.id.formatSeriesDetailFragment,
                R.id.homeFragment,
                R.id.pelvetecDetailsFragment,
                R.id.pelvetecFragment,
                R.id.moreInfoFragment,
                R.id.movieDetailFragment,
                R.id.seriesDetailFragment,
                -> true
                else -> false
            }

        inAppReviewDisplayManager.setScreenEligible(
            isValidScreen,
        )
    }

    // endregion
}
