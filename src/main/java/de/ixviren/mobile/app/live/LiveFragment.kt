package de.ixviren.mobile.app.live

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import audiofocus.AudioFocusDelegate
import audiofocus.AudioFocusOwner
import colors.parseColor
import com.google.android.material.snackbar.Snackbar
import app.analytics.events2.CtaClickEvent
import dagger.hilt.android.lifecycle.withCreationCallback
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.logger.lazyLogger
import app.ui.binding.FragmentLiveBinding
import de.ixviren.mobile.app.epg.ChannelSwitchController
import de.ixviren.mobile.app.epg.EpgAction
import de.ixviren.mobile.app.epg.EpgBottomSheetFragment
import de.ixviren.mobile.app.epg.EpgEvent
import de.ixviren.mobile.app.epg.EpgResumedEvent
import de.ixviren.mobile.app.epg.EpgViewModel
import de.ixviren.mobile.app.epg.ScreenState
import de.ixviren.mobile.app.epg.channeltab.NewEpgChannelSwitchView
import de.ixviren.mobile.app.legacyui.BackPressHandler
import de.ixviren.mobile.app.legacyui.epgDrawerWidth
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.ixviren.mobile.fsk.OverlayType
import de.ixviren.mobile.ui.widget.ButtonLabel
import de.ixviren.mobile.ui.widget.NavAction
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import de.renmezo.pluggable.player.ui.player.ChannelOverlayCallback
import de.renmezo.pluggable.player.ui.player.FskAgeVerificationCallback
import de.renmezo.pluggable.player.ui.player.RegWallEntitlementCallback
import de.renmezo.prirodor.R
import deeplinks.DeepLinkHolder
import device2.DevicePlatform
import errormessages.errorMessageFor
import app.errors3.ErrorPresentation
import app.errors3.MobileDataNotActivatedException
import features.FeatureFlag
import hostui.ActivityCallbacks
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import keyevents.KeyEventDispatcher
import lifecyclelaunch.launchOnViewLifecycle
import app.legacy.navigation.NavigationController
import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NonFatalReport
import app.events3.ScreenEvent
import orientation.OrientationController
import screenorientation.OrientationRequest
import snackbars.errorSnackbar
import snackbars.infoSnackbar
import app.ui.util.SystemUiHelper
import systemui.applyInsetsBottomMargin
import systemui.applyInsetsMargin
import systemui.applyInsetsPadding
import app.tracking.screen.TrackingKey
import trackingutils.emptyString
import trackingutils.toTrackingData

