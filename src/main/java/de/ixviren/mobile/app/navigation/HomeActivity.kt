/*
 * Hosts the app's main screen. It inflates HomeBinding, wires the bottom navigation controller and
 * its NavController, and mounts Compose content for the Chromecast mini controller, the radio mini
 * player, the bottom sheets, the interactivity sheet and the toasts. Every navigation change goes
 * through onDestinationChanged, which updates bar visibility, review eligibility and the upsell
 * tooltip, and tells the Chromecast interactor where the user is. Chromecast view state drives the
 * track selection dialog and error handling: token errors trigger a refresh and retry, age-rating
 * errors show a PIN dialog or an overlay, and registration-wall errors open login. Pending retry
 * actions and open overlays are kept in fields and written to the saved instance state, so they
 * survive recreation.
 */
package de.ixviren.mobile.app.navigation

import activityservices.ActivityService
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import config2.ConfigOverrides
import appfeatures.HomeFeature
import auth.AuthRepository
import backpress.BackPressHandler
import browser.UriConsumer
import build.BuildType
import castevents.CastInfoEvent
import app.cast.dialog.ChromecastViewState
import app.cast.dialog.ChromecastStateStore
import app.cast.dialog.PlayerAction as TrackSelectionAction
import chromecast2.PlayerAction as ChromecastAction
import chromecast2.ChromecastError
import chromecast2.ChromecastView
import chromecast2.ChromecastStatus
import chromecastcontroller.ChromecastControllerState
import com.velririx.vvsplayer.player.Track2
import app.ui.binding.HomeBinding
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.account.sso.AuthenticationFragment
import de.ixviren.mobile.app.interactivity.screen.LocalTracker as LocalInteractivityTracker
import de.ixviren.mobile.app.legacyui.LoginDirectionsProvider
import de.ixviren.mobile.app.legacyui.RatingPromptCounter
import de.ixviren.mobile.app.playback.PlaybackController
import de.ixviren.mobile.app.playback.PlaybackNavigator
import de.ixviren.mobile.app.search.v2.VoiceSearchIntentResolver
import de.ixviren.mobile.cmp.CmpController
import de.ixviren.mobile.fsk.NotOldEnoughView
import de.ixviren.mobile.fsk.OverlayType
import de.ixviren.mobile.fsk.PinSettingsView
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.pluggable.player.ui.multitrack.TrackSelectionDialogFragment
import de.renmezo.prirodor.R
import app.deeplink.DeeplinkHandler
import uw.a_2
import app.braze.inappreview.JoynBrazeManager
import app.braze.inappreview.InAppReviewTracker
import app.nonfatal.NonFatalReportSink
import featureflags.FeatureFlags
import app.eventsink.collectInActivity as collectWithLifecycle
import app.ui.NavigationHelper
import app.dortedex.DorteDexDialogFragment
import health.HealthEvent
import health.HealthEventType
import health.HealthSeverity
import health.HealthSource
import home.HomeEvent
import app.home.HomeViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import dalradex.DalraDexFacade
import dalradex.DalraDexProxy
import app.player.KeyEventHandler
import app.session2.UserManager
import app.tracking2.TrackingConsumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycleutils.repeatWhenStarted
import app.logging.loggerDelegate
import logging.Logger as AppLog
import player.state.AssetStateHolder
import app.legacy.navigation.NavigationController
import navigator.UserState
import navigator.UserStateBus
import app.orientation.StateListener
import ads.nonce.AdNonceTracker
import perf.cancelTrace
import perf.isTraceRunning
import perf.putTraceAttribute
import tracing.startTrace
import tracing.stopTrace
import app.player2.PelneFenReason as FskErrorReason
import app.player2.ToolkitInitializer
import app.prefs.AppPreferences
import radio.RadioPlayerNavigationManager
import app.reminder.ReminderScheduler
import app.reminder.ReminderNotifier as ReminderNotifications
import app.session.SessionIdGenerator
import sessionservices.SessionService
import startup.StartupState
import subscriptions.SubscriptionFeature
import app.eltenia.ElteNiaViewModel
import app.theme.ColorPalette
import app.theme.MobileTheme
import toast.ToastManager
import toast.JoynToastHost
import tracenames.TraceName
import app.tracking10.LegacyTracker
import trackingevents.TrackingEvent
import de.renmezo.pluggable.player.ui.multitrack.SelectionItem as TrackItem
import tracks.TrackItemMapper
import tracks.TrackSelectionListener
import app.identity.UniversalIdProvider
import app.warning.UserInfoScreenChecker
import app.warning.WebViewVersionChecker
import userinfonavigation.UserInfoNavigation
import viewbinding.BindingHolder
import viewbinding.ViewBindingOwner

/**
 * ViewBindingOwner is delegated to BindingHolder, so binding is only usable after initBinding runs
 * in onCreate. Every setup method that reads binding must be called after that point.
 */
