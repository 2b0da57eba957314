/*
 * Connects the app's player actions to a Google Cast session and publishes the result as a shared
 * stream of ChromecastState. The presenter builds a state observable that is connected at
 * construction. Once the cast context task succeeds, that observable subscribes a
 * CastSessionObserver to the action stream from inputs(). The observer handles PlayerAction values
 * and also listens for cast state, session manager and remote media client callbacks. Every path
 * ends in emitState, which stores the observer's own state and forwards new instances downstream,
 * where the presenter's value is updated. Starting playback goes through a token refresh, an
 * optional entitlement check and a wait for a connected client, then loads MediaInfo whose JSON
 * custom data the sync step later reads back.
 */
package app.chromecast2

import android.content.Context
import android.net.Uri
import android.view.Menu
import android.widget.Toast
import androidx.mediarouter.app.MediaRouteButton
import auth.AuthRepository
import cast.CastContext
import cast.CastMenuUtils
import cast.CastSession
import cast.CastSessionEvents
import cast.SessionManagerListener
import app.cast.dialog.BlockReason
import app.cast.dialog.CastSessionAdapter
import app.cast.dialog.ConvivaTrackingGate
import app.cast.dialog.DialogStateObserver
import app.cast.dialog.MediaCallbackHolder
import app.cast.dialog.TenantUrlProvider
import castimages.WebImage
import castmedia.MediaLoadOptions
import castmedia.MediaMetadata
import app.chromecast.ChromecastMessage
import app.chromecast.InfoOverlayMessageData
import app.chromecast.SetAudioMessageData
import app.chromecast.SetTextMessageData
import app.chromecast.TenantData
import castmessages.TrackData
import chromecast2.ChromecastLanguagesState
import chromecast2.ChromecastSessionState
import chromecast2.ChromecastState
import chromecast2.ChromecastStatus
import chromecast2.ChromecastView
import chromecast2.ConnectionState
import chromecast2.PlayerAction
import com.velririx.commons.models.input.ClientData
import com.velririx.commons.network.NetworkConnectionClass
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import commonapi.ResultCallback
import app.consent.TcfConsent
import app.teaser2.LanguageData
import app.teaser2.VasId
import de.renmezo.pluggable.chromecast.CastContentMetadata
import de.renmezo.pluggable.chromecast.ChromecastContentResource
import de.renmezo.pluggable.chromecast.ChromecastContentResourceImpl
import de.renmezo.pluggable.chromecast.ChromecastCustomData
import de.renmezo.pluggable.chromecast.ContentType
import de.renmezo.pluggable.chromecast.R
import de.renmezo.pluggable.chromecast.SessionMetadata
import de.renmezo.pluggable.core.apollo.StreamQuality
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.model2.EntitlementInfo
import app.model2.StreamType
import entitlementmodel.isBusinessModelRestricted
import entitlementmodel.requiresRegistration
import app.core2.ContentRepository
import entitlements.isSupportedLanguage
import errorreporting.ErrorReporter
import featureflags.Feature
import features.FeatureFlags
import internaldisposables.SequentialDisposable
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import garriria.pelneFenReasonFromCode
import resume.ResumeManager
import app.rx.SubjectTransformer
import rxkotlin.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import tasks.CastContextTask
import py.Country
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements ChromecastView by wiring media route buttons, and acts as a Disposable whose lifetime
 * is the single upstream connection made by autoConnect.
 */
