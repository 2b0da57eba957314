/*
 * Shows the player in full-screen mode and feeds its screen state to the UI as LiveData. Creating
 * the ViewModel starts full-screen mode, connects the interactor and subscribes both to the
 * interactor's state stream and to the global legacy auth event bus. The UI sends an Initialize
 * action, which is applied only once per instance, and reads viewState. The PlayerComponent
 * members are forwarded to the provider passed in. When the ViewModel is cleared, it drops both
 * subscriptions, disconnects the interactor and disposes the progress writer and the provider.
 */
package de.renmezo.pluggable.player.ui.full_featured

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connectivity.ConnectivityState
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.renmezo.pluggable.player.ui.player.PlayerComponent
import de.renmezo.pluggable.player.ui.player.PlayerViewStateProvider
import app.legacy.navigation.LegacyAuthEvent
import app.legacy.navigation.LegacyAuthEventBus
import app.legacy.navigation.NavigationResult
import orientation.RequestedOrientation
import app.playback.resume.FullFeaturedPlayerAction
import playback.FullFeaturedPlayerInteractor
import app.playback.resume.FullFeaturedPlayerState
import io.reactivex.disposables.Disposable
import app.prefs.AppPreferences
import app.orientation2.ScreenModeViewModel
import app.orientation2.WindowState

class FullFeaturedPlayerViewModel(
  private val player1DependenciesProvider: PlayerComponent,
  private val interactor: FullFeaturedPlayerInteractor,
  private val watchListProgressWriter: Disposable,
  private val devicePreferences: AppPreferences,
  private val connectivityState: ConnectivityState
) : ViewModel(), PlayerComponent {

  private val mutableViewState = MutableLiveData<FullFeaturedViewState>()
  val viewState: LiveData<FullFeaturedViewState> = mutableViewState

  // starts out as an already disposed handle until the state subscription replaces it
  private var stateDisposable = io.reactivex.disposables.Disposables.disposed()
  // starts out as an empty handle until the auth event subscription replaces it
  private var eventDisposable = io.reactivex.disposables.Disposables.empty()
  /**
   * Makes Initialize a one-shot: any later Initialize intent sent to the same instance is ignored.
   */
  private var initialized: Boolean = false
  /**
   * Only stored and handed back through the getter and setter; nothing in this class acts on it.
   */
  private var pendingAction: RequestedOrientation? = null

  override val playerWindowInteractor: ScreenModeViewModel get() = player1DependenciesProvider.playerWindowInteractor
  override val viewStateProvider: PlayerViewStateProvider get() = player1DependenciesProvider.viewStateProvider
  override fun dispose() = player1DependenciesProvider.dispose()

  init {
    playerWindowInteractor.start(WindowState.ScreenMode.FullScreenMode)
    interactor.connect()
    // The subscription is made after connect(), and every emitted state passes through
    // mapToViewState before reaching the LiveData.
    stateDisposable = interactor
      .asObservable()
      .map(::mapToViewState)
      .subscribe(::emitViewState, ::throwObserverError)
    // The bus subject is shared globally, so this subscription keeps the ViewModel reachable until
    // onCleared disposes it.
    eventDisposable = LegacyAuthEventBus.subject.subscribe(::handleAuthEntry)
  }

  override fun onCleared() {
    super.onCleared()
    // The subscriptions are dropped before the interactor is disconnected, so nothing from the
    // stream or the bus reaches this ViewModel while it is torn down.
    stateDisposable.dispose()
    eventDisposable.dispose()
    interactor.disconnect()
    watchListProgressWriter.dispose()
    player1DependenciesProvider.dispose()
  }

  fun isStreamingAllowed() = devicePreferences.isMobileDataEnabled().not() && connectivityState.currentType.isMobile

  internal fun handleIntent(intent: FullFeaturedAction) {
    when (intent) {
      is FullFeaturedAction.Initialize -> {
        if (!initialized) {
          initialized = true
          // The suppliers are invoked only on the first Initialize, so later intents never
          // evaluate theirs.
          val config = intent.config.invoke()
          val extraMetadata = intent.metadata.invoke()
          // Extra metadata is sent before the config, and a tracking event follows only when the
          // supplier returns non-null.
          interactor.accept(FullFeaturedPlayerAction.SetExtraMetadata(extraMetadata))
          interactor.accept(FullFeaturedPlayerAction.SetConfig(config))
          intent.playbackRequestedEvent.invoke()?.let { interactor.accept(FullFeaturedPlayerAction.SetTrackingEvent(it)) }
        }
      }
    }
  }

  fun getPendingAction(): RequestedOrientation? = pendingAction
  fun setPendingAction(action: RequestedOrientation?) {
    pendingAction = action
  }

  /**
   * Only the screen is carried over from the interactor state.
   */
  private fun mapToViewState(state: FullFeaturedPlayerState): FullFeaturedViewState = FullFeaturedViewState(state.screen)

  private fun emitViewState(state: FullFeaturedViewState) {
    // publishes the new state to the observers of viewState
    mutableViewState.value = state
  }

  private fun throwObserverError(cause: Throwable) {
    // error() throws an IllegalStateException whose message includes the cause's text.
    error("Failed to observer FullFeaturedPlayerViewState, cause: $cause")
  }

  private fun handleAuthEntry(event: LegacyAuthEvent) {
    // Both checks must match: a completed auth flow from any other entry point, or an unfinished
    // one from the player, leaves the interactor untouched.
    if (event.entryPoint == AuthEntryPoint.MEDIA_PLAYER_FRAGMENT && event.result == NavigationResult.Completed) {
      interactor.accept(FullFeaturedPlayerAction.Reset)
    }
  }
}
