/*
 * Runs a JavaScript player toolkit inside a JsBridge engine and connects it to a native video
 * player. initialize downloads the toolkit script on the IO dispatcher, evaluates it, builds a
 * `new PlayerToolkit(config)` object and registers native functions for its initialised, error,
 * ad, entitlement and rejection events. Player-side methods then send playback state as events, on
 * that object or on window.VOD_EVENT_BUS. Each send runs in a coroutine whose scope shares one
 * SupervisorJob and the main dispatcher. Content loads go through DelayedFetchHelper, which
 * decides whether a new toolkit start runs, an existing one is joined, or the request is queued.
 * Fields such as startJob, pendingContentId, playbackTime and mainContent are shared between
 * native calls and JavaScript callbacks; emitEventAsync, emitVodEvent and loadContent throw
 * NotInitializedException until the tracker reports initialization done.
 */
package com.velririx.vvsplayer.toolkit

import android.content.Context
import androidx.annotation.Keep
import jsonutils.getDefaultJson
import jsonutils.plusAll
import jsonutils.withEntry
import app.loader.LoaderDownloader
import ads2.AdListener
import br0.a_2
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.error.ToolkitErrors
import com.velririx.commons.error.ToolkitErrors.ToolkitErrorType
import com.velririx.commons.models.input.AppInfo
import com.velririx.commons.models.input.ClientData
import com.velririx.commons.models.input.DeviceType
import com.velririx.commons.models.input.VideoSource
import com.velririx.commons.models.output.AdPod
import com.velririx.commons.network.NetworkConnectionClass
import com.velririx.vvsplayer.player_api.FeatureToggleHelper
import com.velririx.vvsplayer.player_api.SubscriptionTier
import com.velririx.vvsplayer.player_api.ToolkitListener
import com.velririx.vvsplayer.toolkit.ToolkitTracker.Checkpoint
import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsBridgeConfig
import de.renmezo.oasisjsbridge.JsBridgeError
import de.renmezo.oasisjsbridge.JsException
import de.renmezo.oasisjsbridge.JsToNativeInterface
import de.renmezo.oasisjsbridge.JsValue
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import de.renmezo.oasisjsbridge.BeldaToInterface
import de.renmezo.pluggable.chromecast.ContentType
import useragent.UserAgentFactory
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import preferences.PreferencesProvider
import java.io.File

/**
 * loaderDownloader fetches the toolkit script into a local file, okHttpClient and the device user
 * agent are handed to the bridge's XHR config, and storageFactory supplies the named preference
 * store that backs window.localStorage.
 */
