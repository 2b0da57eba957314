/*
 * Runs the live TV player screen. It renders each LiveViewState from LiveViewModel and turns input
 * from the player page, error view, EPG drawer and player callbacks back into intents or
 * navigation. An EpgViewModel, built on the same live store, feeds the EPG channel-switch view
 * through flows collected on the view lifecycle. On landscape tablets the EPG sits in a start-edge
 * drawer whose lock mode and open state follow every rendered state; elsewhere it is an inline
 * view that is constrained again when shown or reset. Error snackbars are held back or restored as
 * the player controls appear and hide, using snackbarHolder and pendingSnackbar. The player
 * callbacks and Rx subscriptions set up in onViewCreated are released in onDestroyView.
 */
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
import app.player.AudioFocusController as AudioFocusDelegate
import app.catalog2.VibrantColor
import com.google.android.material.snackbar.Snackbar
import app.analytics.events2.CTAButtonClickEvent
import dagger.hilt.android.lifecycle.withCreationCallback
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.logger.lazyLogger
import app.ui.binding.FragmentLiveBinding
import de.ixviren.mobile.app.epg.ChannelSwitchController
import de.ixviren.mobile.app.epg.EpgAction
import de.ixviren.mobile.app.epg.EpgBottomSheetFragment
import de.ixviren.mobile.app.epg.EpgEvent
import de.ixviren.mobile.app.epg.Resumed as EpgResumedEvent
import de.ixviren.mobile.app.epg.EpgViewModel
import de.ixviren.mobile.app.epg.ScreenState
import de.ixviren.mobile.app.epg.channeltab.NewEpgChannelSwitchView
import backpress.BackPressHandler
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
import app.player.KeyEventHandler as KeyEventDispatcher
import scopes.launchOnViewLifecycle
import app.legacy.navigation.NavigationController
import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NonFatalReport
import app.events3.ScreenEvent
import orientation.OrientationController
import orientation.RequestedOrientation
import snackbars.errorSnackbar
import snackbars.infoSnackbar
import app.ui.util.SystemUiHelper
import systemui.applyInsetsBottomMargin
import systemui.applyInsetsMargin
import systemui.applyInsetsPadding
import app.tracking.screen.TrackingKey
import app.core2.empty as emptyString
import trackingutils.toTrackingData

/**
 * Implements the player callback interfaces itself, so it registers itself on the player view in
 * onViewCreated and must clear those references in onDestroyView to avoid holding a destroyed
 * view.
 */
