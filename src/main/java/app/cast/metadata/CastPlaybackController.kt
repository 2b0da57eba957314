/*
 * Keeps one CastState flow in step with a Cast context, its sessions and the remote media client
 * of the attached session, and turns player commands into calls on that client. The context
 * arrives from a task. When the task succeeds, the controller registers itself with the context
 * and its session manager, then attaches any session that already exists. Session, client and
 * content references are volatile fields shared by the callbacks. publishState rebuilds a
 * Connected state from them, while the detach paths emit Disconnected. Progress goes into a
 * separate flow that Ready states expose directly.
 */
package app.cast.metadata

import app.logging.delegateFor
import bq.i_2
import cast.player.CastState
import cast.player.PlaybackState
import cast.request.LiveChannelPlaybackContent
import cast.request.PlaybackContent
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import cq.CastStateListener
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import cq.m_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.google.android.gms.tasks.Task

/**
 * Tracks the state of a Chromecast device and controls playback on it.
 */
class CastPlaybackController(
    castContextTask: Task<CastContext>,
    private val tracker: RemotePlayerListener,
) : RemoteMediaClient.Callback(),
    RemotePlayer,
    CastStateListener,
    RemoteMediaClient.ProgressListener,
    m_2<CastSession> {
        /**
         * Set only when the context task succeeds; after a failure it stays null, so
         * currentSession can then use only castSession.
         */
        @Volatile
        private var castContext: CastContext? = null

        @Volatile
        private var castSession: CastSession? = null

        /**
         * Replaced only through attachRemoteClient and cleared only by detachRemoteClient.
         */
        @Volatile
        private var remoteClient: RemoteMediaClient? = null

        /**
         * Content of the last load request; buildPlaybackState gives Idle while it is null, and
         * stop and non-entitlement errors reset it.
         */
        @Volatile
        private var currentContent: PlaybackContent? = null

        /**
         * Holds the last reported position in milliseconds; every Ready state shares the read-only
         * view below, so position changes reach observers without a new CastState.
         */
        private val progressFlow = MutableStateFlow(0L)
        private val progressState = progressFlow.asStateFlow()

        private val logger by delegateFor("ChromecastStateManager")

        /**
         * Stays Disconnected with no devices until the context task reports success or failure.
         */
        override val state = MutableStateFlow<CastState>(CastState.Disconnected(hasAvailableDevices = false))

        /**
         * Until the task succeeds remoteClient is null, so every command returns without effect.
         */
        init {
            castContextTask
                .addOnSuccessListener { onCastContextAvailable(it) }
                .addOnFailureListener { onCastContextError(it) }
        }

        private fun onCastContextAvailable(context: CastContext) {
            this.castContext = context
            context.a(this)

            val sessionManager = context.d()
            sessionManager.a(this, CastSession::class.java)

            val session = sessionManager.c()
            if (session != null) {
                attachSession(session)
            } else {
                emitState(CastState.Disconnected(isCastAvailable()))
            }
        }

        private fun onCastContextError(it: Exception) {
            state.value = CastState.Error(it)
        }

        private fun registerProgressListener(content: PlaybackContent) {
            // Live channel content gets no progress listener, so its Ready states keep the last
            // value in progressFlow; other content asks for updates every 1000 ms.
            if (content !is LiveChannelPlaybackContent) {
                remoteClient?.addProgressListener(this, 1000L)
            }
        }

        private fun attachRemoteClient(client: RemoteMediaClient) {
            // The identity check stops repeat calls for the same client from detaching and
            // re-adding this controller.
            if (remoteClient === client) return
            logger.activeSink()?.logWarning(null) { "Reattaching to Chromecast remote media client" }
            // The old client gets this controller passed to its two detach calls and the field is
            // cleared before the new client is stored.
            detachRemoteClient()
            client.A(this)
            remoteClient = client
            // Content loaded before a client existed gets its progress listener now.
            currentContent?.let(::registerProgressListener)
            publishState(null)
        }

        private fun attachSession(session: CastSession) {
            if (castSession === session) return
            logger.activeSink()?.logWarning(null) { "Connecting to already available Chromecast session" }
            castSession = session
            // A session without a client still publishes a state, because publishState needs only
            // a session.
            session.p()?.let(::attachRemoteClient)
            publishState(null)
        }

        private fun buildPlaybackState(): PlaybackState {
            // ErrorState and Ended are sticky: a later publishState(null) returns them unchanged,
            // until an explicit state is published or a non-Connected state is emitted.
            val currentState = (state.value as? CastState.Connected)?.playbackState
            if (currentState is PlaybackState.ErrorState || currentState is PlaybackState.Ended) {
                return currentState
            }

            val content = currentContent
            val client = remoteClient
            // Without both content and a client there is nothing to describe, so the result is
            // Idle.
            return if (content != null && client != null) {
                // remote player state codes
                when (client.j()) {
                    1 -> {
                        // an idle player with idle reason 1 has ended playback
                        if (client.e() == 1) {
                            PlaybackState.Ended(content)
                        } else {
                            PlaybackState.Idle
                        }
                    }

                    // Codes 2, 3 and 4 all give Ready and differ only in flags: 2 is playing, 3 is
                    // not playing, and 4 is playing while buffering.
                    2 -> PlaybackState.Ready(
                        content = content,
                        queue = emptySet(),
                        isBuffering = false,
                        isPlaying = true,
                        positionMillis = progressState,
                    )

                    3 -> PlaybackState.Ready(
                        content = content,
                        queue = emptySet(),
                        isBuffering = false,
                        isPlaying = false,
                        positionMillis = progressState,
                    )

                    4 -> PlaybackState.Ready(
                        content = content,
                        queue = emptySet(),
                        isBuffering = true,
                        isPlaying = true,
                        positionMillis = progressState,
                    )

                    // Code 5 gives Loading; any other code falls through to a Ready that is
                    // neither playing nor buffering.
                    5 -> PlaybackState.Loading(content)

                    else -> PlaybackState.Ready(content, emptySet(), false, false, progressState)
                }
            } else {
                PlaybackState.Idle
            }
        }

        private fun detachSession(session: CastSession) {
            // Callbacks for a session other than the attached one are ignored; with no attached
            // session, any session's end resets the state.
            if (castSession != null && castSession !== session) return
            detachRemoteClient()
            castSession = null
            // Disconnected replaces any Connected state, which also drops a sticky ErrorState or
            // Ended for buildPlaybackState.
            emitState(CastState.Disconnected(isCastAvailable()))
        }

        private fun detachRemoteClient() {
            remoteClient?.let { client ->
                client.M(this)
                client.C(this)
            }
            remoteClient = null
        }

        private fun publishState(playbackState: PlaybackState?) {
            logger.activeSink()?.logWarning(null) { "chromecast state: ${state.value}" }
            // With no session found, nothing is emitted and state keeps its previous value.
            val currentSession = currentSession() ?: return
            val finalState = playbackState ?: buildPlaybackState()
            val deviceName = deviceName(currentSession)
            // A failure while reading volume or mute falls back to 0.0 or false instead of
            // stopping the update.
            val volume = runCatching { currentSession.q() }.getOrDefault(0.0)
            val isMuted = runCatching { currentSession.r() }.getOrDefault(false)

            emitState(
                CastState.Connected(
                    remoteName = deviceName,
                    remoteVolume = volume,
                    isMuted = isMuted,
                    playbackState = finalState,
                ),
            )

            // Once Ended is emitted, J and C(this) are called on the client, the same calls stop
            // and pause make.
            if (finalState is PlaybackState.Ended) {
                remoteClient?.J()
                remoteClient?.C(this)
            }
        }

        /**
         * Prefers the attached session and otherwise asks the session manager, so a state can be
         * published before any session callback arrives.
         */
        private fun currentSession(): CastSession? = castSession ?: castContext?.d()?.c()

        /**
         * Falls back to a generic name when the session or the name lookup gives null.
         */
        private fun deviceName(session: CastSession?): String = session?.o()?.N() ?: "Chromecast device"

        private fun isCastAvailable(): Boolean {
            return true
        }

        private fun emitState(update: CastState) {
            state.value = update
        }

        /**
         * onSessionEnded is always reported; a nonzero error is also passed to onLoadFailed.
         */
        override fun g(
            session: CastSession,
            error: Int,
        ) {
            detachSession(session)
            tracker.onSessionEnded()

            if (error != 0) {
                tracker.onLoadFailed(error)
            }
        }

        override fun m(session: CastSession) {
            detachSession(session)
        }

        override fun seekBy(delta: Long) {
            // Example: if d() returns 4000 and delta is -10000, the sum -6000 is clamped to 0
            // before it is passed to seekTo.
            remoteClient?.let { seekTo((it.d() + delta).coerceAtLeast(0L)) }
        }

        override fun f(
            session: CastSession,
            error: Int,
        ) {
            detachSession(session)
            tracker.onConnectionError(error)
        }

        override fun reportError(error: PlaybackState.ErrorState) {
            remoteClient?.J()
            remoteClient?.C(this)
            // Only an entitlement error keeps its content; any other error clears currentContent.
            val content =
                when (error) {
                    is PlaybackState.ErrorState.EntitlementError -> {
                        logger.activeSink()?.logWarning(null) { "Failed to load Content on Chromecast: Entitlement error" }
                        error.content
                    }

                    else -> {
                        logger.activeSink()?.logWarning(null) { "Failed to load Content on Chromecast: Unknown error" }
                        null
                    }
                }
            currentContent = content
            // Passing the error explicitly makes it the sticky playbackState that later status
            // callbacks keep.
            publishState(error)
        }

        override fun j(
            session: CastSession,
            wasSuspended: Boolean,
        ) {
            attachSession(session)
        }

        override fun onProgressUpdated(
            progressMs: Long,
            durationMs: Long,
        ) {
            // Playback counts as ended within the last 1200 ms: with durationMs 60000, any
            // progress above 58800 publishes Ended while content is set; a duration of 0 or less
            // never does.
            if (durationMs > 0 && progressMs > durationMs - 1_200L) {
                currentContent?.let { publishState(PlaybackState.Ended(it)) }
            }
            // The flow is updated even after Ended is published, so observers still see the final
            // position.
            progressFlow.value = progressMs
        }

        override fun l(
            session: CastSession,
            sessionId: String,
        ) {
        }

        override fun k(
            session: CastSession,
            error: Int,
        ) {
            detachSession(session)
            tracker.onPlaybackError(error)
        }

        override fun play() {
            remoteClient?.w()
        }

        override fun n(
            session: CastSession,
            sessionId: String,
        ) {
            attachSession(session)
            tracker.onLoadStarted()
        }

        override fun d(session: CastSession) {}

        override fun h(
            session: CastSession,
            reason: Int,
        ) {
            detachSession(session)
        }

        /**
         * Publishes LoadingRequest and hands the current content to the tracker, but unlike stop
         * it keeps currentContent.
         */
        override fun pause() {
            remoteClient?.J()
            remoteClient?.C(this)
            publishState(PlaybackState.LoadingRequest)
            currentContent?.let { tracker.onContentChanged(it) }
        }

        override fun onRemoteStatusChanged(newStatus: Int) {
            // cast state codes reported by the cast context
            when (newStatus) {
                1 -> {
                    emitState(CastState.Disconnected(hasAvailableDevices = false))
                }

                2 -> {
                    emitState(CastState.Disconnected(hasAvailableDevices = true))
                }

                // The name comes from currentSession and falls back to the generic name when no
                // session exists yet.
                3 -> {
                    emitState(CastState.Connecting(remoteName = deviceName(currentSession())))
                }

                4 -> {
                    logger.activeSink()?.logWarning(null) { "Chromecast state update: Connected to remote device" }
                    // Connected is built through publishState, so it is emitted only once a
                    // session is found.
                    publishState(playbackState = null)
                }

                else -> {
                    // Any code outside 1 to 4 is reported as an Error state.
                    emitState(
                        CastState.Error(IllegalStateException("Unknown Chromecast state")),
                    )
                }
            }
        }

        override fun setVolume(level: Double) {
            // Negative levels are clamped to 0.0; there is no upper clamp here.
            currentSession()?.u(level.coerceAtLeast(0.0))
        }

        /**
         * Acts only while the client reports code 2 or 3, calling u or w respectively; for any
         * other code, or with no client, nothing happens.
         */
        override fun release() {
            remoteClient?.let { client ->
                when (client.j()) {
                    2 -> client.u()
                    3 -> client.w()
                }
            }
        }

        /**
         * Content is stored before publishState and registerProgressListener read it, and
         * LoadingRequest is emitted even when no client exists to receive the load.
         */
        override fun load(content: LoadContentResult) {
            currentContent = content.content
            publishState(PlaybackState.LoadingRequest)
            registerProgressListener(content.content)
            remoteClient?.t(content.loadInfo)
            logger.activeSink()?.logWarning(null) { "Chromecast state update: Playback content loaded" }
        }

        override fun seekTo(position: Long) {
            remoteClient?.let { client ->
                val options =
                    i_2
                        .a_2()
                        .c(position)
                        .a()
                client.G(options)
            }
        }

        /**
         * The tracker receives the content before the field is cleared, so it gets the content
         * that was playing.
         */
        override fun stop() {
            remoteClient?.J()
            remoteClient?.C(this)
            logger.activeSink()?.logWarning(null) { "Chromecast state update: Playback stopped" }
            publishState(PlaybackState.Idle)
            currentContent?.let { tracker.onContentChanged(it) }
            currentContent = null
        }

        /**
         * Both client callbacks rebuild the state from the client, subject to a sticky ErrorState
         * or Ended.
         */
        override fun onStatusUpdated() {
            publishState(null)
        }

        override fun onMetadataUpdated() {
            publishState(null)
        }

        companion object
    }