class PlayerToolkitImpl(
    private val loaderDownloader: LoaderDownloader,
    private val okHttpClient: OkHttpClient,
    private val storageFactory: PreferencesProvider
) : PlayerToolkit {

    @Keep
    private interface ToolkitToNativeApi : JsToNativeInterface {
        fun init(isMainContent: Boolean, videoSource: JsonObjectWrapper)
        fun getCurrentTime(): Float
        fun changeSource(isMainContent: Boolean, videoSource: JsonObjectWrapper)
        fun destroy()
    }

    /**
     * Typed proxy over the JavaScript PlayerToolkit object built in createToolkitBridge; stop()
     * awaits the Deferred that stop returns, and the start job reads start results through helper
     * classes.
     */
    @Keep
    interface PlayerToolkitBridge : BeldaToInterface {
        fun start(contentResource: JsonObjectWrapper): Deferred<JsonObjectWrapper>
        fun stop(): Deferred<JsonObjectWrapper>
    }

    /**
     * Native handlers for toolkit events, implemented as an anonymous object in
     * initializeToolkitJs and reached only through the private forwarding functions that
     * registerJsCallbacks subscribes; onToolkitError is reached only through handleToolkitError.
     */
    @Keep
    private interface ToolkitCallbackBridge {
        fun onToolkitError(error: JsonObjectWrapper)
        fun onAdStart(adObject: JsonObjectWrapper)
        fun onAdFirstQuartile(adObject: JsonObjectWrapper)
        fun onAdThirdQuartile(adObject: JsonObjectWrapper)
        fun onAdMidpoint(adObject: JsonObjectWrapper)
        fun onAdOmit(adObject: JsonObjectWrapper)
        fun onAdComplete(adObject: JsonObjectWrapper)
        fun onEntitlementComplete(tokenObject: JsonObjectWrapper)
        fun onToolkitInitialised()
        fun unhandledRejection(value: JsonObjectWrapper, promise: JsonObjectWrapper)
    }

    /**
     * Parent of every scope made by createScope, so a failing child coroutine does not cancel the
     * other event sends or the start job.
     */
    private val supervisorJob: CompletableJob = SupervisorJob()
    private val videoSourceParser = SourceMapper()
    private val adUnitParser = AdUnitParser()
    private val toolkitErrorFactory = ToolkitErrorParser()
    private val entitlementParser = EntitlementJwtParser()
    /**
     * Source of truth for initialization: isInitialized, isPending and the checkpoint list
     * reported by state all come from here.
     */
    private val stateTracker = ToolkitTracker()
    /**
     * Entries are nullable because initialize adds its nullable initListener as is; the list is
     * notified on the first success or failure and then emptied by startPlayback.
     */
    private val initListeners = arrayListOf<PlayerToolkit.InitListener?>()
    /**
     * Holds the Deferred of the latest toolkit.stop call; the start job cancels and clears it when
     * its 5-second wait times out.
     */
    private var startDeferred: Deferred<JsonObjectWrapper>? = null

    /**
     * Set when the toolkit reports an error while a start job is active, so checkEmptySourceAsync
     * does not send a second, empty-source failure; the start job's finally block and
     * checkEmptySourceAsync reset it.
     */
    private var errorOccurred = false
    /**
     * Becomes true on the first retry() after a source change and is cleared by init and
     * changeSource; onPause sends nothing while it is false.
     */
    private var playerReady = false
    /**
     * Last player position in seconds; returned to JavaScript by getCurrentTime, reset to 0 on
     * init and changeSource, and a non-zero value makes state report PlayingState.
     */
    private var playbackTime = 0.0f
    /**
     * Set by the toolkit's init and changeSource; while true, ad start and ad complete events are
     * dropped.
     */
    private var mainContent = false
    private var sourceTimestamp: Long? = null
    private lateinit var userAgent: String
    /**
     * Assigned in initialize only if still unset, so dispatchers assigned earlier are kept;
     * createScope reads mainDispatcher, so calling it before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainDispatcher: CoroutineDispatcher
    private lateinit var ioDispatcher: CoroutineDispatcher
    /**
     * The coroutine that runs the current toolkit start; an active job means a fetch is in flight,
     * which changes how handleToolkitError and onToolkitError treat errors.
     */
    private var startJob: Job? = null
    /**
     * Content id of the in-flight request; loadContent passes it to the fetch helper, and while it
     * is non-null state reports RequestPendingState.
     */
    private var pendingContentId: String? = null
    private var pendingRequestManager: DelayedFetchHelper? = null
    /**
     * Last token parsed from an entitlementcomplete event; a listener that joins an already
     * pending request gets it through VideoDataPublisher.
     */
    private var entitlementToken: String? = null
    private var adListener: AdListener? = null
    private var playerListener: ToolkitListener? = null
    private var videoDataListener: OnVideoDataReceivedListener? = null
    private var toolkitDelayedResult: VideoDataPublisher? = null
    private var jsBridge: JsBridge? = null
    /**
     * These lateinit members are set in initializeToolkitJs and createToolkitBridge; stop()
     * touches playerToolkitBridge only after isInitialized is true.
     */
    private lateinit var playerToolkitBridge: PlayerToolkitBridge
    private lateinit var toolkitCallbacks: ToolkitCallbackBridge
    private lateinit var toolkitJsToNativeApi: ToolkitToNativeApi
    private lateinit var playerToolkitJsValue: JsValue
    /**
     * Starts as null, so the first setMuted after initialization always sends an event, whatever
     * its value.
     */
    private var lastMuted: Boolean? = null
    private var featureToggleHelper: FeatureToggleHelper? = null

    /**
     * Cancels the running start and forgets its content id and token, so state stops reporting a
     * pending request.
     */
    private fun clearPendingJob() {
        startJob?.cancel()
        startJob = null
        pendingContentId = null
        entitlementToken = null
    }

    /**
     * Decodes the tracking JSON and adds the viewer id and asset labels without overwriting keys
     * already present. Example: FREE tier, viewerId "v1", input {"context":{"traits":{}}} gives
     * traits {"anonymousId":"v1"}; a paid tier whose traits already hold userId keeps it
     * unchanged.
     */
    private fun buildEventContext(
        trackingJsonString: String?,
        assetTitle: String?,
        assetSubtitle: String?,
        viewerId: String?,
        userStatus: SubscriptionTier
    ): JsonObject {
        // A null or undecodable string falls back to an empty object, so the result still gets
        // context.traits and properties.
        val context = try {
            trackingJsonString?.let { getDefaultJson().decodeFromString(JsonObject.serializer(), it) }
        } catch (e: SerializationException) {
            a_2.e(e, "Can't decode JSON string: $trackingJsonString")
            null
        } ?: JsonObject(emptyMap())

        // Only a missing key falls back to an empty object; if "context" or "traits" holds a
        // non-object value, jsonObject throws IllegalArgumentException.
        val contextObj = context["context"]?.jsonObject ?: JsonObject(emptyMap())
        val traitsObj = contextObj["traits"]?.jsonObject ?: JsonObject(emptyMap())

        // Add viewerId as userId or anonymousId in traits
        val updatedTraits = if (userStatus == SubscriptionTier.FREE) {
            // FREE viewers get anonymousId and every other tier gets userId; a null viewerId
            // becomes a JSON null value.
            if (!traitsObj.containsKey("anonymousId")) {
                traitsObj.withEntry("anonymousId", JsonPrimitive(viewerId))
            } else traitsObj
        } else {
            if (!traitsObj.containsKey("userId")) {
                traitsObj.withEntry("userId", JsonPrimitive(viewerId))
            } else traitsObj
        }

        // Add asset_title and asset_subtitle in properties
        var propertiesObj = context["properties"]?.jsonObject ?: JsonObject(emptyMap())
        // Each label is added only when it is non-null and not already set by the tracking JSON.
        if (assetTitle != null && !propertiesObj.containsKey("asset_title")) {
            propertiesObj = propertiesObj.withEntry("asset_title", JsonPrimitive(assetTitle))
        }
        if (assetSubtitle != null && !propertiesObj.containsKey("asset_subtitle")) {
            propertiesObj = propertiesObj.withEntry("asset_subtitle", JsonPrimitive(assetSubtitle))
        }

        // Merge back
        return context.plusAll(
            mapOf(
                "context" to contextObj.withEntry("traits", updatedTraits),
                "properties" to propertiesObj
            )
        )
    }

    /**
     * Sends TOOLKIT_INITIALIZATION_FAILED to each waiting init listener, then startPlayback
     * empties the list, so later listeners only hear the outcome through initWithCallback. With no
     * cause given, devMessage is wrapped in a plain Throwable.
     */
    private fun failInitialization(devMessage: String? = null, cause: Throwable = Throwable(devMessage)) {
        val error = ToolkitErrors.ToolkitErrorBuilder.createError(
            type = ToolkitErrorType.TOOLKIT_INITIALIZATION_FAILED,
            cause = cause,
            devMessage = devMessage
        )
        // Null entries, added by initialize when it got no listener, are skipped by the safe call.
        initListeners.forEach { it?.onFailure(error) }
        startPlayback()
    }

    /**
     * Sends an event on window.VOD_EVENT_BUS instead of the toolkit object. onSuccess runs only if
     * evaluate returns without a JsException. A failure is passed to logToolkitInstance and, for
     * timeupdate only, to AdTrackerDefectNotifier.
     */
    private fun emitVodEvent(eventName: String, optionsJson: String? = null, onSuccess: (() -> Unit)? = null) {
        checkInitialized()

        // The name goes in single quotes, followed by the options as raw JavaScript. Example:
        // "adclicked" with no options gives emit('adclicked'); "seeking" with "{timeStamp: 1.5}"
        // gives 'seeking', {timeStamp: 1.5}.
        val eventData = optionsJson?.let { """'$eventName', $it""" } ?: """'$eventName'"""
        createScope().launch {
            try {
                stateTracker.logJsCall("window.VOD_EVENT_BUS.emit()") {
                    mapOf("event" to eventData)
                }
                jsBridge!!.evaluate<Any?>("window.VOD_EVENT_BUS.emit($eventData)", true)
                a_2.j("""Toolkit "window.VOD_EVENT_BUS.emit($eventData)" was called.""")
                onSuccess?.invoke()
            } catch (e: JsException) {
                a_2.j("""Toolkit "window.VOD_EVENT_BUS.emit($eventData)" caused an error: ${e.jsonValue}""")
                logToolkitInstance()
                if ("timeupdate" == eventName) {
                    createScope().launch {
                        AdTrackerDefectNotifier(this@PlayerToolkitImpl)
                    }
                }
            }
        }
    }

    /**
     * Builds the same argument string as emitVodEvent and hands it to NativeEventEmitter in a
     * coroutine; the initialization check throws on the caller's thread before anything is
     * launched.
     */
    private fun emitEventAsync(eventName: String, optionsJson: String? = null) {
        checkInitialized()

        val eventData = optionsJson?.let { """'$eventName', $it""" } ?: """'$eventName'"""
        createScope().launch {
            NativeEventEmitter(eventName, this@PlayerToolkitImpl, eventData)
        }
    }

    private fun checkInitialized() {
        if (!isInitialized()) {
            throw NotInitializedException()
        }
    }

    /**
     * Each call makes a new scope, but all of them share supervisorJob, so every launched
     * coroutine is its child and runs on mainDispatcher unless a dispatcher is given.
     */
    private fun createScope(): CoroutineScope = CoroutineScope(supervisorJob + mainDispatcher)

    /**
     * Turns the value into a quoted, escaped JSON string literal. Example: a"b becomes "a\"b"; a
     * null value becomes the quoted text "null", not JavaScript null.
     */
    private fun jsString(value: Any?): String = JsonPrimitive(value.toString()).toString()

    /**
     * The order matters: helper script, toolkit script, callback object, localStorage, nativeApi,
     * the toolkit object, event subscriptions, and only then init(), so that everything init()
     * touches or fires already has a native counterpart.
     */
    private suspend fun initializeToolkitJs(
        context: Context,
        playerToolkitLoaderFilePath: String,
        toolkitConfig: JsonObject
    ) {
        // Evaluates the bundled asset js/image.js before the toolkit script.
        jsBridge!!.evaluateLocalFile(context, "js/image.js")

        // Reads the whole downloaded file and passes its last path segment along with the content.
        val toolkitJs = File(playerToolkitLoaderFilePath).bufferedReader().use { reader -> reader.readText() }
        val filename = playerToolkitLoaderFilePath.substringAfterLast("/")
        jsBridge!!.evaluateFileContent(toolkitJs, filename)

        // Assigned before registerJsCallbacks, because the forwarding functions it registers read
        // toolkitCallbacks on every event.
        toolkitCallbacks = object : ToolkitCallbackBridge {
            override fun onToolkitError(error: JsonObjectWrapper) {
                a_2.c("Toolkit onToolkitError called : ${error.jsonString}")
                // isMuted() is the tracker's pending state. During initialization an error is
                // recorded with TK_ERROR_DURING_PENDING_STATE. Once initialized, an error during
                // an active start goes to PendingErrorNotifier, and only if a listener is waiting;
                // any other error goes to ToolkitErrorHandler. In any other state the error is
                // only passed to a_2.c.
                if (isMuted()) {
                    val toolkitError = toolkitErrorFactory.parseError(error)
                    stateTracker.reportInitError(toolkitError, Checkpoint.TK_ERROR_DURING_PENDING_STATE)
                    createScope().launch {
                        ToolkitErrorNotifier(this@PlayerToolkitImpl, toolkitError)
                    }
                } else if (isInitialized()) {
                    a_2.v("PlayerCoreFlow").j("PlayerToolkitImpl -> onToolkitError: $error")
                    val activeJob = startJob
                    if (activeJob != null && activeJob.isActive) {
                        if (videoDataListener != null) {
                            createScope().launch {
                                PendingErrorNotifier(this@PlayerToolkitImpl, error)
                            }
                        }
                    } else {
                        createScope().launch {
                            ToolkitErrorHandler(this@PlayerToolkitImpl, error)
                        }
                    }
                }
            }

            // Dropped while main content plays. A missing listener and an ad that fails to parse
            // both end at the same "no listener" message.
            override fun onAdStart(ad: JsonObjectWrapper) {
                if (mainContent) {
                    a_2.r("Toolkit onAdStart called but content was playing. Event ignored!")
                    return
                }
                // Copied into a local, so the coroutine uses the listener seen now even if reset()
                // clears adListener first.
                val listener = adListener
                if (listener != null) {
                    a_2.a("Toolkit onAdStart: ${ad.jsonString}")
                    val adUnit = adUnitParser.parseAdUnit(ad)
                    if (adUnit != null) {
                        createScope().launch {
                            AdStartNotifier(listener, adUnit)
                        }
                        return
                    }
                }
                a_2.r("Toolkit onAdStart called but no listener registered. Event ignored!")
            }

            // Unlike start and complete, the quartile, midpoint and omit events are not filtered
            // on mainContent.
            override fun onAdFirstQuartile(ad: JsonObjectWrapper) {
                val listener = adListener
                if (listener != null) {
                    a_2.a("Toolkit onAdFirstQuartile: ${ad.jsonString}")
                    val adUnit = adUnitParser.parseAdUnit(ad)
                    if (adUnit != null) {
                        createScope().launch {
                            AdFirstQuartileNotifier(listener, adUnit)
                        }
                        return
                    }
                }
                a_2.r("Toolkit onAdFirstQuartile called but no listener registered. Event ignored!")
            }

            override fun onAdThirdQuartile(ad: JsonObjectWrapper) {
                val listener = adListener
                if (listener != null) {
                    a_2.a("Toolkit onAdThirdQuartile: ${ad.jsonString}")
                    val adUnit = adUnitParser.parseAdUnit(ad)
                    if (adUnit != null) {
                        createScope().launch {
                            AdThirdQuartileNotifier(listener, adUnit)
                        }
                        return
                    }
                }
                a_2.r("Toolkit onAdThirdQuartile called but no listener registered. Event ignored!")
            }

            override fun onAdMidpoint(ad: JsonObjectWrapper) {
                val listener = adListener
                if (listener != null) {
                    a_2.a("Toolkit onAdMidpoint: ${ad.jsonString}")
                    val adUnit = adUnitParser.parseAdUnit(ad)
                    if (adUnit != null) {
                        createScope().launch {
                            AdMidpointNotifier(listener, adUnit)
                        }
                        return
                    }
                }
                a_2.r("Toolkit onAdMidpoint called but no listener registered. Event ignored!")
            }

            // Same mainContent filter as onAdStart; completes that arrive during content are
            // dropped.
            override fun onAdComplete(ad: JsonObjectWrapper) {
                if (mainContent) {
                    a_2.r("Toolkit onAdComplete called but content was playing. Event ignored!")
                    return
                }
                val listener = adListener
                if (listener != null) {
                    a_2.a("Toolkit onAdComplete: ${ad.jsonString}")
                    val adUnit = adUnitParser.parseAdUnit(ad)
                    if (adUnit != null) {
                        createScope().launch {
                            AdCompleteNotifier(listener, adUnit)
                        }
                        return
                    }
                }
                a_2.r("Toolkit onAdComplete called but no listener registered. Event ignored!")
            }

            override fun onAdOmit(adObject: JsonObjectWrapper) {
                val listener = adListener
                if (listener != null) {
                    a_2.a("Toolkit onAdOmit: ${adObject.jsonString}")
                    val adUnit = adUnitParser.parseAdUnit(adObject)
                    if (adUnit != null) {
                        createScope().launch {
                            AdOmitNotifier(listener, adUnit)
                        }
                        return
                    }
                }
                a_2.r("Toolkit onAdOmit called but no listener registered. Event ignored!")
            }

            // A token that fails to parse is ignored; a parsed one is stored before the notifier
            // is launched, so a same-asset join can pick it up.
            override fun onEntitlementComplete(tokenObject: JsonObjectWrapper) {
                val token = entitlementParser.parseEntitlementJwt(tokenObject)
                if (token != null) {
                    entitlementToken = token
                    createScope().launch {
                        EntitlementCompleteNotifier(this@PlayerToolkitImpl, token)
                    }
                }
            }

            // Marks the tracker initialized before notifying, so listeners already see
            // isInitialized() true; startPlayback then empties the list, and later
            // initWithCallback calls get onSuccess at once.
            override fun onToolkitInitialised() {
                stateTracker.markInitialized()
                logToolkitInstance()
                initListeners.forEach { listener ->
                    listener?.onSuccess()
                }
                startPlayback()
            }

            // Only passed to a_2.a; no state changes.
            override fun unhandledRejection(value: JsonObjectWrapper, promise: JsonObjectWrapper) {
                a_2.a("Toolkit unhandledRejection with result: ${value.jsonString}, and whatever ${promise.jsonString}")
            }
        }

        // Store name is the app package name plus a fixed suffix. The adapter installed as
        // window.localStorage replaces the bridge's own storage, which initialize turns off.
        val prefs = storageFactory.getNamedStore(context.applicationInfo.packageName + ".LOCAL_STORAGE_PREFERENCE_FILE_KEY")
        val localStorageRef =
            jsBridge!!.registerJsToNativeInterface(LocalStorageAdapter::class, LocalStorageAdapter(prefs))
        jsBridge!!.evaluateUnsync("window.localStorage = $localStorageRef;")
        stateTracker.logJsCall("set window.localStorage") {
            localStorageMap(localStorageRef)
        }

        // Called from JavaScript, not by native code.
        toolkitJsToNativeApi = object : ToolkitToNativeApi {
            // Clears per-request state, asks the fetch helper to handle any queued request, then
            // resets playback flags before InitLambda runs on the main dispatcher.
            override fun init(isMainContent: Boolean, videoSource: JsonObjectWrapper) {
                a_2.v("PlayerCoreFlow").j("ToolkitToNativeApi -> init(): video sources received: $videoSource")
                sourceTimestamp = null
                pendingContentId = null
                entitlementToken = null
                pendingRequestManager?.maybeHandleQueuedItem2()
                mainContent = isMainContent
                playbackTime = 0.0f
                playerReady = false
                createScope().launch(mainDispatcher) {
                    InitLambda(this@PlayerToolkitImpl, videoSource, isMainContent)
                }
            }

            // Returns the position in seconds recorded by onPlayerStateUpdated; it reads 0 right
            // after init or changeSource until the next update.
            override fun getCurrentTime(): Float {
                return playbackTime
            }

            // Unlike init, keeps pendingContentId and entitlementToken and leaves the fetch helper
            // alone; it only resets playback flags.
            override fun changeSource(isMainContent: Boolean, videoSource: JsonObjectWrapper) {
                a_2.v("PlayerCoreFlow").j("ToolkitToNativeApi -> changeSource(): video received: $videoSource")
                mainContent = isMainContent
                playbackTime = 0.0f
                playerReady = false
                createScope().launch {
                    ChangeSourceLambda(this@PlayerToolkitImpl, videoSource, isMainContent)
                }
            }

            override fun destroy() {
            }
        }

        // Published as a global before the toolkit object is constructed.
        val toolkitNativeApiRefer = jsBridge!!.registerJsToNativeInterface(ToolkitToNativeApi::class, toolkitJsToNativeApi)
        stateTracker.logJsCall("set nativeApi") {
            nativeApiMap(toolkitNativeApiRefer)
        }
        jsBridge!!.evaluateUnsync("globalThis.nativeApi = $toolkitNativeApiRefer;")

        a_2.a("Initializing toolkit $playerToolkitLoaderFilePath with config :${toolkitConfig}")
        createToolkitBridge(toolkitConfig)

        stateTracker.addCheckpoint(Checkpoint.TK_OBJ_CREATED)
        registerJsCallbacks()
        stateTracker.addCheckpoint(Checkpoint.TK_EVENTS_MAPPED)
        // A JsException from init() marks TK_JS_INIT_FAILED and fails initialization on the main
        // dispatcher. A normal return does not mark success; that waits for the 'initialised'
        // event.
        try {
            stateTracker.logJsCall("toolkit.init()")
            stateTracker.addCheckpoint(Checkpoint.TK_JS_INIT_CALLING)
            jsBridge!!.evaluate<Any>("${playerToolkitJsValue.associatedJsName}.init()", true)
        } catch (e: JsException) {
            stateTracker.addCheckpoint(Checkpoint.TK_JS_INIT_FAILED)
            val message = "Could not call 'toolkit.init()', an error ocurred: ${e.jsonValue}"
            a_2.a(message)
            createScope().launch(mainDispatcher) {
                failInitialization(message)
            }
        }
    }

    /**
     * Key-value details recorded with the tracker's log entry for the localStorage assignment.
     */
    private fun localStorageMap(localStorageRef: JsValue): Map<String, String?> {
        return mapOf("localStorage" to localStorageRef.associatedJsName)
    }

    private fun nativeApiMap(toolkitNativeApiRefer: JsValue): Map<String, String?> {
        return mapOf("nativeApi" to toolkitNativeApiRefer.associatedJsName)
    }

    /**
     * Errors are caught and only passed to a_2.c, so this diagnostic call never breaks its
     * callers.
     */
    private fun logToolkitInstance() {
        try {
            jsBridge!!.evaluateUnsync("console.log('Toolkit instance: ', ${playerToolkitJsValue.associatedJsName})")
        } catch (e: JsException) {
            a_2.c("Could not call 'console.log('Toolkit instance: ', ${playerToolkitJsValue.associatedJsName})', an error ocurred: ${e.jsonValue}")
        }
    }

    /**
     * For each event it registers a native function, records the call in the tracker, and
     * subscribes with toolkit.on(name, fn). Example: 'initialised' becomes
     * "<toolkit>.on('initialised', <fn>)". Event names are lower case except unhandledRejection.
     */
    private fun registerJsCallbacks() {
        val playerRef = playerToolkitJsValue.associatedJsName

        val initialised = jsBridge!!.registerJsToNativeFunction(::onToolkitInitialised)
        stateTracker.logJsCall("toolkit.on('initialised')") {
            mapOf("onToolkitInitialised" to initialised.associatedJsName)
        }
        jsBridge!!.evaluateUnsync("$playerRef.on('initialised', ${initialised.associatedJsName})")

        val error = jsBridge!!.registerJsToNativeFunction(::handleToolkitError)
        stateTracker.logJsCall("toolkit.on('error')") {
            mapOf("onToolkitErrorJsValue" to error.associatedJsName)
        }
        jsBridge!!.evaluateUnsync("$playerRef.on('error', ${error.associatedJsName})")

        val adStart = jsBridge!!.registerJsToNativeFunction(::onAdStart)
        stateTracker.logJsCall("toolkit.on('adstart')") {
            mapOf("onAdStartJsValue" to adStart.associatedJsName)
        }
        jsBridge!!.evaluateUnsync("$playerRef.on('adstart', ${adStart.associatedJsName})")

        val adFirstQuartile = jsBridge!!.registerJsToNativeFunction(::onAdFirstQuartile)
        stateTracker.logJsCall("toolkit.on('adfirstquartile')") {
            mapOf("onAdFirstQuartileJsValue" to adFirstQuartile.associatedJsName)
        }
        jsBridge!!.evaluateUnsync("$playerRef.on('adfirstquartile', ${adFirstQuartile.associatedJsName})")

        val adMidpoint = jsBridge!!.registerJsToNativeFunction(::onAdMidpoint)
        stateTracker.logJsCall("toolkit.on('admidpoint')") {
            mapOf("onAdMidpointJsValue" to adMidpoint.associatedJsName)
        }
        jsBridge!!.evaluateUnsync("$playerRef.on('admidpoint', ${adMidpoint.associatedJsName})")

        val adThirdQuartile = jsBridge!!.registerJsToNativeFunction(::onAdThirdQuartile)
        stateTracker.logJsCall("toolkit.on('adthirdquartile')") {
            mapOf("onAdThirdQuartileJsValue" to adThirdQuartile.associatedJsName)
        }
        jsBridge!!.evaluateUnsync("$playerRef.on('adthirdquartile', ${adThirdQuartile.associatedJsName})")

        val unhandledRejection = jsBridge!!.registerJsToNativeFunction(::unhandledRejection)
        stateTracker.logJsCall("toolkit.on('unhandledRejection')") {
            mapOf("onUnhandledRejectionJsValue" to unhandledRejection.associatedJsName)
        }
        jsBridge!!.evaluateUnsync("$playerRef.on('unhandledRejection', ${unhandledRejection.associatedJsName})")

        val adComplete = jsBridge!!.registerJsToNativeFunction(::onAdComplete)
        stateTracker.logJsCall("toolkit.on('adcomplete')") {
            mapOf("onAdCompleteJsValue" to adComplete.associatedJsName)
        }
        jsBridge!!.evaluateUnsync("$playerRef.on('adcomplete', ${adComplete.associatedJsName})")

        val entitlementComplete = jsBridge!!.registerJsToNativeFunction(::onEntitlementComplete)
        stateTracker.logJsCall("toolkit.on('entitlementcomplete')") {
            mapOf("onEntitlementComplete" to entitlementComplete.associatedJsName)
        }
        jsBridge!!.evaluateUnsync("$playerRef.on('entitlementcomplete', ${entitlementComplete.associatedJsName})")

        val adOmit = jsBridge!!.registerJsToNativeFunction(::onAdOmit)
        stateTracker.logJsCall("toolkit.on('adomit')") {
            mapOf("onAdOmitJsValue" to adOmit.associatedJsName)
        }
        jsBridge!!.evaluateUnsync("${playerRef}.on('adomit', ${adOmit.associatedJsName})")
    }

    /**
     * Each forwarder delegates to toolkitCallbacks, which must already be set when the event
     * fires.
     */
    private fun onToolkitInitialised() = toolkitCallbacks.onToolkitInitialised()
    /**
     * If a start is in flight, the error is flagged and reported to the fetch helper. If another
     * fetch is queued, the error is dropped, pending state cleared, the toolkit stopped and the
     * queued item handled. Otherwise the error is forwarded and the toolkit stopped. stop() itself
     * may return early depending on the fetch helper.
     */
    private fun handleToolkitError(error: JsonObjectWrapper) {
        val activeJob = startJob
        if (activeJob != null && activeJob.isActive) {
            errorOccurred = true
            pendingRequestManager?.reportFetchErrorThrown2()
        }

        if (pendingRequestManager?.hasQueuedRequest() == true) {
            a_2.v("PlayerCoreFlow")
                .j("PlayerToolkitImpl -> fetchError occured, but ignore as other fetch action is queued.")
            clearPendingJob()
            stop()
            pendingRequestManager?.maybeHandleQueuedItem2()
        } else {
            toolkitCallbacks.onToolkitError(error)
            stop()
        }
    }

    private fun onAdStart(adObject: JsonObjectWrapper) = toolkitCallbacks.onAdStart(adObject)
    private fun onAdFirstQuartile(adObject: JsonObjectWrapper) = toolkitCallbacks.onAdFirstQuartile(adObject)
    private fun onAdMidpoint(adObject: JsonObjectWrapper) = toolkitCallbacks.onAdMidpoint(adObject)
    private fun onAdThirdQuartile(adObject: JsonObjectWrapper) = toolkitCallbacks.onAdThirdQuartile(adObject)
    private fun unhandledRejection(value: JsonObjectWrapper, promise: JsonObjectWrapper) = toolkitCallbacks.unhandledRejection(value, promise)
    private fun onAdComplete(adObject: JsonObjectWrapper) = toolkitCallbacks.onAdComplete(adObject)
    private fun onAdOmit(adObject: JsonObjectWrapper) = toolkitCallbacks.onAdOmit(adObject)
    private fun onEntitlementComplete(tokenObject: JsonObjectWrapper) = toolkitCallbacks.onEntitlementComplete(tokenObject)

    /**
     * On the main dispatcher, sends SOURCE_FETCHING_EMPTY_SOURCE_OBJECT to the video listener
     * unless an error was already reported for this start; the flag is cleared either way.
     */
    private suspend fun checkEmptySourceAsync() {
        withContext(mainDispatcher) {
            if (errorOccurred) {
                a_2.j("Ignoring null source returned by toolkit.start(...) because an error was already thrown.")
            } else {
                videoDataListener?.onFailure(
                    ToolkitErrors.ToolkitErrorBuilder.createError(
                        type = ToolkitErrorType.SOURCE_FETCHING_EMPTY_SOURCE_OBJECT
                    )
                )
            }
            errorOccurred = false
        }
    }

    /**
     * A ToolkitError from the parser is sent back to the toolkit as a fatal player error, which
     * also ends the fetch, and null is returned; other exception types are not caught.
     */
    private fun parseVideoSourceSafely(jsSources: String): VideoSource? {
        return try {
            videoSourceParser.parseSources(jsSources)
        } catch (e: ToolkitError) {
            onPlayerError(e, true)
            null
        }
    }

    /**
     * The config is serialized into a JavaScript string argument, the object is created by
     * evaluating `new PlayerToolkit(...)`, and a typed proxy over it is registered.
     */
    private suspend fun createToolkitBridge(toolkitConfig: JsonObject) {
        val configStr = JsonObjectWrapper(toolkitConfig.toString()).toJsString()
        playerToolkitJsValue = JsValue(jsBridge!!, "new PlayerToolkit($configStr)")
        playerToolkitBridge = jsBridge!!.registerBeldaToInterface(
            playerToolkitJsValue,
            PlayerToolkitBridge::class,
            false
        )
    }

    override fun setToolkitListener(listener: ToolkitListener) {
        this.playerListener = listener
    }

    /**
     * The listener is added first so that every failure path reaches it. The JsBridge is created
     * only once, so a second initialize reuses the engine. All setup runs on the IO dispatcher.
     */
    override fun initialize(
        toolkitLoaderURL: String,
        toolkitConfig: JsonObject,
        initListener: PlayerToolkit.InitListener?,
        deviceType: DeviceType,
        context: Context
    ) {
        stateTracker.startInit()
        initListeners.add(initListener)

        if (!::mainDispatcher.isInitialized) {
            mainDispatcher = Dispatchers.Main
        }

        if (!::ioDispatcher.isInitialized) {
            ioDispatcher = Dispatchers.IO
        }

        // A new fetch helper replaces any earlier one on each call; feature toggles given earlier
        // are not passed to it here.
        pendingRequestManager = DelayedFetchHelper(this)

        createScope().async(ioDispatcher) {
            stateTracker.addCheckpoint(Checkpoint.JS_BRIDGE_CONFIG_PREPARATION)
            try {
                userAgent = UserAgentFactory.userAgentOf(deviceType)

                if (jsBridge == null) {
                    val jsConfig = JsBridgeConfig.standardConfig("").apply {
                        xhrConfig.okHttpClient = okHttpClient
                        xhrConfig.userAgent = userAgent
                        consoleConfig.mode = JsBridgeConfig.ConsoleConfig.Mode.AsString
                        // Console messages that contain "clientdata", in any case, go to a_2.j;
                        // all others go to a_2.a.
                        consoleConfig.appendMessage = { level, message ->
                            when {
                                message.contains("clientdata", ignoreCase = true) -> {
                                    a_2.j("JsBridge: $message")
                                }

                                else -> {
                                    a_2.a("JsBridge: $message")
                                }
                            }
                        }
                        localStorageConfig.enabled = false
                    }
                    jsBridge = JsBridge(jsConfig, context)
                    stateTracker.addCheckpoint(Checkpoint.JS_BRIDGE_CREATED)
                }
            } catch (e: JsBridgeError.StartError) {
                stateTracker.reportInitError(e, Checkpoint.JS_BRIDGE_START_FAILURE)
                withContext(mainDispatcher) {
                    initListeners.forEach { listener ->
                        listener?.onFailure(
                            ToolkitErrors.ToolkitErrorBuilder.createError(
                                ToolkitErrorType.JS_BRIDGE_START_ERROR,
                                cause = e
                            )
                        )
                    }
                    startPlayback()
                }
                return@async
            }

            // Registered on every initialize call, even when an existing bridge is reused.
            jsBridge!!.registerErrorListener(JsBridgeErrorListener(this@PlayerToolkitImpl, Dispatchers.Main))

            BridgeUserAgentSetup.configure(jsBridge!!, userAgent)

            try {
                stateTracker.addCheckpoint(Checkpoint.TK_FILE_DOWNLOAD_START)
                // The download target is player-toolkit.js in the app's files directory; the
                // returned path is what gets evaluated.
                val playerToolkitLoaderFilePath = loaderDownloader.downloadLoader(
                    toolkitLoaderURL,
                    File(context.filesDir, "player-toolkit.js")
                )
                stateTracker.addCheckpoint(Checkpoint.TK_FILE_DOWNLOAD_FINISHED)
                initializeToolkitJs(context, playerToolkitLoaderFilePath, toolkitConfig)
            } catch (e: Exception) {
                stateTracker.reportInitError(e, Checkpoint.TK_FILE_DOWNLOAD_FAILED)
                withContext(mainDispatcher) {
                    DownloadFailureHandler(this@PlayerToolkitImpl)
                }
            }
        }
    }

    /**
     * Only drops the ad listener; toolkit and fetch state are kept.
     */
    override fun reset() {
        adListener = null
    }

    override fun isInitialized(): Boolean {
        return stateTracker.isInitialized()
    }

    override fun addListener(listener: AdListener) {
        adListener = listener
    }

    /**
     * The fetch helper decides among three outcomes: start a new request, attach to the same
     * pending asset, or queue it. pendingContentId is passed so it can compare against the request
     * in flight.
     */
    override fun loadContent(
        contentType: ContentType,
        contentId: String,
        appInfo: AppInfo,
        viewerId: String,
        userStatus: SubscriptionTier,
        isMainContent: Boolean,
        section: String?,
        starRating: String?,
        genre: String?,
        subAssetsList: List<String>?,
        startTime: Long?,
        clientData: ClientData?,
        listener: OnVideoDataReceivedListener,
        networkConnectionClass: NetworkConnectionClass,
        abTest: String?,
        extensions: String?,
        ci: String?,
        allowAds: Boolean
    ) {
        checkInitialized()

        val fetchResult = pendingRequestManager?.requestFetch(contentType, contentId, appInfo, viewerId, userStatus, isMainContent, section, starRating, genre, subAssetsList, startTime, clientData, listener, networkConnectionClass, abTest, pendingContentId, extensions, ci, allowAds) ?: false

        when (fetchResult) {
            // Records the listener, publisher and content id, then starts on IO. The job waits up
            // to 5000 ms for StartResultAwaiter and cancels the stored Deferred on timeout, then
            // gives ContentResourceStarter 30000 ms. JsException and timeout go to their handlers
            // on main, and errorOccurred is reset whatever the outcome.
            DelayedFetchHelper.FetchResult.NO_PENDING_REQUEST -> {
                a_2.v("PlayerCoreFlow").j("PlayerToolkitImpl -> ToolkitDelayedResult is NO_PENDING_REQUEST: Listener set for `$contentId`")
                videoDataListener = listener
                toolkitDelayedResult = VideoDataPublisher(listener)
                pendingContentId = contentId

                startJob = createScope().launch(ioDispatcher) {
                    try {
                        withTimeout(5000) { StartResultAwaiter(this@PlayerToolkitImpl) }
                    } catch (e: TimeoutCancellationException) {
                        startDeferred?.cancel()
                        startDeferred = null
                    }

                    try {
                        withTimeout(30000) {
                            ContentResourceStarter(
                                this@PlayerToolkitImpl,
                                abTest,
                                extensions,
                                ci,
                                viewerId,
                                userStatus,
                                contentId,
                                contentType,
                                isMainContent,
                                appInfo,
                                section,
                                starRating,
                                subAssetsList,
                                startTime,
                                clientData,
                                networkConnectionClass,
                                allowAds,
                                genre
                            )
                        }
                    } catch (e: JsException) {
                        a_2.a("JsBridge: toolkit.start(ContentResource) threw an Exception.")
                        withContext(mainDispatcher) {
                            JsStartErrorHandler(this@PlayerToolkitImpl, e)
                        }
                    } catch (e2: TimeoutCancellationException) {
                        withContext(mainDispatcher) {
                            StartTimeoutHandler(this@PlayerToolkitImpl, e2)
                        }
                    } finally {
                        errorOccurred = false
                    }
                }
            }
            // No new start is issued; only the listener is swapped, with a publisher that carries
            // any entitlement token already received.
            DelayedFetchHelper.FetchResult.SAME_ASSET_REQUEST_ALREADY_PENDING -> {
                videoDataListener = listener
                toolkitDelayedResult = VideoDataPublisher(listener, entitlementToken)
                a_2.v("PlayerCoreFlow").j("PlayerToolkitImpl -> ToolkitDelayedResult is SAME_ASSET_REQUEST_ALREADY_PENDING: Listener set for `$contentId`")
            }
            // Nothing is stored here for a queued request.
            DelayedFetchHelper.FetchResult.ASSET_QUEUED -> {
                a_2.v("PlayerCoreFlow").j("PlayerToolkitImpl -> ToolkitDelayedResult is ASSET_QUEUED. Do nothing!")
            }
        }
    }

    /**
     * Pending initialization wins. Once initialized, a pending content id beats playback, and
     * playback beats idle. Example: playbackTime 12.5 and no pending id gives PlayingState with
     * currentPosition 12.5.
     */
    override val state: PlayerToolkit.InitState
        get() = when {
            stateTracker.isPending() -> PlayerToolkit.InitState.InitializationPending(
                checkpoints = stateTracker.formatCheckpoints(),
                lastCheckpoint = stateTracker.getLastCheckpointName()
            )
            stateTracker.isInitialized() -> {
                when {
                    pendingContentId != null -> PlayerToolkit.InitState.Initialized(
                        actionState = PlayerToolkit.ActionState.RequestPendingState(
                            source = pendingContentId!!
                        )
                    )
                    playbackTime != 0.0f -> PlayerToolkit.InitState.Initialized(
                        actionState = PlayerToolkit.ActionState.PlayingState(
                            assetId = "",
                            currentPosition = playbackTime,
                            isMainContent = mainContent
                        )
                    )
                    else -> PlayerToolkit.InitState.Initialized(
                        actionState = PlayerToolkit.ActionState.IdleState
                    )
                }
            }
            else -> PlayerToolkit.InitState.NotInitialized
        }

    /**
     * Returns the tracker's pending state, so it is true only while initialization is running;
     * onToolkitError uses it to pick the init-time error path.
     */
    override fun isMuted(): Boolean {
        return stateTracker.isPending()
    }

    /**
     * Resets the fetch helper first, so resume() can abort any pending start, then drops
     * listeners, empties the init listeners and resets the tracker.
     */
    override fun destroy() {
        pendingRequestManager?.reset()
        resume()
        videoDataListener = null
        startPlayback()
        stateTracker.destroy()
        playerListener = null
    }

    /**
     * Sends the toolkit an 'ended' event.
     */
    override fun clearContent() {
        a_2.j("Toolkit onContentEnded method called")
        emitEventAsync("ended", null)
    }

    /**
     * Converts milliseconds to seconds: 12500 becomes 12.5 and is sent as timeupdate. playbackTime
     * is written only after emitEventAsync returns, so when uninitialized it throws and the
     * position stays unchanged.
     */
    override fun onPlayerStateUpdated(playerState: PlayerState) {
        val position = playerState.playbackPositionInMillis / 1000f
        a_2.j("Toolkit updatePlaybackPosition method called with position ${position.toInt()}s")

        emitEventAsync(
            "timeupdate",
            "{currentTime: $position, droppedFrames: ${playerState.numOfDroppedFrames}}"
        )
        playbackTime = position
    }

    /**
     * Sends 'ended' to the toolkit, then reports ad pod completion to the ad listener on the main
     * scope.
     */
    override fun play() {
        a_2.j("Toolkit onAdPodEnded method called")
        emitEventAsync("ended", null)
        createScope().launch {
            adListener?.onAdPodCompleted()
        }
    }

    /**
     * The duration is wrapped in an AdPod and delivered on the main scope.
     */
    override fun onAdPodStarted(adPodDuration: Long) {
        a_2.j("Toolkit onAdPodStarted method called")
        createScope().launch {
            adListener?.onAdPodStarted3(AdPod(adPodDuration))
        }
    }

    /**
     * Moves the update onto the IO dispatcher; the returned Deferred is not kept.
     */
    override fun onPlayerStateChanged(playerState: PlayerState) {
        createScope().async(ioDispatcher) {
            onPlayerStateUpdated(playerState)
        }
    }

    /**
     * Milliseconds become seconds: 1500 gives {timeStamp: 1.5}; a null position sends 'seeking'
     * with no payload.
     */
    override fun onSeeking(seekPosition: Long?) {
        a_2.j("Toolkit onSeeking method called")

        if (seekPosition != null) {
            val positionInSeconds = seekPosition.toFloat() / 1000f
            emitEventAsync("seeking", "{timeStamp: $positionInSeconds}")
        } else {
            emitEventAsync("seeking", null)
        }
    }

    /**
     * Does nothing when the fetch helper reports false; with no helper it goes on. The stop
     * Deferred is kept in startDeferred so the start job's 5-second wait can cancel it.
     */
    override fun stop() {
        if (pendingRequestManager?.startFetchIfIdle() == false) {
            return
        }
        if (isInitialized()) {
            a_2.j("Calling 'toolkit.stop()'")
            createScope().launch(ioDispatcher) {
                try {
                    stateTracker.logJsCall("toolkit.stop()")
                    startDeferred = playerToolkitBridge.stop()
                    startDeferred?.await()
                    startDeferred = null
                } catch (e: JsException) {
                    a_2.c("Could not call 'toolkit.stop()', an error ocurred: ${e.jsonValue}")
                }
            }
        } else {
            a_2.c("Toolkit not initialized: not calling 'toolkit.stop()'")
        }
    }

    /**
     * This event goes through window.VOD_EVENT_BUS rather than the toolkit object.
     */
    override fun trackAdvertisementClickThrough() {
        a_2.j("Toolkit trackAdvertisementClickThrough method called")
        emitVodEvent("adclicked")
    }

    /**
     * Gets an immediate success if already initialized; otherwise it waits in initListeners for
     * the next success or failure.
     */
    override fun initWithCallback(initListener: PlayerToolkit.InitListener) {
        if (stateTracker.isInitialized()) {
            initListener.onSuccess()
        } else {
            initListeners.add(initListener)
        }
    }

    /**
     * Only empties initListeners; called after each initialization outcome and from destroy.
     */
    override fun startPlayback() {
        initListeners.clear()
    }

    /**
     * Returns without change when the fetch helper says no fetch can proceed. Otherwise it cancels
     * the start job and drops the video listener and publisher; unlike clearPendingJob, it keeps
     * pendingContentId.
     */
    override fun resume() {
        val canFetch = pendingRequestManager?.canFetch() ?: true
        if (!canFetch) {
            return
        }
        a_2.a("Toolkit pendingRequest aborted.")
        startJob?.cancel()
        videoDataListener = null
        toolkitDelayedResult = null
    }

    /**
     * Sent only after playerready has gone out and the position is past 0.
     */
    override fun onPause() {
        if (playerReady && playbackTime > 0.0f) {
            a_2.j("Toolkit onPause method called")
            emitEventAsync("pause", null)
        }
    }

    /**
     * The first call after a source change sends 'playerready' before 'playing'; later calls send
     * only 'playing'.
     */
    override fun retry() {
        a_2.j("Toolkit onPlaying method called")
        if (!playerReady) {
            playerReady = true
            emitEventAsync("playerready", null)
        }
        emitEventAsync("playing", null)
    }

    /**
     * Fields are JSON-quoted with jsString; example: code E1 becomes code: "E1". A fatal error
     * also tells the fetch helper that the fetch is finished.
     */
    override fun onPlayerError(toolkitError: ToolkitError, fatal: Boolean) {
        a_2.j("Toolkit onPlayerError method called for ${if (fatal) "fatal error" else "recoverable error"}.")
        a_2.v("PlayerCoreFlow").j("PlayerToolkitImpl -> Send player error to toolkit: $toolkitError")
        emitEventAsync("error", "{code: ${jsString(toolkitError.code)}, message: ${jsString(toolkitError.message)}, devMessage: ${jsString(toolkitError.devMessage)}}")
        if (fatal) {
            pendingRequestManager?.onFetchFinished()
        }
    }

    /**
     * Sends the toolkit a 'buffering' event.
     */
    override fun release() {
        a_2.j("Toolkit onBuffering method called")
        emitEventAsync("buffering", null)
    }

    /**
     * Unlike emitEventAsync, this guard sends nothing and returns instead of throwing when
     * uninitialized.
     */
    override fun setFullscreen(fullscreen: Boolean) {
        if (isInitialized()) {
            a_2.j("Toolkit trackToggleFullscreen method called with argument $fullscreen.")
            emitEventAsync("fullscreen", "{fullscreen: $fullscreen}")
        } else {
            a_2.c("Toolkit not initialized: not tracking event 'trackToggleFullscreen' with argument fullscreen : $fullscreen")
        }
    }

    /**
     * Repeated values are skipped. lastMuted changes only after initialization and is not reset on
     * source changes.
     */
    override fun setMuted(isMuted: Boolean) {
        if (!isInitialized()) {
            a_2.c("Toolkit not initialized: not tracking event 'muted' with argument $isMuted")
            return
        }
        if (isMuted == lastMuted) {
            a_2.j("Toolkit trackToggleMuted method called but state has not changed (${if (isMuted) "muted" else "not muted"}), not tracking event.")
            return
        }
        lastMuted = isMuted
        a_2.j("Toolkit trackToggleMuted method called with argument $isMuted.")
        emitEventAsync("muted", "{muted: $isMuted}")
    }

    /**
     * Both strings are JSON-quoted; isAlternate is inserted as a raw boolean.
     */
    override fun playbackLanguageSelected(audio: String, subtitle: String, isAlternate: Boolean) {
        if (isInitialized()) {
            a_2.j("Toolkit playbackLanguageSelected method called with arguments audio = \"$audio\", subtitle: \"$subtitle\", isAlternate: $isAlternate.")
            emitEventAsync("playbackLanguageSelected", "{audio: ${jsString(audio)}, subtitle: ${jsString(subtitle)}, isAlternate: $isAlternate}")
        } else {
            a_2.c("Toolkit not initialized: not tracking event 'playbackLanguageSelected' with arguments audio = \"$audio\", subtitle: \"$subtitle\", isAlternate: $isAlternate.")
        }
    }

    /**
     * The bitrate is inserted as a raw number: 800000 gives { newBitrate: 800000 }.
     */
    override fun setBitrate(bitrate: Long) {
        a_2.j("Toolkit trackBitrateSwitch, new bitrate value: $bitrate")
        emitEventAsync("bitrateswitching", "{ newBitrate: $bitrate }")
    }

    /**
     * Stored and passed to the current fetch helper; a helper created by a later initialize does
     * not get them unless this is called again.
     */
    override fun setFeatureToggles(featureToggleHelper: FeatureToggleHelper?) {
        this.featureToggleHelper = featureToggleHelper
        pendingRequestManager?.setFeatureToggles(featureToggleHelper)
    }
}
