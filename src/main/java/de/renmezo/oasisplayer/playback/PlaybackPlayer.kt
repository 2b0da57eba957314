/*
 * Connects a native media player adapter to a JavaScript playback API. During construction the
 * object registers itself with the JS bridge and gets back a PlaybackJsApi proxy; JS calls then
 * come in through the PlaybackPlayerApi overrides, and most of them hop to the main thread.
 * Adapter callbacks arrive in PlayerEventListener and go back to JS as named events through
 * emitNativeEvent. When the activity stops, the adapter is released and the source and position
 * are stored in a StoppedState; on the next start a new adapter is built and the source is
 * reloaded. While the state is StoppedState, events outside PlayerEventSets.eventSet are dropped,
 * and loadSource waits on sourceLoadDeferred until the adapter reports PREPARED.
 */
package de.renmezo.oasisplayer.playback

import android.content.Context
import android.os.Looper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.common.Format

import control.AccountDeletionViewModel
import player.control.FullscreenCoordinator
import player.control.FullscreenListener

import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsValue
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import de.renmezo.oasisplayer.error.OasisError
import de.renmezo.oasisplayer.json.JsonFactory
import de.renmezo.oasisplayer.oasisui.CutInAd
import de.renmezo.oasisplayer.player.AudioTrackState
import de.renmezo.oasisplayer.player.ExoPlayerAdapter
import de.renmezo.oasisplayer.player.JSSource
import de.renmezo.oasisplayer.player.OasisAudioTrack
import de.renmezo.oasisplayer.player.PlayerOutput
import de.renmezo.oasisplayer.player.Subtitle
import de.renmezo.oasisplayer.player.SubtitleState
import de.renmezo.oasisplayer.widget.video.PlayerView

import errors2.ErrorCode
import errors2.PlayerError2

import event.PlayerEvent2
import app.player.event.PlayerEventSets

import logging.CoreLog
import logging.TraceLog

import selection.PreferredSourceSelector

import surface.ExtraMetadata

import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * The context is kept as appContext so restorePlayer can build a new adapter later. The
 * coordinator listener is added in init and removed in destroy.
 */