class LiveFragment :
    LiveBaseFragment(),
    KeyEventDispatcher,
    FskAgeVerificationCallback,
    RegWallEntitlementCallback,
    ChannelOverlayCallback,
    BackPressHandler,
    AudioFocusOwner,
    LiveStoreOwner {
    /**
     * Minor non-fatal report, raised when the landscape tablet layout has no drawer layout to
     * attach the EPG listener to.
     */
    private class Inner(message: String) : NonFatalReport.MinorReport(message)

    /**
     * Pairs an optional snackbar with a flag that marks it as the no-connection snackbar, so
     * render can dismiss just that kind once the state reports the device online again.
     */
    private class SnackbarHolder(private val snackbar: Snackbar?, val isNoConnectionErrorSnackbar: Boolean) {
        /**
         * Evaluated once, when the holder is built, and not updated later; isShownNow reads the
         * live value instead.
         */
        val isShown = snackbar?.isShown ?: false

        /**
         * Read on each access, so observeControlsVisibility sees whether the snackbar is on screen
         * at the moment the controls appear.
         */
        val isShownNow: Boolean
            get() = snackbar?.isShown ?: false

        /**
         * Does nothing when the holder carries no snackbar.
         */
        fun dismiss() {
            snackbar?.dismiss()
        }

        fun show() {
            snackbar?.show()
        }
    }

    /**
     * Binding over the root returned by onCreateView; all view access goes through its liveLayout,
     * via getLiveInclude.
     */
    private val binding by viewBinding(FragmentLiveBinding::bind)

    /**
     * Fragment-scoped view model; its liveStore is also passed to the EpgViewModel factory below,
     * so both view models work on one store.
     */
    private val viewModel: LiveViewModel by viewModels()

    @field:Inject
    lateinit var orientation: OrientationController

    /**
     * Its consumeFlag result decides, once per fresh start, whether the EPG drawer opens by itself
     * on a landscape tablet.
     */
    @field:Inject
    lateinit var epgAutoDisplayStore: OneShotFlag

    @field:Inject
    lateinit var navigator: NavigationController

    /**
     * Receives the tab name before the bottom navigation switches to the discover menu in
     * onSportsRequested.
     */
    @field:Inject
    lateinit var discoverTabSelector: LiveTabEvents
    /**
     * Read on first use and cached for this fragment instance, so a later flag change does not
     * alter toolbar or close behaviour here.
     */
    private val isLiveDiscoveryEnabled by lazy { featureFlags().isEnabled(FeatureFlag.ENABLE_LIVE_DISCOVERY) }

    /**
     * Null when the host activity does not implement ActivityCallbacks; the show and hide
     * navigation calls are then skipped.
     */
    private val hostCallbacks: ActivityCallbacks? by lazy { activity as? ActivityCallbacks }
    private val logger by lazyLogger()

    @field:Inject
    lateinit var systemUiHelper: SystemUiHelper
    /**
     * Created in onCreate; focus is requested in onResume and abandoned in onPause, so it must
     * exist before the first resume.
     */
    private lateinit var audioFocusDelegate: AudioFocusDelegate
    /**
     * Holds the most recently built error or info snackbar; each new error type replaces it, and
     * onDestroyView dismisses it.
     */
    private var snackbarHolder: SnackbarHolder? = null
    /**
     * True while a snackbar waits for the player controls to hide before it is shown.
     */
    private var pendingSnackbar = false
    /**
     * Stops trackLiveView from sending the Live page view more than once; onPause resets it only
     * when the activity is not changing configuration, so a rotation does not send a second page
     * view but a real return does.
     */
    private var trackingSent = false

    /**
     * Built through a Hilt creation callback so the factory gets liveStore(); the producer runs on
     * first access, which reads the LiveViewModel as well.
     */
    private val epgViewModel: EpgViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<EpgViewModel.EpgViewModelFactory> { factory ->
                factory.create(liveStore())
            }
        }
    )
    /**
     * Computed on first use and never recomputed for this instance.
     */
    private val isPortrait by lazy { resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT }
    /**
     * Cleared, not disposed, in onDestroyView, so the same container can take the subscriptions of
     * the next view.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(requireContext()) {
            // Given the context and this fragment, which acts as the AudioFocusOwner.
            audioFocusDelegate = AudioFocusDelegate(this, this@LiveFragment)
        }

        // Only when recreated from saved state: the orientation lock is applied again, and the
        // lambda passed to it calls resumeHostUi, which acts only while the fragment is resumed.
        if (savedInstanceState != null) {
            orientationManager().lockOrientation(orientation) { resumeHostUi() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the callback registered through lockOrientation in onCreate, so it cannot call
        // resumeHostUi on a destroyed fragment.
        orientationManager().clearCallback()
    }

    /**
     * Inflated without attaching to the container; the binding delegate binds to this root later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentLiveBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar and EPG view are set up before any state is observed, because render and the EPG
        // flows write to them.
        setupToolbar()
        setupEpgView()

        // The player view reports age checks, registration walls and overlay closing back to this
        // fragment.
        getLiveInclude().playerView.apply {
            fskAgeVerificationCallback = this@LiveFragment
            regWallEntitlementCallback = this@LiveFragment
            channelOverlayCallback = this@LiveFragment
        }

        // Playback is requested only on a fresh start; after recreation the retained view model
        // already holds its state.
        savedInstanceState ?: viewModel.onPlayRequested()

        // Observed with the view lifecycle owner, so render never runs while no view exists.
        viewModel.liveStateLiveData.observe(viewLifecycleOwner, ::render)

        // A set bottomNavMenu means the screen was opened from a menu; handleBackPressed and
        // handleClose return to that menu.
        setOpenedFromMenu(viewModel.bottomNavMenu != null)

        // A stream error is turned into an IllegalStateException thrown from the error handler
        // instead of being dropped.
        val intentsDisposable = getLiveInclude().livePage.intentsObservable.subscribe(
            { viewModel.sendIntent(it) },
            { error -> throw IllegalStateException("Failed to observe LiveIntents, cause: $error") }
        )

        // Both subscriptions go into disposables so onDestroyView can clear them together; the
        // error view's first button always triggers reload.
        disposables.addAll(
            intentsDisposable,
            getLiveInclude().errorView.firstButtonObservable.subscribe(
                { viewModel.reload() },
                { error -> throw IllegalStateException("Failed to observe Retry or Enable DATA requests, cause: $error") }
            )
        )

        // Auto-open needs a landscape tablet and either the one-shot flag or a restored state.
        // Because of short-circuiting, the flag is consumed only on landscape tablets. A fresh
        // start after the flag was used gives DisableEpgAutoDisplay; a rotation restore gives
        // EnableEpgAutoDisplay.
        with(orientation) {
            val shouldAutoOpenEpg = isLandscape() && DevicePlatform.fromContext(requireContext()).isTablet &&
                (epgAutoDisplayStore.consumeFlag() || savedInstanceState != null)
            viewModel.sendIntent(
                if (shouldAutoOpenEpg) {
                    LivePlayerAction.EnableEpgAutoDisplay
                } else {
                    LivePlayerAction.DisableEpgAutoDisplay
                }
            )
        }

        // The drawer exists only on landscape tablets, so the listener is attached only there;
        // other layouts lock the drawer instead.
        if (DevicePlatform.fromContext(requireContext()).isTablet && orientation.isLandscape()) {
            getLiveInclude().drawerLayout?.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerOpened(drawerView: View) {
                    viewModel.sendIntent(LivePlayerAction.EpgOverlayOpened)
                }

                override fun onDrawerClosed(drawerView: View) {
                    viewModel.sendIntent(LivePlayerAction.EpgOverlayClosed)
                }

                // A settling drawer that is not yet open at the start edge is reported as the EPG
                // starting to open.
                override fun onDrawerStateChanged(newState: Int) {
                    if (newState == DrawerLayout.STATE_SETTLING &&
                        getLiveInclude().drawerLayout?.isDrawerOpen(Gravity.START) != true
                    ) {
                        viewModel.sendIntent(LivePlayerAction.EpgOverlayOpeningStarted)
                    }
                }

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                }
            }) ?: ErrorReportRegistry.report(Inner("Epg overlay drawer layout is null"))
        } else {
            // setDrawerEnabled returns early when the layout has no drawer, so this is safe on
            // phones.
            setDrawerEnabled(false)
        }

        // Runs only on a fresh start, after the auto-display intent above has been sent.
        savedInstanceState ?: viewModel.onStart()

        // Both observers depend on the player view callbacks and snackbar state already set up
        // above.
        observeErrorType()
        observeControlsVisibility()
    }

    /**
     * The same store is given to the EpgViewModel factory.
     */
    override fun liveStore() = viewModel.liveStore

    override fun trackingKey() = TrackingKey.Primary

    /**
     * Leads to the same authentication destination, in REGWALL_LIVE state, that showRegWall opens
     * from render.
     */
    override fun regWallDirections(): NavDirections {
        return LiveFragmentDirections.authenticationAction(
            AuthenticationArgs(AuthenticationFragmentState.REGWALL_LIVE, AuthEntryPoint.LIVE_FRAGMENT)
        )
    }

    override fun onStateChanged() = navigator.navigate(findNavController(), regWallDirections())

    /**
     * The drawer stays locked while the overlay is up; the lambda given to showOverlay unlocks it
     * again.
     */
    override fun onNotOldEnough() {
        setDrawerEnabled(false)
        getLiveInclude().notOldEnoughView.showOverlay(OverlayType.PERSISTABLE) { setDrawerEnabled(true) }
        trackPageView(ScreenEvent("FSK", "not old enough"))
    }

    /**
     * Same drawer handling as onNotOldEnough, but with a dismissible overlay and a different
     * tracked screen.
     */
    override fun onPinRequired() {
        setDrawerEnabled(false)
        getLiveInclude().pinSettingsView.showOverlay(OverlayType.DISMISSIBLE) { setDrawerEnabled(true) }
        trackPageView(ScreenEvent("FSK", "pin entry start"))
    }

    override fun onChannelOverlayClosed() {
        viewModel.sendIntent(LivePlayerAction.ClearAlsaLorOverlay)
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

    /**
     * Playback is stopped before navigating, so the stream does not keep running behind the login
     * screen.
     */
    private fun startLoginFlow() {
        viewModel.sendIntent(LivePlayerAction.StopPlayback)
        navigator
            .navigate(
                findNavController(),
                LiveFragmentDirections.authenticationAction(
                    AuthenticationArgs(AuthenticationFragmentState.LOGIN, AuthEntryPoint.LIVE_FRAGMENT)
                )
            )
    }

    /**
     * Also stops playback first, then opens alsalor with the LIVE entry point.
     */
    private fun startUpsellFlow() {
        viewModel.sendIntent(LivePlayerAction.StopPlayback)
        navigator.navigate(
            findNavController(),
            LiveFragmentDirections.alsalorAction(AlsalorEntryPoint.LIVE)
        )
    }

    /**
     * The player view model comes from the live view model's viewStateProvider.
     */
    override fun providePlayerViewModel() = viewModel.viewStateProvider

    override fun onPinSettingsRequested() {
        viewModel.sendIntent(LivePlayerAction.StopPlayback)
    }

    /**
     * Views that a layout does not contain are skipped through safe calls; the error view always
     * receives insets plus the bottom navigation height.
     */
    override fun applyWindowInsets() {
        with(getLiveInclude()) {
            toolbarContainer?.applyInsetsPadding()
            errorView.applyInsetsMargin(bottom = arrayOf(R.dimen.bottom_navigation_view_height))
            epgNowView?.applyPaddings(R.dimen.bottom_navigation_view_height, R.dimen.live_tv_bottom_padding)
            navView?.let { it.applyInsetsPadding(R.dimen.bottom_navigation_view_height) }
            bottomBarContainer?.let { it.applyInsetsBottomMargin(R.dimen.bottom_navigation_view_height) }
        }
    }

    override fun screenName() = "Live"

    override fun pageName() = "Live"

    /**
     * Null when the orientation interactor holds no lock.
     */
    override fun screenOrientation(): RequestedOrientation? = getOrientationState()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Marks screens opened from a reminder; onResume sets the value back to "-1", so the mark
        // holds only until the fragment resumes.
        setScreen(
            if (ReminderDeepLinkHelper.isFromReminder()) {
                "epg reminder"
            } else {
                "-1"
            }
        )
    }

    override fun onResume() {
        // The pending deeplink is taken and cleared before super.onResume, so it is used only once
        // and is already stored in deeplink when the base resume runs.
        DeepLinkHolder.also {
            val deeplink = it.pendingDeeplink()
            it.setPendingDeeplink(null)
            this.deeplink = deeplink
        }

        super.onResume()
        setOpenedFromMenu(false)

        // Connectivity is checked again on each resume, which can change isOnline in the next
        // rendered state.
        viewModel.onConnectivityChanged()

        setScreen("-1")

        audioFocusDelegate.requestFocus()

        (epgViewModel.viewState.value as? ScreenState.Loaded)?.braroRa?.let {
            it.push(EpgResumedEvent)
        }
    }

    override fun onPause() {
        super.onPause()
        // A rotation keeps trackingSent, so the page view is not tracked twice for one visit.
        if (!isChangingConfigurationsFlag()) {
            trackingSent = false
        }
        audioFocusDelegate.abandonFocus()
    }

    override fun onStop() {
        super.onStop()
        // Passes whether the activity is changing configuration, so the view model can treat a
        // rotation differently from leaving the screen.
        viewModel.onFragmentStopped(requireActivity().isChangingConfigurations)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The EPG layout is reset and the snackbar dismissed while the views still exist.
        resetEpgLayout()
        snackbarHolder?.dismiss()
        // The callbacks are removed so the player view holds no reference to this fragment after
        // its view is gone.
        getLiveInclude().playerView.apply {
            fskAgeVerificationCallback = null
            regWallEntitlementCallback = null
            channelOverlayCallback = null
        }
        disposables.clear()
    }

    override fun onSportsRequested() {
        // The tab name is emitted first so the discover screen can select it when the menu
        // switches.
        discoverTabSelector.emitTab("Sport")
        // redirect to discover tab
        bottomNavController().selectMenu(BottomNavMenu.DISCOVER)
    }

    /**
     * Back is handled in priority order: close an open tablet drawer, hide the PIN overlay, hide
     * the age overlay, return to the opening menu, then let the view model handle orientation. If
     * that is not handled and live discovery is off, Home is selected and the press is consumed;
     * with discovery on, an unhandled press goes back to the caller.
     */
    override fun handleBackPressed(): Boolean {
        // Not consumed when detached, since requireContext would throw.
        if (activity == null || !isAdded) {
            return false
        } else {
            if (DevicePlatform.fromContext(requireContext()).isTablet && orientation.isLandscape() &&
                requireNotNull(getLiveInclude().drawerLayout).isDrawerOpen(Gravity.START)
            ) {
                // The landscape tablet check above guarantees that drawerLayout exists here.
                requireNotNull(getLiveInclude().drawerLayout).setDrawerOpen(false)
                return true
            } else if (getLiveInclude().pinSettingsView.visibility == View.VISIBLE) {
                getLiveInclude().pinSettingsView.visibility = View.GONE
                // Hiding an overlay here skips its own dismiss callback, so the drawer is unlocked
                // directly.
                setDrawerEnabled(true)
                return true
            } else if (getLiveInclude().notOldEnoughView.visibility == View.VISIBLE) {
                getLiveInclude().notOldEnoughView.visibility = View.GONE
                setDrawerEnabled(true)
                return true
            } else if (viewModel.bottomNavMenu != null) {
                handleClose()
                return true
            } else {
                // Uses the same Boolean result as the fullscreen exit path in render.
                val wasHandled = viewModel.onOrientationChanged(orientation)
                if (!wasHandled && !featureFlags().isEnabled(FeatureFlag.ENABLE_LIVE_DISCOVERY)) {
                    bottomNavController().selectMenu(BottomNavMenu.HOME)
                    return true
                } else {
                    return wasHandled
                }
            }
        }
    }

    /**
     * Key events go to the player view, and its result is returned as the handled flag.
     */
    override fun dispatchKeyEvent(event: KeyEvent) = getLiveInclude().playerView.dispatchKeyEvent(event)

    /**
     * Single access point to the nested live layout; many of its views are nullable because not
     * every layout variant contains them.
     */
    private fun getLiveInclude() = binding.liveLayout

    private fun setupEpgView() {
        // Layouts without the EPG now view skip all EPG wiring.
        val epgNowView = binding.liveLayout.epgNowView ?: return
        // The adapter only forwards calls to epgViewModel, so the view holds no EPG state of its
        // own.
        epgNowView.setup(object : ChannelSwitchController {
            override fun isActive() = epgViewModel.isPublicValueChannelsEnabled

            override val timeslots = epgViewModel.timeslotFlow

            override fun dispatch(intent: EpgAction) {
                epgViewModel.submitIntent(intent)
            }

            override fun selectTimeslot(timeslot: NewEpgChannelSwitchView.Timeslot) {
                epgViewModel.updateTimeslot(timeslot)
            }
        })

        val screenStates = epgViewModel.viewState
        // Collected on the view lifecycle, so collection ends with the view and restarts for a new
        // view.
        launchOnViewLifecycle {
            screenStates.collect { state ->
                epgNowView.bindViewState(state)
            }
        }

        // Scroll requests from the EPG view model are applied to the channel-switch view.
        val events = epgViewModel.eventStateFlow
        launchOnViewLifecycle {
            events.collect { event ->
                event.observe {
                    when (it) {
                        is EpgEvent.ScrollToPosition -> {
                            epgNowView.scrollToPosition(it.position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Player state is rendered at the end only for a LoadingState that was not returned from
     * early.
     */
    private fun render(state: LiveViewState) {
        when (state) {
            is LiveViewState.Idle -> {
                // Idle shows only the spinner; the player and EPG views stay hidden until a
                // LoadingState arrives.
                getLiveInclude().loadingSpinner.visibility = View.VISIBLE
                hideErrorPage()
                applyRequestedOrientation()
                getLiveInclude().epgNowView?.visibility = View.GONE
                getLiveInclude().playerView.visibility = View.GONE
            }
            is LiveViewState.LoadingState -> {
                // trackLiveView sends the page view only once per visit, because trackingSent
                // guards it.
                state.trackingMetadata?.let {
                    if (!isTrackingSuppressed()) {
                        trackLiveView(it)
                    }
                }

                // Only the no-connection snackbar is dismissed when online; info snackbars stay.
                if (state.isOnline) {
                    snackbarHolder?.apply {
                        if (isNoConnectionErrorSnackbar) dismiss()
                    }
                }

                with(state) {
                    when {
                        // A player error comes before the registration wall, and the return skips
                        // the livePage.render call at the end.
                        playerError != null -> {
                            handleError(
                                throwable = playerError
                            )
                            getLiveInclude().toolbar?.toolbar?.visibility = View.GONE
                            return
                        }
                        showRegWallScreen -> {
                            logger.withTag("RegWall").debug()?.log(null) { "Showing registration wall before starting a playback" }
                            // ClearRegWall is sent before navigating, so the view model can reset
                            // the request.
                            viewModel.sendIntent(LivePlayerAction.ClearRegWall)
                            showRegWall()
                            return
                        }
                        else -> {
                            // An unparseable vibrantColor falls back to the default from
                            // parseOrDefault.
                            setFabColor(VibrantColor.parseOrDefault(vibrantColor).value)
                            getLiveInclude().toolbar?.toolbar?.visibility = View.VISIBLE

                            if (!isEpgVisible) {
                                resetEpgLayout()
                            } else {
                                showEpgOverlay()
                            }

                            // The drawer exists only on landscape tablets; requireNotNull makes a
                            // missing layout fail at once.
                            if (DevicePlatform.fromContext(requireContext()).isTablet && orientation.isLandscape()) {
                                val drawerLayout = requireNotNull(getLiveInclude().drawerLayout)
                                // Locked closed while EPG visibility is disabled or the PIN
                                // overlay is visible, otherwise unlocked; the open state then
                                // mirrors isEpgVisible.
                                drawerLayout.setDrawerLockMode(
                                    if (isEpgVisibilityDisabled ||
                                        getLiveInclude().pinSettingsView.visibility == View.VISIBLE
                                    ) {
                                        DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                                    } else {
                                        DrawerLayout.LOCK_MODE_UNLOCKED
                                    }
                                )
                                drawerLayout.setDrawerOpen(isEpgVisible)
                                // The drawer width is derived from the smallest screen width in
                                // dp.
                                requireNotNull(getLiveInclude().navView).layoutParams.width =
                                    epgDrawerWidth(resources.configuration.smallestScreenWidthDp)
                            } else {
                                setDrawerEnabled(false)
                            }

                            // An exit request is acted on only in fullscreen, and then only on
                            // tablets or in landscape.
                            if (shouldExitFullscreen && isFullscreen) {
                                if (DevicePlatform.fromContext(requireContext()).isTablet || orientation.isLandscape()) {
                                    viewModel.onOrientationChanged(orientation)
                                }
                            }

                            // Toolbar and bottom bar are hidden only while fullscreen.
                            getLiveInclude().toolbarContainer?.visibility = if (!isFullscreen) View.VISIBLE else View.GONE
                            getLiveInclude().bottomBarContainer?.visibility = if (!isFullscreen) View.VISIBLE else View.GONE
                            if (isFullscreen) {
                                hideSystemUi()
                                // On portrait tablets fullscreen also hides the inline EPG and
                                // switches the player page to fullscreen constraints; the else
                                // branch restores inline constraints.
                                if (DevicePlatform.fromContext(requireContext()).isTablet && isPortrait) {
                                    getLiveInclude().epgNowView?.visibility = View.GONE

                                    getLiveInclude().livePage.applyFullscreenConstraints()
                                }
                            } else {
                                getLiveInclude().epgNowView?.visibility = View.VISIBLE
                                showSystemUi()

                                if (DevicePlatform.fromContext(requireContext()).isTablet && isPortrait) {
                                    getLiveInclude().livePage.applyInlineConstraints()
                                }
                            }
                            getLiveInclude().loadingSpinner.visibility = View.GONE
                            hideErrorPage()
                            applyRequestedOrientation()
                        }
                    }
                }
            }
            is LiveViewState.Failed -> {
                tracker().trackEvent(ScreenEvent("Error", errorMessageFor(state.error)))
                getLiveInclude().loadingSpinner.visibility = View.GONE
                if (state.error !is MobileDataNotActivatedException) {
                    showError(
                        errorType = ErrorPresentation.fromThrowable(state.error, DevicePlatform.fromContext(requireContext()))
                    )
                }
                unlockOrientation()
                getLiveInclude().playerView.visibility = View.GONE

                // On a landscape phone the host navigation stays hidden; in all other cases it is
                // shown again.
                if (orientation.isLandscape() && DevicePlatform.fromContext(requireContext()).isPhone) {
                    hostCallbacks?.hideNavigation()
                } else {
                    showHostNavigation()
                }

                // On landscape tablets the EPG drawer is closed without animation and locked;
                // elsewhere the inline EPG is hidden.
                if (DevicePlatform.fromContext(requireContext()).isTablet && orientation.isLandscape()) {
                    val drawerLayout = requireNotNull(getLiveInclude().drawerLayout)
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    drawerLayout.setDrawerOpen(visible = false, animate = false)
                } else {
                    getLiveInclude().epgNowView?.visibility = View.GONE
                }
            }
        }

        (state as? LiveViewState.LoadingState)?.let { getLiveInclude().livePage.render(it.playerState()) }
    }

    /**
     * With live discovery on, the back stack is popped first; the launch point is then cleared and
     * the bottom menu that opened the screen is selected.
     */
    private fun handleClose() {
        if (isLiveDiscoveryOn()) {
            findNavController().popBackStack()
        }
        val previousMenu = viewModel.bottomNavMenu
        if (previousMenu != null) {
            viewModel.clearLaunchPoint()
            bottomNavController().selectMenu(previousMenu)
        }
    }

    /**
     * MobileDataNotActivatedException skips the error page and the player hiding, but orientation
     * is still unlocked, the error tracked and the spinner hidden.
     */
    private fun handleError(throwable: Throwable) {
        val errorType = ErrorPresentation.fromThrowable(throwable, DevicePlatform.fromContext(requireContext()))

        if (throwable !is MobileDataNotActivatedException) {
            showError(
                errorType = errorType,
                isButtonsViewHorizontal = true
            )
            hidePlayerViews()
            if (DevicePlatform.fromContext(requireContext()).isTablet && orientation.isLandscape()) {
                val drawerLayout = requireNotNull(getLiveInclude().drawerLayout)
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                drawerLayout.setDrawerOpen(visible = false, animate = false)
            } else {
                getLiveInclude().epgNowView?.visibility = View.GONE
            }
        }

        unlockOrientation()

        tracker().trackEvent(ScreenEvent("Error", errorMessageFor(throwable)))

        getLiveInclude().loadingSpinner.visibility = View.GONE
    }

    /**
     * True only when the current state is a LoadingState with isFullscreen set; Idle, Failed or no
     * value give false.
     */
    private fun isPlayingLoaded() =
        (viewModel.liveStateLiveData.value as? LiveViewState.LoadingState)?.isFullscreen ?: false

    /**
     * True only in portrait outside fullscreen; then snackbars show even while controls are
     * visible. In landscape it is false, so they wait for the controls to hide.
     */
    private fun shouldShowErrorSnackbar() = isPortrait && !isPlayingLoaded()

    /**
     * Does nothing without a drawer; enabling unlocks it, disabling locks it closed.
     */
    private fun setDrawerEnabled(enabled: Boolean) {
        if (getLiveInclude().drawerLayout == null) return

        if (enabled) {
            getLiveInclude().drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            getLiveInclude().drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    private fun applyRequestedOrientation() {
        // Phones only; tablets return early and keep their orientation.
        if (DevicePlatform.fromContext(requireContext()).isTablet) return

        mobileOrientationRequester.requestOrientation(getOrientationState())
    }

    private fun unlockOrientation() {
        // Phones only: clears any requested orientation so the error page follows the device.
        if (DevicePlatform.fromContext(requireContext()).isTablet) return

        RequestedOrientation.UnspecifiedOrientation.applyOrientation(requireActivity())
    }

    private fun showError(errorType: ErrorPresentation, isButtonsViewHorizontal: Boolean = false) {
        // The player view is told an error page is showing before the error view displays the
        // type; hideErrorPage reverses both.
        getLiveInclude().playerView.setShowingErrorPageInParent(true)
        getLiveInclude().errorView.showErrorType(errorType, isButtonsViewHorizontal)
    }

    private fun showRegWall() {
        navigator.navigate(
            findNavController(),
            LiveFragmentDirections.authenticationAction(
                AuthenticationArgs(AuthenticationFragmentState.REGWALL_LIVE, AuthEntryPoint.LIVE_FRAGMENT)
            )
        )
    }

    private fun setupToolbar() {
        with(binding) {
            getLiveInclude().toolbar?.toolbar?.let { toolbar ->
                toolbar.hideLogoAndTitle()
                val title = toolbar.resources.getString(R.string.navigation_title_live)
                toolbar.applyTitleOrIcon(ButtonLabel.TextLabel(title))
                if (isLiveDiscoveryOn()) {
                    toolbar.setNavigation(NavAction.CLOSE, ::handleClose)
                }
            }
        }
    }

    private fun isLiveDiscoveryOn(): Boolean {
        return isLiveDiscoveryEnabled
    }

    /**
     * Always acts on the start edge; animation is on unless a caller turns it off.
     */
    private fun DrawerLayout.setDrawerOpen(visible: Boolean, animate: Boolean = true) {
        if (visible) {
            openDrawer(Gravity.START, animate)
        } else {
            closeDrawer(Gravity.START, animate)
        }
    }

    private fun showErrorSnackbar(errorType: ErrorPresentation?) {
        // Acts when the error type is null, no holder exists, or the current holder was not
        // showing when it was built.
        if (errorType == null || snackbarHolder == null || !snackbarHolder!!.isShown) {
            // While the player controls are visible the snackbar is not shown right away,
            // it is kept to be shown once the controls are hidden.
            val arePlayerControlsVisible = getLiveInclude().playerView
                .controlsVisibilityLiveData.value
                ?: false

            // Example: landscape, controls visible, NoInternetError builds an indefinite
            // no-connection snackbar anchored to the bottom navigation but only sets
            // pendingSnackbar; when the controls hide, observeControlsVisibility runs this again
            // with the current error type.
            if (errorType == ErrorPresentation.NoInternetError) {
                // The error type's title is the text of the snackbar.
                snackbarHolder = SnackbarHolder(
                    getLiveInclude().livePage.errorSnackbar(
                        errorType.title,
                        Snackbar.LENGTH_INDEFINITE,
                        anchor = findBottomNavigationView()
                    ),
                    true
                )
                if (arePlayerControlsVisible && !shouldShowErrorSnackbar()) {
                    // Show the snackbar later, once the controls are hidden.
                    pendingSnackbar = true
                } else {
                    snackbarHolder?.show()
                }
            } else if (errorType == ErrorPresentation.GeneralError ||
                errorType == ErrorPresentation.SlowInternetError
            ) {
                snackbarHolder = SnackbarHolder(
                    getLiveInclude().livePage.infoSnackbar(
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
                // Any other type, including null, dismisses the current snackbar.
                snackbarHolder?.dismiss()
            }
        }
    }

    private fun setFabColor(fabColor: Int) {
        // The EPG button appears only with the bottom sheet flag; otherwise it is hidden.
        if (featureFlags().isEnabled(FeatureFlag.ENABLE_EPG_BOTTOM_SHEET_FRAGMENT)) {
            with(binding.liveLayout.epgButton) {
                // Layouts without the button leave setFabColor here.
                if (this == null) return@setFabColor

                visibility = View.VISIBLE

                // Each call sets the click listener again, which replaces the previous one.
                setOnClickListener {
                    EpgBottomSheetFragment().show(childFragmentManager, "EpgBottomSheetDialogFragment")
                }

                // The tint is applied to the background drawable and to the tint list.
                background?.setTint(fabColor)
                backgroundTintList = ColorStateList.valueOf(fabColor)
            }
        } else {
            binding.liveLayout.epgButton?.visibility = View.GONE
        }
    }

    /**
     * When the controls appear and a snackbar may not overlay them, it remembers whether one was
     * visible and dismisses it. When they hide, or overlaying is allowed, a pending snackbar is
     * rebuilt from the latest error type and the flag is cleared.
     */
    private fun observeControlsVisibility() {
        getLiveInclude().playerView.controlsVisibilityLiveData.observe(viewLifecycleOwner) { controlsVisible ->
            if (controlsVisible && !shouldShowErrorSnackbar()) {
                // Remember a shown snackbar so it can be shown again once the controls are hidden.
                pendingSnackbar = snackbarHolder?.isShownNow ?: false
                snackbarHolder?.dismiss()
            } else {
                if (pendingSnackbar) {
                    showErrorSnackbar(getLiveInclude().playerView.errorTypeLiveData.value)
                }

                pendingSnackbar = false
            }
        }
    }

    private fun observeErrorType() {
        // Each error type emission, null included, goes through showErrorSnackbar.
        getLiveInclude().playerView.errorTypeLiveData.observe(viewLifecycleOwner) { errorType ->
            showErrorSnackbar(errorType)
        }
    }

    /**
     * The lock is read from the view model's playerWindowInteractor, the same object onCreate and
     * onDestroy use.
     */
    private fun getOrientationState(): RequestedOrientation? = orientationManager().getLockedOrientation()

    private fun orientationManager() = viewModel.playerWindowInteractor

    /**
     * Null when detached or when the activity has no such view; used only as the snackbar anchor.
     */
    private fun findBottomNavigationView(): View? = activity?.findViewById(R.id.bottom_navigation_view)

    private fun hideErrorPage() {
        getLiveInclude().errorView.hide()
        getLiveInclude().playerView.setShowingErrorPageInParent(false)
    }

    private fun hidePlayerViews() {
        getLiveInclude().playerView.visibility = View.GONE
        getLiveInclude().stillImage.visibility = View.GONE
        getLiveInclude().playButton.visibility = View.GONE
    }

    /**
     * Only in portrait with the EPG inside a ConstraintLayout: player items are scaled to zero and
     * the EPG fills the space from below the toolbar to the bottom. A 0 by 0 size means the
     * constraints set the size.
     */
    private fun showEpgOverlay() {
        getLiveInclude().epgNowView?.let { epgView ->
            with(getLiveInclude()) {
                if (!orientation.isLandscape() && epgView.parent is ConstraintLayout) {
                    playerItems?.apply {
                        scaleX = 0.0f
                        scaleY = 0.0f
                    }
                    epgView.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                        toolbarContainer?.let { bottomView ->
                            topToBottom = bottomView.id
                        }
                    }
                }
            }

            binding.liveLayout.epgNowView?.requestLayout()
        }
    }

    /**
     * Reverses showEpgOverlay: scale goes back to 1 and the EPG top is anchored below
     * loadingIndicator. Layout request and channel-switch reset run in every orientation.
     */
    private fun resetEpgLayout() {
        getLiveInclude().epgNowView?.let { epgView ->
            with(getLiveInclude()) {
                if (!orientation.isLandscape() && epgView.parent is ConstraintLayout) {
                    playerItems?.apply {
                        scaleX = 1.0f
                        scaleY = 1.0f
                    }
                    epgView.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        loadingIndicator.let { bottomView ->
                            topToBottom = bottomView.id
                        }
                    }
                }
            }
            epgView.requestLayout()
            epgView.resetChannelSwitch()
        }
    }

    /**
     * System UI and host navigation are hidden together for fullscreen, and showSystemUi restores
     * both.
     */
    private fun hideSystemUi() {
        systemUiHelper.hide()
        hostCallbacks?.hideNavigation()
    }

    private fun showSystemUi() {
        systemUiHelper.show()
        showHostNavigation()
    }

    private fun resumeHostUi() {
        // Acts only while resumed and requests a null orientation from the orientation requester.
        if (isResumed) mobileOrientationRequester.requestOrientation(null)
    }

    private fun showHostNavigation() {
        hostCallbacks?.showNavigation()
    }

    /**
     * Sent once per visit. A trackingId "abc" gives TrackingKey.Play("abc"); a null or empty id
     * gives TrackingKey.Blank. A null livestreamId is reported as "no_asset_id".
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
            val trackingKey = if (trackingId.length > 0) TrackingKey.Play(trackingId) else TrackingKey.Blank
            val assetId = trackingMetadata.livestreamId ?: "no_asset_id"
            val pageReferrer = pageReferrer()
            val previousPage = previousPage()
            trackPageView(ScreenEvent("Live", "Live", pageReferrer, previousPage, assetId, trackingKey))
            trackingSent = true
        }
    }

    /**
     * Tracks the upsell button text under the Live screen name.
     */
    private fun trackButtonClick(buttonText: String) {
        tracker().track(
            CTAButtonClickEvent(
                buttonText,
                screenName = "Live",
            )
        )
    }
}
