/*
 * Backs the home screen by turning many app-wide sources into UI state, toasts and one-off
 * navigation events. The init block starts every subscription once. These are coroutine collectors
 * on viewModelScope for session, promo, download, VIP, Chromecast, logout, browser and reminder
 * flows, plus one RxJava subscription on the legacy auth bus. Results leave by three routes:
 * _uiState and the bottom-nav LiveData hold lasting state, eventSink carries HomeEvent navigation
 * requests, and the toast manager shows messages directly. Coroutines end with viewModelScope,
 * while the Rx subscription is kept in disposables and released in onCleared.
 */
package app.home

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.DownloadButtonController
import app.download.DownloadErrorHandler
import app.download.DownloadEvent2 as DownloadEvent
import app.download.DownloadManager2 as DownloadManager
import app.download.DownloadEvent as DownloadMessage
import app.download.DownloadMode
import app.download.DownloadModeProvider
import app.eventsink.EventSource
import app.eventsink.lazyEventSink
import app.favorites2.SearchQueryProvider
import app.legacy.navigation.LegacyAuthEventBus
import app.legacy.navigation.NavigationResult
import app.pelrarex.PelraRexViewModel
import io.reactivex.disposables.CompositeDisposable as DisposableGroup
import app.rx.util.addTo
import app.session2.UserManager
import app.continuewatching.ContinueWatchingStarter as ContinueWatchingHandler
import app.featureflags.FeatureFlags
import text.UiText
import userattributes.UserAttributes
import userattributes.UserAttributesSource
import auth.AuthRepository
import browser.Browser
import browser.BrowserProvider
import cast.player.ChromecastLayoutController
import cast.player.ChromecastEvent
import chromecastcontroller.ChromecastControllerState as ChromecastState
import de.ixviren.legacy.navigation.AuthEntryPoint
import app.logging.Logger
import de.ixviren.logger.untaggedDelegate
import de.ixviren.mobile.app.legacyui.RatingPromptCounter
import de.ixviren.mobile.app.splash.AppStartupController
import de.ixviren.mobile.fsk.FskConfig
import de.ixviren.mobile.ui.widget.BottomSheetContent
import de.ixviren.mobile.ui.widget.DismissPolicy
import de.renmezo.prirodor.R
import di.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import radio.mini.player.RadioMiniPlayerStateSource
import radio.mini.player.RadioMiniPlayerUiState
import toast.ToastManager
import home.HomeEvent

/**
 * Several collaborators arrive wrapped in Provider and are fetched with get() only inside the code
 * that uses them. For example, the download manager is obtained only when the download mode is not
 * streaming.
 */
