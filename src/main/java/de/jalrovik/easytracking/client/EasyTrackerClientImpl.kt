/*
 * Routes tracking, context and consent calls from the app to a JS bridge, and routes events and
 * commands from that bridge back to listeners and native trackers. Each public call goes through
 * execute: once jsApi exists the work is launched on the client scope, otherwise events are
 * queued, context is buffered, and consent is remembered and starts the bridge.
 * performInitialization creates the bridge, sends the merged initial context, then
 * onJsBridgeInitialized applies the remembered consent and replays the queue. Progress and errors
 * are published as EasyTrackerState through a compare-and-set loop, and errors also go to
 * config.onError.
 */
package de.jalrovik.easytracking.client

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import androidx.annotation.Keep
import app.easytracker.ConsentPurposes
import app.easytracker.EasyTrackerConsent
import app.easytracker.EchoTracker
import app.easytracker.TcStringProvider
import app.easytracker.Tracker
import app.easytracker.TrackerCommand
import app.easytracker.TrackerException
import app.easytracker.Vendor
import app.easytracker.ActivityLifecycleDispatcher
import app.easytracker2.ContextProvider
import app.easytracker2.EasyTracker
import app.easytracker2.EasyTrackerConfig
import app.easytracker2.EasyTrackerState
import app.easytracker2.EventSink
import de.jalrovik.easytracking.js.JsApi
import de.jalrovik.easytracking.js.JsBridgeWrapper
import de.jalrovik.easytracking.js.JsBridgeWrapperFactory
import de.jalrovik.easytracking.js.JsToNativeApi
import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsBridgeError
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import de.renmezo.oasisjsbridge.toPayloadArray
import de.renmezo.oasisjsbridge.toPayloadObject
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * EasyTracker Client for Android
 */
