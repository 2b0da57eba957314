/*
 * Runs the live TV page: it inflates and binds LivePageBinding, forwards view intents and
 * lifecycle events to the injected LiveViewModel, and draws each LiveViewState it emits as a
 * loading, loaded or error screen. Lifecycle callbacks carry the wish to play across view
 * recreation through the shouldStartPlayback, playbackStarted and openedFromReminder flags and
 * LivePlaybackState, and renderState uses them to start playback at most once per start. Player
 * callbacks lead to the PIN overlay, upsell and registration screens. Two LiveData observers share
 * customToolbarHolder and pendingErrorSnackbar, so an error snackbar hidden while player controls
 * cover it can be shown again later. On tablets in landscape an EPG drawer is locked, opened and
 * reported to the view model as the state asks.
 */
package de.renmezo.playerpluggable.testapp.live

import agof.AgofCode
import agoftracking.AgofTrackable
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.findNavController
import audiofocus.AudioFocusDelegate
import audiofocus.KeyEventHandler
import bindingowner.BindingHolder
import bindingowner.BindingOwner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import coreui.SystemUiHelper
import coreui.applyWindowInsetsMargin
import coreui.applyWindowInsetsPadding
import coreui.fitSystemWindowInsets
import coreui.gone
import coreui.visible
import coreui.visibleOrGone
import databinding.LivePageBinding
import de.ixviren.ui.ToolbarContent
import de.ixviren.ui.common.BackPressHandler
import de.ixviren.ui.common.BaseFragment
import de.renmezo.playerpluggable.testapp.navigation.HomeActivity
import de.renmezo.playerpluggable.testapp.navigation.selectBottomNavigationItem
import de.renmezo.pluggable.navigation.model.EntryPoint
import de.renmezo.pluggable.navigation.model.RegWallArgs
import de.renmezo.pluggable.navigation.model.RegWallFlow
import de.renmezo.pluggable.navigation.model.AlsalorEntryPoint
import de.renmezo.pluggable.player.ui.player.PlayerViewModelDelegate
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.ButtonTapEvent
import de.renmezo.tracking.segment.event.PageViewEvent
import de.renmezo.tracking.segment.event.errorDescription
import deeplink.DeeplinkStorage
import device.DeviceInfo
import device.defaultParentPageName
import errorreporting.ErrorReporter
import errors.ErrorType
import errors.SilentErrorException
import dortedex.DismissMode
import injection.ClassQualifier
import injection.Injector
import injectioncontext.GraphContextWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import lifecycleutil.isActiveState
import livetv.ActivityHost
import livetv.AutoplaySetting
import livetv.DiscoverTabSelector
import livetv.EpgReminderState
import livetv.LivePlaybackState
import livetv.LiveViewModel
import livetv.TrackingMetadata
import mvi.StateObserver
import navigation.Navigator
import navigation.Screen
import navigation.ScreenOpener
import playercallback.ChannelOverlayCallback
import playercallback.FskAgeVerificationCallback
import playercallback.RegWallEntitlementCallback
import playerwindow.PlayerWindowInteractor
import screenorientation.CurrentOrientation
import screenorientation.CustomOrientation
import timber.log.Timber
import uiutils.catchupSnackbar
import uiutils.dpToPx
import uiutils.errorSnackbar

/**
 * bind is called in onCreateView and unbind last in onDestroyView, so any code reading binding
 * must run between those two calls.
 */