class HomeViewModel(
    private val userSessionManager: UserManager,
    private val userAttributesUpdater: UserAttributesSource,
    private val authManager: AuthRepository,
    private val tooltipCounterStore: RatingPromptCounter,
    private val appInitializer: AppStartupController,
    private val featureFlags: FeatureFlags,
    private val dispatcher: CoroutineDispatcher,
    pelraRexBottomSheetController: PelraRexViewModel,
    private val joynToastController: ToastManager,
    private val browserErrorEvents: BrowserProvider,
    private val reminderNotifications: SearchQueryProvider,
    radioMiniPlayerController: Provider<RadioMiniPlayerStateSource>,
    private val chromecastLayoutController: Provider<ChromecastLayoutController>,
    private val downloadsController: Provider<DownloadErrorHandler>,
    private val downloadButtonController: Provider<DownloadButtonController>,
    private val downloadManager: Provider<DownloadManager>,
    private val fskConfig: FskConfig,
    downloadAccessPolicy: DownloadModeProvider,
    continueWatchingHandler: ContinueWatchingHandler
) : ViewModel() {

    private val logger: Logger by untaggedDelegate()

    /**
     * Holds HomeEvent values posted from the collectors and the auth bus; screens read them
     * through events.
     */
    private val eventSink by lazyEventSink<HomeEvent>()

    /**
     * Keeps the Rx subscription made in subscribeToPlayerEvents so that onCleared can release it.
     */
    private val disposables = DisposableGroup()

    /**
     * Written only when the subscriptions flag is on at construction; otherwise it never gets a
     * value and observers of bottomNavVisibility receive nothing.
     */
    private val bottomNavVisibilityState = MutableLiveData<Boolean>()

    /**
     * Starts with no promo; the collector in init copies each promo state from the PelraRex
     * controller into it.
     */
    private val _uiState = MutableStateFlow(HomeUiState(promoState = null))
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    val events: StateFlow<EventSource<HomeEvent>> = eventSink.state

    /** The promo sheet of [uiState], for HomeActivity's bottom sheet host. */
    val bottomSheetState: StateFlow<BottomSheetContent?> =
        uiState.map { it.promoState }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The radio flag is read once, here. When it is off, this is a fixed flow that stays null for
     * the ViewModel's whole life, and the radio controller is never fetched.
     */
    val radioMiniPlayerState: StateFlow<RadioMiniPlayerUiState?> =
        if (featureFlags.isEnabled(app.flags.FeatureFlag.RADIO_LANE)) {
            radioMiniPlayerController.get().state
        } else {
            MutableStateFlow(null)
        }

    /**
     * lazy defers both fetching the Chromecast controller and calling chromecastState() until this
     * property is first read.
     */
    val chromecastState: StateFlow<ChromecastState> by lazy {
        chromecastLayoutController.get().chromecastState()
    }

    init {
        // Bottom navigation is hidden for users with a free trial, so hasFreeTrial true posts
        // false. postValue hands the value to the main thread instead of setting it at once.
        if (featureFlags.isEnabled(app.subscriptions.FeatureFlag.ENABLE_SUBSCRIPTIONS)) {
            viewModelScope.launch {
                // every session state change re-reads the trial flag from the manager
                userSessionManager.stateFlow
                    .map { userSessionManager.hasFreeTrial() }
                    .collect { hasFreeTrial -> bottomNavVisibilityState.postValue(!hasFreeTrial) }
            }
        }
        // update replaces only promoState in a copy, so other fields of HomeUiState keep their
        // values.
        viewModelScope.launch {
            pelraRexBottomSheetController.state
                .collect { promoState ->
                    _uiState.update { state -> state.copy(promoState = promoState) }
                }
        }

        // Download messages are observed only outside streaming mode; in that mode the download
        // manager provider is never asked.
        if (downloadAccessPolicy.get() != DownloadMode.StreamingDownloadMode) {
            viewModelScope.launch {
                downloadManager.get().observeEvents()
                    .collect { message ->
                        when (message) {
                            is DownloadMessage.StorageError -> {
                                // Storage errors and error messages both get the failed-download
                                // icon, while plain messages get the info icon.
                                joynToastController.show(
                                    icon = R.drawable.ic_download_failed,
                                    message = message.message
                                )
                            }

                            is DownloadMessage.Message -> {
                                joynToastController.show(
                                    icon = R.drawable.ic_info,
                                    message = message.message
                                )
                            }

                            is DownloadMessage.ErrorMessage -> {
                                joynToastController.show(
                                    icon = R.drawable.ic_download_failed,
                                    message = message.message
                                )
                            }
                        }
                    }
            }
        }
        // distinctUntilChanged means only a change of VIP status reaches the collector. For
        // example, emissions true, true, false, true show two toasts. The flag is checked on each
        // emission, not once.
        viewModelScope.launch {
            userAttributesUpdater.attributes()
                .map { it.isVip }
                .distinctUntilChanged()
                .collect { isVip ->
                    if (featureFlags.isEnabled(app.flags.FeatureFlag.VIP_ACCOUNT_INTRO)) {
                        if (isVip) {
                            joynToastController.show(
                                icon = R.drawable.ic_check,
                                message = UiText.fromResource(R.string.vip_toast_welcome_to_vip),
                                displayStyle = DismissPolicy.shortDelay
                            )
                        } else {
                            logger.warning {
                                "User is not VIP, no VIP intro toast shown"
                            }
                        }
                    } else {
                        logger.warning {
                            "VIP intro toast suppressed, feature flag ${app.flags.FeatureFlag.VIP_ACCOUNT_INTRO} not active or criteria doesn't match."
                        }
                    }
                }
        }
        // The continue-watching starter is started once, at construction, and only when its flag
        // is on.
        if (featureFlags.isEnabled(app.flags.FeatureFlag.CONTINUE_WATCHING)) {
            continueWatchingHandler.start()
        }
        // collectLatest drops work on the previous layout event holder once a new one arrives.
        // Navigate becomes OpenBrowser with the event's Uri, and Play becomes OpenUrl with its
        // URL.
        viewModelScope.launch {
            chromecastLayoutController
                .get()
                .layout()
                .collectLatest { layoutEvents ->
                    layoutEvents.observe { event ->
                        when (event) {
                            is ChromecastEvent.Navigate -> eventSink.post(HomeEvent.OpenBrowser(event.uri))
                            is ChromecastEvent.Play -> eventSink.post(HomeEvent.OpenUrl(event.url))
                        }
                    }
                }
        }

        // These helpers run after the collectors above have been launched. Each starts its own
        // subscription, except reloadAppConfig, which may start a config reload.
        observeLogoutEvents()
        observeBrowserErrors()
        observeReminderNotifications()
        observeDownloads()
        observeDownloadButtons()
        subscribeToPlayerEvents()
        reloadAppConfig()
    }

    /**
     * Declared after init, but it only aliases bottomNavVisibilityState, so values posted by the
     * init collector are still seen through it.
     */
    val bottomNavVisibility: LiveData<Boolean> = bottomNavVisibilityState

    /**
     * Only a completed auth flow that began at NEW_PLAYER_FRAGMENT and carries player data reopens
     * the player; every other auth result is ignored.
     */
    private fun subscribeToPlayerEvents() {
        LegacyAuthEventBus.subject
            .subscribe { event ->
                val data = event.joynPlayerData
                // data is a local val, so the null check also lets it be passed as non-null to
                // OpenPlayer.
                if (event.entryPoint == AuthEntryPoint.NEW_PLAYER_FRAGMENT &&
                    event.result == NavigationResult.Completed &&
                    data != null
                ) {
                    eventSink.post(HomeEvent.OpenPlayer(data))
                }
            }
            .addTo(disposables)
    }

    /**
     * clear() disposes the auth-bus subscription, whose lambda captures this ViewModel through
     * eventSink. The coroutines need no step here because viewModelScope is cancelled together
     * with the ViewModel.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * The && chain short-circuits, so shouldShowPrompt is consulted only when every earlier
     * condition holds, e.g. never for free-trial users or on the alsalor destination itself.
     */
    fun canShowUpsell(isBottomNavigationVisible: Boolean, currentDestinationId: Int): Boolean =
        !userSessionManager.hasFreeTrial() &&
            isBottomNavigationVisible &&
            currentDestinationId != R.id.bottomNavAlsalorFragment &&
            featureFlags.isEnabled(app.subscriptions.FeatureFlag.ENABLE_SUBSCRIPTIONS) &&
            userSessionManager.isSubscribed() &&
            tooltipCounterStore.shouldShowPrompt()

    /**
     * Runs only when the startup controller reports that initialization is needed. The reload runs
     * on the injected dispatcher, and only a successful result is logged.
     */
    private fun reloadAppConfig() {
        if (appInitializer.needsInitialization()) {
            logger.warning { "Start reloading app config..." }

            viewModelScope.launch(dispatcher) {
                appInitializer.reloadConfig().onSuccess {
                    logger.warning { "App config reload completed." }
                }
            }
        }
    }

    /**
     * Only a MissingBrowser value produces a toast; any other browser value passes without effect.
     */
    private fun observeBrowserErrors() {
        viewModelScope.launch {
            browserErrorEvents
                .browsers()
                .collect { browser ->
                    when (browser) {
                        is Browser.MissingBrowser -> joynToastController.show(
                            icon = R.drawable.ic_error,
                            message = UiText.fromResource(R.string.error_unsupported_browser_toast)
                        )
                    }
                }
        }
    }

    /**
     * Button events map Cancelled to a refresh and OpenWifiSettings to the settings request. Every
     * other event, OpenUrl and Action included, is ignored here, unlike in observeDownloads.
     */
    private fun observeDownloadButtons() {
        viewModelScope.launch {
            downloadButtonController
                .get()
                .state
                .collectLatest { event ->
                    event.observe { event ->
                        when (event) {
                            is DownloadEvent.Cancelled -> eventSink.post(HomeEvent.Refresh)
                            is DownloadEvent.OpenWifiSettings -> eventSink.post(HomeEvent.OpenWifiSettings)
                            else -> {
                            }
                        }
                    }
                }
        }
    }

    /**
     * Handles the same event type as observeDownloadButtons, but more cases. URLs from events are
     * parsed into a Uri, and Action opens the fskConfig URL, which is read at the moment the event
     * arrives.
     */
    private fun observeDownloads() {
        viewModelScope.launch {
            downloadsController
                .get()
                .playbackState
                .collectLatest { event ->
                    event.observe { event ->
                        when (event) {
                            is DownloadEvent.Cancelled -> eventSink.post(HomeEvent.Refresh)
                            is DownloadEvent.OpenUrl -> eventSink.post(HomeEvent.OpenBrowser(Uri.parse(event.url)))
                            is DownloadEvent.Action -> eventSink.post(HomeEvent.OpenBrowser(Uri.parse(fskConfig.url())))
                            is DownloadEvent.OpenWifiSettings -> eventSink.post(HomeEvent.OpenWifiSettings)
                            // The observed event can be null; that case does nothing.
                            null -> {
                            }
                        }
                    }
                }
        }
    }

    /**
     * Every auth event shows the same logout toast, whatever its content; collection runs on the
     * injected dispatcher.
     */
    private fun observeLogoutEvents() {
        viewModelScope.launch(dispatcher) {
            authManager
                .observeEvents()
                .collectLatest {
                    joynToastController
                        .show(
                            icon = R.drawable.ic_check,
                            message = UiText.fromResource(R.string.device_logout_toast_message)
                        )
                }
        }
    }

    /**
     * Each emitted string is shown as literal text rather than a resource, with the short dismiss
     * delay and no icon.
     */
    private fun observeReminderNotifications() {
        viewModelScope.launch {
            reminderNotifications
                .observeSearchQuery()
                .collect { message ->
                    joynToastController.show(
                        message = UiText.fromString(message),
                        displayStyle = DismissPolicy.shortDelay
                    )
                }
        }
    }
}
