/*
 * Turns incoming player actions into a stream of screen states by combining them with the local
 * player store and the cast interactor. Each connect subscribes one StateObserver to the action
 * subject. That observer subscribes to both stores on the main thread, keeps the current state and
 * the latest cast state, and forwards only changed states through a replay of the latest one. A
 * playback config starts locally once a cast connection state that is not connecting is known.
 * Playback then moves between the local player and the cast receiver as cast sessions start and
 * stop.
 */
package app.playback.resume

import app.core2.isNotNullOrEmpty
import app.gate.TrackingToggle
import app.player2.PlaybackConfig
import app.player2.PlaybackIcon
import app.player2.PlaybackState2
import app.player2.PlayerPreferences
import app.player2.PlayerState
import app.playback.resume.FullFeaturedPlayerState.Screen
import app.prefs.AppPreferences
import app.rx.SinkTransformer
import app.rx.SubjectTransformer
import app.rx.util.plusAssign
import app.teaser2.VideoKind
import app.teaser2.getPrimaryImageUrl
import app.ui.util.EpisodeTitleFormatter
import auth.AuthRepository
import chromecast2.ChromecastSessionState
import chromecast2.ChromecastState
import chromecast2.ChromecastStatus
import chromecast2.PlayerAction
import de.renmezo.pluggable.core.cover.ContentType
import io.reactivex.Observable
import io.reactivex.Observer
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.session.SessionIdProvider
import playback.FullFeaturedPlayerInteractor