class LiveFragment :
    LiveBaseFragment(),
    KeyEventDispatcher,
    FskAgeVerificationCallback,
    RegWallEntitlementCallback,
    ChannelOverlayCallback,
    AudioFocusDelegate.Listener,
    BackPressHandler,
    AudioFocusOwner,
    LiveStoreOwner {
    private class Inner(message: String) : NonFatalReport.MinorReport(message)

    /**
     * Wraps a possibly null snackbar so every call does nothing when there is none. isShown is
     * evaluated once, when the holder is built, and never changes afterwards; it is false when the
     * snackbar is null.
     */
    private class SnackbarHolder(private val snackbar: Snackbar?, val isNoConnectionErrorSnackbar: Boolean) {
        val isShown = snackbar?.M() ?: false

        fun dismiss() {
            snackbar?.z()
        }

        fun show() {
            snackbar?.a0()
        }
    }

    private val binding by viewBinding(FragmentLiveBinding::bind)

    private val viewModel: LiveViewModel by viewModels()

    @field:Inject
    lateinit var orientation: OrientationController

    @field:Inject
    lateinit var epgAutoDisplayStore: OneShotFlag

    @field:Inject
    lateinit var navigator: NavigationController

    @field:Inject
    lateinit var discoverTabSelector: LiveTabEvents
    /**
     * Read once per fragment instance; a flag change takes effect only for a new instance.
     */
    private val isLiveDiscoveryEnabled by lazy { featureFlags().isEnabled(FeatureFlag.ENABLE_LIVE_DISCOVERY) }

    /**
     * Null when the activity does not implement ActivityCallbacks. The lazy caches its first
     * result, so a first read with no activity stays null for this instance.
     */
    private val hostCallbacks: ActivityCallbacks? by lazy { activity as? ActivityCallbacks }
    private val logger by lazyLogger()

    @field:Inject
    lateinit var systemUiHelper: SystemUiHelper
    private lateinit var audioFocusDelegate: AudioFocusDelegate
    private var snackbarHolder: SnackbarHolder? = null
    private var pendingSnackbar = false
    /**
     * Keeps the live page view to one event per visit; trackLiveView sets it and onPause clears
     * it, except during a configuration change.
     */
    private var trackingSent = false

    /**
     * The EPG view model is created through its factory with this fragment's live store, so both
     * view models work on the same store.
     */
    private val epgViewModel: EpgViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<EpgViewModel.Factory> { factory ->
                factory.create(liveStore())
            }
        }
    )
    /**
     * Read once; it does not follow a configuration change unless the fragment is recreated.
     */
    private val isPortrait by lazy { resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT }
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(requireContext()) {
            // Created in onCreate so it exists before onResume requests focus and onPause abandons
            // it.
            audioFocusDelegate = AudioFocusDelegate(this, this@LiveFragment)
        }

        // Only on restore; the callback applies the default orientation, but only if the fragment
        // is resumed at that point.
        if (savedInstanceState != null) {
            orientationManager().restore(orientation) { resumeHostUi() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases what the orientation manager holds for this fragment; pairs with the restore in
        // onCreate.
        orientationManager().release()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentLiveBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupEpgView()

        getLiveInclude().livePlayerView.apply {
            setFskAgeVerificationCallback(this@LiveFragment)
            setRegWallEntitlementCallback(this@LiveFragment)
            setChannelOverlayCallback(this@LiveFragment)
            setEpgView(getLiveInclude().epgNowView)
        }

        // Runs only on a first creation, not when restoring from saved state.
        savedInstanceState ?: viewModel.onFirstCreate()

        viewModel.viewState().observe(viewLifecycleOwner, ::render)

        setOpenedFromMenu(viewModel.previousBottomNavMenu() != null)

        // Stream errors are rethrown as IllegalStateException instead of being ignored.
        val intentsDisposable = getLiveInclude().livePageView.intentsObservable.subscribe(
            { viewModel.process(it) },
            { error -> throw IllegalStateException("Failed to observe LiveIntents, cause: $error") }
        )

        disposables.addAll(
            intentsDisposable,
            getLiveInclude().errorView.firstButtonObservable.subscribe(
                { viewModel.retry() },
                { error -> throw IllegalStateException("Failed to observe Retry or Enable DATA requests, cause: $error") }
            )
        )

        with(orientation) {
            // The EPG opens on start only on a landscape tablet, and only if the one-shot flag is
            // set or the fragment is being restored.
            val shouldAutoOpenEpg = isLandscape() && DevicePlatform.of(this@LiveFragment).isTablet() &&
                (epgAutoDisplayStore.isSet() || savedInstanceState != null)
            viewModel.process(
                if (shouldAutoOpenEpg) {
                    LiveIntent.EpgOpenedOnStart
                } else {
                    LiveIntent.EpgClosedOnStart
                }
            )
        }

        // The drawer listener exists only on landscape tablets, and other layouts lock the drawer
        // closed. A missing drawer layout here is reported as a minor non-fatal instead of
        // crashing.
        if (DevicePlatform.of(this).isTablet() && orientation.isLandscape()) {
            getLiveInclude().epgDrawerLayout?.a(object : DrawerLayout.DrawerListener {
                override fun a(drawerView: View) {
                    viewModel.process(LiveIntent.EpgDrawerOpened)
                }

                override fun b(drawerView: View) {
                    viewModel.process(LiveIntent.EpgDrawerClosed)
                }

                override fun onDrawerStateChanged(newState: Int) {
                    if (newState == DrawerLayout.STATE_SETTLING &&
                        getLiveInclude().epgDrawerLayout?.B(Gravity.START) != true
                    ) {
                        viewModel.process(LiveIntent.EpgDrawerSettling)
                    }
                }

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                }
            }) ?: ErrorReportRegistry.report(Inner("Epg overlay drawer layout is null"))
        } else {
            setDrawerEnabled(false)
        }

        // Started is sent only on a first creation; a restored fragment keeps the state its view
        // model already has.
        savedInstanceState ?: viewModel.process(LiveIntent.Started)

        observeErrorType()
        observeControlsVisibility()
    }

    override fun liveStore() = viewModel.store()

    override fun trackingKey() = TrackingKey.Live

    override fun regWallDirections(): NavDirections {
        return LiveFragmentDirections.actionToAuthentication(
            AuthenticationArgs(AuthenticationFragmentState.REGWALL_LIVE, AuthEntryPoint.LIVE_FRAGMENT)
        )
    }

    /**
     * The drawer stays disabled while the persistable overlay is up and is re-enabled from the
     * overlay's callback.
     */
    override fun onNotOldEnough() {
        setDrawerEnabled(false)
        getLiveInclude().overlayNotOldEnoughView.showOverlay(OverlayType.PERSISTABLE) { setDrawerEnabled(true) }
        trackPageView(ScreenEvent("FSK", "not old enough"))
    }

    /**
     * Same as onNotOldEnough, but the PIN overlay is dismissible.
     */
    override fun onPinRequired() {
        setDrawerEnabled(false)
        getLiveInclude().overlayPinSettingsView.showOverlay(OverlayType.DISMISSIBLE) { setDrawerEnabled(true) }
        trackPageView(ScreenEvent("FSK", "pin entry start"))
    }

    override fun onChannelOverlayClosed() {
        viewModel.process(LiveIntent.ChannelOverlayClosed)
    }

    override fun onUpsellButtonClicked(buttonText: String, isRegistrationRequired: Boolean) {
        trackButtonClick(buttonText)

        // Registration required leads to login, otherwise to alsalor; both paths first tell the
        // view model the user is leaving.
        when (isRegistrationRequired) {
            true -> startLoginFlow()
            false -> startUpsellFlow()
        }
    }

    private fun startLoginFlow() {
        viewModel.process(LiveIntent.NavigatedAway)
        navigator
            .navigate(
                findNavController(),
                LiveFragmentDirections.actionToAuthentication(
                    AuthenticationArgs(AuthenticationFragmentState.LOGIN, AuthEntryPoint.LIVE_FRAGMENT)
                )
            )
    }

    private fun startUpsellFlow() {
        viewModel.process(LiveIntent.NavigatedAway)
        navigator.navigate(
            findNavController(),
            LiveFragmentDirections.actionToAlsalor(AlsalorEntryPoint.LIVE)
        )
    }

    override fun providePlayerViewModel() = viewModel.playerViewModel()

    override fun onPinSettingsRequested() {
        viewModel.process(LiveIntent.PinSettingsRequested)
    }

    override fun applyWindowInsets() {
        with(getLiveInclude()) {
            liveHeaderContainer?.applyInsetsPadding()
            errorView.applyInsetsMargin(bottom = arrayOf(R.dimen.bottom_navigation_view_height))
            epgNowView?.applyBottomInsets(R.dimen.bottom_navigation_view_height, R.dimen.live_tv_bottom_padding)
            epgNavigationView?.let { it.applyInsetsPadding(R.dimen.bottom_navigation_view_height) }
            liveBottomContainer?.let { it.applyInsetsBottomMargin(R.dimen.bottom_navigation_view_height) }
        }
    }

    override fun screenName() = "Live"

    override fun pageName() = "Live"

    override fun screenOrientation(): OrientationRequest = getOrientationState()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreen(
            if (ReminderDeepLinkHelper.isFromReminder()) {
                "epg reminder"
            } else {
                "-1"
            }
        )
    }

    /**
     * The pending deep link is taken and cleared before super.onResume, so the base class sees it
     * and it is used only once.
     */
    override fun onResume() {
        DeepLinkHolder.also {
            val deeplink = it.pendingDeeplink()
            it.setPendingDeeplink(null)
            setDeeplink(deeplink)
        }

        super.onResume()
        setOpenedFromMenu(false)

        viewModel.resetLiveStream()

        // The "epg reminder" screen value set in onAttach lasts only until the first resume, after
        // which the screen is "-1".
        setScreen("-1")

        audioFocusDelegate.requestFocus()

        (epgViewModel.screenState().value as? ScreenState.Loaded)?.braroRa?.let {
            it.push(EpgResumedEvent)
        }
    }

    override fun onPause() {
        super.onPause()
        // A configuration change keeps trackingSent, so rotating does not send the live page view
        // a second time.
        if (!isChangingConfigurationsFlag()) {
            trackingSent = false
        }
        audioFocusDelegate.abandonFocus()
    }

    override fun onStop() {
        super.onStop()
        // The view model is told whether this stop comes from a configuration change.
        viewModel.onFragmentStopped(requireActivity().isChangingConfigurations)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player view callbacks are cleared so the player view no longer refers to this
        // fragment once its view is gone.
        resetEpgLayout()
        snackbarHolder?.dismiss()
        getLiveInclude().livePlayerView.apply {
            setFskAgeVerificationCallback(null)
            setRegWallEntitlementCallback(null)
            setChannelOverlayCallback(null)
        }
        disposables.e()
    }

    override fun onSportsRequested() {
        discoverTabSelector.select("Sport")
        // redirect to discover tab
        bottomNavController().select(BottomNavMenu.DISCOVER)
    }

    /**
     * Order matters: open EPG drawer, pin overlay, not-old-enough overlay, close back to the
     * previous menu, exit fullscreen, then the home fallback. Returns false when the fragment is
     * not attached.
     */
    override fun handleBackPressed(): Boolean {
        if (activity == null || !isAdded) {
            return false
        } else {
            if (DevicePlatform.of(this).isTablet() && orientation.isLandscape() &&
                requireNotNull(getLiveInclude().epgDrawerLayout).B(Gravity.START)
            ) {
                requireNotNull(getLiveInclude().epgDrawerLayout).setDrawerOpen(false)
                return true
            } else if (getLiveInclude().overlayPinSettingsView.visibility == View.VISIBLE) {
                getLiveInclude().overlayPinSettingsView.visibility = View.GONE
                setDrawerEnabled(true)
                return true
            } else if (getLiveInclude().overlayNotOldEnoughView.visibility == View.VISIBLE) {
                getLiveInclude().overlayNotOldEnoughView.visibility = View.GONE
                setDrawerEnabled(true)
                return true
            } else if (viewModel.previousBottomNavMenu() != null) {
                handleClose()
                return true
            } else {
                val wasHandled = viewModel.exitFullscreen(orientation)
                // With live discovery enabled, an unhandled back press returns false so the host
                // handles it; otherwise it switches to the home tab and consumes the press.
                if (!wasHandled && !featureFlags().isEnabled(FeatureFlag.ENABLE_LIVE_DISCOVERY)) {
                    bottomNavController().select(BottomNavMenu.HOME)
                    return true
                } else {
                    return wasHandled
                }
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent) = getLiveInclude().livePlayerView.dispatchKeyEvent(event)

    private fun getLiveInclude() = binding.livePageInclude

    private fun setupEpgView() {
        // Layouts without the EPG strip skip the whole EPG setup.
        val epgNowView = binding.livePageInclude.epgNowView ?: return
        epgNowView.setup(object : ChannelSwitchController {
            override fun isActive() = epgViewModel.isActive()

            override fun observeTimeslotState() = epgViewModel.timeslotState()

            override fun handleIntent(intent: EpgAction) {
                epgViewModel.dispatch(intent)
            }

            override fun setSlideState(timeslot: NewEpgChannelSwitchView.Timeslot) {
                epgViewModel.selectTimeslot(timeslot)
            }
        })

        val screenStates = epgViewModel.screenState()
        launchOnViewLifecycle {
            screenStates.collect { state ->
                epgNowView.updateState(state)
            }
        }

        val events = epgViewModel.events()
        launchOnViewLifecycle {
            events.collect { event ->
                event.consume {
                    when (it) {
                        is EpgEvent.ScrollToChannel -> {
                            epgNowView.scrollToChannel(it.target)
                        }
                    }
                }
            }
        }
    }

    /**
     * In the Loaded branch, the error and reg-wall cases use return, which leaves render itself.
     * livePageView.renderState(state) at the end then never runs for those two states. Only the
     * normal Loaded path, Loading and Error reach it.
     */
    private fun render(state: LiveViewState) {
        when (state) {
            is LiveViewState.Loading -> {
                getLiveInclude().livePageLoadingIndicator.visibility = View.VISIBLE
                hideErrorPage()
                applyRequestedOrientation()
                getLiveInclude().epgNowView?.visibility = View.GONE
                getLiveInclude().livePlayerView.visibility = View.GONE
            }
            is LiveViewState.Loaded -> {
                // Tracked only when metadata exists and tracking is not suppressed; trackLiveView
                // also skips repeats.
                state.trackingMetadata?.let {
                    if (!isTrackingSuppressed()) {
                        trackLiveView(it)
                    }
                }

                // Coming back online dismisses only the no-connection snackbar; recoverable or
                // transient snackbars stay.
                if (state.isOnline) {
                    snackbarHolder?.apply {
                        if (isNoConnectionErrorSnackbar) dismiss()
                    }
                }

                with(state) {
                    when {
                        error != null -> {
                            handleError(
                                throwable = error
                            )
                            getLiveInclude().toolbarInclude?.toolbar?.visibility = View.GONE
                            return
                        }
                        isRegWallRequired -> {
                            logger.tag("RegWall").debug()?.log(null) { "Showing registration wall before starting a playback" }
                            // The view model is told the reg wall was shown before navigating to
                            // it.
                            viewModel.process(LiveIntent.RegWallShown)
                            showRegWall()
                            return
                        }
                        else -> {
                            setFabColor(parseColor(brandColor))
                            getLiveInclude().toolbarInclude?.toolbar?.visibility = View.VISIBLE

                            if (!isEpgOverlayShown) {
                                resetEpgLayout()
                            } else {
                                showEpgOverlay()
                            }

                            // The drawer is locked closed when the state says so or while the pin
                            // overlay is visible, so it cannot be opened over PIN entry.
                            if (DevicePlatform.of(this@LiveFragment).isTablet() && orientation.isLandscape()) {
                                val drawerLayout = requireNotNull(getLiveInclude().epgDrawerLayout)
                                drawerLayout.setDrawerLockMode(
                                    if (isDrawerLocked ||
                                        getLiveInclude().overlayPinSettingsView.visibility == View.VISIBLE
                                    ) {
                                        DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                                    } else {
                                        DrawerLayout.LOCK_MODE_UNLOCKED
                                    }
                                )
                                drawerLayout.setDrawerOpen(isEpgDrawerOpen)
                                // The drawer width comes from the smallest screen width in dp.
                                requireNotNull(getLiveInclude().epgNavigationView).layoutParams.width =
                                    epgDrawerWidth(resources.configuration.smallestScreenWidthDp)
                            } else {
                                setDrawerEnabled(false)
                            }

                            // Leaving fullscreen here applies to tablets and to phones in
                            // landscape only.
                            if (shouldExitFullscreen && isFullscreen) {
                                if (DevicePlatform.of(this@LiveFragment).isTablet() || orientation.isLandscape()) {
                                    viewModel.exitFullscreen(orientation)
                                }
                            }

                            getLiveInclude().liveHeaderContainer?.visibility = if (!isFullscreen) View.VISIBLE else View.GONE
                            getLiveInclude().liveBottomContainer?.visibility = if (!isFullscreen) View.VISIBLE else View.GONE
                            if (isFullscreen) {
                                hideSystemUi()
                                // In tablet portrait fullscreen, the EPG strip is hidden and the
                                // page view is told fullscreen was entered.
                                if (DevicePlatform.of(this@LiveFragment).isTablet() && isPortrait) {
                                    getLiveInclude().epgNowView?.visibility = View.GONE

                                    getLiveInclude().livePageView.onFullscreenEntered()
                                }
                            } else {
                                getLiveInclude().epgNowView?.visibility = View.VISIBLE
                                showSystemUi()

                                if (DevicePlatform.of(this@LiveFragment).isTablet() && isPortrait) {
                                    getLiveInclude().livePageView.onFullscreenExited()
                                }
                            }
                            getLiveInclude().livePageLoadingIndicator.visibility = View.GONE
                            hideErrorPage()
                            applyRequestedOrientation()
                            // Reported only after the whole normal Loaded state has been applied.
                            viewModel.onRendered()
                        }
                    }
                }
            }
            is LiveViewState.Error -> {
                tracker().trackScreen(ScreenEvent("Error", errorMessageFor(state.throwable)))
                getLiveInclude().livePageLoadingIndicator.visibility = View.GONE
                // A MobileDataNotActivatedException shows no error page; the remaining error
                // handling still runs.
                if (state.throwable !is MobileDataNotActivatedException) {
                    showError(
                        errorType = ErrorPresentation.from(state.throwable, DevicePlatform.of(this))
                    )
                }
                unlockOrientation()
                getLiveInclude().livePlayerView.visibility = View.GONE

                // Phones in landscape hide the host navigation; every other case shows it.
                if (orientation.isLandscape() && DevicePlatform.of(this).isPhone()) {
                    hostCallbacks?.hideNavigation()
                } else {
                    showHostNavigation()
                }

                if (DevicePlatform.of(this).isTablet() && orientation.isLandscape()) {
                    val drawerLayout = requireNotNull(getLiveInclude().epgDrawerLayout)
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    drawerLayout.setDrawerOpen(visible = false, animate = false)
                } else {
                    getLiveInclude().epgNowView?.visibility = View.GONE
                }
            }
        }

        getLiveInclude().livePageView.renderState(state)
    }

    private fun handleClose() {
        if (isLiveDiscoveryOn()) {
            findNavController().e0()
        }
        val previousMenu = viewModel.previousBottomNavMenu()
        // The stored menu is cleared before switching, so a later back press does not return to it
        // again.
        if (previousMenu != null) {
            viewModel.clearPreviousBottomNavMenu()
            bottomNavController().select(previousMenu)
        }
    }

    /**
     * Like the Error state, the error page and the hiding of player and EPG are skipped for
     * MobileDataNotActivatedException, while unlocking, tracking and hiding the loader always
     * happen.
     */
    private fun handleError(throwable: Throwable) {
        val errorType = ErrorPresentation.from(throwable, DevicePlatform.of(this))

        if (throwable !is MobileDataNotActivatedException) {
            showError(
                errorType = errorType,
                isButtonsViewHorizontal = true
            )
            hidePlayerViews()
            if (DevicePlatform.of(this).isTablet() && orientation.isLandscape()) {
                val drawerLayout = requireNotNull(getLiveInclude().epgDrawerLayout)
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                drawerLayout.setDrawerOpen(visible = false, animate = false)
            } else {
                getLiveInclude().epgNowView?.visibility = View.GONE
            }
        }

        unlockOrientation()

        tracker().trackScreen(ScreenEvent("Error", errorMessageFor(throwable)))

        getLiveInclude().livePageLoadingIndicator.visibility = View.GONE
    }

    /**
     * The Loaded state's isFullscreen; false for any other state or none.
     */
    private fun isPlayingLoaded() =
        (viewModel.viewState().e() as? LiveViewState.Loaded)?.isFullscreen ?: false

    /**
     * A snackbar may overlap visible player controls only in portrait outside fullscreen.
     */
    private fun shouldShowErrorSnackbar() = isPortrait && !isPlayingLoaded()

    /**
     * Does nothing when the layout has no EPG drawer.
     */
    private fun setDrawerEnabled(enabled: Boolean) {
        if (getLiveInclude().epgDrawerLayout == null) return

        if (enabled) {
            getLiveInclude().epgDrawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
        } else {
            getLiveInclude().epgDrawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    /**
     * Tablets keep whatever orientation they have; only phones get the requested one.
     */
    private fun applyRequestedOrientation() {
        if (DevicePlatform.of(this).isTablet()) return

        getOrientationState().applyTo(requireActivity())
    }

    /**
     * Same rule as applyRequestedOrientation: tablets are left unchanged.
     */
    private fun unlockOrientation() {
        if (DevicePlatform.of(this).isTablet()) return

        OrientationRequest.Unlocked.applyTo(requireActivity())
    }

    private fun showError(errorType: ErrorPresentation, isButtonsViewHorizontal: Boolean = false) {
        getLiveInclude().livePageView.playerView.setShowingErrorPageInParent(true)
        getLiveInclude().errorView.showError(errorType, isButtonsViewHorizontal)
    }

    private fun showRegWall() {
        navigator.navigate(
            findNavController(),
            LiveFragmentDirections.actionToAuthentication(
                AuthenticationArgs(AuthenticationFragmentState.REGWALL_LIVE, AuthEntryPoint.LIVE_FRAGMENT)
            )
        )
    }

    private fun setupToolbar() {
        with(binding) {
            getLiveInclude().toolbarInclude?.toolbar?.let { toolbar ->
                toolbar.clear()
                val title = toolbar.resources.getString(R.string.navigation_title_live)
                toolbar.setTitle(ButtonLabel.TextLabel(title))
                if (isLiveDiscoveryOn()) {
                    toolbar.setNavigationAction(NavAction.CLOSE, ::handleClose)
                }
            }
        }
    }

    private fun isLiveDiscoveryOn(): Boolean {
        return isLiveDiscoveryEnabled
    }

    /**
     * Acts on the start-gravity drawer; animation is on unless animate is false, as on the error
     * paths.
     */
    private fun DrawerLayout.setDrawerOpen(visible: Boolean, animate: Boolean = true) {
        if (visible) {
            I(Gravity.START, animate)
        } else {
            d(Gravity.START, animate)
        }
    }

    /**
     * Proceeds when there is no error, no holder yet, or the held snackbar was not shown at
     * creation; otherwise the current snackbar stays as it is. A null errorType falls through to
     * the last branch and dismisses.
     */
    private fun showErrorSnackbar(errorType: ErrorPresentation?) {
        if (errorType == null || snackbarHolder == null || !snackbarHolder!!.isShown) {
            // While the player controls are visible the snackbar is not shown right away,
            // it is kept to be shown once the controls are hidden.
            val arePlayerControlsVisible = getLiveInclude().livePlayerView
                .controlsVisibilityLiveData.e()
                ?: false

            // The no-connection snackbar stays until dismissed and is marked so coming back online
            // can dismiss it.
            if (errorType is ErrorPresentation.NoConnection) {
                // The error type's title is the text of the snackbar.
                snackbarHolder = SnackbarHolder(
                    getLiveInclude().livePageView.errorSnackbar(
                        errorType.title,
                        Snackbar.LENGTH_INDEFINITE,
                        anchor = findBottomNavigationView()
                    ),
                    true
                )
                // With controls visible and no overlap allowed, the snackbar is only created now
                // and shown once the controls hide.
                if (arePlayerControlsVisible && !shouldShowErrorSnackbar()) {
                    // Show the snackbar later, once the controls are hidden.
                    pendingSnackbar = true
                } else {
                    snackbarHolder?.show()
                }
            } else if (errorType is ErrorPresentation.Recoverable ||
                errorType is ErrorPresentation.Transient
            ) {
                snackbarHolder = SnackbarHolder(
                    getLiveInclude().livePageView.infoSnackbar(
                        errorType.message,
                        anchor = findBottomNavigationView()
                    ),
                    false
                )
                if (arePlayerControlsVisible && !shouldShowErrorSnackbar()) {
                    // Show the snackbar later, once the controls are hidden.
                    pendingSnackbar = true
                } else {
                    snackbarHolder?.show()
                }
            } else {
                snackbarHolder?.dismiss()
            }
        }
    }

    private fun setFabColor(fabColor: Int) {
        // The FAB shows only with the bottom-sheet flag on and returns early when the layout has
        // none. Each Loaded render sets the click listener and tint again.
        if (featureFlags().isEnabled(FeatureFlag.ENABLE_EPG_BOTTOM_SHEET_FRAGMENT)) {
            with(binding.livePageInclude.epgFab) {
                if (this == null) return@setFabColor

                visibility = View.VISIBLE

                setOnClickListener {
                    EpgBottomSheetFragment().O(childFragmentManager, "EpgBottomSheetDialogFragment")
                }

                background?.setTint(fabColor)
                backgroundTintList = ColorStateList.valueOf(fabColor)
            }
        } else {
            binding.livePageInclude.epgFab?.visibility = View.GONE
        }
    }

    /**
     * While controls are visible and the snackbar may not overlap them, remember whether one was
     * showing and dismiss it. Once it may show again, re-show from the current error type, then
     * clear the flag so it is shown only once.
     */
    private fun observeControlsVisibility() {
        getLiveInclude().livePageView.playerView.controlsVisibilityLiveData.observe(viewLifecycleOwner) { controlsVisible ->
            if (controlsVisible && !shouldShowErrorSnackbar()) {
                // Remember a shown snackbar so it can be shown again once the controls are hidden.
                pendingSnackbar = snackbarHolder?.isShown ?: false
                snackbarHolder?.dismiss()
            } else {
                if (pendingSnackbar) {
                    showErrorSnackbar(getLiveInclude().livePageView.playerView.errorTypeLiveData.e())
                }

                pendingSnackbar = false
            }
        }
    }

    private fun observeErrorType() {
        getLiveInclude().livePageView.playerView.errorTypeLiveData.observe(viewLifecycleOwner) { errorType ->
            showErrorSnackbar(errorType)
        }
    }

    private fun getOrientationState(): OrientationRequest =
        orientationManager().requestedOrientation() ?: OrientationRequest.Default

    private fun orientationManager() = viewModel.orientationManager()

    private fun findBottomNavigationView(): View? = activity?.findViewById(R.id.bottom_navigation_view)

    private fun hideErrorPage() {
        getLiveInclude().errorView.hideError()
        getLiveInclude().livePageView.playerView.setShowingErrorPageInParent(false)
    }

    private fun hidePlayerViews() {
        getLiveInclude().livePlayerView.visibility = View.GONE
        getLiveInclude().liveStillImage.visibility = View.GONE
        getLiveInclude().livePlayButton.visibility = View.GONE
    }

    private fun showEpgOverlay() {
        getLiveInclude().epgNowView?.let { epgView ->
            with(getLiveInclude()) {
                // Only in portrait and only when the EPG sits in a ConstraintLayout. The player
                // frame is scaled to zero, and the EPG gets 0x0 (match-constraint) params tied to
                // the parent and, if present, the header container.
                if (!orientation.isLandscape() && epgView.parent is ConstraintLayout) {
                    livePlayerFrame?.apply {
                        scaleX = 0.0f
                        scaleY = 0.0f
                    }
                    epgView.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                        l = ConstraintLayout.LayoutParams.PARENT_ID
                        v = ConstraintLayout.LayoutParams.PARENT_ID
                        t = ConstraintLayout.LayoutParams.PARENT_ID

                        liveHeaderContainer?.let { bottomView ->
                            j = bottomView.id
                        }
                    }
                }
            }

            binding.livePageInclude.epgNowView?.refreshLayout()
        }
    }

    /**
     * Reverses showEpgOverlay: the player frame goes back to full scale and the EPG is tied to the
     * content anchor instead of the header.
     */
    private fun resetEpgLayout() {
        getLiveInclude().epgNowView?.let { epgView ->
            with(getLiveInclude()) {
                if (!orientation.isLandscape() && epgView.parent is ConstraintLayout) {
                    livePlayerFrame?.apply {
                        scaleX = 1.0f
                        scaleY = 1.0f
                    }
                    epgView.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                        l = ConstraintLayout.LayoutParams.PARENT_ID
                        v = ConstraintLayout.LayoutParams.PARENT_ID
                        t = ConstraintLayout.LayoutParams.PARENT_ID
                        liveContentAnchor?.let { bottomView ->
                            j = bottomView.id
                        }
                    }
                }
            }
            epgView.refreshLayout()
            epgView.resetPosition()
        }
    }

    private fun hideSystemUi() {
        systemUiHelper.hide()
        hostCallbacks?.hideNavigation()
    }

    private fun showSystemUi() {
        systemUiHelper.show()
        showHostNavigation()
    }

    /**
     * Applied only while resumed, so a restore callback arriving later has no effect.
     */
    private fun resumeHostUi() {
        if (isResumed) OrientationRequest.Default.applyTo(requireActivity())
    }

    private fun showHostNavigation() {
        hostCallbacks?.showNavigation()
    }

    /**
     * Missing trackingId gives TrackingKey.Empty, "ch1" gives TrackingKey.Channel("ch1"), and a
     * missing livestreamId is sent as "no_asset_id".
     */
    private fun trackLiveView(trackingMetadata: LiveTrackingMetadata) {
        if (!trackingSent) {
            setTrackingParameters(
                toTrackingData(
                    mapOf(
                        "livestreamId" to trackingMetadata.livestreamId,
                        "mediaId" to trackingMetadata.mediaId
                    )
                )
            )
            val trackingId = trackingMetadata.trackingId ?: emptyString()
            val trackingKey = if (trackingId.length > 0) TrackingKey.Channel(trackingId) else TrackingKey.Empty
            val assetId = trackingMetadata.livestreamId ?: "no_asset_id"
            val pageReferrer = pageReferrer()
            val previousPage = previousPage()
            trackPageView(ScreenEvent("Live", "Live", pageReferrer, previousPage, assetId, trackingKey))
            trackingSent = true
        }
    }

    private fun trackButtonClick(buttonText: String) {
        tracker().trackClick(
            CtaClickEvent(
                buttonText,
                contentName = "Live",
            )
        )
    }
}