class HomeActivity :
    HomeActivityBase(),
    StateListener,
    ViewBindingOwner<HomeBinding> by BindingHolder() {

    @Inject
    lateinit var mediaManager: AssetStateHolder

    @Inject
    lateinit var dalraDexFacade: DalraDexFacade

    @Inject
    lateinit var dalraDexProxy: DalraDexProxy

    @Inject
    lateinit var cmpHandler: CmpController

    @Inject
    lateinit var nonceClient: AdNonceTracker

    @Inject
    lateinit var chromecastInteractor: ChromecastView

    @Inject
    lateinit var chromecastViewStateProvider: ChromecastStateStore

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var deeplinkInteractor: DeeplinkHandler

    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var universalIdManager: UniversalIdProvider

    @Inject
    lateinit var bottomNavController: BottomNavController

    @Inject
    lateinit var directionsBuilder: DirectionsBuilder

    @Inject
    lateinit var primaryNavigationFragmentAccessor: NavigationHelper

    @Inject
    lateinit var appConfigStore: ConfigOverrides

    @Inject
    lateinit var playbackNavigationRequestsHandler: PlaybackController

    @Inject
    lateinit var playbackNavigator: PlaybackNavigator

    @Inject
    lateinit var browser: UriConsumer

    @Inject
    lateinit var activityService: ActivityService

    @Inject
    lateinit var devicePreferences: AppPreferences

    @Inject
    lateinit var playerToolkitInitializer: ToolkitInitializer

    /**
     * Wrapped in a_2 and read through get() only when an intent is handled in handleIntent.
     */
    @Inject
    lateinit var searchIntentResolver: a_2<VoiceSearchIntentResolver>

    @Inject
    lateinit var sessionIdGenerator: SessionIdGenerator

    @Inject
    lateinit var authManager: AuthRepository

    @Inject
    lateinit var errorReporter: NonFatalReportSink

    @Inject
    lateinit var appBuildType: BuildType

    @Inject
    lateinit var joynToastController: ToastManager

    @Inject
    lateinit var tooltipCounterStore: RatingPromptCounter

    @Inject
    lateinit var sessionService: SessionService

    @Inject
    lateinit var tracker: LegacyTracker

    @Inject
    lateinit var userInfoScreenChecker: UserInfoScreenChecker

    @Inject
    lateinit var radioPlayerNavigationManager: RadioPlayerNavigationManager

    @Inject
    lateinit var reminderActionDispatcher: ReminderScheduler

    @Inject
    lateinit var joynInAppReview: InAppReviewTracker

    @Inject
    lateinit var joynBrazeManager: JoynBrazeManager

    @Inject
    lateinit var webViewVersionValidator: WebViewVersionChecker

    @Inject
    lateinit var bottomSheetHost: TrackingConsumer

    @Inject
    lateinit var sessionTracker: UserManager

    /**
     * Both view models are scoped to this activity through viewModels(). elteNiaViewModel is also
     * handed to callers through getBottomSheetViewModel.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    private val elteNiaViewModel: ElteNiaViewModel by viewModels()
    /**
     * Collects the Rx subscriptions made in onCreate and observeUserState, plus one more from each
     * onResume. All of them are disposed together in onDestroy.
     */
    private var disposables = CompositeDisposable()
    private val logger by loggerDelegate()
    /**
     * Last value from homeViewModel.bottomNavVisibility. It is combined with the subscriptions
     * feature flag to decide whether the PLUS menu shows.
     */
    private var isPlusAvailable = false
    /**
     * Overlays currently attached to errorContainer; non-null means shown. onBackPressed,
     * onDestinationChanged and onSaveInstanceState all rely on that.
     */
    private var pinSettingsView: PinSettingsView? = null
    private var notOldEnoughView: NotOldEnoughView? = null
    /**
     * Playback to resend after an age-rating error. It is saved under tag_fsk_retry_action so a
     * restored PIN dialog can be wired to it again.
     */
    private var fskRetryAction: ChromecastAction.StartPlayback? = null
    /**
     * Playback to resend with a user token once the user logs in after the registration wall. It
     * is saved and restored under tag_reg_wall_retry_action.
     */
    private var regWallRetryAction: ChromecastAction.StartPlayback? = null

    /**
     * LiveData calls this while the activity is at least started. The tooltip depends on which
     * menus are visible, so both updates follow every availability change.
     */
    private val plusAvailabilityObserver = Observer<Boolean> { isAvailable ->
        isPlusAvailable = isAvailable
        updatePlusMenuVisibility()
        updatePlusTooltip()
    }

    /**
     * Held in a field so one stable listener instance is registered with the NavController.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ -> onDestinationChanged(destination) }

    /**
     * Turns a resource id into its name with the package name stripped; used only in debug
     * logging. For example, a name such as "<package>:id/homeFragment" becomes ":id/homeFragment".
     * A null id gives null.
     */
    private fun resourceName(id: Int?): String? {
        if (id != null) {
            return resources.getResourceName(id).replace(packageName, "")
        }
        return null
    }

    private fun isSubscriptionsEnabled(): Boolean =
        featureFlags.isEnabled(SubscriptionFeature.ENABLE_SUBSCRIPTIONS)

    /**
     * Only the listed home, detail and overview destinations mark the screen as eligible for
     * in-app review. Every other destination sets eligibility back to false.
     */
    private fun updateInAppReviewEligibility(destination: NavDestination) {
        val isEligible = when (destination.id) {
            R.id.compilationDetailFragment,
            R.id.formatSeriesDetailFragment,
            R.id.homeFragment,
            R.id.pelvetecDetailsFragment,
            R.id.pelvetecOverviewFragment,
            R.id.moreInfoFragment,
            R.id.movieDetailFragment -> true
            else -> false
        }
        joynInAppReview.setEligibleScreen(isEligible)
    }

    /**
     * True when the primary navigation fragment is the authentication screen. canShowRegWall uses
     * this to avoid opening a second wall over it.
     */
    private fun isAuthenticationFragmentShown(): Boolean =
        primaryNavigationFragmentAccessor.findPrimaryNavigationFragment() is AuthenticationFragment

    /**
     * Uses the same tag that showTrackSelection passes to show(), so an existing dialog is found
     * again after recreation.
     */
    private fun findTrackSelectionDialog(): TrackSelectionDialogFragment? =
        supportFragmentManager.findFragmentByTag("TrackSelectionDialogFragment") as TrackSelectionDialogFragment?

    private fun launchDelayed(delayMillis: Long, block: () -> Unit) {
        // Runs in lifecycleScope, so a pending block is dropped if the activity is destroyed
        // before the delay ends.
        lifecycleScope.launch {
            delay(delayMillis)
            block()
        }
    }

    /**
     * Subscribes to global user-state events; the returned disposable goes into disposables. On a
     * logged-in event while a cast session is connected, it resends the playback that the
     * registration wall blocked. It prefers the in-memory action and falls back to the one in the
     * bundle captured in onCreate. Both are cleared afterwards, so a later login does not replay
     * the same request.
     */
    private fun observeUserState(savedInstanceState: Bundle?): Disposable {
        return UserStateBus.events().subscribe { event ->
            val isLoggedIn = event.state == UserState.LoggedIn
            if (chromecastInteractor.value.connectionState.isConnected && isLoggedIn) {
                // Retry the playback that was interrupted by the registration wall
                val retryAction = regWallRetryAction
                    ?: savedInstanceState?.getParcelable<ChromecastAction.StartPlayback>("tag_reg_wall_retry_action")
                if (retryAction != null) {
                    retryWithUserToken(retryAction)
                }
                // Cleared even when no action existed, which keeps the retry a one-shot.
                regWallRetryAction = null
                savedInstanceState?.remove("tag_reg_wall_retry_action")
            }
        }
    }

    private fun navigateToAuthentication(args: AuthenticationArgs) {
        // Navigates only when canShowRegWall allows it. A null direction from the builder is
        // ignored silently.
        if (canShowRegWall()) {
            val directions = directionsBuilder.buildRegWallFragmentDirections(args)
            if (directions != null) {
                requireNavController().navigate(directions)
            }
        }
    }

    /**
     * Opens the wall in on-demand mode with the new player as entry point, and passes the player
     * data along so authentication knows what was being played.
     */
    private fun showRegWall(joynPlayerData: JoynPlayerData) {
        navigateToAuthentication(
            AuthenticationArgs(
                AuthenticationFragmentState.REGWALL_ON_DEMAND,
                AuthEntryPoint.NEW_PLAYER_FRAGMENT,
                joynPlayerData = joynPlayerData
            )
        )
    }

    /**
     * Defers the navigation by 100 ms through launchDelayed rather than navigating directly from
     * inside intent handling.
     */
    private fun showRegWallDelayed(joynPlayerData: JoynPlayerData) {
        logger.debug(null) { "Showing registration wall for player data" }
        launchDelayed(100L) { showRegWall(joynPlayerData) }
    }

    private fun retryWithUserToken(retryAction: ChromecastAction.StartPlayback) {
        // Copies the stored action with the current token from authManager and sends it to the
        // cast interactor. All other fields stay as they were saved.
        chromecastInteractor.accept(retryAction.copy(userToken = authManager.userToken()))
    }

    /**
     * Reads the anonId query parameter from the intent's data URI; for example, a link ending in
     * "?anonId=abc" stores "abc". Intents with no data or without the parameter leave the
     * preferences untouched.
     */
    private fun storeAnonymousId(intent: Intent) {
        val data = intent.data
        if (data != null) {
            val anonId = data.getQueryParameter("anonId")
            if (anonId != null) {
                devicePreferences.setAnonymousId(anonId)
            }
        }
    }

    /**
     * initial is true only on a fresh start with no saved state, and it is passed on to
     * setupBottomNav. requireNavController here throws IllegalArgumentException if the bottom nav
     * controller has no NavController yet.
     */
    private fun setupNavigation(initial: Boolean) {
        updatePlusMenuVisibility()
        val controller = bottomNavController
        controller.setupBottomNav(initial)
        val selectedMenus = controller.getSelectedMenuFlow()
        // Collects the selected-menu flow again each time the activity starts, recomputing the
        // tooltip on every tab change.
        repeatWhenStarted {
            selectedMenus.collect { updatePlusTooltip() }
        }
        requireNavController().addOnDestinationChangedListener(destinationChangedListener)
        // The mini controller's live shortcut opens live TV for the given channel. A null channel
        // id does nothing.
        binding.chromecastMiniController.navigateToLiveListener = { channelId ->
            if (channelId != null) {
                navigator.openLiveTv(channelId, true)
            }
        }
        setupBottomNavigationBackground()
        setupDalraDexCompose()
    }

    private fun setupBottomSheetHost() {
        // State is collected with this activity as lifecycle owner, so collection pauses while the
        // activity is stopped.
        binding.bottomSheetHost.setContent {
            val state = homeViewModel.bottomSheetState
                .collectAsStateWithLifecycle(lifecycleOwner = this@HomeActivity).value
            MobileTheme(ColorPalette.transparent) {
                HomeBottomSheet(state, this@HomeActivity)
            }
        }
    }

    private fun setupChromecastController() {
        binding.chromecastControllerLayout.setContent {
            val state = homeViewModel.chromecastState
                .collectAsStateWithLifecycle(lifecycleOwner = this@HomeActivity).value
            // The background is opaque only while the controller has content to show; Hidden, Idle
            // and Connecting keep it transparent. remember recomputes the color only when state
            // changes.
            val backgroundColor = remember(state) {
                if (state !is ChromecastControllerState.Hidden &&
                    state != ChromecastControllerState.Idle &&
                    state != ChromecastControllerState.Connecting
                ) {
                    ColorPalette.background
                } else {
                    ColorPalette.transparent
                }
            }
            MobileTheme(backgroundColor) {
                ChromecastMiniController(state, this@HomeActivity)
            }
        }
    }

    /**
     * Because && binds tighter than ||, the info screen shows when the flag is on and the checker
     * asks for it, or whenever the WebView is unsupported, whatever the flag. Consent is observed
     * only when the info screen is not shown.
     */
    private fun showUserInfoOrConsent() {
        if (featureFlags.isEnabled(HomeFeature.ENABLE_USER_INFO_SCREEN) &&
            userInfoScreenChecker.shouldShowInfoScreen(appConfigStore.fallback) ||
            !webViewVersionValidator.isWebViewSupported()
        ) {
            showUserInfoScreen()
            return
        }
        observeConsent()
    }

    /**
     * Throws IllegalArgumentException when no NavController is available. All navigation in this
     * class goes through it.
     */
    private fun requireNavController(): NavController = requireNotNull(bottomNavController.getNavController())

    fun getNavController(): NavController = requireNavController()

    fun getBottomSheetViewModel(): ElteNiaViewModel = elteNiaViewModel

    fun resolveResourceName(id: Int?): String? = resourceName(id)

    /**
     * Does nothing when the interactivity bottom sheet flag is off. The session is read once here,
     * so the composable keeps the session that was current at setup time.
     */
    private fun setupDalraDexCompose() {
        if (!featureFlags.isEnabled(HomeFeature.ENABLE_INTERACTIVITY_BOTTOMSHEET)) {
            return
        }
        val session = dalraDexProxy.currentSession()
        binding.dalraDexComposeHolder.setContent {
            // Makes tracker available to the interactivity composables through
            // LocalInteractivityTracker.
            CompositionLocalProvider(LocalInteractivityTracker provides tracker) {
                DalraDexBottomSheet(this@HomeActivity, session)
            }
        }
    }

    /**
     * The entered PIN is parsed with toInt and put in the dorteDex field of a copy of the retry
     * action; the dialog then closes. Cancel only dismisses and sends nothing.
     */
    private fun setupPinDialogListeners(dialog: DorteDexDialogFragment, retryAction: ChromecastAction.StartPlayback) {
        dialog.setPinListener { pin ->
            chromecastInteractor.accept(retryAction.copy(dorteDex = pin.toInt()))
            dialog.dismiss()
        }
        dialog.setCancelListener { dialog.dismiss() }
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun <T : Parcelable> getParcelableExtraCompat(intent: Intent?, key: String, clazz: Class<T>): T? {
        if (intent == null) {
            return null
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return intent.getParcelableExtra(key, clazz)
        }
        val parcelableExtra = intent.getParcelableExtra<Parcelable>(key)
        if (parcelableExtra != null) {
            return parcelableExtra as T
        }
        return null
    }

    /**
     * Uses the same tag that showDorteDexDialog uses, so a dialog restored by the FragmentManager
     * is found here.
     */
    private fun findDorteDexDialog(): DorteDexDialogFragment? =
        supportFragmentManager.findFragmentByTag("tag_fsk_pin_dialog") as DorteDexDialogFragment?

    private fun setupRadioMiniPlayer() {
        binding.radioMiniPlayerCompose.setContent {
            val state = homeViewModel.radioMiniPlayerState
                .collectAsStateWithLifecycle(lifecycleOwner = this@HomeActivity).value
            MobileTheme(ColorPalette.transparent) {
                RadioMiniPlayer(state, this@HomeActivity)
            }
        }
    }

    private fun setupToastHost() {
        binding.toastHost.setContent {
            JoynToastHost(joynToastController)
        }
    }

    /**
     * Does nothing if a PIN dialog is already showing, so repeated error emissions do not stack
     * dialogs. The tracking event is sent only when a new dialog opens. shouldShowErrorView is
     * true for the INVALID_PIN case.
     */
    private fun showDorteDexDialog(retryAction: ChromecastAction.StartPlayback, shouldShowErrorView: Boolean = false) {
        if (findDorteDexDialog() == null) {
            val dialog = DorteDexDialogFragment.newInstance(shouldShowErrorView)
            setupPinDialogListeners(dialog, retryAction)
            dialog.show(supportFragmentManager, "tag_fsk_pin_dialog")
            tracker.track(TrackingEvent("FSK", "pin entry start"))
        }
    }

    private fun showNotOldEnoughView() {
        // Adds a full-size overlay to errorContainer, starting as GONE, and leaves the reveal to
        // showOverlay. The hide callback detaches it, hides the container and clears the field.
        // The field is set last, so onBackPressed and onDestinationChanged can find it and remove
        // it.
        val view = NotOldEnoughView(this)
        view.visibility = View.GONE
        val errorContainer = binding.errorContainer
        errorContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        errorContainer.visibility = View.VISIBLE
        view.showOverlay(OverlayType.PERSISTABLE_WITH_HIDE_ACTION) {
            errorContainer.removeView(view)
            errorContainer.visibility = View.GONE
            notOldEnoughView = null
        }
        view.tracker.track(TrackingEvent("FSK", "pin entry start"))
        notOldEnoughView = view
    }

    private fun showPinSettingsView() {
        // Mirrors showNotOldEnoughView for the age-verification case. A non-null pinSettingsView
        // is what onSaveInstanceState records under tag_show_fsk_pin_dialog.
        val view = PinSettingsView(this)
        view.visibility = View.GONE
        val errorContainer = binding.errorContainer
        errorContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        errorContainer.visibility = View.VISIBLE
        view.showOverlay(OverlayType.PERSISTABLE_WITH_HIDE_ACTION) {
            errorContainer.removeView(view)
            errorContainer.visibility = View.GONE
            pinSettingsView = null
        }
        view.tracker.track(TrackingEvent("FSK", "pin entry start"))
        pinSettingsView = view
    }

    /**
     * Closes the cast player first. It then navigates to the current fragment's login directions
     * only if that fragment provides them, is not itself the authentication screen, and the
     * authentication fragment is not already on the back stack.
     */
    private fun showLoginForChromecast() {
        chromecastInteractor.accept(ChromecastAction.ClosePlayer)
        val fragment = primaryNavigationFragmentAccessor.findPrimaryNavigationFragment()
        if (fragment !is AuthenticationFragment && fragment is LoginDirectionsProvider &&
            !bottomNavController.isInBackStack(R.id.authenticationFragment)
        ) {
            val directions = fragment.loginDirections()
            navigator.navigate(requireNavController(), directions)
        }
    }

    /**
     * Stops the app-start trace only if it is running, so later calls have no effect.
     */
    private fun stopAppStartTrace() {
        val trace = TraceName.AppStart
        if (isTraceRunning(trace.key)) {
            stopTrace(trace.key)
        }
    }

    /**
     * Recomputes the upsell tooltip from the current destination and from whether the bottom bar
     * is visible. With no current destination nothing changes. The last argument marks the alsalor
     * bottom-nav destination.
     */
    private fun updatePlusTooltip() {
        val destination = requireNavController().currentDestination
        if (destination != null) {
            val destinationId = destination.id
            val tooltipView = binding.plusTooltipView
            val showTooltip = homeViewModel.canShowUpsell(
                binding.bottomNavigationView.visibility == View.VISIBLE,
                destinationId
            )
            tooltipView.updateVisibility(
                showTooltip,
                binding.bottomNavigationView,
                destinationId == R.id.bottomNavAlsalorFragment
            )
        }
    }

    /**
     * On a cold start, tags the app-start trace with the attribute for true. Warm starts leave it
     * untouched.
     */
    private fun markColdStartTrace() {
        val startupState = StartupState
        if (startupState.isColdStart()) {
            putTraceAttribute(TraceName.AppStart.key, TraceName.attributeFor(startupState.isColdStart()))
        }
    }

    /**
     * Called from onStart. On a warm start it opens the warm-start trace and tags the home-load
     * trace with the attribute for false. onStop cancels the warm-start trace again.
     */
    private fun startWarmStartTrace() {
        if (StartupState.isWarmStart()) {
            startTrace(TraceName.WarmStart.key)
            putTraceAttribute(TraceName.HomeLoad.key, TraceName.attributeFor(false))
        }
    }

    /**
     * The live fragment keeps whatever visibility the bars already had. For any other destination,
     * the bottom bar and the cast controller are hidden together on account, warning or AGB graph
     * screens, player, deeplink, more-info, interactivity and personalization screens, login or
     * registration flows, and authentication or alsalor opened over HOME or DISCOVER. Every other
     * destination shows both.
     */
    private fun updateBottomBarVisibility(destination: NavDestination, destinationIsLoginOrRegistrationFlow: Boolean) {
        if (destination.id != R.id.liveFragment) {
            val hideBars = destination.parent?.id == R.id.account_graph ||
                destination.parent?.id == R.id.warning_graph ||
                destination.parent?.id == R.id.agb_graph ||
                destination.id == R.id.mediaPlayerFragment ||
                destination.id == R.id.joynPlayerFragment ||
                destination.id == R.id.deeplinkProxyFragment ||
                destination.id == R.id.moreInfoFragment ||
                destination.id == R.id.dalraDexInteractionsFragment ||
                destinationIsLoginOrRegistrationFlow ||
                destination.id == R.id.personalizationSelectionFragment ||
                destination.id == R.id.personalizationSelectionInfoFragment ||
                isAlsalorOverTab(destination) ||
                isAuthenticationOverTab(destination)
            binding.bottomNavigationView.visibility = if (hideBars) View.GONE else View.VISIBLE
            binding.chromecastControllerLayout.visibility = if (hideBars) View.GONE else View.VISIBLE
        }
    }

    private fun updatePlusMenuVisibility() {
        // PLUS shows only when the view model reports it available and the subscriptions feature
        // flag is on.
        bottomNavController.setMenuVisible(BottomNavMenu.PLUS, isPlusAvailable && isSubscriptionsEnabled())
    }

    /**
     * Acts only while the state asks for the audio dialog. A new dialog gets the mapped audio and
     * subtitle lists. An existing dialog, for example one restored after recreation, only gets a
     * fresh listener so that selections reach the current state store.
     */
    private fun showTrackSelection(state: ChromecastViewState) {
        if (state.shouldShowChangeAudioDialog) {
            val existingDialog = findTrackSelectionDialog()
            if (existingDialog == null) {
                // Whether the asset is live is passed to the mapper, and label resource ids are
                // resolved through this activity's resources.
                val audioTracks = state.availableAudioTracks.map { track ->
                    TrackItemMapper.toItem(track, state.vasId?.isLive == true) { resId ->
                        resources.getString(resId)
                    }
                }
                val subtitleTracks = withSubtitleOffOption(state.availableSubtitleTracks).map { track ->
                    TrackItemMapper.toItem(track, state.vasId?.isLive == true) { resId ->
                        resources.getString(resId)
                    }
                }
                val dialog = TrackSelectionDialogFragment.create()
                    .setAudioTracks(audioTracks)
                    .setSubtitleTracks(subtitleTracks)
                dialog.setListener(TrackSelectionHandler(chromecastViewStateProvider))
                dialog.show(supportFragmentManager, "TrackSelectionDialogFragment")
                return
            }
            existingDialog.setListener(TrackSelectionHandler(chromecastViewStateProvider))
        }
    }

    /**
     * Authentication reached from the HOME or DISCOVER tab counts as full-screen and hides the
     * bars. Reached from other tabs, it leaves them visible.
     */
    private fun isAuthenticationOverTab(destination: NavDestination): Boolean =
        destination.id == R.id.authenticationFragment &&
            (isMenuSelected(BottomNavMenu.HOME) || isMenuSelected(BottomNavMenu.DISCOVER))

    /**
     * Same rule as isAuthenticationOverTab, applied to the alsalor screen.
     */
    private fun isAlsalorOverTab(destination: NavDestination): Boolean =
        destination.id == R.id.alsalorFragment &&
            (isMenuSelected(BottomNavMenu.HOME) || isMenuSelected(BottomNavMenu.DISCOVER))

    private fun setupBottomNavigationBackground() {
        binding.bottomNavigationView.setBackgroundResource(R.color.navigation_view_background)
    }

    // Prepends an "off" entry to non-empty subtitle lists and makes sure one entry is selected
    private fun withSubtitleOffOption(tracks: List<Track2>): List<Track2> {
        val result = ArrayList<Track2>()
        if (tracks.isNotEmpty()) {
            val offLabel = resources.getString(R.string.subtitle_off)
            result.add(0, Track2(offLabel, Track2.Role.UNKNOWN, false, true))
            result.addAll(tracks)
        }
        // Example: tracks [German, English] with none selected become [off, German, English], and
        // off is then marked selected. If English was already selected, the list is returned as
        // built. An empty input returns an empty list.
        if (result.firstOrNull { it.isSelected } != null) {
            return result
        }
        result.firstOrNull()?.isSelected = true
        return result
    }

    /**
     * Only Error statuses are handled, in priority order. An invalid JWT refreshes the access
     * token asynchronously and resends the error's retry action on success; a failure is only
     * reported. Otherwise, an age-rating error stores the retry action and shows the matching
     * overlay or PIN dialog. Otherwise, a registration-wall error stores the action for
     * observeUserState and opens login.
     */
    private fun handleChromecastStatus(status: ChromecastStatus?) {
        val error = status as? ChromecastStatus.Error
        if (error != null) {
            if (error.isInvalidJwtError) {
                lifecycleScope.launch {
                    authManager.fetchAccessToken()
                        .onSuccess {
                            AppLog.info("Token refreshed. Next Chromecast playback when in IDLE state will work!")
                            errorReporter.report(CastInfoEvent("TOKEN_REFRESHED_FOR_CHROMECAST_PLAYBACK"))
                            chromecastInteractor.accept((status as ChromecastStatus.Error).retryAction)
                        }
                        .onFailure { e ->
                            val details = "Failed to refresh user token for Chromecast playback: " + e.message
                            errorReporter.report(
                                ChromecastError("Failed to refresh user token for playback", detailMessage = details)
                            )
                        }
                }
                // Returns so an invalid-token error is never also treated as an age-rating or
                // registration-wall error.
                return
            }
            if (error.hasFskError) {
                fskRetryAction = error.retryAction
                // Reasons not listed keep the stored retry action but show nothing.
                when (error.fskError) {
                    FskErrorReason.AGE_VERIFICATION_REQUIRED -> showPinSettingsView()
                    FskErrorReason.NOT_OLD_ENOUGH -> showNotOldEnoughView()
                    FskErrorReason.PIN_REQUIRED -> showDorteDexDialog(error.retryAction)
                    FskErrorReason.INVALID_PIN -> showDorteDexDialog(error.retryAction, true)
                    else -> {}
                }
            } else if (error.isRegWallError) {
                regWallRetryAction = error.retryAction
                showLoginForChromecast()
            }
        }
    }

    /**
     * Reads an integer-array resource of ids into a list; entries that are not resources become 0.
     * recycle releases the TypedArray once the ids have been copied out.
     */
    private fun resourceIds(arrayResId: Int): List<Int> {
        val ids = ArrayList<Int>()
        val array = resources.obtainTypedArray(arrayResId)
        val length = array.length()
        for (index in 0 until length) {
            ids.add(array.getResourceId(index, 0))
        }
        array.recycle()
        return ids
    }

    /**
     * Voice search intents are consumed first. Otherwise, a registration-wall payload takes
     * priority: the wall is shown and the extra is removed from the intent, so later reads of it
     * do not find it. Other intents store the anonymous id and go to the deeplink handler, unless
     * the fallback config asks for the user info screen and has no proceed button text.
     */
    private fun handleIntent(intent: Intent) {
        if (!searchIntentResolver.get().handleIntent(intent, lifecycleScope)) {
            val playerData = getParcelableExtraCompat(intent, "regwall_player_data", JoynPlayerData::class.java)
            if (playerData != null) {
                showRegWallDelayed(playerData)
                intent.removeExtra("regwall_player_data")
                return
            }
            storeAnonymousId(intent)
            val config = appConfigStore.fallback
            if (config == null || !userInfoScreenChecker.shouldShowInfoScreen(config) || config.hasProceedButtonText()) {
                deeplinkInteractor.handleIntent(intent)
            }
        }
    }

    /**
     * Switches to the HOME tab, then navigates to the user info destination through
     * requireNavController.
     */
    private fun showUserInfoScreen() {
        bottomNavController.selectMenu(BottomNavMenu.HOME, true)
        requireNavController().navigate(UserInfoNavigation.userInfoScreen())
    }

    /**
     * The wall may appear only when one of the listed content screens is somewhere in the back
     * stack and the authentication screen is not already in front.
     */
    private fun canShowRegWall(): Boolean {
        val controller = bottomNavController
        return (controller.isInBackStack(R.id.homeFragment) ||
            controller.isInBackStack(R.id.discoverPagerFragment) ||
            controller.isInBackStack(R.id.pelvetecOverviewFragment) ||
            controller.isInBackStack(R.id.formatSeriesDetailFragment) ||
            controller.isInBackStack(R.id.movieDetailFragment) ||
            controller.isInBackStack(R.id.compilationDetailFragment)) && !isAuthenticationFragmentShown()
    }

    private fun observeConsent() {
        if (cmpHandler.isConsentRequired()) {
            // Collects on the IO dispatcher for as long as lifecycleScope lives, forwarding each
            // consent change to elteNiaViewModel. Nothing is collected when consent is not
            // required.
            lifecycleScope.launch(Dispatchers.IO) {
                cmpHandler.consentEvents().collect { consent ->
                    elteNiaViewModel.onConsentChanged(consent)
                }
            }
        }
    }

    /**
     * Runs for every NavController destination change. Besides updating bars, the tooltip and the
     * listeners, it hides errorContainer and dismisses and detaches both FSK overlays, so a PIN or
     * age overlay never stays over a new screen.
     */
    private fun onDestinationChanged(destination: NavDestination) {
        logger.debug(null) {
            "Destination changed to ${resourceName(requireNavController().currentDestination?.id)}"
        }
        // resourceIds reads the typed array on every call, so each navigation reads the three id
        // arrays again.
        val isLoginOrRegistrationFlow = resourceIds(R.array.login_registration_flow_ids).contains(destination.id)
        updateInAppReviewEligibility(destination)
        updateBottomBarVisibility(destination, isLoginOrRegistrationFlow)
        binding.chromecastMiniController.onDestinationChanged()
        radioPlayerNavigationManager.onDestinationChanged(destination)
        val isAccountArea = resourceIds(R.array.account_area_fragment_ids).contains(destination.id)
        val isPremiumSubscriptionFlow = resourceIds(R.array.premium_subscription_flow_ids).contains(destination.id)
        val interactor = chromecastInteractor
        val isLoginOrSubscriptionFlow = isLoginOrRegistrationFlow || isPremiumSubscriptionFlow
        val destinationId = destination.id
        // Tells the cast interactor whether the user is on a live screen, in the account area, or
        // in a login, registration or premium subscription flow.
        interactor.accept(
            ChromecastAction.NotifyNavigation(
                destinationId == R.id.joynPlayerLiveFragment || destinationId == R.id.liveFragment,
                isAccountArea,
                isLoginOrSubscriptionFlow
            )
        )
        binding.errorContainer.visibility = View.GONE
        val pinView = pinSettingsView
        if (pinView != null) {
            pinView.dismissOverlay(OverlayType.PERSISTABLE_WITH_HIDE_ACTION)
            binding.errorContainer.removeView(pinView)
        }
        pinSettingsView = null
        val ageView = notOldEnoughView
        if (ageView != null) {
            ageView.dismissOverlay(OverlayType.PERSISTABLE_WITH_HIDE_ACTION)
            binding.errorContainer.removeView(ageView)
        }
        notOldEnoughView = null
        elteNiaViewModel.onDestinationChanged(destination)
        updatePlusTooltip()
    }

    private fun isMenuSelected(menu: BottomNavMenu): Boolean = bottomNavController.isMenuSelected(menu)

    /**
     * The tooltip depends on bottom bar visibility, so both overrides recompute it after changing
     * the bar.
     */
    override fun showBottomNavigation() {
        binding.bottomNavigationView.visibility = View.VISIBLE
        updatePlusTooltip()
    }

    override fun hideBottomNavigation() {
        binding.bottomNavigationView.visibility = View.GONE
        updatePlusTooltip()
    }

    /**
     * TV builds skip this routing. On other builds, key codes in the list go to the primary
     * fragment when it implements KeyEventHandler, and its return value is used. Every other key
     * takes the default path.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (appBuildType.isTv()) {
            return super.dispatchKeyEvent(event)
        }
        val fragment = primaryNavigationFragmentAccessor.findPrimaryNavigationFragment()
        val mediaKeyCodes = listOf(89, 85, 126, 127, 86, 91, 90, 89, 87, 168, 169)
        if (mediaKeyCodes.contains(event.keyCode) && fragment is KeyEventHandler) {
            return fragment.dispatchKeyEvent(event)
        }
        return super.dispatchKeyEvent(event)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is consumed in this order: collapsing an expanded cast mini controller, the primary
        // fragment's own handler, an open PIN settings overlay, then a not-old-enough overlay.
        // Only if none of these applies does the default back run. The overlays are detached
        // directly here, without dismissOverlay.
        val fragment = primaryNavigationFragmentAccessor.findPrimaryNavigationFragment()
        if (!binding.chromecastMiniController.collapseIfExpanded() &&
            (fragment !is BackPressHandler || !fragment.handleBackPressed())
        ) {
            if (pinSettingsView != null) {
                val errorContainer = binding.errorContainer
                errorContainer.removeView(pinSettingsView)
                errorContainer.visibility = View.GONE
                pinSettingsView = null
                return
            }
            if (notOldEnoughView != null) {
                val errorContainer = binding.errorContainer
                errorContainer.removeView(notOldEnoughView)
                errorContainer.visibility = View.GONE
                notOldEnoughView = null
                return
            }
            super.onBackPressed()
        }
    }

    /**
     * Order matters here. Binding must be inflated and set before any setup reads it. Navigation
     * is set up before handleIntent because a registration-wall intent navigates through
     * requireNavController. Cast and user-state observers are registered after that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        markColdStartTrace()
        initBinding(HomeBinding.inflate(layoutInflater))
        setContentView(binding.root)
        setupNavigation(savedInstanceState == null)
        setupChromecastController()
        setupRadioMiniPlayer()
        setupBottomSheetHost()
        setupToastHost()
        playbackNavigator.bind(this)
        // Counts a launch only on a fresh start, not on recreation.
        if (savedInstanceState == null) {
            tooltipCounterStore.recordLaunch()
        }
        homeViewModel.bottomNavVisibility.observe(this, plusAvailabilityObserver)
        handleIntent(intent)
        // Emits again only when the track lists, the dialog flag or the playback state change.
        // Changes to other fields therefore do not reopen the dialog or repeat error handling.
        disposables += chromecastViewStateProvider.asObservable()
            .distinctUntilChanged { state1, state2 ->
                state1.availableAudioTracks == state2.availableAudioTracks &&
                    state1.availableSubtitleTracks == state2.availableSubtitleTracks &&
                    state1.shouldShowChangeAudioDialog == state2.shouldShowChangeAudioDialog &&
                    state1.playbackState == state2.playbackState
            }
            .subscribe { state ->
                showTrackSelection(state)
                handleChromecastStatus(state.playbackState)
            }
        disposables += observeUserState(savedInstanceState)
        // Events are collected along the activity lifecycle. StartPlayback is delayed by 200 ms
        // through launchDelayed, and Refresh recreates the whole activity.
        homeViewModel.events.collectWithLifecycle(this) { event ->
            when (event) {
                is HomeEvent.StartPlayback -> launchDelayed(200L) { playbackNavigationRequestsHandler.openPlaybackRequest(event.request) }
                is HomeEvent.OpenBrowser -> browser.accept(event.url)
                is HomeEvent.ReminderAction -> reminderActionDispatcher.schedule(event.action)
                is HomeEvent.OpenWifiSettings -> startActivity(Intent("android.settings.WIFI_SETTINGS"))
                is HomeEvent.OpenPlayer -> playbackNavigationRequestsHandler.openJoynPlayer(event.data)
                is HomeEvent.OpenUrl -> browser.accept(Uri.parse(event.url))
                is HomeEvent.Refresh -> recreate()
            }
        }
        // Tapping the tooltip disables it in the counter store and switches to the PLUS tab.
        binding.plusTooltipView.setOnTooltipClickListener {
            tooltipCounterStore.disable()
            bottomNavController.selectMenu(BottomNavMenu.PLUS)
        }
        showUserInfoOrConsent()
        ReminderNotifications.createChannel(this)
        reminderActionDispatcher.registerPermissionLauncher()
        joynInAppReview.startCollecting()
        // Stopped at the end of onCreate, so the app-start trace covers all the setup above.
        stopAppStartTrace()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Reports a low-memory warning as a health event through the tracker.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        val event = HealthEvent(
            HealthSource.app(),
            null,
            HealthSeverity.warning(),
            "Low memory",
            HealthEventType.MEMORY_WARNING
        )
        tracker.trackHealthEvent(event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in sync with the newest intent before it is handled.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Braze registration and the DalraDex pause here pair with the registration and resume in
        // onResume.
        joynBrazeManager.unregisterActivity(this)
        dalraDexFacade.pause()
    }

    /**
     * A ClassCastException while restoring framework state is logged and reported rather than
     * crashing, and the activity's own keys are still read afterwards. If the pin-settings overlay
     * was open, it is rebuilt. Otherwise the FSK retry action is restored, and if the framework
     * restored the PIN dialog its listeners are set again.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (e: ClassCastException) {
            logger.error(e) { "Failed to restore instance state" }
            errorReporter.report(StateRestorationError(e))
        }
        regWallRetryAction = savedInstanceState.getParcelable("tag_reg_wall_retry_action")
        if (savedInstanceState.getBoolean("tag_show_fsk_pin_dialog")) {
            showPinSettingsView()
        } else {
            val retryAction = savedInstanceState.getParcelable<ChromecastAction.StartPlayback>("tag_fsk_retry_action")
            fskRetryAction = retryAction
            val dialog = findDorteDexDialog()
            if (retryAction != null && dialog != null) {
                setupPinDialogListeners(dialog, retryAction)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume adds a new initializer disposable to disposables; all of them are disposed
        // only in onDestroy.
        disposables += playerToolkitInitializer.initialize()
        joynBrazeManager.registerActivity(this)
        dalraDexFacade.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys match the ones read in onRestoreInstanceState; null retry actions are stored as
        // null.
        outState.putBoolean("tag_show_fsk_pin_dialog", pinSettingsView != null)
        outState.putParcelable("tag_fsk_retry_action", fskRetryAction)
        outState.putParcelable("tag_reg_wall_retry_action", regWallRetryAction)
    }

    /**
     * The warm-start trace and a new session id are set up before super.onStart. On internal
     * builds, a stored crash request is consumed and an IllegalStateException is thrown.
     */
    override fun onStart() {
        startWarmStartTrace()
        if (appBuildType.isInternal() && devicePreferences.consumeAppCrashRequested()) {
            throw IllegalStateException("Crash initiated by QA to validate crash/error reporting")
        }
        sessionIdGenerator.generate()
        super.onStart()
    }

    override fun onStop() {
        // Cancels the screen-load and warm-start traces and resets StartupState before
        // super.onStop.
        cancelTrace(TraceName.ScreenLoad.key)
        cancelTrace(TraceName.WarmStart.key)
        StartupState.reset()
        super.onStop()
    }

    /**
     * Turns dialog callbacks into actions on the cast state store. Cancel dismisses the audio
     * dialog, the subtitle "off" entry clears subtitles with null, and other items are mapped back
     * to tracks.
     */
    private class TrackSelectionHandler(
        private val chromecastViewStateProvider: ChromecastStateStore
    ) : TrackSelectionListener {

        override fun onSelectionCancelled() {
            chromecastViewStateProvider.accept(TrackSelectionAction.ChangeAudioDialogDismiss)
        }

        override fun onSubtitleTrackSelected(item: TrackItem) {
            chromecastViewStateProvider.accept(
                if (item.isSubtitleOff) {
                    TrackSelectionAction.ChangeSubtitlesTrack(null)
                } else {
                    TrackSelectionAction.ChangeSubtitlesTrack(TrackItemMapper.toTrack(item))
                }
            )
        }

        override fun onAudioTrackSelected(item: TrackItem) {
            chromecastViewStateProvider.accept(TrackSelectionAction.ChangeAudioTrack(TrackItemMapper.toTrack(item)))
        }
    }
}