internal class PlaybackPlayer(context: Context, jsBridge: JsBridge, private val fullscreenCoordinator: FullscreenCoordinator) :
    PlaybackPlayerApi, CoroutineScope {
    /**
     * Assigned at the end of init. Read only when restorePlayer replaces a released adapter.
     */
    private val appContext: Context
    /**
     * A failing child does not cancel its siblings. destroy cancels this job, and after that,
     * blocks passed to launch in this scope are never started.
     */
    private val supervisorJob = SupervisorJob()
    /**
     * Uncaught failures from launch children become an INTERNAL OasisError and reach JS as
     * ON_ERROR through eventListener.onError. Failures inside async bodies are not passed here;
     * they stay in the returned Deferred.
     */
    private val exceptionHandler = CoroutineExceptionHandler { context, exception -> reportError(context, exception) }
    /**
     * Dispatchers.Main makes every launch and async body in this class run on the main thread
     * unless a dispatcher is passed explicitly.
     */
    override val coroutineContext: CoroutineContext = supervisorJob + Dispatchers.Main + exceptionHandler
    /**
     * Set by setPlayWhenReady. The value goes to the adapter's setApiMuted, and restorePlayer
     * applies it again to each rebuilt adapter.
     */
    private var playWhenReady = false
    private var silentMode = false
    /**
     * Held weakly so this object never keeps a view alive. A collected view simply reads as null.
     */
    private var playerViewRef = WeakReference<PlayerView>(null)
    /**
     * Binds the player view's surface to the current adapter. It is released both in detachView
     * and in releasePlayer.
     */
    private val surfaceBinder = ExtraMetadata()
    private var backgroundMode = AccountDeletionViewModel.Off
    /**
     * Held weakly. It points to the owner whose lifecycle currently carries
     * activityLifecycleObserver.
     */
    private var lifecycleOwnerRef = WeakReference<LifecycleOwner>(null)

    /**
     * This is a var because restorePlayer swaps in a new instance after releasePlayer.
     */
    private var exoPlayer = ExoPlayerAdapter(context, "oasisExoPlayer")
    /**
     * Set to true on PREPARED and back to false by loadSource. The three seek methods do nothing
     * while it is false.
     */
    private var playerPrepared = false
    /**
     * Set by releasePlayer. restorePlayer only rebuilds the adapter while this is true, then
     * clears it.
     */
    private var adapterReleased = false
    /**
     * A single listener instance. It is removed from each adapter before release and added to
     * every new one.
     */
    private val eventListener = PlayerEventListener()

    /**
     * Separates initial buffering from a stall. It becomes true on PREPARED and false in
     * loadSource and reset.
     */
    private var playbackStarted = false

    /**
     * Created and awaited by loadSource and completed by the PREPARED event. A later loadSource,
     * onError or releasePlayer cancels it, which ends the pending wait.
     */
    private var sourceLoadDeferred: CompletableDeferred<Unit>? = null

    // State
    private var playbackState: PlaybackState = PlaybackState.IdleState
    /**
     * Set at the start of loadSource and cleared on load or adapter errors. releasePlayer stores a
     * snapshot only while it is non-null.
     */
    private var currentSource: JsonObjectWrapper? = null

    /**
     * Reports whether the whole app is in the foreground or background. It is registered in init
     * and removed in destroy.
     */
    private val processLifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            CoreLog.debug("### process lifecycle observer onStart")
            emitNativeEvent(PlayerEvent2.ON_APP_FOREGROUNDED)
        }

        override fun onStop(owner: LifecycleOwner) {
            CoreLog.debug("### process lifecycle observer onStop")
            emitNativeEvent(PlayerEvent2.ON_APP_BACKGROUNDED)
        }
    }

    /**
     * Only active after setLifecycleOwner adds it. A stop releases the adapter, and the next start
     * rebuilds it and reloads the source.
     */
    private val activityLifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            restorePlayer()
        }

        override fun onStop(owner: LifecycleOwner) {
            releasePlayer()
        }

        override fun onResume(owner: LifecycleOwner) {}
        override fun onPause(owner: LifecycleOwner) {}
    }

    /**
     * Turns the coordinator's boolean into the matching entered or exited event for JS.
     */
    private val fullscreenListener = object : FullscreenListener {
        override fun onFullscreenChanged(isFullscreen: Boolean) {
            val event = if (isFullscreen) PlayerEvent2.ON_FULLSCREEN_ENTERED else PlayerEvent2.ON_FULLSCREEN_EXITED
            emitNativeEvent(event)
        }
    }

    /**
     * After releasePlayer the old adapter has been released, so a new one is built and the
     * listener has to be added again. Only a StoppedState also reloads its source.
     */
    private fun restorePlayer() {
        CoreLog.debug("### restore()")
        if (adapterReleased) {
            adapterReleased = false
            exoPlayer = ExoPlayerAdapter(appContext, "oasisExoPlayer")
            exoPlayer.addListener(eventListener)
            // The new adapter starts without the earlier setting, so the stored flag is applied
            // again.
            exoPlayer.setApiMuted(playWhenReady)

            // Binds the still-referenced view to the new adapter. This also emits ON_READY through
            // setPlayerView.
            playerView?.let {
                attachView(it, releasePreviousSurfaceView = false)
            }
        }
        when (val s = playbackState) {
            is PlaybackState.StoppedState -> {
                // The mute flag from the snapshot is applied before the load starts.
                exoPlayer.setMuted(s.isMuted, null)

                // lastPosition is in seconds, and loadSource applies the snapshot's playWhenReady.
                // The state stays StoppedState until READY, so events outside eventSet are still
                // dropped during the reload.
                loadSource(s.source, s.lastPosition)
            }
            else -> {}
        }
    }

    /**
     * The JS object created in init. destroy sets it to null.
     */
    private var playbackApiValue: JsValue? = null

    /**
     * The proxy that emitNativeEvent calls. Because destroy sets it to null, later events are
     * dropped and a second destroy returns early.
     */
    private var playbackJsApi: PlaybackJsApi? = null

    /**
     * The listener is added before anything can load. The id returned by registering this object
     * is put into the JS expression, so the JS API wraps this instance. The proxy is obtained with
     * a blocking call before init finishes.
     */
    init {
        exoPlayer.addListener(eventListener)
        fullscreenCoordinator.addListener(fullscreenListener)
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleObserver)
        appContext = context

        val playbackApiGlobalPropertyId = jsBridge.registerJsToNativeInterface(PlaybackPlayer::class, this)

        val jsRepresentation =
            JsValue(jsBridge, "oasisNative.createPlaybackApi({nativePlayerApi: $playbackApiGlobalPropertyId})")
        playbackApiValue = jsRepresentation

        val pbJsApi = jsRepresentation.registerBeldaToInterfaceBlocking(PlaybackJsApi::class, false)

        CoreLog.debug("Registered Playback beldaTo API, JS value = $playbackApiValue")

        playbackJsApi = pbJsApi
        instanceCount++

        CoreLog.debug("Playback INIT - $instanceCount instances")
    }

    val isSilentMode: Boolean
        get() = silentMode

    /**
     * Releases the surface, the binder and the adapter all at once. No position snapshot is
     * stored, and adapterReleased is left unchanged.
     */
    fun detachView() {
        detachSurface(true)
        surfaceBinder.release()
        exoPlayer.release()
    }

    val nativeApiValue: JsValue?
        get() = playbackApiValue

    val playerView: PlayerView?
        get() = playerViewRef.get()
    val isPlayWhenReady: Boolean
        get() = playWhenReady

    /**
     * On the main thread the block runs inline; calling runBlocking there with Dispatchers.Main
     * would deadlock waiting for itself. From any other thread, the caller blocks until the main
     * thread has run the block and returns its result.
     */
    private fun <T> runOnMainThreadBlocking(block: () -> T): T {
        return if (Thread.currentThread() == Looper.getMainLooper().thread) {
            block()
        } else {
            runBlocking(coroutineContext) {
                block()
            }
        }
    }

    /**
     * Runs the block inline on the main thread. Otherwise it schedules the block without waiting,
     * so any code after the call may run before it.
     */
    private fun runOnMainThread(block: () -> Unit) {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            block()
        } else {
            launch {
                block()
            }
        }
    }

    /**
     * The context argument is not used. Every coroutine failure is reported as the same "Playback"
     * error type.
     */
    private fun reportError(context: CoroutineContext, e1: Throwable) {
        val e2 = OasisError(ErrorCode.INTERNAL, PlayerError2.UnhandledCoroutineError("Playback"), e1)
        eventListener.onError(e2)
    }

    /**
     * The position is read before reset() and release(), because afterwards the adapter has
     * nothing to report. A snapshot is taken whenever a source is set and the state is not already
     * StoppedState. Without a source nothing is stored, and restorePlayer only rebuilds the adapter
     * on the next start. Example: 12345 ms is stored as 12.345.
     */
    private fun releasePlayer() {
        // Runs from the activity observer's onStop.
        CoreLog.debug("### release()")
        val t1 = currentSource
        // A second stop while already stopped keeps the first snapshot, because the released
        // adapter would now report nothing.
        if (playbackState !is PlaybackState.StoppedState && t1 != null) {
            // The state is not StoppedState yet, so this reads live values from the adapter and
            // not an older snapshot.
            val currentPositionInfo = getCurrentPositionInfo()
            val d1 = exoPlayer.currentPosition / 1000.0
            playbackState = PlaybackState.StoppedState(t1, currentPositionInfo, exoPlayer.isPlayWhenReady, exoPlayer.isMuted, d1)
        }

        // A loadSource still waiting for PREPARED gets a CancellationException, which it ignores.
        sourceLoadDeferred?.cancel()
        // Stops the adapter and clears playbackStarted. Both happen before release when this is
        // called on the main thread.
        reset()
        // Detaching first keeps the released adapter from calling back. restorePlayer adds the
        // listener to the new adapter.
        exoPlayer.removeListener(eventListener)
        exoPlayer.release()
        adapterReleased = true
        surfaceBinder.release()
    }

    /**
     * Storing the view first emits ON_READY. The surface is then bound to the current adapter.
     */
    fun attachView(playerView: PlayerView, releasePreviousSurfaceView: Boolean) {
        setPlayerView(playerView)
        surfaceBinder.attach(playerView, exoPlayer, releasePreviousSurfaceView)
    }

    /**
     * Setting the view to null emits no event; only the binding is undone.
     */
    fun detachSurface(releaseSurfaceView: Boolean) {
        setPlayerView(null)
        surfaceBinder.detach(exoPlayer, releaseSurfaceView)
    }

    /**
     * Uses the one-argument setMuted, so no origin is passed along.
     */
    fun setSilentMode(value: Boolean) {
        silentMode = value
        exoPlayer.setMuted(value)
    }

    fun setNativeApiValue(n1: JsValue?) {
        playbackApiValue = n1
    }

    /**
     * The observer is removed from the previous owner first, so it is never on two lifecycles.
     * Adding it to an owner that has already started makes the lifecycle replay onStart right
     * away, which calls restorePlayer.
     */
    fun setLifecycleOwner(value: LifecycleOwner?) {
        lifecycleOwnerRef.get()?.lifecycle?.removeObserver(activityLifecycleObserver)
        lifecycleOwnerRef = WeakReference(value)
        value?.lifecycle?.addObserver(activityLifecycleObserver)
    }

    /**
     * Emits ON_READY on every non-null set, including the re-attach done by restorePlayer.
     */
    fun setPlayerView(newPlayerView: PlayerView?) {
        playerViewRef = WeakReference(newPlayerView)
        if (newPlayerView != null) {
            emitNativeEvent(PlayerEvent2.ON_READY)
        }
    }

    val isSeeking: Boolean
        get() = exoPlayer.isSeeking

    /**
     * The value is stored and forwarded to setApiMuted; the adapter's own setPlayWhenReady is not
     * called here.
     */
    fun setPlayWhenReady(value: Boolean) {
        playWhenReady = value
        exoPlayer.setApiMuted(value)
    }

    /**
     * Dropped events are only logged. After destroy the proxy is null, so every event becomes a
     * no-op.
     */
    private fun emitNativeEvent(nativePlayerEvent: PlayerEvent2, payload: JsonObjectWrapper = JsonObjectWrapper.Undefined) {
        if (playbackState is PlaybackState.StoppedState && !PlayerEventSets.eventSet.contains(nativePlayerEvent)) {
            CoreLog.debug("Suppressing event $nativePlayerEvent because playback is stopped")
            return
        }
        playbackJsApi?.emitNativePlayerEvent(nativePlayerEvent.getEventName(), payload)
    }

    /**
     * The guard only sees playbackJsApi after the launched block has set it to null. Two calls in
     * quick succession both launch, and the later one stops at the isActive check.
     */
    override fun destroy() {
        if (this.playbackJsApi == null) return  // Avoid running this method multiple times

        CoreLog.debug("Playback DESTROY")

        // Runs in GlobalScope because a child of supervisorJob would be cancelled by its own
        // cancelAndJoin below.
        GlobalScope.launch(Dispatchers.Main) {
            if (!supervisorJob.isActive) {
                CoreLog.debug("Playback won't be destroyed because the main coroutine Job is not active")
                return@launch
            }

            // Waits for running children to finish before the listeners and the JS references are
            // dropped.
            supervisorJob.cancelAndJoin()

            ProcessLifecycleOwner.get().lifecycle.removeObserver(processLifecycleObserver)
            fullscreenCoordinator.removeListener(fullscreenListener)

            setPlayerView(null)
            exoPlayer.removeListener(eventListener)
            playbackJsApi = null
            playbackApiValue = null
        }
    }

    override fun isFullscreen(): Boolean? {
        return runOnMainThreadBlocking {
            val c1 = fullscreenCoordinator.isFullscreen()
            CoreLog.debug("isFullscreen() = $c1")
            c1
        }
    }

    /**
     * Read directly on the calling thread, unlike the getters that go through
     * runOnMainThreadBlocking.
     */
    override fun isSilentPlayback(): Boolean {
        val z1 = exoPlayer.isMutedByApi
        CoreLog.debug("isSilentPlayback() = $z1")
        return z1
    }

    override fun enterFullscreen() {
        runOnMainThread {
            CoreLog.debug("enterFullscreen()")
            fullscreenCoordinator.setFullscreen(true)
        }
    }

    override fun exitFullscreen() {
        runOnMainThread {
            CoreLog.debug("exitFullscreen()")
            fullscreenCoordinator.setFullscreen(false)
        }
    }

    /**
     * Decrements the shared counter when the instance is collected. The counter is used only in
     * log lines.
     */
    protected fun finalize() {
        instanceCount--
        CoreLog.debug("Playback FINALIZE - $instanceCount instances")
    }

    /**
     * Reports 0 by 0 when no view is attached or the view has been collected.
     */
    override fun getBoundingClientRect() =
        runOnMainThreadBlocking {
            val view = playerViewRef.get()
            JsonObjectWrapper(
                "width" to (view?.width ?: 0),
                "height" to (view?.height ?: 0)
            )
        }

    /**
     * While stopped, JS sees the snapshot taken before release. Otherwise, with position 12345 ms
     * and buffer end 20000 ms, it returns position 12.345 and bufferedTimeRanges [[12.345, 20.0]].
     * distanceToLive is the remaining duration in seconds, or Undefined when the adapter has none.
     */
    override fun getCurrentPositionInfo(): JsonObjectWrapper =
        runOnMainThreadBlocking {
            CoreLog.debug("getCurrentPositionInfo $playbackState")
            if (playbackState is PlaybackState.StoppedState) {
                (playbackState as PlaybackState.StoppedState).lastPositionInfo
            } else {
                val d1 = exoPlayer.currentPosition / 1000.0
                val d2 = exoPlayer.bufferedPosition / 1000.0
                JsonObjectWrapper(
                    "position" to d1,
                    "msecsSinceEpoch" to (exoPlayer.currentDate?.time ?: JsonObjectWrapper.Undefined),
                    "distanceToLive" to (exoPlayer.getRemainingDuration()?.let { it / 1000.0 } ?: JsonObjectWrapper.Undefined),
                    "isSeeking" to isSeeking,
                    "bufferedTimeRanges" to arrayOf(arrayOf(d1, d2))
                )
            }
        }

    /**
     * A value of 90000 ms becomes 90.0. A negative value such as -1, or a null from the adapter,
     * gives null.
     */
    override fun getDuration(): Double? {
        return runOnMainThreadBlocking {
            CoreLog.debug("getDuration()")
            exoPlayer.getDuration()?.toDouble()?.takeIf { it >= 0 }?.let { it / 1000.0 }
        }
    }

    /**
     * Each entry is decoded first, so a malformed entry throws during decoding, before the empty
     * check. The selector's choice is encoded back into a new wrapper.
     */
    override fun getPreferredSource(sources: Array<JsonObjectWrapper>): JsonObjectWrapper =
        runOnMainThreadBlocking {
            CoreLog.debug("Available sources: ${sources.joinToString { it.toJsString() }}")
            val jsSources = sources.map { JsonFactory.json().decodeFromString(JSSource.serializer(), it.jsonString) }.toTypedArray()

            if (jsSources.isEmpty()) {
                throw Exception("Cannot select preferred source in Playback: source array is empty!")
            }

            JsonObjectWrapper(JsonFactory.json().encodeToString(JSSource.serializer(), PreferredSourceSelector.select(jsSources)))
        }

    /**
     * A null range becomes an empty array. The log then shows null for both ends.
     */
    override fun getSeekableRange(): DoubleArray =
        runOnMainThreadBlocking {
            val ds = exoPlayer.getSeekableRange() ?: DoubleArray(0)
            val orNull = ds.getOrNull(0)
            CoreLog.debug("getSeekableRange -> [${orNull?.let { "$it, " }} ${ds.getOrNull(1)}]")
            ds
        }

    override fun getVolume(): Float =
        runOnMainThreadBlocking {
            CoreLog.verbose("getVolume()")
            exoPlayer.getVolume()
        }

    override fun isAudioOnly(): Boolean? =
        runOnMainThreadBlocking {
            exoPlayer.isAudioOnly
        }

    override fun isMuted(): Boolean =
        runOnMainThreadBlocking {
            CoreLog.debug("isMuted()")
            exoPlayer.isMuted
        }

    /**
     * A stall here means the adapter is buffering.
     */
    override fun isStalled(): Boolean =
        runOnMainThreadBlocking {
            CoreLog.debug("isStalled()")
            exoPlayer.isBuffering
        }

    /**
     * Runs on the main thread as a child of this scope. The returned Deferred completes on
     * PREPARED, completes quietly when cancelled, or fails with the error that is rethrown below.
     */
    override fun loadSource(source: JsonObjectWrapper, initialPositionSec: Double?): Deferred<Unit> =
        async {
            CoreLog.debug("loading source ${source.jsonString} - initialPositionSec = ${initialPositionSec.toString()}")

            currentSource = source
            // Only a StoppedState, which exists during restorePlayer, supplies playWhenReady. A
            // fresh load is always left paused until play().
            val stoppedState = playbackState as? PlaybackState.StoppedState
            exoPlayer.setPlayWhenReady(stoppedState?.playWhenReady ?: false)
            playerPrepared = false
            playbackStarted = false

            try {
                emitNativeEvent(PlayerEvent2.ON_SOURCE_LOAD)
                // JSON that decodes to null, such as the literal null, is reported as "Cannot
                // parse source".
                val jsSource = JsonFactory.json().decodeFromString(JSSource.serializer().nullable, source.jsonString) ?: throw Exception("Cannot parse source")
                // Seconds become milliseconds: 12.345 becomes 12345. A null position is passed as
                // null.
                exoPlayer.setContent(jsSource, initialPositionSec?.times(1000.0)?.toLong())

                // The state is read again after setContent and its flag is applied once more.
                val postLoadStoppedState = playbackState as? PlaybackState.StoppedState
                exoPlayer.setPlayWhenReady(postLoadStoppedState?.playWhenReady ?: false)

                // An older pending load is ended first. Then a new deferred is created and awaited
                // until PREPARED completes it.
                sourceLoadDeferred?.cancel()
                sourceLoadDeferred = CompletableDeferred()
                sourceLoadDeferred?.await()
            } catch (e: CancellationException) {
                // Ignored
            } catch (e: Exception) {
                sourceLoadDeferred?.cancel()
                // Clearing the source keeps releasePlayer from storing a snapshot of a source that
                // failed.
                currentSource = null
                val payload = JsonObjectWrapper("message" to e.toString())
                emitNativeEvent(PlayerEvent2.ON_ERROR, payload)

                CoreLog.error(e)
                // Rethrowing stores the exception in the returned Deferred, so the caller sees it
                // when awaiting.
                throw e
            }
        }

    /**
     * The origin is passed to the adapter; onVolumeChanged later reports an origin back to JS.
     */
    override fun mute(origin: String?) {
        runOnMainThread {
            CoreLog.debug("mute() with origin=$origin")
            exoPlayer.setMuted(true, origin)
        }
    }

    override fun pause() {
        runOnMainThread {
            CoreLog.debug("pause()")
            exoPlayer.setPlayWhenReady(false)
        }
    }

    override fun play() {
        runOnMainThread {
            CoreLog.debug("play()")
            exoPlayer.setPlayWhenReady(true)
        }
    }

    /** Resets playback by stopping the player.
     */
    override fun reset() {
        // playbackStarted is cleared so buffering before the next PREPARED is not reported as a
        // stall.
        runOnMainThread {
            CoreLog.debug("reset()")
            exoPlayer.stop()
            playbackStarted = false
        }
    }

    /**
     * Seconds become milliseconds by truncation: 5.5 becomes 5500. ON_SEEK is emitted before the
     * seek, and ON_SEEKED follows from the listener's onSeekTo.
     */
    override fun seek(seekTo: Double): Deferred<Unit> =
        async {
            CoreLog.debug("seek($seekTo) - isPlayerPrepared = $playerPrepared")
            val l = (seekTo * 1000.0).toLong()
            if (playerPrepared) {
                emitNativeEvent(PlayerEvent2.ON_SEEK)
                exoPlayer.seekTo(l)
            } else {
                CoreLog.warn("Playback.seek() was called before the player has been prepared and will be ignored.")
            }
        }

    /**
     * Gated on playerPrepared in the same way as seek.
     */
    override fun seekToLive(): Deferred<Unit> =
        async {
            CoreLog.debug("seekToLive() - isPlayerPrepared = $playerPrepared")
            if (playerPrepared) {
                emitNativeEvent(PlayerEvent2.ON_SEEK)
                exoPlayer.seekToLive()
            } else {
                CoreLog.warn("Playback.seekToLive() was called before the player has been prepared and will be ignored.")
            }
        }

    /**
     * The argument is an absolute time. The adapter's timestamp callback answers with
     * msecsSinceEpoch.
     */
    override fun seekToMsecsSinceEpoch(msecs: Long): Deferred<Unit> =
        async {
            CoreLog.debug("seekToMsecsSinceEpoch($msecs) - isPlayerPrepared = $playerPrepared")
            val date = Date(msecs)
            if (playerPrepared) {
                emitNativeEvent(PlayerEvent2.ON_SEEK)
                exoPlayer.seekToTimestamp(date)
            } else {
                CoreLog.warn("Playback.seekTo() was called before the player has been prepared and will be ignored.")
            }
        }

    /**
     * Parsing and selection both run on the main thread. Any failure is only logged, and no event
     * is emitted.
     */
    override fun selectAudioTrack(audioTrack: JsonObjectWrapper) {
        CoreLog.debug("AudioTrack selected($audioTrack)")
        runOnMainThread {
        try {
            val jsAudioTrack = JsonFactory.json().decodeFromString(AudioTrackState.serializer(), audioTrack.jsonString)
            val oasisAudioTrack = OasisAudioTrack(jsAudioTrack.label, jsAudioTrack.language)
            exoPlayer.selectAudioTrack(oasisAudioTrack)
            // The id comes from the constructed OasisAudioTrack. The origin is copied from the
            // request.
            emitNativeEvent(
                PlayerEvent2.ON_AUDIO_TRACK_SELECTED,
                JsonObjectWrapper(
                    "id" to oasisAudioTrack.id,
                    "label" to oasisAudioTrack.label,
                    "language" to oasisAudioTrack.language,
                    "origin" to jsAudioTrack.origin
                )
            )
        } catch (e: Exception) {
            CoreLog.error(e, "Could not parse selected audio track")
        }
        }
    }

    /**
     * Parsing runs on the calling thread, and only its two exception types are caught. Failures
     * inside the launched block go to the exception handler and reach JS as ON_ERROR.
     */
    override fun selectSubtitle(subtitle: JsonObjectWrapper) {
        CoreLog.debug("Subtitle selected($subtitle)")
        try {
            val subtitleState = JsonFactory.json().decodeFromString(SubtitleState.serializer(), subtitle.jsonString)
            val requestedSubtitle = Subtitle(subtitleState.label, subtitleState.language)

            launch(Dispatchers.Main) {
                // A null language turns subtitles off and gives null here, so the event carries
                // only the origin.
                val selectedSubtitle = when (requestedSubtitle.language) {
                    // disable subtitles
                    null -> {
                        exoPlayer.clearPreferredTextLanguage()
                        null
                    }
                    // enable subtitles
                    else -> exoPlayer.selectSubtitleTrack(Subtitle(requestedSubtitle.label, requestedSubtitle.language))
                }

                // A selection that returns null also produces the origin-only payload.
                if (selectedSubtitle != null) {
                    emitNativeEvent(
                        PlayerEvent2.ON_SUBTITLE_SELECTED, JsonObjectWrapper(
                            "id" to selectedSubtitle.id,
                            "label" to selectedSubtitle.label,
                            "language" to selectedSubtitle.language,
                            "origin" to subtitleState.origin,
                        )
                    )
                } else {
                    emitNativeEvent(
                        PlayerEvent2.ON_SUBTITLE_SELECTED, JsonObjectWrapper(
                            "origin" to subtitleState.origin,
                        )
                    )
                }
            }

        } catch (e: SerializationException) {
            CoreLog.error(e, "Could not parse selected subtitle")
        } catch (e: IllegalArgumentException) {
            CoreLog.error(e, "Could not parse selected subtitle: incompatible type")
        }
    }

    /**
     * Only logs; the adapter's volume is never changed here.
     */
    override fun setVolume(volume: Float, origin: String?) {
        runOnMainThread {
            CoreLog.debug("[no-op] setVolume($volume) with origin=$origin")
        }
    }

    /**
     * Evaluating and parsing run on the IO dispatcher. The view update is handed to the main
     * thread.
     */
    override fun startCutInAd(cutInAd: JsValue) {
        launch(Dispatchers.IO) {
            try {
                val ad = cutInAd.evaluate<JsonObjectWrapper>()

                val cutinAd = JsonFactory.json().decodeFromString(CutInAd.serializer(), ad.jsonString)
                val left = cutinAd.left
                val bottom = cutinAd.bottom

                // Both offsets must be present, or nothing is shown.
                if (left != null && bottom != null) {
                    runOnMainThread { playerView?.showCutins(left, bottom, cutInAd) }
                } else {
                    CoreLog.error("Left and/or bottom cutin missing.")
                }
            } catch (e: Exception) {
                CoreLog.error(e, "Could not parse cutIn ad")
            }
        }
    }

    /**
     * Runs on the main thread; it does nothing when no view is attached.
     */
    override fun stopCutInAd() {
        runOnMainThread { playerView?.applyCutinConstraints() }
    }

    override fun unmute(origin: String?) {
        runOnMainThread {
            CoreLog.debug("unmute() with origin=$origin")
            exoPlayer.setMuted(false, origin)
        }
    }

    /**
     * IdleState is the initial state and also follows an adapter error. ReadyState follows READY.
     * StoppedState is set only by releasePlayer and holds what restorePlayer needs to reload.
     */
    sealed class PlaybackState {
        object IdleState : PlaybackState()
        object ReadyState : PlaybackState()
        /**
         * lastPositionInfo is the JS-facing object. lastPosition is the raw position in seconds,
         * used as the reload start.
         */
        class StoppedState(val source: JsonObjectWrapper, val lastPositionInfo: JsonObjectWrapper, val playWhenReady: Boolean, val isMuted: Boolean, val lastPosition: Double?) :
            PlaybackState() {
            /**
             * Compares every field, so two snapshots are equal only when source, position info,
             * both flags and position all match.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is StoppedState) return false

                if (source != other.source) return false
                if (lastPositionInfo != other.lastPositionInfo) return false
                if (playWhenReady != other.playWhenReady) return false
                if (isMuted != other.isMuted) return false
                // Casting to Any? makes the boxed Doubles compare with equals. So NaN equals NaN,
                // and 0.0 differs from -0.0, which matches Double.hashCode.
                if (lastPosition as Any? != other.lastPosition as Any?) return false

                return true
            }

            /**
             * Folds each field with 31 in the same order that equals uses, and null lastPosition
             * counts as 0.
             */
            override fun hashCode(): Int {
                var result = source.hashCode()
                result = 31 * result + lastPositionInfo.hashCode()
                result = 31 * result + (if (playWhenReady) 1 else 0)
                result = 31 * result + (if (isMuted) 1 else 0)
                result = 31 * result + (lastPosition?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Stopped(source=$source, lastPositionInfo=$lastPositionInfo, playWhenReady=${playWhenReady}, isMuted=${isMuted}, lastPosition=${lastPosition})"
            }
        }
    }

    /**
     * An inner class, so the adapter's callbacks can update this player's state fields and emit
     * events directly.
     */
    private inner class PlayerEventListener : PlayerOutput.PlayerEventListener {
        override fun onSourceChanged(jsSource: JSSource) {
        }

        /**
         * The data map is sent as a nested object next to the type.
         */
        override fun onCustomEvent(type: String, data: Map<String, Any>) {
            CoreLog.debug("Metadata received(type: $type, data: $data)")
            emitNativeEvent(
                PlayerEvent2.ON_METADATA_RECEIVED, JsonObjectWrapper(
                    "start" to "undefined",
                    "end" to "undefined",
                    "type" to type,
                    "data" to JsonObjectWrapper(data)
                )
            )
        }

        /**
         * Clearing the source means a later releasePlayer stores no snapshot, so the source is not
         * reloaded on the next start.
         */
        override fun onError(e: OasisError) {
            val errorMessageBuilder = StringBuilder()
            // A pending loadSource stops waiting and completes without an error; the failure
            // reaches JS only through the event below.
            sourceLoadDeferred?.cancel()
            // Leaving StoppedState also lifts event suppression, so this ON_ERROR is never
            // dropped.
            playbackState = PlaybackState.IdleState
            currentSource = null

            // Only the causes are included, not the message of e itself. A chain "x" to "y" gives
            // "x\ny\n", and a null message is appended as "null".
            var cause: Throwable? = e.cause
            while (cause != null) {
                errorMessageBuilder.append(cause.message)
                errorMessageBuilder.append("\n")
                cause = cause.cause
            }
            // second pass over the causes appends their stack traces
            cause = e.cause
            while (cause != null) {
                errorMessageBuilder.append("\n")
                // Each trace is cut to at most three frames.
                errorMessageBuilder.append(formatStackTrace(cause))
                cause = cause.cause
            }

            val errorJso = JsonObjectWrapper(
                "code" to e.code,
                "type" to e.type.getTypeName(),
                "message" to errorMessageBuilder.toString()
            )
            emitNativeEvent(PlayerEvent2.ON_ERROR, errorJso)
        }

        /**
         * The bitrate may be Format.NO_VALUE (-1) when the stream does not report one.
         */
        override fun onFormatChanged(format: Format) {
            emitNativeEvent(
                PlayerEvent2.ON_VIDEO_PLAYBACK_QUALITY_CHANGED,
                JsonObjectWrapper(
                    "bitrate" to format.bitrate
                )
            )
        }

        override fun onPlayerEvent(event: PlayerOutput.PlayerEvent2) {
            CoreLog.verbose("onPlayerEvent: $event")
            when (event) {
                PlayerOutput.PlayerEvent2.PREPARING -> TraceLog.log("player preparing (source fetched)")
                // Source has been loaded
                PlayerOutput.PlayerEvent2.PREPARED -> {
                    // Completing the deferred lets loadSource finish. Setting it to null keeps
                    // later cancels from touching it, and setting playbackStarted marks any later
                    // buffering as a stall.
                    playerPrepared = true
                    TraceLog.log("player prepared (source loaded)")
                    sourceLoadDeferred?.complete(Unit)
                    sourceLoadDeferred = null
                    playbackStarted = true
                }
                PlayerOutput.PlayerEvent2.BUFFERING -> {
                    // Buffering between loadSource or reset and PREPARED is only traced.
                    if (playbackStarted) {
                        // Only emit STALL_STARTED if the player had been loaded before (e.g. not for the initial buffer)
                        emitNativeEvent(PlayerEvent2.ON_STALL_STARTED)
                    } else {
                        TraceLog.log("initial buffering (source loaded)")
                    }
                }
                // Source has been loaded and enough has been buffered to play.
                PlayerOutput.PlayerEvent2.READY -> {
                    TraceLog.log("player ready (buffered enough to play)")
                    // Emitted on every READY, whether or not a stall was reported earlier.
                    // ReadyState also ends suppression after a restore.
                    emitNativeEvent(PlayerEvent2.ON_STALL_ENDED)
                    playbackState = PlaybackState.ReadyState
                }
                PlayerOutput.PlayerEvent2.PLAY -> emitNativeEvent(PlayerEvent2.ON_PLAYING)
                PlayerOutput.PlayerEvent2.PAUSE -> emitNativeEvent(PlayerEvent2.ON_PAUSED)
                PlayerOutput.PlayerEvent2.ENDED -> emitNativeEvent(PlayerEvent2.ON_PLAYBACK_FINISHED)
                else -> {} //Do nothing for the rest of events
            }
        }

        /**
         * The list is encoded as a JSON array string and then wrapped as an object.
         */
        override fun onAudioTracksChanged(audioTracks: List<OasisAudioTrack>) {
            val json = JsonFactory.json().encodeToString(ListSerializer(OasisAudioTrack.serializer()), audioTracks)
            emitNativeEvent(
                PlayerEvent2.ON_AUDIO_TRACKS_UPDATED,
                JsonObjectWrapper(
                    "audioTracks" to JsonObjectWrapper(json)
                )
            )
        }

        override fun onSubtitlesChanged(subtitles: List<Subtitle>) {
            val json = JsonFactory.json().encodeToString(ListSerializer(Subtitle.serializer()), subtitles)
            emitNativeEvent(
                PlayerEvent2.ON_SUBTITLES_UPDATED,
                JsonObjectWrapper(
                    "subtitles" to JsonObjectWrapper(json)
                )
            )
        }

        override fun onVolumeChanged(volume: Float, isMuted: Boolean, origin: String?) {
            CoreLog.debug("emitting ON_VOLUME_CHANGED with volume=$volume, isMuted=$isMuted, origin=$origin")
            // The Float volume is widened to Double for the payload.
            emitNativeEvent(
                PlayerEvent2.ON_VOLUME_CHANGED,
                JsonObjectWrapper(
                    "volume" to volume.toDouble(),
                    "isMuted" to isMuted,
                    "origin" to origin
                )
            )
        }

        /**
         * Milliseconds become seconds: 30500 becomes 30.5.
         */
        override fun onSeekTo(from: Long, to: Long) {
            emitNativeEvent(
                PlayerEvent2.ON_SEEKED, JsonObjectWrapper(
                    "position" to to / 1000.0
                )
            )
        }

        /**
         * The timestamp form reports only msecsSinceEpoch, with no position.
         */
        override fun onSeekTo(from: Date, to: Date) {
            emitNativeEvent(
                PlayerEvent2.ON_SEEKED, JsonObjectWrapper(
                    "msecsSinceEpoch" to to.time
                )
            )
        }

        override fun onVideoSizeChanged(width: Int, height: Int) {
            val view = playerViewRef.get() ?: return
            // A height of 0 gives 1. 1920 by 1080 gives about 1.778.
            val aspectRatio = if (height == 0) 1f else width / height.toFloat()
            CoreLog.debug("Updating aspect ratio: $aspectRatio")
            view.setAspectRatio(aspectRatio)
        }

        /**
         * Lists at most three frames; a shorter trace ends early. An empty trace gives only the
         * "Stacktrace:" header.
         */
        private fun formatStackTrace(cause: Throwable): String {
            val stacktrace = cause.stackTrace
            var descriptionText = "Stacktrace:\n"
            val stackLines = 3
            for (i in 0 until stackLines) {
                val stackTraceElement = stacktrace.getOrNull(i) ?: break
                descriptionText += "- "
                descriptionText += "${stackTraceElement}\n"
            }
            return descriptionText
        }

    }

    companion object {
        /**
         * Shared by all instances. It goes up in init and down in finalize, and is read only for
         * logging.
         */
        private var instanceCount = 0
    }
}
