/*
 * Runs the splash-screen startup and publishes its outcome as two state flows: uiState for
 * loading, finished, update-required or error, and overlay for a no-connection screen. The init
 * block marks the user logged out when no access token exists, then either runs the first start or
 * goes straight to handleError when offline. Both the first start and startInitialization prepare
 * notifications and call fetchSettings. fetchSettings refreshes flags and the session, runs three
 * loads concurrently and applies the config to the player, metrics and flag tracking. Each
 * exception lands in handleError, whose branch is chosen by the exception type; the overlay
 * buttons call startInitialization again.
 */
package de.ixviren.mobile.app.splash

import analytics.FirebaseUserPropertiesHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appupdate.UpdateDispatcher
import auth.AuthRepository
import config.DefaultAppConfig
import config.model.UpdateNotice
import app.connectivity.ConnectivityState
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.logger.untaggedLogger
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import de.ixviren.player.core.js.PlayerDownloadStore
import de.renmezo.prirodor.R
import di.LazyProvider
import app.download.DownloadErrorHandler
import app.download.DownloadMode
import app.download.DownloadModeProvider
import app.download.DownloadsLayoutConfig
import app.coroutines.coroutineLauncher
import environment.Environment2 as Environment
import errors.ErrorCodes
import app.error2.ErrorEvent
import app.error2.ScreenError
import app.error2.ErrorCluster
import featureflags.FeatureFlagProvider
import featureflags.FeatureFlags
import features.FeatureFlag
import feature.flags.FeatureFlagInterest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import app.timing2.PerformanceMetric
import datadog.SdkInitializer
import app.nonfatal.NoInternetConnectionException
import app.nonfatal.NonFatalReportSink
import app.nonfatal.rootCause
import performance.metrics.PerformanceMetricsReporter
import app.player.config.PlayerConfigListener
import app.player.config.PlayerDynamicConfig
import app.player.UrlConfig
import app.prefs.AppPreferences
import app.billing2.SubscriptionService
import text.UiText
import timing.StartTimeMeasure
import timing.StartTimeMeasures
import tracing.startTrace
import tracing.stopTrace
import tracking.EventTracker
import viewmodel.scopeOf

/**
 * ViewModel that manages the startup flow for the app.
 * It drives initialization, fetches the remote settings and exposes [uiState] and [overlay] for the splash screen.
 *
 * @param appInitializer The controller for app startup and initialization.
 * @param remoteFeatureFlags Feature flags provider to fetch feature flags
 * @param devicePreferences Access to the app's preferences
 * @param environment active environment
 * @param featureFlags holds device specific feature flags
 * @param datadogInitializer Used to initialize and configure Datadog
 */