class FullFeaturedPlayerViewModel(
		private val playerStore: SinkTransformer<PlaybackIcon, PlayerState>,
		private val chromecastInteractor: SinkTransformer<PlayerAction, ChromecastState>,
		private val devicePreferences: AppPreferences,
		private val trackingEnabledState: TrackingToggle,
		private val sessionIdProvider: SessionIdProvider,
		private val episodeNameFormatter: EpisodeTitleFormatter,
		private val authManager: AuthRepository,
		private val playerPreferences: PlayerPreferences
) : SubjectTransformer<FullFeaturedPlayerAction, FullFeaturedPlayerState>(), FullFeaturedPlayerInteractor {

	/**
	 * replay(1) hands each new subscriber the latest state, and nothing flows until connect() is
	 * called; asObservable() hides the connectable so callers cannot connect it themselves.
	 */
	private val stateSubject = StateObservable().replay(1)

	private var playbackDisposable: Disposable? = null

	override fun asObservable(): Observable<FullFeaturedPlayerState> = stateSubject.hide()

	override fun connect() {
		// Any earlier connection is disposed first so only one StateObserver is live; each new
		// connection builds a fresh StateObserver that starts from the default idle state.
		playbackDisposable?.dispose()
		playbackDisposable = stateSubject.connect()
	}

	override fun disconnect() {
		// Disposing the connection reaches StateObserver.dispose(), because the observer passed
		// itself to onSubscribe, and that drops its store subscriptions.
		playbackDisposable?.dispose()
	}

	private inner class StateObservable : Observable<FullFeaturedPlayerState>() {
		override fun subscribeActual(observer: Observer<in FullFeaturedPlayerState>) {
			// Each subscription to the action subject gets its own StateObserver, which maps
			// actions to states for the given downstream observer.
			subject.subscribe(StateObserver(observer))
		}
	}

	private inner class StateObserver(
			private val actual: Observer<in FullFeaturedPlayerState>
	) : Observer<FullFeaturedPlayerAction>, Disposable {

		private val disposed = AtomicBoolean(false)
		/**
		 * Holds the last state passed to emitState, even while disposed, and is compared against
		 * to suppress duplicate emissions.
		 */
		private var currentState = FullFeaturedPlayerState()
		private val subscriptions = CompositeDisposable()
		/**
		 * Stays null until the cast interactor first emits, and while it is null onPlaybackConfig
		 * keeps deferring.
		 */
		private var chromecastState: ChromecastState? = null
		// Held back until a chromecast state has been received
		private var pendingPlaybackConfig: PlaybackConfig? = null

		override fun onSubscribe(disposable: Disposable) {
			subscriptions += disposable
			// Passing this downstream lets a downstream dispose reach dispose(); if that has
			// already happened, the store subscriptions are never made.
			actual.onSubscribe(this)
			if (isDisposed) return

			// Both store streams are moved to the main thread, so their handlers run there.
			subscriptions += playerStore
					.asObservable()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe { playerState: PlayerState -> onPlayerState(playerState) }

			subscriptions += chromecastInteractor
					.asObservable()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe { chromecastState -> onChromecastState(chromecastState) }
		}

		override fun onNext(action: FullFeaturedPlayerAction) {
			when (action) {
				is FullFeaturedPlayerAction.SetConfig -> {
					// The config is recorded before playback is requested, so the Player screen
					// emitted by onPlaybackConfig already carries it.
					emitState(currentState.copy(
							config = action.config
					))
					onPlaybackConfig(action.config.playbackConfig)
				}
				is FullFeaturedPlayerAction.SetExtraMetadata -> {
					emitState(currentState.copy(extraMetadata = action.metadata))
					playerStore.accept(PlaybackIcon.SetExtraMetadata(action.metadata))
				}
				is FullFeaturedPlayerAction.SetTrackingEvent -> playerStore.accept(PlaybackIcon.SetTrackingEvent(action.playbackRequestedEvent))
				FullFeaturedPlayerAction.Reset -> playerStore.accept(PlaybackIcon.Reset(false))
			}
		}

		override fun onError(error: Throwable) = Unit

		override fun onComplete() = Unit

		override fun isDisposed() = disposed.get()

		override fun dispose() {
			// compareAndSet ensures that repeated dispose calls clear the subscriptions only once.
			if (disposed.compareAndSet(false, true)) {
				disposeSubscriptions()
			}
		}

		private fun onChromecastState(chromecastState: ChromecastState) {
			this.chromecastState = chromecastState
			// A deferred config takes this cast state's turn: it is retried and the screen checks
			// below wait for the next cast state. If the connection is still connecting,
			// onPlaybackConfig defers the config again.
			pendingPlaybackConfig?.let {
				pendingPlaybackConfig = null
				onPlaybackConfig(it)
				return
			}

			val currentScreen = currentState.screen
			val vasId = chromecastState.vasId
			val connectionState = chromecastState.connectionState
			// The cast is connecting or connected with nothing playing on it while the local
			// player is shown; stopping the player lets onPlayerState hand the item over.
			if (vasId == null &&
					currentScreen is Screen.Player &&
					(connectionState.isConnecting || connectionState.isConnected)) {
				playerStore.accept(PlaybackIcon.Stop)
			} else if (currentScreen is Screen.Chromecast && vasId != null && chromecastState.sessionState is ChromecastSessionState.Stopping) {
				val config = PlaybackConfig(
						vasId = vasId,
						videoLifecycleId = chromecastState.videoLifecycleId,
						isVideoLifecycleHandoverFromCastDevice = true,
						position = chromecastState.position,
						trackerState = chromecastState.trackerState
				)
				emitState(currentState.copy(screen = Screen.Player()))
				playerStore.accept(PlaybackIcon.PlayConfig(config))
			} else {
				// Shows the Chromecast screen whenever the cast has an item, but on the Chromecast
				// screen re-emits only when its flag differs from whether the cast state is
				// Buffering. For example, Chromecast(false) with Buffering emits Chromecast(true).
				// The smart cast to Chromecast relies on the || short-circuit.
				with((vasId != null && ((currentScreen !is Screen.Chromecast) || (currentScreen.finished != (ChromecastStatus.Buffering == chromecastState.playbackState))))) {
					if (this) {
						emitState(currentState.copy(screen = Screen.Chromecast(ChromecastStatus.Buffering == chromecastState.playbackState)))
					}
				}
			}
		}

		private fun onPlayerState(playerState: PlayerState) {
			val currentScreen = currentState.screen
			val playbackState = playerState.playbackState
			val video = playerState.playbackItem?.video
			// The store stopped local playback with its item still loaded (it does so on Stop, which is sent when a cast
			// session connects): playback is handed to the cast receiver at the stopped position. The early return skips
			// the ended and controls checks.
			val stoppedVasId = playerState.playbackConfig?.vasId
			if (currentScreen is Screen.Player && playbackState is PlaybackState2.Idle && playerState.playbackItem != null && stoppedVasId != null) {
				// The flag sent to the receiver is the inverse of the tracking toggle.
				val isInUse = !trackingEnabledState.isEnabled
				val preview = playerState.playbackConfig?.vasId
				val extraMetadata = if (preview?.isLive == true) {
					playerState.liveExtraMetadata
				} else playerState.vodExtraMetadata
				val vasId = stoppedVasId
				// The title falls back from the tracking content domain to the brand, and then to
				// an empty string.
				val title = video?.run { tracking?.contentDomain ?: brand } ?: ""
				val genres = video?.genres ?: emptyList()
				val deviceId = authManager.deviceId
				val positionInSeconds = playerState.position
				val ppid = devicePreferences.getPpid()
				val advertisingIdValue = playerState.playbackItem.advertisingId?.value
				val wasPrerollWatched = playerState.wasPrerollWatched
				val tvShowTitle = video?.run { tvShowTitle } ?: extraMetadata?.seriesTitle ?: ""
				val formattedEpisodeTitle = episodeNameFormatter.formatEpisodeTitle(extraMetadata?.seasonNumber, extraMetadata?.episodeNumber, video?.title ?: "")
				val sessionId = sessionIdProvider.sessionId()
				val selectedAudio = playerPreferences.selectedAudio
                val contentType = extraMetadata?.assetContentType?.toContentType() ?: ContentType.UNKNOWN
                val transmissionId = extraMetadata?.assetId
                val seriesId = extraMetadata?.parentAssetId
                // The colour becomes unpadded lowercase hex of the int, so 0xFF112233 gives
                // ff112233; it is empty when no colour is set.
                val teaserColor = extraMetadata?.vibrantColor?.let { Integer.toHexString(it.value) } ?: ""
				val teaserImageUrl = video?.getPrimaryImageUrl() ?: ""
				val artLogoUrl = extraMetadata?.artLogoUrl
				val tvShowId = video?.tracking?.tvShowId
				val action = PlayerAction.StartPlayback(
						vasId, title, genres, tvShowId, video?.duration, deviceId, positionInSeconds, ppid, isInUse,
						advertisingIdValue, shouldSkipPreroll = wasPrerollWatched,
						title = tvShowTitle, subTitle = formattedEpisodeTitle, logo = artLogoUrl,
						vibrantColor = teaserColor, backgroundImage = teaserImageUrl,
						sessionId = sessionId, userId = deviceId, language = selectedAudio,
						contentType = contentType,
						assetId = transmissionId, parentAssetId = seriesId
				)
				// The Chromecast screen is emitted before the start action, so cast states
				// arriving afterwards are checked against it instead of sending Stop again from
				// the Player screen.
				emitState(currentState.copy(screen = Screen.Chromecast()))
				chromecastInteractor.accept(action)
				return
			} else if (currentScreen is Screen.LoadingScreen && playbackState.isPlaying) {
				emitState(currentState.copy(screen = Screen.Player()))
			}

			// When an item ends, a next asset triggers autoplay; otherwise non-empty post-roll
			// recommendations switch to the loading screen. With neither, the screen stays as it
			// is.
			if (currentScreen is Screen.Player && playbackState.isEnded) {
				if (playerState.playbackItem?.nextAsset != null) {
					playerStore.accept(PlaybackIcon.SetAutoplay("auto"))
				} else if (playerState.playbackItem?.postRollRecommendations.isNotNullOrEmpty()) {
					emitState(currentState.copy(screen = Screen.LoadingScreen))
				}
			} else if (currentScreen is Screen.Player) {
				// Copies the store's controls visibility into the Player screen, emitting only
				// when it changes.
				if (currentScreen.isControlsViewVisible != playerState.isControlsViewVisible) {
					emitState(currentState.copy(screen = currentScreen.copy(isControlsViewVisible = playerState.isControlsViewVisible)))
				}
			}
		}

		private fun onPlaybackConfig(playbackConfig: PlaybackConfig) {
			// Plays only once a cast state exists and is not connecting; a null or connecting
			// state parks the config, and only the newest parked config is kept.
			val connectionState = chromecastState?.connectionState
			if (connectionState != null && !connectionState.isConnecting) {
				val action = PlaybackIcon.PlayConfig(playbackConfig)
				emitState(currentState.copy(screen = Screen.Player()))
				playerStore.accept(action)
			} else {
				pendingPlaybackConfig = playbackConfig
			}
		}

		private fun emitState(newState: FullFeaturedPlayerState) {
			// Data class equality decides what counts as a change, so Player() equals
			// Player(false) and a repeat emits nothing; the new state is stored even when nothing
			// is sent.
			val stateChanged = currentState != newState
			currentState = newState
			if (stateChanged && !isDisposed) {
				actual.onNext(newState)
			}
		}

		private fun disposeSubscriptions() {
			subscriptions.dispose()
		}
	}
}
