/*
 * Connects a native Android playback player to a JavaScript core API. A suspend factory creates a
 * JS bridge and serializes the configuration into a script that builds the core API object. That
 * object is then wrapped, together with the player, in a client whose coroutine scope carries all
 * event handling. Core events arrive through jsApi.on, are decoded from JSON, and are fanned out
 * to per-event listener lists kept in a map that is replaced on every add. Commands and content
 * changes go straight to the JS API, while getState merges the UI controls state with a locally
 * kept playing flag. destroy runs at most once: it unwinds the trackers and UI, asks the core to
 * destroy, waits up to ten seconds for its DESTROYED event, then releases the bridge and cancels
 * the scope.
 */
package garbezo

import android.content.Context
import android.view.View
import androidx.lifecycle.r_2
import app.player.util.UiInterface
import app.tracking9.CoralTracker
import common.CoreLog
import common.DeviceInfo
import common.TraceLog
import contentresource.withProgress
import de.renmezo.oasisjsbridge.JsValue
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import de.renmezo.oasisplayer.config.model.Configuration
import de.renmezo.oasisplayer.config.model.OpenMeasurementConfiguration
import de.renmezo.oasisplayer.error.OasisError
import de.renmezo.oasisplayer.json.JsonFactory
import de.renmezo.oasisplayer.garbezo.GarbeZoJsApi
import de.renmezo.oasisplayer.oasisui.OasisUi
import de.renmezo.oasisplayer.playback.PlaybackPlayer
import de.renmezo.oasisplayer.player_api.ContentResource
import de.renmezo.oasisplayer.player_api.ContentResourceEnhancerAdapter
import de.renmezo.oasisplayer.tracking.coral.GarbeZoTrackingProvider
import de.renmezo.oasisplayer.tracking.playerfeedback.PlayerFeedbackTracker
import de.renmezo.oasisplayer.widget.video.PlayerView
import defaults.PlayerDefaults
import errors2.CoroutineExceptions
import errors2.ErrorCode
import errors2.PlayerError2
import java.util.concurrent.atomic.AtomicBoolean
import jsbridge.JsBridgeHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import openmeasurement.OpenMeasurementTracker
import player.control.ContentResourceEnhancer
import player.control.CoreClient
import player.control.FullscreenCoordinator
import player.control.OasisPlayer
import player.control.toJsonWrappers

/**
 * The constructor is private, so instances come only from create or createWithOverrides, after the
 * core API has been built from the configuration.
 */