class SplashViewModel(
	private val appInitializer: AppStartupController,
	private val remoteFeatureFlags: FeatureFlagProvider,
	devicePreferences: AppPreferences,
	private val tracker: EventTracker,
	private val connectivityState: ConnectivityState,
	private val startTimeMeasures: StartTimeMeasures,
	private val featureFlags: FeatureFlags,
	private val playerStore: PlayerDownloadStore,
	private val joynPlayerUrlsProvider: UrlConfig,
	private val performanceMetricsReporter: PerformanceMetricsReporter,
	private val authManager: AuthRepository,
	private val firebaseUserPropertiesHelper: FirebaseUserPropertiesHelper,
	private val dispatcher: CoroutineDispatcher,
	private val environment: Environment,
	private val featureFlagsTracker: FeatureFlagInterest,
	private val nonFatalReporter: NonFatalReportSink,
	private val subscriptionManager: SubscriptionService,
	private val downloadsController: LazyProvider<DownloadErrorHandler>,
	private val updateDispatcher: UpdateDispatcher,
	private val datadogInitializer: SdkInitializer,
	private val downloadAccessPolicy: DownloadModeProvider,
	private val playerDynamicConfigSetter: PlayerConfigListener,
) : ViewModel() {

	private val logger by untaggedLogger()

	/**
	 * Represents the various UI states of the Splash screen.
	 */
	sealed interface SplashUiState {

		/** Indicates that initialization on the app is running. */
		data object Loading : SplashUiState

		/**
		 * Indicates that a startup error has occurred and the loading state is finished.
		 * @param isRecoverableError Indicates if the app is recoverable from the error
		 * @param throwable The error that occurred
		 */
		data class LoadingError(
			val isRecoverableError: Boolean,
			val throwable: Throwable,
		) : SplashUiState

		/** Indicates that initialization completed successfully. */
		data object LoadingFinished : SplashUiState

		/**
		 * Indicates that the fetched update notice required an app update
		 *
		 * @param updateNotice The update notice containing user-facing update messaging.
		 */
		data class UpdateRequired(val updateNotice: UpdateNotice) : SplashUiState
	}

	/**
	 * A null overlay means nothing is drawn over the splash. handleError fills it only for a
	 * missing connection, and the retry and dismiss actions clear it again.
	 */
	data class OverlayContentUiState(val overlay: ComposableContent?)

	/**
	 * Starts as Loading, so the screen shows progress before the init coroutine has produced any
	 * result.
	 */
	private val mutableState = MutableStateFlow<SplashUiState>(SplashUiState.Loading)

	/** The current UI state for the splash screen. */
	val uiState: StateFlow<SplashUiState> = mutableState.asStateFlow()

	private val mutableOverlay = MutableStateFlow(
		OverlayContentUiState(
			overlay = null,
		)
	)

	/**
	 * Current overlay UI state for the splash screen.
	 */
	val overlay: StateFlow<OverlayContentUiState> = mutableOverlay.asStateFlow()

	/**
	 * The flag is written and read from coroutines launched on dispatcher, possibly on different
	 * threads, so the write must be visible to later retries. It becomes true only after
	 * prepareNotifications returns without throwing, so a failed preparation is attempted again on
	 * retry.
	 */
	@Volatile
	private var notificationsPrepared = false

	init {
		// Reads the current auth snapshot once, without collecting the flow; a null, empty or
		// whitespace-only token sets the logged-out preference.
		val token = authManager.observeAuthData().value.accessToken
		if (token.isNullOrBlank()) {
			devicePreferences.setLoggedOut(true)
		}

		/**
		 * Without a connection the initial start skips appInitializer.initialize() entirely. The
		 * retry path in startInitialization() prepares the notifications if that has not happened
		 * yet and fetches the settings again.
		 */
		viewModelScope.launch(dispatcher) {
			// Connectivity is checked once here; an offline start never prepares notifications,
			// which is why the retry path tracks notificationsPrepared.
			if (connectivityState.currentType.isOnline) {
				initializeApp()
			} else {
				handleError(NoInternetConnectionException())
			}
		}
	}

	/** Restarts loading the settings, e.g. after a failed start. */
	fun startInitialization() {
		// Reset before the coroutine starts, so an error screen is left at once. On the offline
		// overlay path it stays Loading, because that branch of handleError does not set an error
		// state.
		mutableState.value = SplashUiState.Loading

		viewModelScope.launch(dispatcher) {
			val hasNetworkConnection = connectivityState.currentType.isOnline
			if (!hasNetworkConnection) {
				handleError(NoInternetConnectionException())
				return@launch
			}

			try {
				if (!notificationsPrepared) {
					appInitializer.prepareNotifications()
					notificationsPrepared = true
				}
				val entryConfigs = fetchSettings()
				// With no update notice the start is finished. Otherwise the notice is always
				// tracked, but toUiState may still finish when the update can be skipped.
				mutableState.value = if (entryConfigs.updateNotice == null) {
					SplashUiState.LoadingFinished
				} else {
					val updateNotice = entryConfigs.updateNotice
					trackUpdateRequired(updateNotice.forcedUpdate, updateNotice.message)
					toUiState(updateNotice)
				}
			} catch (e: Exception) {
				handleError(e)
			}
		}
	}

	private suspend fun initializeApp() {
		try {
			appInitializer.prepareNotifications()
			// Set only after prepareNotifications succeeds, so if it throws, a later
			// startInitialization calls it again.
			notificationsPrepared = true
			val entryConfigs = fetchSettings()
			mutableState.value = if (entryConfigs.updateNotice == null) {
				SplashUiState.LoadingFinished
			} else {
				val updateNotice = entryConfigs.updateNotice
				trackUpdateRequired(updateNotice.forcedUpdate, updateNotice.message)
				toUiState(updateNotice)
			}
		} catch (e: Exception) {
			handleError(e)
		}
	}

	/**
	 * A missing map from the remote config is passed on as an empty map, never as null.
	 */
	private fun applyPerformanceConfig(performanceMetricsConfigs: Map<String, Int>?) {
		performanceMetricsReporter.setRateOverrides(performanceMetricsConfigs ?: emptyMap())
	}

	fun checkForUpdates() {
		updateDispatcher.onUpdateDispatch()
	}

	/**
	 * Sends two events: a force or soft update screen error, then a splash ErrorEvent whose extra
	 * properties are strings. For example, a forced update with the message "Please update" yields
	 * isUpdateForced "true" and messageToUser "Please update".
	 */
	private fun trackUpdateRequired(
		isUpdateForced: Boolean,
		userMessage: String,
	) {
		tracker.track(
			if (isUpdateForced) ScreenError.createForceUpdate() else ScreenError.createSoftUpdate()
		)
		tracker.track(
			ErrorEvent(
				cluster = ErrorCluster.splash,
				label = AppStartErrorMessages.updateRequired,
				detail = null,
				errorMessage = null,
				extraProperties = mapOf(
					"isUpdateForced" to isUpdateForced.toString(),
					"messageToUser" to userMessage,
				)
			)
		)
	}

	/**
	 * Fetches feature flags, the user session, the localization and the app settings
	 * and returns the resulting [EntryConfigs].
	 */
	private suspend fun fetchSettings(): EntryConfigs {
		// The measure and trace stop only after all three concurrent loads have been awaited. The
		// timed span covers the flag refresh, the token fetch and those loads, but not applying
		// the config.
		startTimeMeasures.start(StartTimeMeasure.BACKEND_INIT_TIME)
		startTrace(PerformanceMetric.AppSettingsInitializationMetric.key)

		try {
			// A failed flag refresh does not stop the startup: it is logged, tracked and reported,
			// and the code goes on. The Datadog RUM and logs setup runs only after a successful
			// refresh, so it reads the freshly fetched flags.
			remoteFeatureFlags.refresh()
				.onSuccess {
					logger.logDebug { "Feature flags successfully fetched!" }
					if (featureFlags.isEnabled(FeatureFlag.DATADOG_RUM)) {
						datadogInitializer.initRum()
					}
					if (featureFlags.isEnabled(FeatureFlag.DATADOG_LOGGER)) {
						datadogInitializer.initLogs()
					}
				}
				.onFailure { error ->
					logger.logDebug(error) { "Error while fetching feature flags!" }
					tracker.track(
						ErrorEvent(
							cluster = ErrorCluster.splash,
							label = AppStartErrorMessages.featureFlagRefreshFailed,
							detail = ErrorCodes.from(error),
							errorMessage = error.message,
						)
					)
					nonFatalReporter.report(FeatureFlagsFetchError(error))
				}

			// A failed session refresh aborts the startup.
			authManager.fetchAccessToken().onFailure { throw AppStartFailure(it) }
			firebaseUserPropertiesHelper.update()

			// The three async blocks run concurrently in viewModelScope's own context, not on
			// dispatcher. An exception thrown inside one is rethrown at its await, reaches the
			// catch below and then handleError.
			val subscriptionDeferred = viewModelScope.async {
				refreshSubscription()
			}

			val localizationLoadedDeferred = viewModelScope.async {
				// A false result is only tracked as an error event; the startup still continues.
				appInitializer.isLocalizationLoaded().also {
					if (!it) {
						tracker.track(
							ErrorEvent(
								cluster = ErrorCluster.splash,
								label = AppStartErrorMessages.localizationLoadingFailed,
								detail = null,
								errorMessage = null,
							)
						)
					}
				}
			}

			val appConfigDeferred = viewModelScope.async {
				appInitializer.loadAppConfig()
			}

			subscriptionDeferred.await()
			localizationLoadedDeferred.await()
			// loadAppConfig yields a Result, so a failed config load does not throw here; it is
			// logged and replaced below.
			val appConfigResult = appConfigDeferred.await()

			appConfigResult.exceptionOrNull()?.let { error ->
				logger.logDebug { error.toString() }
			}
			// Falls back to the default settings when the app config could not be loaded.
			val appConfig = appConfigResult.getOrElse { DefaultAppConfig() }

			startTimeMeasures.stop(StartTimeMeasure.BACKEND_INIT_TIME)
			stopTrace(PerformanceMetric.AppSettingsInitializationMetric.key)

			// Tracking depends on the type of the config: whenever the result is a
			// DefaultAppConfig, a config-fetch failure event is sent.
			if (appConfig is DefaultAppConfig) {
				tracker.track(
					ErrorEvent(
						cluster = ErrorCluster.splash,
						label = AppStartErrorMessages.appConfigFetchingFailed,
						detail = null,
						errorMessage = null,
					)
				)
			}

			applyPerformanceConfig(appConfig.performanceMetricsConfigs)

			val entryConfigs = EntryConfigs(
				appConfig.playerRemoteConfig?.urls,
				appConfig.updateNotice,
				appConfig.featureFlagTracking,
			)

			val playerUrls = entryConfigs.playerUrlsHolder
			// Remote player URLs override the provider in every environment except DEVELOPMENT.
			// The preload below runs in any environment when the download URL is present and
			// PLAYER_PRELOAD is enabled.
			if (environment != Environment.DEVELOPMENT && playerUrls != null) {
				joynPlayerUrlsProvider.applyOverrides(playerUrls)
			}
			if (playerUrls != null) {
				val preloadUrl = playerUrls.downloadUrl
				if (preloadUrl != null && featureFlags.isEnabled(FeatureFlag.PLAYER_PRELOAD)) {
					preloadPlayerStream(preloadUrl)
				}
			}

			val playerConfig = appConfig.playerRemoteConfig
			if (playerConfig != null) {
				// Each missing timeout falls back to 8000 ms on its own. For example, a remote
				// connectTimeout of 5 s with no readTimeout gives 5 s and 8000 ms.
				playerDynamicConfigSetter.onConfigChanged(
					PlayerDynamicConfig(
						connectTimeout = playerConfig.connectTimeout ?: 8000.milliseconds,
						readTimeout = playerConfig.readTimeout ?: 8000.milliseconds,
					)
				)
			}

			// A missing list is passed on as an empty list, so the tracker always receives a
			// value.
			featureFlagsTracker.setInterestedFeatureFlags(entryConfigs.featureFlagReporting ?: emptyList())
			return entryConfigs
		} catch (e: Exception) {
			// The exception is rethrown after logging, so the caller's handleError still picks its
			// branch by the original type.
			logger.logDebug(e) { "An error occurred while fetching the settings" }
			throw e
		}
	}

	private fun toUiState(updateNotice: UpdateNotice): SplashUiState {
		// A notice that updateDispatcher lets the user skip ends the start the same way as no
		// notice at all.
		if (updateDispatcher.canSkipUpdate(updateNotice)) {
			return SplashUiState.LoadingFinished
		}
		return SplashUiState.UpdateRequired(updateNotice)
	}

	/**
	 * The when picks the first matching branch, so any error that is an AppStartCauseError is
	 * treated as unrecoverable before the AppStartFailure check. The AppStartFailure thrown for a
	 * failed token fetch ends as a recoverable error. A missing connection is neither reported nor
	 * tracked as an ErrorEvent.
	 */
	private fun handleError(error: Throwable) {
		when (error) {

			/** Errors the app can not recover from. */
			is AppStartCauseError -> {
				setLoadingError(isRecoverableError = false, error)

				nonFatalReporter.report(error)

				tracker.track(
					ErrorEvent(
						cluster = ErrorCluster.splash,
						label = AppStartErrorMessages.appInitializationFailed,
						detail = ErrorCodes.from(error),
						errorMessage = error.message,
					)
				)
			}

			/** Startup failures the user may retry. */
			is AppStartFailure -> {
				setLoadingError(isRecoverableError = true, error)

				nonFatalReporter.report(error)

				// The event message comes from the root cause rather than the wrapper, so the
				// tracker sees the underlying session failure text.
				tracker.track(
					ErrorEvent(
						cluster = ErrorCluster.splash,
						label = AppStartErrorMessages.missingAccessToken,
						detail = ErrorCodes.from(error),
						errorMessage = error.rootCause().message,
					)
				)
			}

			is NoInternetConnectionException -> {
				logger.logDebug(error) { "No network connection!" }
				// When downloads are not disabled, the user gets the connection overlay and
				// uiState is left unchanged; otherwise a recoverable error state is shown.
				val downloadMode = downloadAccessPolicy.get()

				if (downloadMode != DownloadMode.DisabledDownloadMode) {
					mutableOverlay.update {
						it.copy(overlay = buildConnectionErrorOverlay())
					}
				} else {
					setLoadingError(isRecoverableError = true, error)
				}
			}

			else -> {
				setLoadingError(isRecoverableError = true, error)

				// The fallback text is used only when the original exception has no message.
				val nonFatalError = WrappedAppStartError(
					error,
					error.message ?: "App startup failure"
				)

				nonFatalReporter.report(nonFatalError)

				tracker.track(
					ErrorEvent(
						cluster = ErrorCluster.splash,
						label = null,
						detail = ErrorCodes.from(error),
						errorMessage = error.message
					)
				)
			}
		}
	}

	private fun setLoadingError(isRecoverableError: Boolean, throwable: Throwable) {
		logger.logDebug(throwable) { "Error screen state" }
		// Every error state also sends an undefined screen error, in addition to any event sent by
		// the handleError branch that called it.
		tracker.track(ScreenError.createUndefinedError())
		mutableState.value = SplashUiState.LoadingError(
			isRecoverableError = isRecoverableError,
			throwable = throwable,
		)
	}

	/**
	 * The download mode is read again here, so the buttons follow its current value. The Offline
	 * and Standard modes show the downloads shortcut as primary and retry as secondary; any other
	 * mode shows retry alone.
	 */
	private fun buildConnectionErrorOverlay(): ComposableContent {
		val downloadsButton = JoynButton(
			label = UiText.fromResource(R.string.text_to_my_downloads),
			style = JoynButton.ButtonStyle.Defaults.create(),
			action = { showDownloadsOverlay() },
		)

		// Retry clears the overlay before restarting, so startInitialization starts without the
		// old screen on top.
		val retryButton = JoynButton.Presets.retryWithDefaults(
			action = {
				mutableOverlay.update {
					it.copy(overlay = null)
				}
				startInitialization()
			},
		)

		// The downloads shortcut is only offered when downloads can be used offline.
		val (primaryButton, secondaryButton) = when (downloadAccessPolicy.get()) {
			DownloadMode.OfflineDownloadMode, DownloadMode.StandardDownloadMode -> downloadsButton to retryButton
			else -> retryButton to null
		}

		return MobileErrorLayout(
			errorIconRes = R.drawable.ic_broken_connection,
			title = UiText.fromResource(R.string.error_internet_title),
			message = UiText.fromResource(R.string.error_internet_message),
			primaryButton = primaryButton,
			secondaryButton = secondaryButton,
		)
	}

	private fun showDownloadsOverlay() {
		// The download error handler is resolved only when the user opens downloads. Dismissing
		// the screen clears the overlay and restarts initialization, as retry does.
		val downloadsScreen = downloadsController.get()
			.createScreen(
				config = DownloadsLayoutConfig(
					coroutinesLauncher = coroutineLauncher(scopeOf(this)),
					onDismiss = {
						mutableOverlay.update {
							it.copy(overlay = null)
						}
						startInitialization()
					}
				)
			)

		mutableOverlay.update {
			it.copy(overlay = downloadsScreen)
		}
	}

	/**
	 * Awaited in fetchSettings, so a failure thrown here ends in handleError's generic branch.
	 */
	private suspend fun refreshSubscription() {
		subscriptionManager.restorePurchases()
	}

	private fun preloadPlayerStream(storeCode: String) {
		// The player is downloaded only when the store reports an update for this code.
		if (!playerStore.isUpdateAvailable(storeCode)) {
			return
		}
		// The download is launched and not awaited, so fetchSettings returns without waiting for
		// the player to be stored.
		viewModelScope.launch(dispatcher) {
			playerStore.downloadAndSavePlayer(storeCode)
		}
	}
}