class LiveFragment : BaseFragment(), AgofTrackable, FskAgeVerificationCallback, RegWallEntitlementCallback,
    ChannelOverlayCallback, AudioFocusDelegate.Listener, BackPressHandler, KeyEventHandler,
    BindingOwner<LivePageBinding> by BindingHolder() {

    /**
     * Each dependency is requested by class with a null name and resolved on first access through
     * the injector delegate.
     */
    private val playerWindowInteractor: PlayerWindowInteractor by injector.inject(Injector.Request(ClassQualifier(PlayerWindowInteractor::class.java, null), Unit))
    private val systemUiHelper: SystemUiHelper by injector.inject(Injector.Request(ClassQualifier(SystemUiHelper::class.java, null), Unit))
    private val playerViewModelDelegate: PlayerViewModelDelegate by injector.inject(Injector.Request(ClassQualifier(PlayerViewModelDelegate::class.java, null), Unit))
    private val orientation: CurrentOrientation by injector.inject(Injector.Request(ClassQualifier(CurrentOrientation::class.java, null), Unit))

    /**
     * The two ScreenOpener fields share one class key, so only the name string tells the home
     * opener from the Pelvetec opener.
     */
    private val homeScreenOpener: ScreenOpener<Screen.Home> by injector.inject(Injector.Request(ClassQualifier(ScreenOpener::class.java, "homeScreenOpener"), Unit))
    private val pelvetecScreenOpener: ScreenOpener<Screen.Pelvetec> by injector.inject(Injector.Request(ClassQualifier(ScreenOpener::class.java, "pelvetecScreenOpener"), Unit))

    /**
     * This is null when the hosting activity is not an ActivityHost, and then every dialog show or
     * hide call through getActivityHostDialog is skipped.
     */
    private val activityHost by lazy { activity as? ActivityHost }

    /**
     * Read once on first access and cached, so it does not follow orientation changes within the
     * same fragment instance.
     */
    private val isPortrait by lazy { resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT }

    /**
     * It collects the subscriptions made in onViewCreated. clear in onDestroyView disposes them
     * but keeps the composite usable for a later view.
     */
    private val disposables = CompositeDisposable()

    private val liveViewModel: LiveViewModel by injector.inject(Injector.Request(ClassQualifier(LiveViewModel::class.java, null), Unit))
    private val discoverTabSelector: DiscoverTabSelector by injector.inject(Injector.Request(ClassQualifier(DiscoverTabSelector::class.java, null), Unit))
    private val navigator: Navigator by injector.inject(Injector.Request(ClassQualifier(Navigator::class.java, null), Unit))

    /**
     * Set once renderState has called startPlayback, so later Loaded states do not start playback
     * again. onStop resets it.
     */
    private var playbackStarted = false
    /**
     * Passed to the first startPlayback call from renderState and then cleared, so only that call
     * is marked as coming from a reminder.
     */
    private var openedFromReminder = false
    /**
     * Computed in onViewCreated for a new view and again in onStop, where it is true only when the
     * activity is changing configuration while the loaded state is playing.
     */
    private var shouldStartPlayback = false

    /**
     * Created in onCreate, so onResume and onPause can request and abandon focus on it.
     */
    private lateinit var audioFocusDelegate: AudioFocusDelegate
    private var customToolbarHolder: SnackbarHolder? = null

    /**
     * True when an error snackbar was held back because player controls were visible where it
     * cannot show. observeControlsVisibility shows it once that changes.
     */
    private var pendingErrorSnackbar = false
    /**
     * Limits trackPlayback to one Live page view per visit. onPause resets it unless a
     * configuration change is under way, so a rotation is not counted as a new visit.
     */
    private var liveEventTracked = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The referrer is only set if the app was opened from an EPG reminder,
        // otherwise the default value "-1" is used
        referrer = if (EpgReminderState.isEpgReminderReferrer()) "epg reminder" else "-1"
    }

    override fun trackingAgofCode() = AgofCode.Live

    override fun trackingName(): String = "Live"

    override fun trackingScreenName(): String = "Live"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        audioFocusDelegate = AudioFocusDelegate(requireContext(), this)
        if (savedInstanceState != null) {
            // Runs only when the fragment is recreated. The callback applies the default
            // orientation only if the fragment is resumed by the time it runs.
            playerWindowInteractor.restore(orientation) {
                if (isResumed) {
                    CustomOrientation.Default.applyTo(requireActivity())
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflation uses a GraphContextWrapper around the fragment's graph, so every view inflated
        // here gets that wrapper as its context.
        return bind(LivePageBinding.inflate(LayoutInflater.from(GraphContextWrapper(requireContext(), graph)), container, false)).root
    }

    override fun defineCustomWindowInsetsHandling() {
        // Bottom insets are padded by the bottom navigation height so content is not hidden behind
        // it. The views reached with ?. exist only in some layout variants.
        binding.let { b ->
            b.toolbarContainer?.fitSystemWindowInsets()
            b.errorView.applyWindowInsetsPadding(paddingBottomDimens = arrayOf(R.dimen.bottom_navigation_view_height))
            b.epgView?.setBottomPaddings(R.dimen.bottom_navigation_view_height, R.dimen.live_tv_bottom_padding)
            b.navView?.fitSystemWindowInsets(R.dimen.bottom_navigation_view_height)
            b.bottomBarPlaceholderContainer?.applyWindowInsetsMargin(R.dimen.bottom_navigation_view_height)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The return value is whatever the player view reports, so keys it does not handle are not
        // consumed here.
        return binding.livePlayerView.dispatchKeyEvent(event)
    }

    override fun onResume() {
        // The current deeplink URI is set before super.onResume runs.
        setUri(DeeplinkStorage.currentUri())

        super.onResume()
        // Set in onViewCreated from isSellelioDetail and cleared here, so only the first Loaded
        // state after a sellelio deep link skips tracking.
        shouldSkipEvent = false
        liveViewModel.onIntent(LiveIntent.Resumed)
        playerViewModelDelegate.onResume()
        // A pending EPG reminder starts playback right away, with true as the second argument,
        // which matches the openedFromReminder flag that renderState passes.
        if (EpgReminderState.pendingReminder() != null) {
            liveViewModel.startPlayback(false, true)
            // Reset referrer so that it's not applied to later live TV page visits
            resetReferrer()
        }
        // Focus is requested on every resume and abandoned in onPause, so the two calls stay
        // paired.
        audioFocusDelegate.requestFocus()
    }

    private fun resetReferrer() {
        referrer = "-1"
        EpgReminderState.setEpgReminderReferrer(false)
    }

    /**
     * Checked in order: close the open EPG drawer on tablet landscape, close the PIN overlay, go
     * back from a sellelio detail to the media library, leave fullscreen, open home. Returns
     * false only when the fragment is detached.
     */
    override fun handleBackPress(): Boolean {
        if (activity != null && isAdded) {
            // requireNotNull throws if the tablet landscape layout has no drawerLayout.
            if (DeviceInfo.isTablet() && orientation.isLandscape() && requireNotNull(binding.drawerLayout).B(GravityCompat.START)) {
                requireNotNull(binding.drawerLayout).setDrawerVisible(false)
                return true
            }
            if (binding.overlayPinSettingsView.visibility == View.VISIBLE) {
                binding.overlayPinSettingsView.gone()
                // The drawer was locked closed while the PIN overlay was shown, so closing the
                // overlay unlocks it again.
                setDrawerLocked(enabled = true)
                return true
            }
            // Allows back navigation to the media library, if user is currently viewing sellelio detail page
            if (isSellelioDetail()) {
                liveViewModel.clearSourcePage()
                pelvetecScreenOpener.open(Screen.Pelvetec)
                return true
            }

            // exitFullscreen reports whether it left fullscreen. When it did not, the home screen
            // is opened, so an added fragment always consumes the back press.
            return liveViewModel.exitFullscreen(orientation).run {
                if (this) {
                    true
                } else {
                    homeScreenOpener.open(Screen.Home)
                    true
                }
            }
        }
        return false
    }

    override fun onStop() {
        super.onStop()
        val changingConfigurations = requireActivity().isChangingConfigurations
        // Activities other than HomeActivity count as task root.
        val isTaskRoot = if (requireActivity() is HomeActivity) (requireActivity() as HomeActivity).isRootInstance() else true
        val loadedState = liveViewModel.getViewStateData().value as? LiveViewState.Loaded
        // For example, rotating while isPlaying is true gives true, and any other stop gives
        // false. The value is also stored in LivePlaybackState.
        shouldStartPlayback = changingConfigurations && loadedState?.isPlaying == true
        LivePlaybackState.setWasPlaying(shouldStartPlayback)
        playbackStarted = false
        openedFromReminder = false
        // Stopped is skipped during configuration changes, and also when a loaded state allows
        // background playback and this is the root instance, so playback can go on in the
        // background.
        if ((loadedState == null || !loadedState.isBackgroundPlaybackEnabled || !isTaskRoot) && !changingConfigurations) {
            liveViewModel.onIntent(LiveIntent.Stopped)
        }
        playerViewModelDelegate.onStop()
    }

    override fun requestCustomOrientation(): CustomOrientation {
        // The player window's requested orientation wins, and CustomOrientation.Default is used
        // when it has none.
        return currentCustomOrientation()
    }

    override fun onPause() {
        super.onPause()
        // configurationChangeHappen comes from the base fragment and is also written to the saved
        // state that onViewCreated reads.
        if (!configurationChangeHappen) {
            liveEventTracked = false
        }
        audioFocusDelegate.abandonFocus()
    }

    private fun setupToolbar() {
        with(binding) {
            // Runs only in layouts that have a player section with a toolbar. reset clears the
            // toolbar before the live title is set.
            playerSection?.toolbar?.run {
                reset()
                setContent(ToolbarContent.Title(resources.getString(R.string.navigation_title_live)))
            }
        }
    }

    private fun resetCustomToolbar() {
        // Tablets keep their orientation, and phones reapply the current custom orientation.
        if (DeviceInfo.isTablet()) return
        currentCustomOrientation().applyTo(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding.livePlayerView.run {
            setFskAgeVerificationCallback(this@LiveFragment)
            setRegWallEntitlementCallback(this@LiveFragment)
            setChannelOverlayCallback(this@LiveFragment)
            setEpgView(binding.epgView)
        }
        // True when the fragment was recreated after a configuration change, which keeps
        // onViewCreated from starting playback again.
        val isConfigurationChange = savedInstanceState?.getBoolean("configurationChangeHappen") ?: false
        val isOpenedFromReminder = EpgReminderState.pendingReminder() != null
        openedFromReminder = isOpenedFromReminder
        // For example, a fresh view with no pending reminder and LivePlaybackState.wasPlaying()
        // true gives true. Any restored configuration change gives false.
        shouldStartPlayback = !isConfigurationChange && (isOpenedFromReminder || LivePlaybackState.wasPlaying())

        // Only a fresh fragment initializes the view model. A restored one keeps the state it
        // already has.
        if (savedInstanceState == null) {
            liveViewModel.initialize()
        }
        // States that arrive while the lifecycle is not active are not drawn. LiveData hands the
        // latest value over again when the observer becomes active.
        liveViewModel.getViewStateData().observe(viewLifecycleOwner, StateObserver<LiveViewState> {
            if (isActiveState(lifecycle.currentState)) {
                renderState(it)
            }
        })

        // When user goes from sellelio to live tab using deep-links, shouldSkipEvent should be marked as true
        shouldSkipEvent = isSellelioDetail() // Reset is done in onResume

        val disposableBag = mutableListOf<Disposable>()
        // Intents from the page view go straight to the view model. A stream error is thrown again
        // as an IllegalStateException from the error handler.
        disposableBag.add(binding.livePageView.getIntentsObservable().subscribe({ intent ->
            liveViewModel.onIntent(intent)
        }, {
            throw IllegalStateException("Failed to observe LiveIntents, cause: $it")
        }))

        // The error view's first button triggers retry.
        disposableBag.add(binding.errorView.firstButtonObservable.subscribe({
            liveViewModel.retry()
        }, {
            throw IllegalStateException("Failed to observe Retry or Enable DATA requests, cause: $it")
        }))
        disposables.addAll(*disposableBag.toTypedArray())

        // Only tablets in landscape start at once, and only with autoplay on or when the fragment
        // is recreated. Every other case starts Idle.
        if (orientation.isLandscape() && DeviceInfo.isTablet() && (AutoplaySetting.isEnabled() || savedInstanceState != null)) {
            liveViewModel.onIntent(LiveIntent.Started)
        } else {
            liveViewModel.onIntent(LiveIntent.Idle)
        }
        if (DeviceInfo.isTablet() && orientation.isLandscape()) {
            // The single-letter callbacks send DrawerOpened and DrawerClosed. When the layout has
            // no drawerLayout, an NPE is reported to ErrorReporter and nothing is thrown.
            binding.drawerLayout?.a(object : DrawerLayout.DrawerListener {

                override fun a(drawerView: View) {
                    liveViewModel.onIntent(LiveIntent.DrawerOpened)
                }

                override fun b(drawerView: View) {
                    liveViewModel.onIntent(LiveIntent.DrawerClosed)
                }

                override fun onDrawerStateChanged(newState: Int) {
                    // DrawerDragged is sent only while the drawer is settling and
                    // B(GravityCompat.START) returns false.
                    if (newState == DrawerLayout.STATE_SETTLING) {
                        if (!binding.drawerLayout!!.B(GravityCompat.START)) {
                            liveViewModel.onIntent(LiveIntent.DrawerDragged)
                        }
                    }
                }

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                }
            }) ?: ErrorReporter.report(NullPointerException("Epg overlay drawer layout is null"))
        } else {
            // Outside tablet landscape the drawer, if present, is locked closed.
            setDrawerLocked(enabled = false)
        }
        playerViewModelDelegate.onViewCreated(savedInstanceState)

        if (savedInstanceState == null) {
            // Created is sent only for a fresh fragment, after the observers and the drawer setup
            // are in place.
            liveViewModel.onIntent(LiveIntent.Created)
        }

        observeErrorType()
        observeControlsVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The snackbar, player callbacks and subscriptions are released before unbind, because
        // each of these steps still reads binding.
        customToolbarHolder?.dismiss()
        playerViewModelDelegate.onDestroyView()
        with(binding.livePlayerView) {
            // Clearing the callbacks leaves the player view with no reference to this fragment.
            setFskAgeVerificationCallback(null)
            setRegWallEntitlementCallback(null)
            setChannelOverlayCallback(null)
        }
        disposables.clear()
        unbind()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the restore call in onCreate.
        playerWindowInteractor.release()
    }

    private fun renderState(state: LiveViewState) {
        when (state) {
            is LiveViewState.Loading -> {
                // Loading hides the player, EPG and error views and shows only the indicator.
                binding.livePageLoadingIndicator.visible()
                hideErrorView()
                resetCustomToolbar()

                binding.epgView?.gone()
                binding.livePlayerView.gone()
            }
            is LiveViewState.Loaded -> {
                state.trackingMetadata?.let { metaData ->
                    if (!shouldSkipEvent) {
                        trackPlayback(metaData)
                    }
                }

                // A connected state dismisses only the no-connection snackbar. Info and warning
                // snackbars stay.
                if (state.isConnected && customToolbarHolder?.isNoConnectionErrorSnackbar == true) {
                    customToolbarHolder?.dismiss()
                }
                when {
                    // These cases are checked in order: upsell, then playback error, then reg
                    // wall. Each returns early, which also skips livePageView.render at the end of
                    // renderState.
                    state.isAlsalorRequired && toggleRouter.isUpsellEnabled() -> {
                        openUpsell()
                        return
                    }
                    //Error case 1 - playback error happens
                    state.error != null -> {
                        handlePlaybackError(state.error!!)
                        binding.playerSection?.toolbar?.gone()
                        return
                    }
                    state.isRegWallRequired -> {
                        Timber.tag("RegWall").a("Showing regwall BEFORE starting playback")
                        liveViewModel.onIntent(LiveIntent.RegWallShown)
                        openRegWallScreen()
                        return
                    }
                }

                binding.playerSection?.toolbar?.visible()
                binding.livePlayerView.visible()

                if (DeviceInfo.isTablet() && orientation.isLandscape()) {
                    requireNotNull(binding.drawerLayout).apply {
                        // The drawer stays locked closed while the state asks for it or while the
                        // PIN overlay is visible, matching the lock set by setDrawerLocked.
                        setDrawerLockMode(if (state.isDrawerLocked || binding.overlayPinSettingsView.visibility == View.VISIBLE) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
                        setDrawerVisible(state.isEpgDrawerOpen)
                    }
                    // The EPG nav view is as wide as the screen's smallest width. For example,
                    // smallestScreenWidthDp 600 gives dpToPx(600) pixels.
                    requireNotNull(binding.navView).layoutParams.width = dpToPx(resources.configuration.smallestScreenWidthDp)
                } else {
                    setDrawerLocked(enabled = false)
                }

                // Fullscreen is left when the state asks for it, but on phones only in landscape.
                if (state.shouldExitFullscreen && state.isFullscreen && (DeviceInfo.isTablet() || orientation.isLandscape())) {
                    liveViewModel.exitFullscreen(orientation)
                }
                with(binding.toolbarContainer) {
                    this?.visibleOrGone(!state.isFullscreen)
                }
                with(binding.bottomBarPlaceholderContainer) {
                    this?.visibleOrGone(!state.isFullscreen)
                }

                if (state.isFullscreen) {
                    // Fullscreen hides the system UI and the host dialog. On portrait tablets it
                    // also swaps to the fullscreen layout without the EPG.
                    pausePlayback()
                    if (DeviceInfo.isTablet() && isPortrait) {
                        binding.epgView?.gone()
                        binding.livePageView.enterFullscreenLayout()
                    }
                } else {
                    binding.epgView?.visible()
                    showPlayer()
                    if (DeviceInfo.isTablet() && isPortrait) {
                        binding.livePageView.exitFullscreenLayout()
                    }
                }

                binding.livePageLoadingIndicator.gone()
                hideErrorView()
                resetCustomToolbar()
                // Playback starts once per view when shouldStartPlayback is set. Otherwise the
                // view model may restore earlier playback.
                if (shouldStartPlayback && !playbackStarted) {
                    liveViewModel.startPlayback(true, openedFromReminder)
                    playbackStarted = true
                    openedFromReminder = false
                } else if (liveViewModel.needsPlaybackRestore()) {
                    liveViewModel.restorePlayback()
                }
            }
            is LiveViewState.Error -> {
                // Every error state is tracked. Only errors that are not SilentErrorException show
                // the error view.
                tracker.track(PageViewEvent("Error", errorDescription(state.throwable)))
                binding.livePageLoadingIndicator.gone()
                if (state.throwable !is SilentErrorException) {
                    showErrorView(ErrorType.fromThrowable(state.throwable))
                }
                resetActivityState()

                binding.livePlayerView.gone()
                // The host dialog is hidden on phones in landscape and shown everywhere else.
                if (orientation.isLandscape() && DeviceInfo.isPhone()) {
                    getActivityHostDialog()?.hide()
                } else {
                    getActivityHostDialog()?.show()
                }

                if (DeviceInfo.isTablet() && orientation.isLandscape()) {
                    // On tablets in landscape the drawer is locked closed and shut without
                    // animation.
                    requireNotNull(binding.drawerLayout).apply {
                        setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                        setDrawerVisible(false, false)
                    }
                } else {
                    binding.epgView?.gone()
                }
            }
        }

        // Reached by Loading, Error and the Loaded paths that did not return early.
        binding.livePageView.render(state)
    }

    private fun trackPlayback(trackingMetadata: TrackingMetadata) {
        if (!liveEventTracked) {
            // Falls back to defaultParentPageName when the metadata has none. An empty result
            // gives AgofCode.None. For example, "Home" gives AgofCode.Custom("Home"), and "" gives
            // None.
            val parentPageName = trackingMetadata.parentPageName ?: defaultParentPageName()
            val page = if (parentPageName.isNotEmpty()) AgofCode.Custom(parentPageName) else AgofCode.None
            // A missing asset id is sent as "no_asset_id". The event goes through
            // setLifeCycleAwareEvent.
            setLifeCycleAwareEvent(PageViewEvent("Live", "Live", referrer, path, trackingMetadata.assetId ?: "no_asset_id", page))
            liveEventTracked = true
        }
    }

    private fun trackButtonTapTracking(buttonText: String) {
        tracker.trackTap(ButtonTapEvent(buttonText, screenName = "Live"))
    }

    override fun onPinEntryRequired() {
        // The drawer is locked closed while the PIN overlay is shown and unlocked again when it
        // is dismissed.
        setDrawerLocked(enabled = false)
        with(binding.overlayPinSettingsView) {
            show(DismissMode.DISMISSIBLE, doOnDismissCallback = {
                setDrawerLocked(enabled = true)
            })
        }
        // The FSK pin entry start page view is sent without an AGOF code.
        setLifeCycleAwareEvent(PageViewEvent("FSK", "pin entry start", page = AgofCode.None))
    }

    /**
     * Reg wall directions for the Chromecast flow, with the live fragment as entry point.
     */
    override fun chromecastRegWallDirections() = LiveFragmentDirections.toRegWall(RegWallArgs(flow = RegWallFlow.CHROMECAST, entrypoint = EntryPoint.LIVE_FRAGMENT))

    override fun onUpsellButtonClicked(buttonText: String, isRegistrationRequired: Boolean) {
        trackButtonTapTracking(buttonText)
        // If registration is required the registration screen is opened, otherwise upsell. The tap
        // is tracked first either way.
        if (isRegistrationRequired) {
            openRegWall()
        } else {
            openUpsell()
        }
    }

    private fun openUpsell() {
        // UpsellRequested is sent before navigating.
        liveViewModel.onIntent(LiveIntent.UpsellRequested)
        navigator.navigate(findNavController(), LiveFragmentDirections.toAlsalor(AlsalorEntryPoint.LIVE))
    }

    override fun onRetryClicked() {
        liveViewModel.onIntent(LiveIntent.RetryClicked)
    }

    override fun openRegWallScreen() {
        // Used when a Loaded state requires the reg wall. The MOBILE_LIVE_TV flow is passed, not
        // the Chromecast one.
        navigator.navigate(findNavController(), LiveFragmentDirections.toRegWall(RegWallArgs(flow = RegWallFlow.MOBILE_LIVE_TV, entrypoint = EntryPoint.LIVE_FRAGMENT)))
    }

    override fun onNotOldEnough() {
        // Same PIN overlay and drawer lock handling as onPinEntryRequired, but with a different
        // FSK tracking label.
        setDrawerLocked(enabled = false)
        with(binding.overlayPinSettingsView) {
            show(DismissMode.DISMISSIBLE, doOnDismissCallback = {
                setDrawerLocked(enabled = true)
            })
        }
        setLifeCycleAwareEvent(PageViewEvent("FSK", "not old enough", page = AgofCode.None))
    }

    override fun openSport() {
        // Preselects the Sport tab, then switches the bottom navigation to Discover.
        discoverTabSelector.select("Sport")
        activity?.selectBottomNavigationItem(R.id.action_discover)
    }

    private fun bottomNavigationView(): BottomNavigationView? {
        // Used as the anchor for error snackbars. It is null when the activity or the view is
        // absent.
        return activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
    }

    private fun isPlayerFullscreen(): Boolean {
        // True only for a Loaded state with isFullscreen set. Loading and Error states give false.
        return liveViewModel.getViewStateData().value is LiveViewState.Loaded &&
            (liveViewModel.getViewStateData().value as LiveViewState.Loaded).isFullscreen
    }

    /**
     * For example, portrait and not fullscreen gives true. Landscape always gives false.
     */
    private fun canShowErrorSnackbar() = isPortrait && !isPlayerFullscreen()

    private fun handleErrorSnackbarBar(errorType: ErrorType?) {
        // A non-null error is ignored while the current holder's wasShown is true. A null error
        // always reaches the dismiss branch.
        if (errorType != null && customToolbarHolder?.wasShown == true) {
            return
        }
        // Missing visibility data counts as controls hidden.
        val areControlsVisible = binding.livePlayerView.controlsVisibilityLiveData.value ?: false
        when (errorType) {
            is ErrorType.NoConnection -> {
                customToolbarHolder = SnackbarHolder(
                    snackbar = binding.livePageView.errorSnackbar(
                        title = errorType.title,
                        duration = Snackbar.LENGTH_INDEFINITE,
                        anchorView = bottomNavigationView()
                    ),
                    isNoConnectionErrorSnackbar = true
                )
                // When visible controls block the snackbar, it is built but only marked pending,
                // and observeControlsVisibility shows it later.
                if (areControlsVisible && !canShowErrorSnackbar()) pendingErrorSnackbar = true else customToolbarHolder?.show()
            }
            is ErrorType.Info, is ErrorType.Warning -> {
                customToolbarHolder = SnackbarHolder(
                    snackbar = binding.livePageView.catchupSnackbar(
                        title = errorType.snackbarMessage,
                        anchorView = bottomNavigationView()
                    ),
                    isNoConnectionErrorSnackbar = false
                )
                if (areControlsVisible && !canShowErrorSnackbar()) pendingErrorSnackbar = true else customToolbarHolder?.show()
            }
            else -> {
                // Any other error type, or null, dismisses the current snackbar.
                customToolbarHolder?.dismiss()
            }
        }
    }

    private fun observeControlsVisibility() {
        binding.livePageView.playerView.controlsVisibilityLiveData.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible && !canShowErrorSnackbar()) {
                pendingErrorSnackbar = customToolbarHolder?.isShown == true
                customToolbarHolder?.dismiss()
            } else {
                if (pendingErrorSnackbar) {
                    handleErrorSnackbarBar(binding.livePageView.playerView.errorTypeLiveData.value)
                }
                pendingErrorSnackbar = false
            }
        }
    }

    private fun observeErrorType() {
        // Each new error type replaces or dismisses the snackbar through handleErrorSnackbarBar.
        binding.livePageView.playerView.errorTypeLiveData.observe(viewLifecycleOwner) { errorType ->
            handleErrorSnackbarBar(errorType)
        }
    }

    private fun pausePlayback() {
        // Called when the state turns fullscreen. It hides the system UI and the host dialog, and
        // showPlayer does the reverse.
        systemUiHelper.hideSystemUi()
        getActivityHostDialog()?.hide()
    }

    private fun showPlayer() {
        systemUiHelper.showSystemUi()
        getActivityHostDialog()?.show()
    }

    private fun getActivityHostDialog(): ActivityHost? {
        return activityHost
    }

    private fun currentCustomOrientation(): CustomOrientation {
        return playerWindowInteractor.requestedOrientation() ?: CustomOrientation.Default
    }

    private fun resetActivityState() {
        // Phones lock orientation after an error. Tablets are left as they are.
        if (DeviceInfo.isTablet()) return
        CustomOrientation.Locked.applyTo(requireActivity())
    }

    private fun showErrorView(errorType: ErrorType, isButtonsViewHorizontal: Boolean = false) {
        // The flag is set before the error view is shown, and hideErrorView clears it after
        // hiding, so the two stay in step.
        binding.livePageView.playerView.setShowingErrorPageInParent(true)
        binding.errorView.show(errorType, isButtonsViewHorizontal)
    }

    private fun hideErrorView() {
        binding.errorView.hide()
        binding.livePageView.playerView.setShowingErrorPageInParent(false)
    }

    private fun handlePlaybackError(throwable: Throwable) {
        val errorType = ErrorType.fromThrowable(throwable)
        // Silent errors skip the error view and the view changes, but orientation reset, tracking
        // and hiding the loading indicator still happen.
        if (throwable !is SilentErrorException) {
            showErrorView(errorType, true)
            hidePlayerViews()
            if (DeviceInfo.isTablet() && orientation.isLandscape()) {
                requireNotNull(binding.drawerLayout).apply {
                    setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    setDrawerVisible(false, false)
                }
            } else {
                binding.epgView?.gone()
            }
        }

        resetActivityState()
        tracker.track(PageViewEvent("Error", errorDescription(throwable)))
        binding.livePageLoadingIndicator.gone()
    }

    private fun isSellelioDetail(): Boolean {
        // Only an exact match of the source page string counts.
        return liveViewModel.sourcePage() == "Pelvetec Detail"
    }

    private fun hidePlayerViews() {
        binding.livePlayerView.gone()
        binding.liveStillImage.gone()
        binding.livePlayButton.gone()
    }

    private fun openRegWall() {
        // Sends UpsellRequested like openUpsell, then goes to registration with the Live screen
        // name.
        liveViewModel.onIntent(LiveIntent.UpsellRequested)
        val directions = LiveFragmentDirections.toRegistration(trackingScreenName())
        navigator.navigate(findNavController(), directions)
    }

    /**
     * true unlocks the drawer and false locks it closed.
     */
    private fun setDrawerLocked(enabled: Boolean) {
        binding.drawerLayout?.let { drawerLayout ->
            if (enabled) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
    }

    // Opens or closes the EPG overlay drawer on the start side
    private fun DrawerLayout.setDrawerVisible(visible: Boolean, animate: Boolean = true) {
        if (visible) I(GravityCompat.START, animate)
        else d(GravityCompat.START, animate)
    }

    private class SnackbarHolder(private val snackbar: Snackbar?, val isNoConnectionErrorSnackbar: Boolean) {
        // Whether the snackbar was already shown when this holder was created
        val wasShown: Boolean = snackbar?.M() ?: false

        val isShown: Boolean
            get() = snackbar?.M() ?: false

        fun dismiss() {
            snackbar?.z()
        }

        fun show() {
            snackbar?.a0()
        }
    }
}