@Keep
class EasyTrackerClientImpl internal constructor(
    private val application: Application,
    private val jsBridgeProvider: JsBridgeWrapperFactory,
    internal val config: EasyTrackerConfig,
    private val tcfStringProvider: TcStringProvider,
    private val contextProvider: ContextProvider
) : EasyTracker {

    companion object {
        private const val TAG = "EasyTracker"
    }

    // Advertising tracking consent handed to the JS side; never set in this class
    private var AT_CONSENT: Any? = null

    /**
     * Re-read from config on every access rather than cached.
     */
    private val debug: Boolean
        get() = config.debug

    /**
     * Registered with the application and set as each tracker's listener in init; unregistered and
     * cleared in destroy.
     */
    private val activityLifecycleWrapper = ActivityLifecycleDispatcher()

    /**
     * Turns failures that escape coroutines on the client scope into reportError, wrapping
     * anything that is not a TrackerException in UnknownException; initializeWithoutConsent also
     * calls it directly.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        reportError((exception as? TrackerException) ?: TrackerException.UnknownException(exception))
    }

    /**
     * Obtained once at construction; used by the scope and by the withContext calls in
     * initializeWithoutConsent.
     */
    private val dispatcher: CoroutineDispatcher = config.coroutineDispatcherProvider()

    /**
     * Client scope that uses best-effort strategy in case of errors
     */
    private val scope by lazy {
        // SupervisorJob keeps one failing launch from cancelling the others. Because the scope is
        // lazy, destroy may be the call that creates it.
        CoroutineScope(SupervisorJob() + dispatcher + exceptionHandler)
    }

    /**
     * Context added before the JS bridge is ready; it is merged into the initial context
     */
    private val pendingContext = HashMap<String, Any?>()

    /**
     * Holds events sent before jsApi exists, capped by config.queueSize in enqueue and drained by
     * flushQueue.
     */
    private val queue = ConcurrentLinkedDeque<TrackingEvent2>()

    /**
     * Copy-on-write set, so emit can iterate while listeners are added or removed from other
     * threads; adding the same listener twice has no effect.
     */
    private val eventListeners = CopyOnWriteArraySet<EventSink>()
    /**
     * Stored as soon as the bridge is created, whereas jsApi is set only after initialize succeeds
     * and the scope is still active; a non-null jsApi is what lets execute run calls directly.
     */
    private var jsBridgeWrapper: JsBridgeWrapper? = null
    private var jsApi: JsApi? = null
    private var isInitializing = false
    /**
     * One-way flag: once set, initialization returns early and execute neither runs nor queues
     * anything.
     */
    private val destroyed = AtomicBoolean()
    /**
     * Later calls overwrite earlier ones, so only the last consent given before the bridge is
     * ready gets applied.
     */
    private var pendingConsent: EasyTrackerConsent? = null

    private val currentState = MutableStateFlow(EasyTrackerState())

    /**
     * The trackers configured for this EasyTrackerClient
     */
    val trackers: List<Tracker>
        get() = config.trackers

    /**
     * Trackers get the debug flag before the lifecycle hooks are registered.
     */
    init {
        @Suppress("LoopWithTooManyJumpStatements")
        for (tracker in trackers) {
            tracker.setDebug(debug)
        }

        if (debug) logTrackers()
        observeActivityLifecycle()
        if (debug) Log.i(TAG, "EasyTrackerClient instance created")
    }

    /**
     * Vendors and purposes are converted to JSON wrappers and the TCF string is passed unchanged;
     * consentApplied is set only if the JS call returns without throwing.
     */
    private fun applyConsents(consent: EasyTrackerConsent, jsApi: JsApi) {
        log { "tcfPurposes : ${consent.purposes.tcf}" }
        log { "customPurposes : ${consent.purposes.custom}" }
        log { "enableWithVendorList: ${consent.vendors}" }

        jsApi.enableWithVendorList(
            vendors = consent.vendors.map { it.toMap() }.toJson(),
            advertisingTracking = AT_CONSENT,
            tcfString = consent.tcfString,
            purposesConsent = consent.purposes.toMap().toJson()
        )
        updateState { copy(consentApplied = true) }
    }

    /**
     * Context added before the bridge is ready is merged into pendingContext, where a repeated key
     * keeps the latest value. It reaches JS through mergeContext. This method does not start
     * initialization.
     */
    override fun addContext(params: Map<String, Any?>) {
        execute({
            log { "updateContext: $params" }
            setContext(params.toJson())
        }, {
            // Locked because mergeContext reads and clears the same map from a scope thread.
            synchronized(pendingContext) {
                pendingContext.putAll(params)
            }
        })
    }

    fun addEventListener(listener: EventSink) {
        eventListeners.add(listener)
    }


    /**
     * Stops the tracking service and cancels any job not started yet.
     */
    fun destroy() {
        jsApi = null
        destroyed.set(true)
        isInitializing = false
        // Cancelling also makes the isActive check in performInitialization fail if a bridge
        // finishes initializing afterwards, so that bridge is released and never used.
        scope.cancel()
        if (!config.sharedJsBridge) {
            jsBridgeWrapper?.release()
        }
        application.unregisterActivityLifecycleCallbacks(activityLifecycleWrapper)
        activityLifecycleWrapper.clear()
        @Suppress("LoopWithTooManyJumpStatements")
        for (tracker in trackers) {
            tracker.setListener(null)
        }
        jsBridgeWrapper = null
        pendingContext.clear()
        queue.clear()
        eventListeners.clear()
        config.onClientDisposed?.invoke()
        config.clearCallbacks()
        updateState {
            copy(destroyed = true)
        }
    }

    override fun getState(): EasyTrackerState {
        return currentState.value
    }

    override fun getStateUpdates(): StateFlow<EasyTrackerState> {
        return currentState.asStateFlow()
    }

    /**
     * Initializes the EasyTracker JS Bridge without a user consent.
     *
     * Events that are received prior to the bridge initialization will still be enqueued and then
     * processed in the order they were received.
     */
    suspend fun initializeWithoutConsent() {
        if (destroyed.get()) {
            if (debug) {
                Log.i(TAG, "EasyTrackerClients that were destroyed can't be re-used")
            }
            return
        }

        if (jsApi != null) {
            if (debug) Log.i(TAG, "EasyTrackerClient is already initialized")
            return
        }
        if (isInitializing) {
            if (debug) Log.i(TAG, "EasyTrackerClient is already being initialized")
            // The empty block only switches to the client dispatcher and back; it does not wait
            // for the initialization already in progress.
            withContext(dispatcher) {
                // Only switches to the client dispatcher
            }
            return
        }

        // Marking job as started
        isInitializing = true
        if (debug) {
            Log.i(TAG, "Initializing EasyTracker JS Bridge")
        }
        updateState {
            copy(isInitializingJsBridge = true)
        }
        withContext(dispatcher) {
            try {
                performInitialization {
                    onJsBridgeInitialized(it)
                }
            } catch (cancellation: CancellationException) {
                // Rethrown so coroutine cancellation still propagates to the caller.
                throw cancellation
            } catch (throwable: Throwable) {
                // Catching to notify registered listeners
                exceptionHandler.handleException(coroutineContext, throwable)
            } finally {
                // Reset even after a failure, so a later call can try again.
                isInitializing = false
            }
        }
    }

    fun removeEventListener(listener: EventSink) {
        eventListeners.remove(listener)
    }

    /**
     * If the bridge is ready, the consent is applied on the scope. Otherwise it is stored and the
     * bridge is started, so callers that never call initializeWithoutConsent get initialized here.
     */
    fun setConsent(consent: EasyTrackerConsent) {
        // Enable the consent
        execute({
            applyConsents(consent, this)
        }, {
            pendingConsent = consent
            // Returns early if initialization is already running; the stored consent is still
            // picked up by onJsBridgeInitialized.
            initializeJsBridge { jsApi ->
                onJsBridgeInitialized(jsApi)
            }
        })
    }

    /**
     * Enqueues or sends a tracking event with an arbitrary name
     *
     * @param name the name of the event to be sent
     */
    override fun trackEvent(name: String, payload: Map<String, Any?>) {
        execute({
            log { "trackEvent: $name - $payload" }
            // Inside the JsApi-receiver lambda this call takes the JSON wrapper and goes to the
            // bridge, not back to this method.
            trackEvent(name, payload.toJson())
        }, {
            enqueue(TrackingEvent2.Event(name, payload))
        })
    }

    override fun trackJsonMediaEvent(name: String, payload: String) {
        execute({
            // A payload string that fails in JsonObjectWrapper or trackMedia is reported as
            // UnsupportedPayloadException with the raw payload, and nothing is rethrown.
            try {
                log { "trackMediaJson: $name - $payload" }
                trackMedia(name, JsonObjectWrapper(payload))
            } catch (exception: Throwable) {
                reportError(TrackerException.UnsupportedPayloadException(payload))
            }
        }, {
            enqueue(TrackingEvent2.MediaJsonEvent(name, payload))
        })
    }

    override fun trackMediaEvent(name: String, payload: Map<String, Any?>) {
        execute({
            log { "trackMedia: $name - $payload" }
            trackMedia(name, payload.toJson())
        }, {
            enqueue(TrackingEvent2.MediaEvent(name, payload))
        })
    }

    /**
     * Enqueues or sends a screen view event with the name of the screen and some optional payload
     *
     * @param name the name of the screen to be tracked
     */
    override fun trackScreen(name: String, payload: Map<String, Any?>) {
        execute({
            // Example: trackScreen("Home", mapOf("a" to 1)) sends {a=1, screenName=Home}, and a
            // payload key screenName is overwritten by name. Queued screen views keep name and
            // payload apart until replay.
            val params = payload.toMutableMap()
            params["screenName"] = name
            log { "trackScreen: $name - $params" }
            trackPage(params.toJson())
        }, {
            enqueue(TrackingEvent2.ScreenView(name, payload))
        })
    }

    /**
     * With queueSize 3 and three events queued, a fourth is dropped, isQueueFull becomes true and
     * QueueFullException is reported, while earlier events are kept. With queueSize 0, every
     * queued event is dropped.
     */
    private fun enqueue(action: TrackingEvent2) {
        if (queue.size == config.queueSize) {
            updateState {
                copy(
                    queueSize = queue.size,
                    isQueueFull = true
                )
            }
            reportError(
                TrackerException.QueueFullException("Event queue is full, dropping event: $action")
            )
        } else {
            queue.offer(action)
            updateState {
                copy(queueSize = queue.size)
            }
        }
    }

    /**
     * The fast path reads jsApi without a lock; the slow path re-reads it under the instance lock
     * before falling back. onJsReady is always launched on the scope, so the caller does not block
     * and its errors reach exceptionHandler. onPendingInitialization runs synchronously on the
     * caller's thread while the lock is held.
     */
    private fun execute(onJsReady: suspend JsApi.() -> Unit, onPendingInitialization: () -> Unit) {
        val api = jsApi
        if (api == null) {
            // JS didn't initialize or is initializing
            synchronized(this) {
                // Double checking if it's there if it is there use that
                val apiAgain = jsApi
                if (apiAgain != null) {
                    scope.launch {
                        onJsReady(apiAgain)
                    }
                } else if (!destroyed.get()) {
                    onPendingInitialization()
                }
            }
        } else {
            scope.launch {
                onJsReady(api)
            }
        }
    }

    /**
     * Takes a snapshot and clears the queue under the same lock execute uses. Each event is
     * replayed through the public track methods, which now find jsApi set and launch the bridge
     * call. Example: five queued events set queueSize to 0, then queueFlushedItemCount to 5.
     */
    private fun flushQueue() {
        scope.launch {
            val flushingEvents = synchronized(this@EasyTrackerClientImpl) {
                queue.toList().also { queue.clear() }
            }
            updateState {
                copy(queueSize = 0)
            }
            flushingEvents.forEach { event ->
                when (event) {
                    is TrackingEvent2.ScreenView -> trackScreen(event.screenName, event.payload)
                    is TrackingEvent2.Event -> trackEvent(event.name, event.payload)
                    is TrackingEvent2.MediaEvent -> trackMediaEvent(event.name, event.payload)
                    is TrackingEvent2.MediaJsonEvent -> trackJsonMediaEvent(event.name, event.payload)
                }
            }
            updateState {
                copy(queueFlushedItemCount = flushingEvents.size)
            }
        }
    }

    /**
     * Non-suspending variant used by setConsent, with the same guards. Failures go to
     * exceptionHandler through launch, and isInitializing is reset however the job ends.
     */
    private fun initializeJsBridge(l: suspend (JsApi) -> Unit) {
        if (destroyed.get()) {
            if (debug) {
                Log.i(TAG, "EasyTrackerClients that were destroyed can't be re-used")
            }
            return
        }
        if (jsApi != null) {
            if (debug) Log.i(TAG, "EasyTrackerClient is already initialized")
            return
        }

        // Check if already initializing
        if (isInitializing) {
            if (debug) Log.i(TAG, "EasyTrackerClient is already being initialized")
            return
        }

        if (debug) {
            Log.i(TAG, "Initializing EasyTracker JS Bridge")
        }
        updateState {
            copy(isInitializingJsBridge = true)
        }
        // Marking job as started
        isInitializing = true

        scope.launch {
            performInitialization(l)
        }.invokeOnCompletion {
            isInitializing = false
        }
    }

    /**
     * Inline with a lambda, so the message is built only in debug mode.
     */
    @SuppressLint("LogNotTimber")
    private inline fun log(message: () -> String) {
        if (debug) {
            Log.i(TAG, message())
        }
    }

    private fun logTrackers() {
        log { "setup trackers: ${trackers.filterNot { it is EchoTracker }.map { it.identifier }}" }
    }

    /**
     * Precedence rises in this order: provider values, then an sdkVersions map of identifier to
     * version for non-Echo trackers (added only when there is at least one), then pendingContext
     * entries. Example: provider {os=x}, tracker A version 1 and pending {os=y} give {os=y,
     * sdkVersions={A=1}}. pendingContext is cleared, so entries are sent once.
     */
    private suspend fun mergeContext(): Map<String, Any?> {
        val sdkVersions = contextProvider.collectContext()
        val map = mutableMapOf<String, Any?>()
        map.putAll(sdkVersions)

        val trackers = mutableMapOf<String, Any?>()
        for (tracker in config.trackers) {
            if (tracker !is EchoTracker) {
                trackers[tracker.identifier] = tracker.version
            }
        }

        if (trackers.isNotEmpty()) {
            map["sdkVersions"] = trackers
        }
        synchronized(pendingContext) {
            map.putAll(pendingContext)
            pendingContext.clear()
        }
        return map
    }

    /**
     * Hooks to the activity lifecycle to manage the lifecycle of the trackers.
     */
    private fun observeActivityLifecycle() {
        application.registerActivityLifecycleCallbacks(activityLifecycleWrapper)
        trackers.forEach { it.setListener(activityLifecycleWrapper) }
    }

    /**
     * Consent is applied synchronously before flushQueue launches the replay of queued events.
     */
    private fun onJsBridgeInitialized(api: JsApi) {
        pendingConsent?.let { consent ->
            applyConsents(consent, api)
        }
        pendingConsent = null
        flushQueue()
    }

    /**
     * The wrapper is stored before initialize so destroy can release it mid-initialization. If
     * initialize throws, the wrapper is released and the error rethrown. If the scope was
     * cancelled, the wrapper is released and jsApi is never set. The initial context goes to JS
     * before onClientReady and before consent and queued events.
     */
    private suspend fun performInitialization(
        onInitialized: suspend (JsApi) -> Unit
    ) {
        val wrapper = jsBridgeProvider.createWrapper()
        // Errors raised by the bridge are reported as JsBridgeException.
        wrapper.registerErrorListener(object : JsBridge.ErrorListener() {
            override fun onError(error: JsBridgeError) {
                reportError(TrackerException.JsBridgeException(error))
            }
        })
        this.jsBridgeWrapper = wrapper

        val api = try {
            wrapper.initialize(nativeApi)
        } catch (throwable: Throwable) {
            releaseUnused(wrapper)
            throw throwable
        }
        if (!scope.isActive) {
            releaseUnused(wrapper)
            return
        }
        if (debug) {
            Log.i(TAG, "EasyTracker JS Bridge initialized")
        }
        this.jsApi = api
        updateState {
            copy(
                isInitializingJsBridge = false,
                jsApiCreated = true
            )
        }

        // First and foremost apply the initial context
        val context = mergeContext()
        log { "Setting EasyTracker initial context: $context" }
        api.setContext(context.toJson())
        config.onClientReady?.invoke()
        onInitialized(api)
    }

    /**
     * Clears and releases only if the wrapper is still the current one; if destroy already cleared
     * it, this returns without releasing. A shared bridge is never released here.
     */
    private fun releaseUnused(wrapper: JsBridgeWrapper) {
        synchronized(this) {
            if (jsBridgeWrapper !== wrapper) return
            jsBridgeWrapper = null
        }
        if (!config.sharedJsBridge) wrapper.release()
    }

    @JvmSynthetic
    internal fun processCommand(command: TrackerCommand) {
        log { "Command : $command" }
        @Suppress("LoopWithTooManyJumpStatements")
        for (tracker in trackers) {
            if (tracker.identifier == command.provider) {
                try {
                    tracker.handleCommand(command)
                } catch (exception: TrackerException) {
                    reportError(exception)
                } catch (exception: Throwable) {
                    reportError(
                        TrackerException.TrackerErrorException(
                            tracker.identifier,
                            exception
                        )
                    )
                }
            }
        }
    }

    @JvmSynthetic
    internal fun reportError(exception: TrackerException) {
        updateState {
            copy(lastError = exception)
        }
        config.onError?.invoke(exception)
    }

    @Deprecated("Use setConsent with EasyTrackerConsent")
    override fun setConsent(vendors: List<Vendor>, purposes: ConsentPurposes) {
        val tcfString = tcfStringProvider.get()
        setConsent(
            EasyTrackerConsent(
                tcfString = tcfString,
                vendors = vendors,
                purposes = purposes
            )
        )
    }

    /**
     * Passed to wrapper.initialize; forwards the bridge's callbacks to the private emit and
     * processCommands below.
     */
    private val nativeApi = object : JsToNativeApi {
        override fun emit(eventName: String, payload: JsonObjectWrapper?) {
            this@EasyTrackerClientImpl.emit(eventName, payload)
        }

        override fun processCommands(commands: JsonObjectWrapper) {
            this@EasyTrackerClientImpl.processCommands(commands)
        }
    }

    /**
     * The payload is converted only if at least one listener is registered; a null payload becomes
     * a null map.
     */
    private fun emit(name: String, params: JsonObjectWrapper?) {
        if (eventListeners.isNotEmpty()) {
            val map = params?.toPayloadObject()?.toMap()
            emit(name, map)
        }
    }

    private fun processCommands(commands: JsonObjectWrapper) {
        // Parsed on the scope. A null array does nothing, and entries that are not objects or that
        // fromPayload rejects are skipped.
        scope.launch {
            val commandList = commands.toPayloadArray()
            if (commandList != null) {
                for (it in 0 until commandList.count) {
                    val obj = commandList.getObject(it) ?: continue
                    TrackerCommand.fromPayload(obj)?.let { this@EasyTrackerClientImpl.processCommand(it) }
                }
            }
        }
    }

    private fun emit(name: String, params: Map<String, Any?>?) {
        // Dispatchers.Main replaces the client dispatcher, so listeners are called on the main
        // thread. A listener that throws is reported and does not stop the rest.
        scope.launch(Dispatchers.Main) {
            for (listener in eventListeners) {
                try {
                    listener.sendEvent(name = name, params = params)
                } catch (exception: Throwable) {
                    reportError(TrackerException.ListenerException(exception))
                }
            }
        }
    }

    private fun List<Any?>.toJson() = JsonObjectWrapper(this)

    private fun Map<String, Any?>.toJson() = JsonObjectWrapper(this)

    /**
     * Retries until the compare-and-set succeeds, so action may run more than once when another
     * thread changes the state in between. Debug mode logs every attempt.
     */
    private inline fun updateState(action: EasyTrackerState.() -> EasyTrackerState) {
        do {
            val oldState = currentState.value
            val newState = oldState.action()
            if (debug) {
                Log.i(TAG, "EasyTrackerState: $newState")
            }
        } while (!currentState.compareAndSet(oldState, newState))
    }
}