internal class GarbeZoClient private constructor(
    private val context: Context,
    private val scope: CoroutineScope,
    private val jsBridgeHolder: JsBridgeHolder,
    private val jsApi: GarbeZoJsApi,
    private val player: PlaybackPlayer,
    private val configuration: Configuration,
    private val openMeasurementTracker: OpenMeasurementTracker?,
    private val fullscreenCoordinator: FullscreenCoordinator,
) : CoreClient {

    companion object {
        /**
         * Shared by all instances and changed without synchronization: init increments it and
         * finalize decrements it, and in this class its value only appears in log messages.
         */
        private var instanceCount: Int = 0

        /**
         * Passes a null dispatcher, so the scope runs on Dispatchers.Main, and every other
         * override takes its default.
         */
        suspend fun create(
            context: Context,
            configuration: Configuration,
            jsBridgeHolder: JsBridgeHolder,
            openMeasurementTracker: OpenMeasurementTracker?
        ): GarbeZoClient = createWithOverrides(context, configuration, jsBridgeHolder, openMeasurementTracker, null)

        /**
         * Default arguments build a fresh FullscreenCoordinator and a PlaybackPlayer on the
         * holder's bridge, and a non-null jsApiOverride skips evaluating the creation script
         * entirely.
         */
        suspend fun createWithOverrides(
            context: Context,
            configuration: Configuration,
            jsBridgeHolder: JsBridgeHolder,
            openMeasurementTracker: OpenMeasurementTracker?,
            dispatcher: CoroutineDispatcher?,
            fullscreenCoordinator: FullscreenCoordinator = FullscreenCoordinator(),
            playback: PlaybackPlayer = PlaybackPlayer(context, jsBridgeHolder.bridge(), fullscreenCoordinator),
            jsApiOverride: GarbeZoJsApi? = null
        ): GarbeZoClient {
            // The bridge is created before the try block, so any failure afterwards, including one
            // thrown by the constructor's init, reaches the catch that releases the holder.
            val jsBridge = jsBridgeHolder.createBridge()

            try {
                // With the SupervisorJob, one failing child coroutine does not cancel the others,
                // and uncaught exceptions from launched coroutines go to the handler from
                // CoroutineExceptions.
                val job = SupervisorJob() + (dispatcher ?: Dispatchers.Main) + CoroutineExceptions.createExceptionHandler("GarbeZoClient")
                val scope = CoroutineScope(job)

                // A missing privoTixConfiguration aborts creation with IllegalArgumentException,
                // which the catch below logs before releasing the bridge and rethrowing.
                val privoTixConfig = configuration.privoTixConfiguration
                    ?: throw IllegalArgumentException("Mandatory property Configuration.privoTixConfiguration is null.")
                // The source-fetcher configuration is nested under a single key, giving a string
                // shaped like {"source-fetcher": {...}} that is spliced into the script as a
                // literal.
                val privoTixConfigString = JsonFactory.create().encodeToString(
                    JsonObject.serializer(),
                    JsonObject(mapOf("source-fetcher" to JsonObject(privoTixConfig)))
                )

                // The nullable serializer makes an absent openMeasurementConfiguration encode as
                // JSON null, so the generated script stays syntactically valid.
                val openMeasurementConfigString = JsonFactory.create().encodeToString(
                    OpenMeasurementConfiguration.serializer().nullable,
                    configuration.openMeasurementConfiguration
                )
                // An absent somQuery only logs a notice, and string interpolation then writes the
                // literal null into the script.
                val somQuery = configuration.somQuery
                if (somQuery == null) {
                    CoreLog.notice("'somQuery' description was not found in player configuration.")
                }

                // The callback ignores anything the JS side passes, triggers a PlayerDefaults
                // load, and always answers null.
                val somQueryConfigCallback = jsBridge.registerJsToNativeFunction<JsonObjectWrapper?> {
                    PlayerDefaults.getInstance().load()
                    null
                }

                val openClickthroughTarget = jsBridge.registerJsToNativeFunction(
                    ClickthroughHandler.create(context)
                )
                val versionString = DeviceInfo.getVersionString()
                // trimMargin strips the leading "|" markers, and each value is spliced in through
                // its string form; evaluate runs the script and mapToNative exposes the result as
                // the typed GarbeZoJsApi.
                val jsApi = jsApiOverride ?: JsValue(jsBridge, """oasisNative.createCoreApi({
                    |  "playbackApi": ${playback.nativeApiValue},
                    |  "privoTixConfig": $privoTixConfigString,
                    |  "openMeasurementConfig": $openMeasurementConfigString,
                    |  "openClickthroughTarget": $openClickthroughTarget,
                    |  "somQueryConfigurationCallback": $somQueryConfigCallback,
                    |  "somQueryIntegrationIdConfig": $somQuery,
                    |  "versionString": "$versionString"
                    |})""".trimMargin())
                    .evaluate<JsValue>()
                    .mapToNative<GarbeZoJsApi>()

                openClickthroughTarget.hold()
                return GarbeZoClient(
                    context = context,
                    scope = scope,
                    jsBridgeHolder = jsBridgeHolder,
                    jsApi = jsApi,
                    player = playback,
                    configuration = configuration,
                    openMeasurementTracker = openMeasurementTracker,
                    fullscreenCoordinator = fullscreenCoordinator
                )
            } catch (throwable: Throwable) {
                // Logs the failure, releases the bridge holder, and rethrows the original
                // throwable so callers see the real cause.
                CoreLog.error(throwable, "Error creating GarbeZoClient JsAPI")
                jsBridgeHolder.release()
                throw throwable
            }
        }
    }

    /**
     * destroy flips this with compareAndSet, so only the first call does the teardown.
     */
    private val destroyed = AtomicBoolean(false)

    /**
     * Receives the scope's coroutine context and this client; init registers it with the JS side
     * as the native UI.
     */
    private val oasisUi: OasisUi = OasisUi(scope.coroutineContext, this)

    /**
     * Exists only when a tracking base URL is configured; attach adds it to the tracker, and
     * destroy removes it again.
     */
    private val playerFeedbackTracker: PlayerFeedbackTracker? =
        configuration.tracking.baseUrl?.let { baseUrl ->
            PlayerFeedbackTracker(context, baseUrl, configuration.tracking.clientName)
        }

    /**
     * Written both by setPlaylistIndex and by the default PLAYLIST_INDEX_CHANGED handler.
     */
    override var playlistIndex: Int? = null
        private set

    /**
     * Changed only by play and pause, and reported by getState; no core event updates it.
     */
    private var playing: Boolean = false
    /**
     * Non-null only while destroy is waiting for the core's DESTROYED event.
     */
    private var destroyedDeferred: CompletableDeferred<Unit>? = null
    private var trackerHolder: CoralTracker? = null
    private var activeFullscreenCoordinator: FullscreenCoordinator? = null

    /**
     * Never mutated in place: addHandlers swaps in a new immutable map, so a running dispatch
     * keeps iterating the list it already read.
     */
    private var listeners: Map<CoreEvent, List<(data: Map<String, JsonElement>?) -> Unit>> = emptyMap()

    /**
     * For data {"playlistIndex": 3} the index becomes 3, while a missing or non-integer value sets
     * it to null. DESTROYED completes the deferred only if destroy is currently waiting, and does
     * nothing otherwise.
     */
    private val defaultHandlers: Map<CoreEvent, (data: Map<String, JsonElement>?) -> Unit> = mapOf(
        CoreEvent.PLAYLIST_INDEX_CHANGED to { data: Map<String, JsonElement>? -> playlistIndex = ((data?.get("playlistIndex") as? JsonPrimitive)?.intOrNull) },
        CoreEvent.DESTROYED to { _: Map<String, JsonElement>? -> destroyedDeferred?.complete(Unit) }
    )

    init {
        // Pre-increments, so the first instance logs 1.
        CoreLog.debug("GarbeZoClient INIT - ${++instanceCount} instances")

        // register js-to-native listeners
        CoreEvent.values().forEach { event ->
            jsApi.on(event.eventName) { data: JsonObjectWrapper? ->
                CoreLog.info("Got core (GarbeZo) message, name = ${event.eventName}")
                // A callback is registered for every CoreEvent, even one with no listeners yet, so
                // listeners added later still receive events.
                handleCoreMessage(event, data)
            }
        }

        try {
            // The registered OasisUi interface is handed to the core, and a failure is logged and
            // rethrown, which fails construction inside the factory's try block.
            jsApi.setNativeUi(jsBridgeHolder.bridge().registerJsToNativeInterface(oasisUi))
        } catch (throwable: Throwable) {
            CoreLog.warn("Could not set OasisUi provider: $throwable")
            throw throwable
        }

        // add client default listeners
        defaultHandlers.entries.forEach { entry ->
            addListener(entry.key, entry.value)
        }

        // An OM tracker given to the factory is registered as a viewability provider right away,
        // before any attach.
        openMeasurementTracker?.let { addViewabilityProvider(it) }
    }

    /**
     * The listener lookup happens inside the launched coroutine, so it uses the map current at run
     * time, and handlers run on the scope's dispatcher, which is Main by default.
     */
    private fun handleCoreMessage(event: CoreEvent, data: JsonObjectWrapper?) {
        CoreLog.info("handleCoreMessage: $event")
        scope.launch {
            val listeners = listeners[event] ?: return@launch
            if (listeners.isEmpty()) return@launch

            // Missing data, a missing jsonString, or a decoded null all leave transformedData
            // null, and the listeners are still called with that null.
            @Suppress("UNCHECKED_CAST")
            val transformedData: Map<String, JsonElement>? = data?.jsonString?.let {
                JsonFactory.create().decodeFromString<Map<String, JsonElement?>?>(it) as? Map<String, JsonElement>
            }
            // Listeners run in registration order, with the default handlers first because init
            // adds them before anyone else can.
            listeners.forEach { it(transformedData) }
        }
    }

    override fun addListener(event: CoreEvent, handler: (data: Map<String, JsonElement>?) -> Unit) {
        addHandlers(event, listOf(handler))
    }

    /**
     * Failures are reported as PLAYBACK_SOURCE_INVALID errors instead of being thrown, so callers
     * carry on.
     */
    private fun setContentToCore(contentResource: JsonObjectWrapper) {
        CoreLog.debug("contentResource: $contentResource")
        try {
            TraceLog.debug("replacing content video")
            jsApi.setContent(contentResource)
        } catch (throwable: Throwable) {
            CoreLog.reportError(
                OasisError(
                    ErrorCode.PLAYBACK_SOURCE_INVALID,
                    PlayerError2.PrivoTixError("Cannot set content via GarbeZo!"),
                    throwable
                )
            )
        }
    }

    /**
     * Uses the same reporting as setContentToCore, but appends a whole batch in one call.
     */
    private fun addContentsToCore(contentResources: List<JsonObjectWrapper>) {
        CoreLog.debug("contentResources: $contentResources")
        try {
            TraceLog.debug("adding content video")
            jsApi.addContent(contentResources.toTypedArray())
        } catch (throwable: Throwable) {
            CoreLog.reportError(
                OasisError(
                    ErrorCode.PLAYBACK_SOURCE_INVALID,
                    PlayerError2.PrivoTixError("Cannot set content via GarbeZo!"),
                    throwable
                )
            )
        }
    }

    /**
     * The provider is first exposed through the bridge as a JS-callable interface and then handed
     * to the core.
     */
    fun addTrackingProvider(trackingProvider: GarbeZoTrackingProvider) {
        val registeredTrackingProvider =
            jsBridgeHolder.bridge().registerJsToNativeInterface(trackingProvider)
        jsApi.addTrackingProvider(registeredTrackingProvider)
    }

    fun addViewabilityProvider(provider: OpenMeasurementTracker) {
        val registeredTrackingProvider =
            jsBridgeHolder.bridge().registerJsToNativeInterface(provider)
        jsApi.addAdvertisementViewabilityProvider(registeredTrackingProvider)
    }

    fun skipAds() {
        CoreLog.debug("SkipAds -> ${player.duration}")
        // Seeks to the full duration, jumping to the end; for example, a duration of 30000 becomes
        // seek(30000.0), and a null duration makes the call a no-op.
        player.duration?.toDouble()?.let { player.seek(it) }
    }

    fun isSilentMode(): Boolean = player.isSilentMode()

    fun getFullscreenCoordinator(): FullscreenCoordinator = fullscreenCoordinator

    fun getPlayer(): PlaybackPlayer = this.player

    fun isPlayWhenReady(): Boolean = player.isPlayWhenReady()

    /**
     * Chooses the TV or mobile toggles for this device, and a null at any level of the chain falls
     * back to true.
     */
    fun useCompose(): Boolean = configuration.featureToggles
        ?.android
        ?.let { if (DeviceInfo.isTv(context)) it.tv else it.mobile }
        ?.useCompose
        ?: true

    fun loadUserSettings() {
        jsApi.loadUserSettings()
    }

    /**
     * Appends to the existing list, so a list [a] with [b] added becomes [a, b], and the whole map
     * is rebuilt as a new immutable copy.
     */
    fun addHandlers(event: CoreEvent, handlers: List<(data: Map<String, JsonElement>?) -> Unit>) {
        listeners = listeners
            .toMutableMap()
            .apply { put(event, (get(event) ?: listOf()) + handlers) }
            .toMap()
    }

    fun setTokenCallback(callback: (() -> Map<TokenKey, Any>)) {
        jsApi.registerTokenCallback {
            // The callback is invoked again on every core request, and its enum keys are turned
            // into their keyName strings.
            val enumStringDict = callback.invoke().mapKeys { (key, _) -> key.keyName }
            JsonObjectWrapper(enumStringDict)
        }
    }

    fun setSilentMode(value: Boolean) {
        player.setSilentMode(value)
    }

    fun setPlayWhenReady(value: Boolean) {
        player.setPlayWhenReady(value)
    }

    /**
     * destroy later undoes these steps: it unchains the coordinator and removes the feedback
     * tracker through the stored trackerHolder.
     */
    fun attach(uiInterface: UiInterface, fullscreenCoordinator: FullscreenCoordinator, trackerHolder: CoralTracker) {
        activeFullscreenCoordinator = fullscreenCoordinator
        this.trackerHolder = trackerHolder

        addTrackingProvider(trackerHolder)
        playerFeedbackTracker?.let {
            trackerHolder.addTracker(it)
        }
        loadUserSettings()

        oasisUi.setUiInterface(uiInterface)
        activeFullscreenCoordinator?.chainTo(this.fullscreenCoordinator)
    }

    fun track(eventName: String, payload: Map<String, Any>) {
        jsApi.track(eventName, JsonObjectWrapper(payload))
    }

    override fun addContents(contentResources: List<ContentResource>) {
        addContentsToCore(contentResources.toJsonWrappers())
    }

    override fun setContent(contentResource: ContentResource) {
        setContentToCore(JsonObjectWrapper(contentResource.toJsonString()))
    }

    /**
     * NonCancellable makes the teardown finish even if the calling coroutine is cancelled midway.
     */
    override suspend fun destroy(reason: String) = withContext(NonCancellable) {
        if (!destroyed.compareAndSet(false, true)) {
            return@withContext
        }
        CoreLog.debug("GarbeZoClient DESTROY")

        oasisUi.setUiInterface(null)
        activeFullscreenCoordinator?.unchain(fullscreenCoordinator)
        fullscreenCoordinator.clearListeners()
        openMeasurementTracker?.destroy()
        playerFeedbackTracker?.also { trackerHolder?.removeTracker(it) }

        jsApi.removeNativeUi()
        // Sends {"reason": reason} to the core, whose DESTROYED event completes the deferred
        // created below.
        jsApi.destroy(JsonObjectWrapper("reason" to reason))

        CoreLog.debug("Releasing player...")
        player.detachView()

        // Wait for the DESTROYED event from the core, giving up after a timeout.
        destroyedDeferred = CompletableDeferred()
        CoreLog.debug("Waiting for GarbeZo DESTROYED event...")
        try {
            // Waits 10,000 milliseconds. On timeout the player is destroyed directly; after a
            // received event player.destroy is not called here.
            withTimeout(10_000) {
                destroyedDeferred?.await()
                CoreLog.debug("Got GarbeZo DESTROYED event!")
            }
        } catch (_: TimeoutCancellationException) {
            CoreLog.debug("Did not receive DESTROYED event!")
            player.destroy()
        }
        destroyedDeferred = null

        // Releasing the bridge and cancelling the scope last also stops any handleCoreMessage
        // coroutines still pending.
        jsBridgeHolder.release()
        scope.cancel()
    }

    /**
     * If index 1 is current with position 42 and duration 100, only playlist entry 1 is replaced
     * by its withProgress copy; if any of these values is missing or the playlist is empty, the
     * playlist is returned as it is.
     */
    override fun getState(): OasisPlayer.PlayerState {
        val controlsState = oasisUi.controlsState()
        var newPlaylist = controlsState.playlist
        val newPlaylistIndex = controlsState.playlistIndex
        val currentPosition = controlsState.position
        val totalDuration = controlsState.duration
        if (newPlaylist.isNotEmpty() && newPlaylistIndex != null && currentPosition != null && totalDuration != null) {
            newPlaylist = newPlaylist.toMutableList().apply {
                set(
                    newPlaylistIndex,
                    get(newPlaylistIndex).withProgress(
                        currentPosition = currentPosition,
                        totalDuration = totalDuration
                    )
                )
            }
        }
        // isPlaying comes from the local flag, while muted, position and duration come from the UI
        // controls state.
        return OasisPlayer.PlayerState(
            isPlaying = playing,
            silentMode = isSilentMode(),
            muted = controlsState.isMuted,
            playlist = newPlaylist,
            playlistIndex = newPlaylistIndex,
            playWhenReady = isPlayWhenReady(),
            positionMs = currentPosition,
            durationMs = totalDuration
        )
    }

    override fun registerAdView(view: View) {
        openMeasurementTracker?.registerAdView(view)
    }

    override fun setContentResourceEnhancer(contentResourceEnhancer: ContentResourceEnhancer?) {
        // A null enhancer passes null to the core, and a non-null one is wrapped in an adapter
        // bound to this client's scope.
        val jsContentResourceEnhancer = contentResourceEnhancer?.let { ContentResourceEnhancerAdapter(scope, it) }
        jsApi.setContentResourceEnhancer(jsContentResourceEnhancer)
    }

    protected fun finalize() {
        // Runs only when the garbage collector finalizes the object, so the logged count can lag
        // behind destroy.
        CoreLog.debug("GarbeZoClient FINALIZE - ${--instanceCount} instances")
    }

    override fun setLifecycleOwner(lifecycleOwner: r_2) {
        player.lifecycleOwner = lifecycleOwner
    }

    override fun detachSurface(releaseSurfaceView: Boolean) {
        player.detachSurface(releaseSurfaceView)
    }

    override fun attachView(playerView: PlayerView, releasePreviousSurfaceView: Boolean) {
        // The same PlayerView also goes to the OM tracker when one exists.
        player.attachView(playerView, releasePreviousSurfaceView)
        openMeasurementTracker?.setPlayerView(playerView)
    }

    /**
     * The token callback is registered before the contents are added. Contents are appended rather
     * than replaced, and false values for muted or isPlaying do not trigger unmute or pause.
     */
    override fun setState(state: OasisPlayer.PlayerState) {
        state.tokenCallback?.let { setTokenCallback(it) }
        setPlayWhenReady(state.playWhenReady)
        setSilentMode(state.silentMode)
        addContents(state.playlist)
        state.playlistIndex?.let { setPlaylistIndex(it) }
        if (state.muted) {
            mute()
        }
        if (state.isPlaying) {
            play()
        }
    }

    override fun mute() {
        jsApi.mute()
    }

    override fun pause() {
        // The flag changes before the JS call, so getState reports it even if the core ignores the
        // command.
        playing = false
        jsApi.pause()
    }

    override fun play() {
        playing = true
        jsApi.play()
    }

    override fun seekTo(secondsOrTimestamp: Double) {
        jsApi.seekTo(secondsOrTimestamp)
    }

    override fun setPlaylistIndex(index: Int) {
        // Stored locally at once, and later PLAYLIST_INDEX_CHANGED events overwrite it.
        playlistIndex = index
        jsApi.setPlaylistIndex(index)
    }

    override fun unmute() {
        jsApi.unmute()
    }
}