class CastButtonPresenter(
    private val context: Context,
    private val castContextTask: CastContextTask<CastContext>,
    private val tenant: Country,
    private val isChromecastLoggingEnabled: Boolean,
    private val entitlementsRepository: ContentRepository,
    private val authManager: AuthRepository,
    private val cmpDataStore: TcfConsent,
    private val featureFlags: FeatureFlags,
    private val resumeManager: ResumeManager,
    private val convivaTrackingEnabledProvider: ConvivaTrackingGate,
    private val liveTvReferrerUrlMapper: TenantUrlProvider,
    private val mainScope: CoroutineScope
) : SubjectTransformer<PlayerAction, ChromecastState>(), ChromecastView, Disposable {

    companion object {
        /**
         * Custom message namespace that sendCastMessage uses for every info overlay, tenant, audio
         * and subtitle message.
         */
        private const val MESSAGE_NS = "urn:x-cast:de.ixviren.cast"

        /**
         * Toast duration used when a playback start is deferred because an ad is playing on the
         * sender.
         */
        private const val AD_PLAYING_MESSAGE_TOAST_LENGTH = Toast.LENGTH_LONG

        /**
         * Period between position polling ticks. At 500 ms, ten seconds of VOD playback produce 20
         * ticks, and a tick emits only if the position changed.
         */
        private const val POSITION_POLLING_INTERVAL_MS = 500L
    }

    /**
     * Last state that passed distinctUntilChanged. It is set in doOnNext and holds a default
     * ChromecastState until the first emission.
     */
    override var value = ChromecastState()
        private set

    /**
     * Declared before stateObservable because properties initialise in order. If it were declared
     * later, its null initialiser would run after the autoConnect callback and erase the
     * connection.
     */
    private var connection: Disposable? = null

    /**
     * distinctUntilChanged drops states equal to the previous one. replay(1) gives late
     * subscribers the latest state. autoConnect(0) connects at once, so cast listeners are
     * registered at construction even before anyone subscribes.
     */
    private val stateObservable: Observable<ChromecastState> =
        StateObservable()
            .distinctUntilChanged()
            .doOnNext { value = it }
            .replay(1)
            .autoConnect(0) { connection = it }

    /**
     * Prepares the route button and swaps in DialogStateObserver as its dialog factory, the same
     * as setupMenu does.
     */
    override fun bindMediaRouteButton(mediaRouteButton: MediaRouteButton) {
        CastMenuUtils.setUpMediaRouteButton(context, mediaRouteButton)

        mediaRouteButton.setDialogFactory(DialogStateObserver())
    }

    /**
     * Disposing the connection disposes the upstream chain. That reaches
     * CastSessionObserver.dispose, because the observer passes itself downstream in onSubscribe,
     * and so unregisters every cast listener.
     */
    override fun dispose() {
        connection?.dispose()
    }

    /**
     * The menu item's action view is cast without a check, so this throws if the view is missing
     * or is not a MediaRouteButton.
     */
    override fun setupMenu(menu: Menu, itemId: Int) {
        CastMenuUtils.setUpMediaRouteButton(context, menu, itemId)

        val menuItem = menu.findItem(itemId)
        val mediaRouteButton = menuItem.actionView as MediaRouteButton
        mediaRouteButton.setDialogFactory(DialogStateObserver())
    }

    override fun asObservable() = stateObservable

    /**
     * Reports false before autoConnect has handed over the connection.
     */
    override fun isDisposed() = connection?.isDisposed ?: false

    /**
     * Defers all session work until the cast context task succeeds. On failure, the exception is
     * only reported and no state is ever emitted.
     */
    private inner class StateObservable : Observable<ChromecastState>() {

        override fun subscribeActual(observer: Observer<in ChromecastState>) {
            castContextTask.addOnSuccessListener(
                { castContext -> subscribeSession(observer, castContext) }
            ).addOnFailureListener { logError(it) }
        }

        /**
         * Creates a new CastSessionObserver for each subscription. With autoConnect, this happens
         * once per connection.
         */
        private fun subscribeSession(observer: Observer<in ChromecastState>, castContext: CastContext) {
            inputs().subscribe(
                CastSessionObserver(observer, castContext)
            )
        }

        private fun logError(it: Exception) {
            ErrorReporter.logUntrackedException(it)
        }
    }

    inner class CastSessionObserver(
        private val actual: Observer<in ChromecastState>,
        private val castContext: CastContext
    ) : Observer<PlayerAction>, Disposable, CastSessionEvents, SessionManagerListener<CastSession>,
        RemoteMediaClient.Listener {
        /**
         * Completion of the action stream is not forwarded downstream. It only tears down
         * listeners and subscriptions.
         */
        override fun onComplete() {
            dispose()
        }

        /**
         * Errors are handled like completion: the error is swallowed and the observer releases its
         * resources.
         */
        override fun onError(error: Throwable) {
            dispose()
        }

        /**
         * Adds the upstream disposable first so that release also cancels the action stream. Then
         * passes this observer downstream, so disposing downstream runs release.
         */
        override fun onSubscribe(disposable: Disposable) {
            disposables += disposable
            actual.onSubscribe(this)

            if (!isDisposed()) {
                // The client is assigned before the initial sync so that a session already running
                // is reflected in the first emitted state.
                val newCastSession = castContext.sessionManager.currentCastSession
                castSessionClient = newCastSession?.remoteMediaClient
                syncWithCastSession()
                // Listeners are registered only after the initial sync. Later cast callbacks then
                // build on an already populated state.
                castContext.addCastStateListener(this)
                castContext.sessionManager.addSessionManagerListener(this, CastSession::class.java)
                // Only the client present now gets a listener. Clients of sessions that start or
                // resume later are attached in attachSession.
                castSessionClient?.addListener(this)
            }
        }

        override fun onNext(action: PlayerAction) {
            when (action) {
                is PlayerAction.ChangeSubtitleTrack -> {
                    // A null language is allowed here. sendSubtitleLanguage then sends a clear
                    // message. If state.languages is null, the stored languages stay null but the
                    // message is still sent.
                    if (state.languages?.selectedSubtitle != action.language) {
                        emitState(state.copy(languages = state.languages?.copy(selectedSubtitle = action.language)))
                        sendSubtitleLanguage(action.language)
                    }
                }
                is PlayerAction.ChangeAudioTrack -> {
                    // The state is updated even for a null language, but a receiver message is
                    // sent only for a non-null one.
                    if (state.languages?.selectedAudio != action.language) {
                        emitState(state.copy(languages = state.languages?.copy(selectedAudio = action.language)))
                        action.language?.let { sendAudioLanguage(it) }
                    }
                }

                is PlayerAction.StartPlayback -> refreshTokenAndRoute(action)

                is PlayerAction.Resume -> castSessionClient?.let {
                    // Toggles the receiver: pauses when it is playing, plays when it is paused,
                    // and does nothing in other player states such as buffering or idle.
                    when {
                        it.isPlaying -> it.pause()
                        it.isPaused -> it.play()
                        else -> {
                        }
                    }
                }

                is PlayerAction.Pause -> castSessionClient?.let {
                    // Toggles the receiver's mute flag to the opposite of state.isMute, only when
                    // the client already has a media status.
                    if (it.mediaStatus != null) {
                        it.setStreamMute(!state.isMute)
                    }
                }

                is PlayerAction.ReturnToLive -> castSessionClient?.pause()

                is PlayerAction.SeekTo -> castSessionClient?.let {
                    // Seeks are ignored while an ad plays on the sender.
                    if (!state.isPlayingAdOnSender) {
                        // Converts to milliseconds. For example, 90 with TimeUnit.SECONDS becomes
                        // 90000.
                        val timeUnitPosition = action.timeUnit.toMillis(action.position)
                        // Pins currentPlaybackPosition to the target so polling ticks during the
                        // seek report 90000 instead of the stale approximate position.
                        seekPosition = timeUnitPosition
                        emitState(
                            state.copy(
                                playbackState = ChromecastStatus.Seeking,
                                position = timeUnitPosition
                            )
                        )
                        // The result callback resets the sentinel to -1 whether or not the seek
                        // succeeded.
                        it.seek(timeUnitPosition).setResultCallback { setSeekPosition(-1L) }
                    }
                }

                is PlayerAction.NotifyLocalAdPlaybackState ->
                    emitState(state.copy(isPlayingAdOnSender = action.isPlayingAdLocally))

                is PlayerAction.NotifyNavigation -> emitState(
                    state.copy(
                        isLiveScreenDisplayed = action.isLiveScreenDisplayed,
                        isAccountAreaDisplayed = action.isAccountAreaDisplayed,
                        isDetailScreenDisplayed = action.isDetailScreenDisplayed
                    )
                )

                is PlayerAction.NotifyLiveProgress -> emitState(
                    state.copy(liveProgress = action.progress)
                )

                is PlayerAction.ResetPlayback -> emitState(state.copy(playbackState = ChromecastStatus.Ready))

                is PlayerAction.SendInfoMessage -> sendNotification(action.title, action.message)

                is PlayerAction.ExitPlayer -> sendTenant(tenant.id)
            }
        }

        /**
         * compareAndSet makes disposal idempotent, so release runs at most once through this path.
         */
        override fun dispose() {
            if (disposed.compareAndSet(false, true)) {
                release()
            }
        }

        /**
         * Unregisters all three listener kinds and cancels the upstream, polling, status request,
         * delayed replay and entitlement subscriptions.
         */
        fun release() {
            castContext.removeCastStateListener(this)
            castContext.sessionManager.removeSessionManagerListener(this, CastSession::class.java)
            castSessionClient?.removeListener(this)

            // The composite holds the upstream subscription, the polling interval and the status
            // request subscription.
            disposables.dispose()
            delayedSubscription?.dispose()
            requestDisposables.dispose()
        }

        override fun isDisposed() = disposed.get()

        /**
         * Receiver client of the current session. It is set in onSubscribe and attachSession and
         * cleared in onSessionEnding. While it is null, actions that drive the receiver do
         * nothing.
         */
        private var castSessionClient: RemoteMediaClient? = null

        /**
         * Also held in disposables, so removing it from the composite disposes it.
         */
        private var positionSubscription: Disposable? = null
        private var loadSubscription: Disposable? = null
        /**
         * Start request deferred because a sender ad was playing. It is replayed by
         * replayDelayedAction after a sync.
         */
        private var delayedAction: PlayerAction? = null
        /**
         * Timer that replays delayedAction. It is kept separately so each sync can cancel and
         * restart it.
         */
        private var delayedSubscription: Disposable? = null

        private val sessionCallbacks = CastSessionAdapter()
        private val mediaCallbacks = MediaCallbackHolder()
        private val disposed = AtomicBoolean(false)
        private val disposables = CompositeDisposable()
        /**
         * Holds the subscription of the latest entitlement fetch. It is disposed in release.
         */
        private val requestDisposables = SequentialDisposable()
        /**
         * vasId remembered when the cast state becomes disconnected. onSessionEnding uses it to
         * save a resume position.
         */
        private var lastSelectedContent: VasId? = null
        /**
         * Start request waiting for a client or connection. Only the latest one is kept, and
         * onStatusReceived consumes it.
         */
        private var pendingAction: PlayerAction.StartPlayback? = null
        /**
         * -1 means no seek is in flight. Any other value is a seek target in milliseconds.
         */
        private var seekPosition: Long = -1L

        /**
         * The observer's own copy of the state, starting as Initial. It can differ from the
         * presenter's value, which only sees distinct states.
         */
        var state = ChromecastState(connectionState = ConnectionState.Initial)
            private set

        /**
         * Fetches entitlements for the content and its stream type, then continues on the main
         * thread.
         */
        private fun loadStream(action: PlayerAction.StartPlayback) {
            requestDisposables.replace(
                entitlementsRepository.fetchEntitlements(action.vasId.id, resolveStreamType(action))
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn { errorFallbackResult(it) }
                    .subscribe { onEntitlementsLoaded(action, it) }
            )
        }

        private fun errorFallbackResult(it: Throwable): EntitlementInfo = EntitlementInfo()

        /**
         * The registration wall is checked first. The business model restriction blocks only live
         * content. Anything else proceeds to start or queue.
         */
        private fun onEntitlementsLoaded(action: PlayerAction.StartPlayback, entitlementInfo: EntitlementInfo) {
            if (entitlementInfo.requiresRegistration()) {
                emitRegWallError(action)
            } else if (entitlementInfo.isBusinessModelRestricted() && action.vasId.isLive) {
                emitBusinessModelError(action)
            } else {
                startPlaybackOrQueue(action)
            }
        }

        /**
         * Any value other than the three listed states, such as NO_DEVICES_AVAILABLE, maps to
         * NotConnected.
         */
        private fun mapCastState(castState: Int): ConnectionState = when (castState) {
            com.google.android.gms.cast.framework.CastState.CONNECTED -> ConnectionState.Connected
            com.google.android.gms.cast.framework.CastState.CONNECTING -> ConnectionState.Connecting
            com.google.android.gms.cast.framework.CastState.NOT_CONNECTED -> ConnectionState.NotConnected
            else -> ConnectionState.NotConnected
        }

        /**
         * Drops null entries, entries without a language and unsupported languages, and returns an
         * empty list for null input. For example, [de, null, an unsupported code] yields only the
         * de entry.
         */
        private fun mapLanguages(languagesFromChromecast: List<ChromecastCustomData.LanguageCustomData?>?): List<LanguageData> {
            return languagesFromChromecast?.filter {
                val language = it?.language
                language != null && language.isSupportedLanguage()
            }?.map {
                LanguageData(
                    language = it?.language ?: "unknown",
                    role = LanguageData.Role.fromString(it?.role)
                )
            } ?: emptyList()
        }

        private fun resolveStreamType(action: PlayerAction.StartPlayback): StreamType =
            if (action.vasId.isLive) {
                StreamType.LIVE
            } else {
                StreamType.VOD
            }

        /**
         * For live content, a pending request wins over the current id. Non-live content yields
         * null, so syncWithCastSession takes the id from the receiver's custom data.
         */
        private fun resolveSource(state: ChromecastState): VasId? {
            return if (state.isLive) {
                state.requestedVasId ?: state.vasId
            } else {
                null
            }
        }

        private fun routeAction(action: PlayerAction.StartPlayback) {
            if (action.shouldSkipEntitlementsCheck) {
                startPlaybackOrQueue(action)
            } else {
                loadStream(action)
            }
        }

        /**
         * Runs on mainScope. If the token fetch fails or returns nothing, the token already
         * carried by the action is kept.
         */
        private fun refreshTokenAndRoute(action: PlayerAction.StartPlayback) {
            mainScope.launch {
                val token = authManager.fetchAccessToken().getOrNull()
                routeAction(action.copy(userToken = token ?: action.userToken))
            }
        }

        /**
         * Language precedence is the receiver track, then the given fallback, then "unknown". For
         * example, (null, "de") gives "de" with the role parsed from null.
         */
        private fun toLanguageData(
            chromecastCustomData: ChromecastCustomData.LanguageCustomData?,
            language: String?
        ): LanguageData {
            return LanguageData(
                language = chromecastCustomData?.language ?: language ?: "unknown",
                role = LanguageData.Role.fromString(chromecastCustomData?.role)
            )
        }

        /**
         * With the CMP feature on, the tracking flag is sent as null, and consent travels only in
         * the consent fields of ClientData.
         */
        private fun resolveTrackingState(trackingStateDisabled: Boolean): Boolean? {
            if (featureFlags.isEnabled(Feature.ENABLE_CMP)) {
                return null
            }
            return trackingStateDisabled
        }

        /**
         * On disconnect, remembers the current content for resume and clears vasId. In other
         * states, it sends the tenant message through the ExitPlayer action.
         */
        override fun onCastStateChanged(castState: Int) {
            val connectionState = mapCastState(castState)
            val isDisconnected = connectionState == ConnectionState.NotConnected ||
                connectionState == ConnectionState.Unavailable
            if (isDisconnected) {
                // Captured before vasId is cleared in the emitted state below.
                lastSelectedContent = state.vasId
            }
            if (!isDisconnected) {
                // sendTenant goes through sendCastMessage, which drops the message when there is
                // no current session yet, for example while still connecting.
                onNext(PlayerAction.ExitPlayer)
            }
            emitState(
                state.copy(
                    vasId = if (isDisconnected) null else state.vasId,
                    connectionState = connectionState
                )
            )
        }

        /**
         * Rebuilds the state from the receiver's media status and custom data. It runs initially,
         * on client callbacks and after each status request, and then re-arms any delayed start.
         */
        fun syncWithCastSession() {
            if (isDisposed()) return

            val client = castSessionClient
            val mediaInfo = client?.mediaStatus?.mediaInfo
            // Media info custom data is preferred. The status-level custom data is the fallback.
            val customDataJson = mediaInfo?.customData ?: client?.mediaStatus?.customData
            val customData = customDataJson?.let { ChromecastCustomData.fromJson(it) }
            // Track data is parsed only from the status-level custom data, independent of the
            // media info.
            val tracks = client?.mediaStatus?.customData?.let { ChromecastCustomData.parseTracks(it) }

            // An empty VasId from the receiver counts as no content.
            val vasId = resolveSource(state) ?: customData?.contentResource?.let { resource ->
                resource.toVasId()?.takeIf { it != VasId.empty() }
            }

            val metadata = mediaInfo?.metadata
            // These string keys match MediaMetadata's standard title and subtitle keys, and
            // startCastPlayback writes the same keys.
            val title = metadata?.getString("com.google.android.gms.cast.metadata.TITLE")
            val subtitle = metadata?.getString("com.google.android.gms.cast.metadata.SUBTITLE")
            // Only the first image is used.
            val imageUrl = metadata?.images?.firstOrNull()?.url?.toString()
            val deviceName = castContext.sessionManager.currentCastSession?.castDevice?.friendlyName
            val brand = customData?.metadata?.brand
            val audioLanguage = customData?.metadata?.audioLanguage
            // Without a media status, the previous mute flag is kept.
            val isMute = client?.mediaStatus?.isMute ?: state.isMute

            // Branch order matters. Playing starts polling and paused stops it. Buffering leaves
            // polling unchanged. Idle stops polling.
            val playbackStatus: ChromecastStatus = when {
                client == null -> ChromecastStatus.Ready
                client.isPlaying -> {
                    startPositionPolling()
                    ChromecastStatus.Playing
                }
                client.isPaused -> {
                    stopPositionPolling()
                    ChromecastStatus.Paused
                }
                client.isBuffering -> ChromecastStatus.Buffering
                // Trace: Playing with vasId set, then idle, gives Finished. The next idle sync
                // gives Idle, which then clears the content fields. Idle with no vasId is Idle at
                // once.
                client.playerState == MediaStatus.PLAYER_STATE_IDLE -> {
                    stopPositionPolling()
                    // The first idle after a played item means it finished, any further idle is plain idle
                    if (state.vasId != null &&
                        state.playbackState != ChromecastStatus.Finished &&
                        state.playbackState != ChromecastStatus.Idle
                    ) {
                        ChromecastStatus.Finished
                    } else {
                        ChromecastStatus.Idle
                    }
                }
                else -> ChromecastStatus.Ready
            }

            // Selected audio falls back to the metadata audio language. Selected subtitle has no
            // fallback, so it becomes "unknown" rather than null when the receiver reports none.
            val languages = ChromecastLanguagesState(
                toLanguageData(tracks?.selectedAudio, audioLanguage),
                toLanguageData(tracks?.selectedSubtitle, null),
                mapLanguages(tracks?.audioTracks),
                mapLanguages(tracks?.subtitleTracks)
            )
            Logger.debug("Available languages on chromecast: ${languages.audioLanguages?.size}")
            Logger.debug("Available subtitles on chromecast: ${languages.subtitleLanguages?.size}")

            // Idle clears all content fields but keeps the connection, session, mute, linear and
            // navigation flags.
            val newState = if (playbackStatus == ChromecastStatus.Idle) {
                state.copy(
                    vasId = null,
                    playbackState = playbackStatus,
                    title = null,
                    subtitle = null,
                    imageUrl = null,
                    logoUrl = null,
                    languages = null,
                    deviceName = deviceName,
                    position = 0L,
                    duration = 0L,
                    streamInfo = null,
                    programInfo = null,
                    requestedVasId = null,
                    isPlayingAdOnReceiver = false,
                    vibrantColor = null,
                    brand = null,
                    receiverPlaybackInfo = null
                )
            } else {
                // Content is treated as non-linear when no vasId is known.
                val isLinear = vasId != null && vasId.isLinear
                val logoUrl = customData?.metadata?.logoUrl
                // Uses the previous state's vasId for its live check, because state has not been
                // replaced yet.
                val position = currentPlaybackPosition()
                // The receiver duration is preferred if positive, then the content resource
                // duration, then 0. For example, -1 from a live stream falls through to the
                // resource value.
                val duration = mediaInfo?.streamDuration?.takeIf { it > 0L }
                    ?: (customData?.contentResource as? ChromecastContentResourceImpl)?.duration?.takeIf { it > 0L }
                    ?: 0L
                // A pending request is kept until the receiver reports content. Once a vasId
                // resolves, it is cleared.
                val requestedVasId = if (vasId == null) state.requestedVasId else null
                val vibrantColor = metadata?.getString("KEY_VIBRANT_COLOR") ?: customData?.metadata?.vibrantColor

                // Unlike the Idle branch, this one leaves streamInfo and programInfo as they were.
                state.copy(
                    vasId = vasId,
                    playbackState = playbackStatus,
                    title = title,
                    subtitle = subtitle,
                    imageUrl = imageUrl,
                    logoUrl = logoUrl,
                    languages = languages,
                    deviceName = deviceName,
                    position = position,
                    duration = duration,
                    requestedVasId = requestedVasId,
                    isPlayingAdOnReceiver = tracks != null && tracks.isPlayingAd,
                    isLinear = isLinear,
                    vibrantColor = vibrantColor,
                    isMute = isMute,
                    brand = brand,
                    receiverPlaybackInfo = tracks?.playbackInfo
                )
            }

            emitState(newState)
            // Runs after the new state is stored, so the replay sees the latest
            // isPlayingAdOnSender.
            replayDelayedAction()
        }

        /**
         * Each call cancels the pending timer. If the sender ad is still playing, nothing is
         * rescheduled and the action waits for a later sync. Observable.timer fires on RxJava's
         * computation scheduler.
         */
        private fun replayDelayedAction() {
            val action = delayedAction ?: return
            delayedSubscription?.dispose()
            if (!state.isPlayingAdOnSender) {
                delayedSubscription = Observable.timer(1500L, TimeUnit.MILLISECONDS).subscribe {
                    onNext(action)
                    delayedAction = null
                }
            }
        }

        /**
         * Returns 0 without a client or for live content. Otherwise it returns the seek target
         * while a seek is in flight, else the client's approximate position.
         */
        fun currentPlaybackPosition(): Long {
            val client = castSessionClient ?: return 0
            val currentVasId = state.vasId

            return if (currentVasId?.isLive == true) {
                0
            } else {
                seekPosition.takeIf { it != -1L } ?: client.approximateStreamPosition
            }
        }

        fun setSeekPosition(position: Long) {
            this.seekPosition = position
        }

        /**
         * Restarts polling, since every playing sync calls this. No polling is set up for live
         * content.
         */
        fun startPositionPolling() {
            stopPositionPolling()
            val currentVasId = state.vasId
            if (currentVasId?.isLive == true) return

            // Ticks are produced on the computation scheduler and handled on the main thread.
            val subscription = Observable.interval(POSITION_POLLING_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updatePositionTick(it) }

            positionSubscription = subscription
            disposables += subscription
        }

        /**
         * CompositeDisposable.remove also disposes the removed interval.
         */
        fun stopPositionPolling() {
            positionSubscription?.let { disposables.remove(it) }
            positionSubscription = null
        }

        /**
         * Emits only when the position actually moved, so an unchanged position produces no state.
         */
        private fun updatePositionTick(tick: Long) {
            val newPosition = currentPlaybackPosition()
            if (state.position != newPosition) {
                emitState(
                    state.copy(position = newPosition)
                )
            }
        }

        private fun disposeMediaSubscription() {
            loadSubscription?.let { disposables.remove(it) }
            loadSubscription = null
        }

        /**
         * A session without a client is ignored, leaving the previous client in place. Any earlier
         * status request is cancelled before a new one starts.
         */
        fun attachSession(castSession: CastSession) {
            val client = castSession.remoteMediaClient ?: return
            castSessionClient = client
            client.addListener(this)
            disposeMediaSubscription()
            // If a media status already exists, the Completable completes during subscribe, so the
            // sync and pending start run synchronously here.
            val subscription = Completable.create { requestStatusIfNeeded(client, it) }
                .subscribe { onStatusReceived() }
            loadSubscription = subscription
            disposables += subscription
        }

        /**
         * Completes at once when a status is known. Otherwise it requests one and completes on its
         * result whether or not it succeeded. Disposing the subscription cancels the pending
         * request.
         */
        private fun requestStatusIfNeeded(client: RemoteMediaClient, emitter: CompletableEmitter) {
            if (client.mediaStatus == null) {
                val pendingResult = client.requestStatus()
                emitter.setCancellable { pendingResult.cancel() }
                pendingResult.setResultCallback { emitter.onComplete() }
                return
            }
            emitter.onComplete()
        }

        /**
         * The pending action starts directly through startCastPlayback, not through
         * startPlaybackOrQueue, so the sender ad check is not applied here.
         */
        private fun onStatusReceived() {
            syncWithCastSession()
            val client = castSessionClient
            val action = pendingAction
            if (client != null && action != null) {
                startCastPlayback(client, action)
                pendingAction = null
            }
        }

        /**
         * The state is stored even after disposal. A new but equal instance passes here and is
         * dropped later by distinctUntilChanged.
         */
        fun emitState(value: ChromecastState) {
            // Identity check: only a new state instance is forwarded
            val isStateChanged = this.state !== value

            this.state = value
            if (!isDisposed() && isStateChanged) {
                actual.onNext(value)
            }
        }

        private fun setDelayedAction(action: PlayerAction?) {
            delayedAction = action
        }

        private fun emitRegWallError(action: PlayerAction.StartPlayback) {
            emitState(
                state.copy(
                    playbackState = ChromecastStatus.Error(
                        BlockReason.REG_WALL.code,
                        action,
                        isRegWall = true
                    )
                )
            )
        }

        private fun emitBusinessModelError(action: PlayerAction.StartPlayback) {
            emitState(
                state.copy(
                    playbackState = ChromecastStatus.Error(
                        BlockReason.BUSINESS_MODEL_NOT_SUITABLE.code,
                        action,
                        isBusinessModelNotSuitable = true
                    )
                )
            )
        }

        /**
         * Requires both a client and a Connected state. Otherwise the request replaces any earlier
         * pending one.
         */
        private fun startPlaybackOrQueue(action: PlayerAction.StartPlayback) {
            val client = castSessionClient
            if (client != null && state.connectionState == ConnectionState.Connected) {
                if (state.isPlayingAdOnSender && state.playbackState == ChromecastStatus.Playing) {
                    // Do not allow starting a second stream during a running stream,
                    // during an ad (sender, chromecast)
                    Toast.makeText(context, R.string.chromecast_ad_status_message, AD_PLAYING_MESSAGE_TOAST_LENGTH).show()
                    setDelayedAction(action)
                    return
                }
                // A successful start clears any deferred request so it is not replayed later.
                delayedAction = null
                startCastPlayback(client, action)
            } else {
                // Waiting for the client to connect...
                pendingAction = action
            }
        }

        /**
         * Builds the custom data and MediaInfo, emits Loading optimistically, then asks the
         * receiver to load and autoplay.
         */
        fun startCastPlayback(client: RemoteMediaClient, action: PlayerAction.StartPlayback) {
            val newVasId = action.vasId
            // Negative start positions become 0, and the conversion truncates. For example, 95500
            // ms becomes 95 s, which is later sent back as 95000 ms.
            val startPositionSeconds =
                TimeUnit.MILLISECONDS.toSeconds(action.startPosition.takeIf { it >= 0L } ?: 0L)
            val contentType = if (newVasId.isLive) ContentType.LiveStream else ContentType.VideoOnDemand
            // Skips the load when the same content is already on a non-idle receiver. No state is
            // emitted in that case.
            if (client.playerState != MediaStatus.PLAYER_STATE_IDLE && newVasId == state.vasId) {
                return
            }

            // The arguments are positional, so their order must match the ClientData constructor.
            // The start position goes in as float seconds and mute comes from the current state.
            val clientData = ClientData(
                action.userId,
                action.deviceId,
                null,
                resolveTrackingState(action.isTrackingDisabled),
                startPositionSeconds.toFloat(),
                action.isPremium,
                action.isLoggedIn,
                action.userToken,
                action.ageVerificationLevel,
                action.profileId,
                action.isKidsProfile,
                state.isMute,
                cmpDataStore.consentString(),
                cmpDataStore.isGdprApplicable(),
                cmpDataStore.hasConsent()
            )

            // Conviva tracking is off for trailers. A missing duration defaults to 1200 s, which
            // is 1200000 ms.
            val castContentResource = ChromecastContentResource.create(
                newVasId.id,
                contentType,
                !action.isTrailer && convivaTrackingEnabledProvider.isEnabled(),
                null,
                action.showId,
                action.channelName,
                action.genres,
                action.duration ?: TimeUnit.SECONDS.toMillis(1200L),
                clientData,
                NetworkConnectionClass.NETWORK_CLASS_WIFI,
                null,
                null,
                newVasId.isLinear,
                liveTvReferrerUrlMapper.map(action.brand)
            )

            val contentMetadata = CastContentMetadata(
                action.vibrantColor,
                action.programId,
                action.quality?.lowercase(Locale.ROOT) ?: StreamQuality.SD.toString().lowercase(Locale.ROOT),
                action.audioLanguage?.lowercase(Locale.ROOT),
                action.hasSubtitles,
                action.brand,
                action.logoUrl,
                action.title,
                action.subtitle,
                action.imageUrl,
                action.ageRating,
                action.logoUrl,
                action.isTrailer,
                action.contentType,
                action.assetId,
                action.parentAssetId
            )

            // A null session id is sent as an empty string.
            val sessionMetadata = SessionMetadata(action.userId, action.sessionId ?: "")

            // This object travels as JSON in MediaInfo. syncWithCastSession parses it back with
            // fromJson to recover the content resource and metadata.
            val customData = ChromecastCustomData(
                castContentResource,
                contentMetadata,
                sessionMetadata,
                isChromecastLoggingEnabled
            )

            val mediaMetadata = MediaMetadata()
            mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", action.title)
            action.subtitle?.let {
                mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", it)
            }
            // The same key is read back in syncWithCastSession as the first source of the vibrant
            // color.
            mediaMetadata.putString("KEY_VIBRANT_COLOR", action.vibrantColor)
            mediaMetadata.addImage(WebImage(Uri.parse(action.imageUrl)))

            // The content id is left empty, and the content resource inside the custom data
            // carries the id. The stream type follows the live flag.
            val mediaInfo = MediaInfo.Builder("")
                .setStreamType(if (newVasId.isLive) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("video/mp4")
                .setCustomData(customData.toJson())
                .setMetadata(mediaMetadata)
                .build()

            // requestedVasId marks the in-flight request, which syncWithCastSession keeps until
            // the receiver reports content. Languages are reset to just the requested audio.
            emitState(
                state.copy(
                    playbackState = ChromecastStatus.Loading,
                    title = action.title,
                    subtitle = action.subtitle,
                    imageUrl = action.imageUrl,
                    logoUrl = action.logoUrl,
                    languages = ChromecastLanguagesState(selectedAudio = toLanguageData(null, action.audioLanguage)),
                    position = TimeUnit.SECONDS.toMillis(startPositionSeconds),
                    duration = action.duration ?: 0L,
                    requestedVasId = newVasId,
                    isLinear = newVasId.isLinear,
                    vibrantColor = action.vibrantColor,
                    brand = action.brand
                )
            )

            val loadOptions = MediaLoadOptions.Builder()
                .setAutoplay(true)
                .setPlayPosition(TimeUnit.SECONDS.toMillis(startPositionSeconds))
                .build()
            // Mute is captured at request time so the callback can reapply it to the newly loaded
            // media.
            val isMute = state.isMute
            client.load(mediaInfo, loadOptions)
                .setResultCallback(StartPlaybackCallback(customData, this, client, action, isMute))
        }

        /**
         * Messages are dropped without notice when there is no current session. The result of
         * sendMessage is not observed.
         */
        private fun sendCastMessage(message: String) {
            val castSession = castContext.sessionManager.currentCastSession
            if (castSession != null) {
                Logger.info("Sending castSession message: $message")
                castSession.sendMessage(MESSAGE_NS, message)
            }
        }

        private fun sendNotification(title: String, message: String) {
            sendCastMessage(ChromecastMessage.InfoOverlayMessage(InfoOverlayMessageData(title, message)).toJsonString())
        }

        private fun sendTenant(tenant: String) {
            val setTenantMessage = ChromecastMessage.SetTenantMessage(TenantData(tenant)).toJsonString()
            // The tenant message is wrapped with the type "SET_TENANT" before sending.
            sendCastMessage(ChromecastMessage.Factory.wrap(setTenantMessage, "SET_TENANT"))
        }

        private fun sendAudioLanguage(newAudioLanguageData: LanguageData) {
            val audioMessage = ChromecastMessage.SetAudioMessage(
                SetAudioMessageData(
                    TrackData(
                        newAudioLanguageData.language,
                        newAudioLanguageData.role.name.lowercase(Locale.ROOT)
                    )
                )
            ).toJsonString()
            sendCastMessage(audioMessage)
        }

        private fun sendSubtitleLanguage(newSubtitlesLanguageData: LanguageData?) {
            // A null language sends a clear message instead of a track selection.
            val subtitleMessage = if (newSubtitlesLanguageData == null) {
                ChromecastMessage.Factory.clearTextLanguage()
            } else {
                ChromecastMessage.SetTextMessage(
                    SetTextMessageData(
                        TrackData(
                            newSubtitlesLanguageData.language,
                            newSubtitlesLanguageData.role.name.lowercase(Locale.ROOT)
                        )
                    )
                ).toJsonString()
            }
            sendCastMessage(subtitleMessage)
        }

        /**
         * Turns the load result into state. Failures become an Error status, and success clears
         * the pending request and reapplies mute.
         */
        inner class StartPlaybackCallback(
            private val customData: ChromecastCustomData,
            private val observer: CastSessionObserver,
            private val client: RemoteMediaClient,
            private val action: PlayerAction.StartPlayback,
            private val isMute: Boolean
        ) : ResultCallback<RemoteMediaClient.MediaChannelResult> {
            override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
                Logger.debug(
                    "startCastPlayback() statusCode=${result.status.statusCode} " +
                        "success=${result.status.isSuccess}, data=${result.customData}, customData=$customData"
                )
                val status = result.status

                // Status code 2103 is handled like success.
                if (!status.isSuccess && status.statusCode != 2103) {
                    // The receiver's error code is read from the result's custom data JSON.
                    // JSONObject.opt returns null when the field is missing.
                    val code = result.customData?.opt("code")
                    val pelneFenReason = pelneFenReasonFromCode(code)
                    // Reason mapping is tried first, then the known string codes, then a generic
                    // error. requestedVasId is cleared so syncs stop holding on to the failed
                    // request.
                    observer.emitState(
                        observer.state.copy(
                            playbackState = when {
                                pelneFenReason != null -> ChromecastStatus.Error(
                                    BlockReason.FSK.code,
                                    action,
                                    pelneFenReason
                                )

                                code == "ENT_RVOD_Playback_Restricted" -> ChromecastStatus.Error(
                                    BlockReason.REG_WALL.code,
                                    action,
                                    isRegWall = true
                                )

                                code == "INVALID_JWT" -> ChromecastStatus.Error(103, action)

                                else -> ChromecastStatus.Error(BlockReason.UNKNOWN.code, action)
                            },
                            requestedVasId = null
                        )
                    )
                    return
                }

                // Clears the pending request, and reapplies the mute captured at load time only
                // when a media status exists.
                observer.emitState(observer.state.copy(requestedVasId = null))
                if (client.mediaStatus != null) {
                    client.setStreamMute(isMute)
                }
            }
        }

        /**
         * Forwards to mediaCallbacks without changing state.
         */
        override fun a() {
            mediaCallbacks.a()
        }

        /**
         * Resyncs the state from the receiver's media status.
         */
        override fun b() {
            syncWithCastSession()
        }

        override fun c() {
            mediaCallbacks.c()
        }

        override fun onSessionStarting(castSession: CastSession) {
            emitState(state.copy(sessionState = ChromecastSessionState.Starting))
        }

        override fun e() {
            mediaCallbacks.e()
        }

        override fun onSessionStartFailed(castSession: CastSession, error: Int) {
            sessionCallbacks.onSessionStartFailed(castSession, error)
        }

        /**
         * Replaces the whole state with defaults, keeping only the connection state, the Ended
         * session state and the live screen flag. Mute, languages and content are dropped.
         */
        override fun onSessionEnded(castSession: CastSession, error: Int) {
            emitState(
                ChromecastState(
                    connectionState = state.connectionState,
                    sessionState = ChromecastSessionState.Ended,
                    isLiveScreenDisplayed = state.isLiveScreenDisplayed
                )
            )
        }

        override fun onSessionSuspended(castSession: CastSession, reason: Int) {
            // Only reason 2 updates the state. Other reasons are ignored.
            if (reason == 2) {
                emitState(state.copy(sessionState = ChromecastSessionState.Suspended))
            }
        }

        override fun i() {
            mediaCallbacks.i()
        }

        /**
         * Attaches before emitting Resumed. If a media status already exists, the sync and any
         * pending start run before the Resumed state.
         */
        override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {
            attachSession(castSession)
            emitState(state.copy(sessionState = ChromecastSessionState.Resumed))
        }

        override fun onSessionResumeFailed(castSession: CastSession, error: Int) {
            sessionCallbacks.onSessionResumeFailed(castSession, error)
        }

        override fun onSessionResuming(castSession: CastSession, sessionId: String) {
            sessionCallbacks.onSessionResuming(castSession, sessionId)
        }

        /**
         * Detaches the client, then saves a resume position in whole seconds. For example, 125900
         * ms is saved as 125. lastSelectedContent is set only by a prior disconnected cast state.
         */
        override fun onSessionEnding(castSession: CastSession) {
            castSessionClient?.removeListener(this)
            castSessionClient = null
            val position = state.position
            val lastContent = lastSelectedContent
            if (lastContent != null && lastContent.isResumable && position > 0L) {
                lastContent.id?.let {
                    resumeManager.savePosition(it, TimeUnit.MILLISECONDS.toSeconds(position).toInt())
                }
            }
            emitState(state.copy(sessionState = ChromecastSessionState.Ending))
        }

        /**
         * Attaches before emitting Started, so a queued start can run once the client's status is
         * known.
         */
        override fun onSessionStarted(castSession: CastSession, sessionId: String) {
            attachSession(castSession)
            emitState(state.copy(sessionState = ChromecastSessionState.Started))
        }

        /**
         * Resyncs the state from the receiver's media status.
         */
        override fun p() {
            syncWithCastSession()
        }
    }
}
