/*
 * Runs an ad SDK client whose work is done by a script evaluated inside a JS bridge. prepare
 * creates the bridge under a mutex, loads the script and waits for its SdkInitialised event, then
 * reads the script's api and event objects and wraps them in the session, event and LAR handlers
 * before setting the state to Initialized. startSession, updateContentMetadata, release,
 * fetchSessions and each dispatch first wait, up to the configured timeout, for that state and
 * then delegate to a handler, while stopSession checks the state without waiting. The nested
 * receiver decodes the script's JSON callbacks into AdEvent values and hands them to registered
 * listeners, including the temporary one loadSdkScript uses to detect initialisation. Failures
 * come back as Result values and are also logged and sent to the optional non-interrupting error
 * reporter.
 */
package ads.sdk.session

import ads4.AdContentMetadata
import ads4.AdPlaybackMetadata
import ads4.AdSdkException
import ads4.AdSessionMetadata
import ads4.logger
import ads4.AdEvent
import ads4.AdEventListener
import ads4.AdSession
import ads4.AdSessionResource
import ads4.PausedAdOverlayRequest
import ads4.PlayerEvent2
import ads4.Severity
import ads4.LinearAdReplacementQueryParameter
import ads.jstonative.JsAdQuartilePayload as AdQuartilePayload
import ads.jstonative.JsAdPayload
import ads.jstonative.JsAdUnfilledPayload
import ads.jstonative.JsAdBreakPayload
import ads.jstonative.JsErrorPayload
import ads.jstonative.JsLoadAdSourcePayload
import ads.jstonative.JsLoadContentPayload
import ads.jstonative.JsLoadOverlayAdSourcePayload
import ads.jstonative.JsOverlayAdType
import beldato.JsAdsSDKNativeWrapperOptions
import beldato.JsLogLevel
import beldato.JsPartialSDKConfiguration as JsPartialSdkConfiguration
import adsdk.AdClient
import adsdk.AdException
import adsdk.AdSdkErrorSource
import app.jsbridge.JsBridgeLoader
import app.mapper3.DomainToRxMapper
import app.ads.session.AdSessionBridge
import app.ads.session.AdSessionHandler
import app.logging.logError
import app.logging.logInfo
import app.logging.loggerFor
import app.sdk.version.JsonProvider
import player.error.NonInterruptingErrorNotifier
import player.error.NonInterruptingPlayerError
import events.AdSdkSender
import events.EventHandler
import lar.LarQueryParameterProvider
import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsValue
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import de.renmezo.omniplayer.ads.javascript.internal.jstonative.AdSdkListener
import de.renmezo.omniplayer.ads.javascript.internal.beldato.api.Api
import de.renmezo.omniplayer.ads.javascript.internal.beldato.event.AdSdkEventPublisher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlin.coroutines.resume

/**
 * Ad SDK client backed by a JS bridge.
 *
 * @param config client configuration
 * @param dispatcher the coroutine dispatcher to be used
 * @param jsBridgeFactory creates the js bridge
 */
internal class AdSdkSession(
  private val config: AdClientConfig,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
  private val jsBridgeFactory: JsBridgeLoader = JsBridgeLoader(jsBridgeUserAgent = config.jsBridgeUserAgent),
) : AdClient {
  internal val logger by logger()

  /**
   * The three handlers are assigned only at the end of a successful prepare and are set back to
   * null by release, so a null here means the client is not usable.
   */
  private var session: AdSessionHandler? = null
  private var eventHandler: EventHandler? = null
  private var contentHandler: LarQueryParameterProvider? = null
  /**
   * Unlike the handlers, the bridge is stored as soon as it is created, so a prepare that fails
   * later can still find and release it.
   */
  private var jsBridge: JsBridge? = null
  /**
   * SupervisorJob keeps one failing child, such as a dispatch coroutine, from cancelling the
   * others; release cancels only the children, so the scope can serve a later prepare.
   */
  private val scope = CoroutineScope(dispatcher + SupervisorJob())

  /**
   * Receives the script's callbacks and fans them out to listeners; it is shared by public
   * addListener and removeListener and by loadSdkScript's temporary listener.
   */
  internal val listenerRegistry =
    AdSdkEventReceiver(
      domainPayloadMapper = DomainToRxMapper(),
      nonFatalReporter = config.nonInterruptingErrorReporter,
    )

  /**
   * Moves NotInitialized to Initializing to Initialized during prepare, and back to NotInitialized
   * when prepare fails or release runs.
   */
  private val sessionState: MutableStateFlow<ClientState> = MutableStateFlow(ClientState.NotInitialized)

  override val state: Any = InitStateFlow(sessionState)

  /**
   * Guards prepare only, so two concurrent prepare calls run one after the other instead of
   * building two bridges.
   */
  private val mutex = Mutex()

  /**
   * Waits until the client is in the [ClientState.Initialized] state. Could be interrupted by timeout.
   *
   * @return true if the client is initialized, false otherwise.
   */
  private suspend fun waitForInitialisation(): Boolean {
    // On timeout withTimeoutOrNull yields null, which fails the type check and gives false. If the
    // state is already Initialized, first returns at once; if prepare was never called, the caller
    // waits the full timeout.
    return withTimeoutOrNull(config.initializationTimeout) {
      sessionState.filter { it is ClientState.Initialized }.first()
    } is ClientState.Initialized
  }

  /**
   * Creates and registers the API.
   */
  private suspend fun createApi(jsBridge: JsBridge): Result<Api> {
    val result =
      runCatching {
        // Evaluates the script's wrapper.api object and maps it to the native Api interface; this
        // only works after wrapper.initialize has run.
        JsValue(jsBridge, "wrapper.api").evaluate<JsValue>().mapToNative<Api>()
      }
    // Any failure to evaluate or map the JS value is wrapped in WrapperApiException. A success is
    // returned unchanged.
    return result.exceptionOrNull()?.let { Result.failure(AdSdkException.WrapperApiException(it)) } ?: result
  }

  /**
   * Creates and registers the EventPublisher API.
   */
  private suspend fun createEventPublisher(jsBridge: JsBridge): Result<AdSdkEventPublisher> {
    val result =
      runCatching {
        JsValue(jsBridge, "wrapper.event").evaluate<JsValue>().mapToNative<AdSdkEventPublisher>()
      }
    // Same wrapping as createApi, using WrapperEventException.
    return result.exceptionOrNull()?.let { Result.failure(AdSdkException.WrapperEventException(it)) }
      ?: result
  }

  /**
   * Message builders for the error reports below; they are passed as lambdas to reportError.
   */
  private fun messageSdkNotReadyOnEnd() = "Ads SDK should be initialized before ending the ad session"

  private fun messageEndSessionError() = "Error ending the ad session"

  private fun messageSessionNotFound() = "Session is not found!"

  private fun messageSdkNotReadyForLar() = "Ads SDK should be initialized before requesting LAR query parameters"

  private fun messageLarQueryError() = "Can't get LAR query parameters from Ads SDK"

  /**
   * Initialises the SDK script and waits for the SdkInitialised event or a fatal ERROR event.
   *
   * @param options SDK options
   */
  private suspend fun loadSdkScript(
    jsBridge: JsBridge,
    options: JsAdsSDKNativeWrapperOptions,
  ): Result<Unit> {
    // Suspends prepare until the script reports SdkInitialised, a fatal error, or a failure while
    // starting it. Non-fatal error events are ignored and the wait goes on.
    return suspendCancellableCoroutine { continuation ->
      val listener =
        object : AdEventListener {
          // Each listener removes itself before resuming, so later events cannot resume the
          // continuation a second time.
          override fun onEvent(event: AdEvent) {
            if (event is AdEvent.SdkInitialised) {
              listenerRegistry.removeListener(this)
              continuation.resume(Result.success(Unit))
            } else if (event is AdEvent.Error && event.payload.error.severity == Severity.Fatal) {
              listenerRegistry.removeListener(this)
              continuation.resume(Result.failure(AdSdkException.InitializationException()))
            }
          }
        }
      // Registered before the script starts, so an SdkInitialised fired during wrapper.initialize
      // is not missed.
      listenerRegistry.addListener(listener)

      // The script is started on the scope's dispatcher while the caller stays suspended on the
      // continuation above.
      scope.launch {
        // initialisation of the SDK script with the given options
        runCatching {
          // `wrapper` is created first, with this session's receiver registered for the script's callbacks.
          createWrapperCoroutine(jsBridge, this@AdSdkSession, options, continuation)
          // The options are serialised to JSON and written straight into the call as its argument.
          jsBridge.evaluateNoRetVal("wrapper.initialize(${JsonProvider.json.encodeToString(options)})")
        }.onFailure {
          listenerRegistry.removeListener(listener)
          // The event listener may already have resumed the continuation, and resuming twice would
          // throw, so the failure is passed on only while it is still active.
          if (continuation.isActive) {
            continuation.resume(Result.failure(it))
          }
        }
      }
    }
  }

  /**
   * The safe call makes repeated calls a no-op once the bridge has been cleared.
   */
  private fun releaseJsBridge() {
    jsBridge?.release()
    jsBridge = null
  }

  /**
   * Logs the message and reports it as a non-interrupting error.
   */
  private fun reportError(
    exception: Throwable?,
    errorMessage: () -> String,
  ) {
    logger.logError(exception, errorMessage)
    config.nonInterruptingErrorReporter?.dispatchError(
      NonInterruptingPlayerError(errorMessage(), source = AdSdkErrorSource, cause = exception),
    )
  }

  /**
   * Replaces any running ad session with a new one for the given resource, metadata and playback
   * data. Returns ClientNotInitializedException when initialisation did not finish within the
   * timeout.
   */
  override suspend fun startSession(
    contentId: AdSessionResource,
    metadata: AdSessionMetadata,
    playerController: AdPlaybackMetadata,
  ): Result<Boolean> =
    withContext(dispatcher) {
      val isInitialized = waitForInitialisation()

      val handler = session
      if (!isInitialized || handler == null) {
        reportError(null) { "Ads SDK should be initialized before preparing ad session metadata" }
        return@withContext Result.failure(AdException.ClientNotInitializedException())
      }
      // Ends the current session first so only one is active; the outcome of that stop is not
      // checked before starting the next.
      if (handler.session != null) handler.stopSession()

      handler.startAdSession(contentId, metadata, playerController)
        .onFailure {
          reportError(it) { "Error preparing ad session metadata" }
        }
    }

  /**
   * Same gate as startSession, then passes the metadata to the session handler.
   */
  override suspend fun updateContentMetadata(metadata: AdContentMetadata): Result<Boolean> =
    withContext(dispatcher) {
      val isInitialized = waitForInitialisation()

      val handler = session
      if (!isInitialized || handler == null) {
        reportError(null) { "Ads SDK should be initialized before updating content metadata" }
        return@withContext Result.failure(AdException.ClientNotInitializedException())
      }

      handler.setContentMetadata(metadata)
        .onFailure {
          reportError(it) { "Error updating content metadata" }
        }
    }

  /**
   * Not suspending, so it reads the state once: a call made while prepare is still Initializing
   * fails at once with ClientNotInitializedException. With no active session it fails with
   * SessionNotFoundException.
   */
  override fun stopSession(): Result<Unit> {
    val handler = session
    return if (sessionState.value is ClientState.Initialized && handler != null) {
      if (handler.session != null) {
        handler.stopSession()
          .onFailure { reportError(it) { messageEndSessionError() } }
      } else {
        reportError(null) { messageSessionNotFound() }
        Result.failure(AdException.SessionNotFoundException())
      }
    } else {
      reportError(null) { messageSdkNotReadyOnEnd() }
      Result.failure(AdException.ClientNotInitializedException())
    }
  }

  /**
   * Fire-and-forget: each event gets its own coroutine, so with a multi-threaded dispatcher such
   * as the default Dispatchers.IO two events sent back to back may reach handleEvent in either
   * order. Coroutines still waiting are cancelled by release.
   */
  override fun dispatch(event: PlayerEvent2) {
    scope.launch {
      val isInitialized = waitForInitialisation()
      val sender = eventHandler
      if (!isInitialized || sender == null) {
        reportError(null) { "Ads SDK should be initialized before emitting ad events" }
        return@launch
      }
      sender.handleEvent(event)
        .onFailure {
          reportError(it) { "Error emitting PlayerAdEvent ${event::class.simpleName}" }
        }
    }
  }

  /**
   * Returns AlreadyInitializedException when called again after success; after a failed attempt
   * the state is NotInitialized again, so a new call retries from scratch.
   */
  override suspend fun prepare(): Result<Unit> {
    return withContext(dispatcher) {
      mutex.withLock {
        if (sessionState.value == ClientState.Initialized) {
          Result.failure(AdSdkException.AlreadyInitializedException())
        } else {
          // Callers already waiting in waitForInitialisation keep waiting through this state.
          sessionState.value = ClientState.Initializing

          runCatching {
            // getOrThrow turns each failed Result into an exception so the single onFailure below
            // handles every step.
            val jsBridgeLoaded = jsBridgeFactory.createJsBridge(config.context).getOrThrow()
            // Debug logging in the script is enabled only when enableJsLogs is set; otherwise no
            // log level is passed.
            val options =
              JsAdsSDKNativeWrapperOptions(
                logLevel = if (config.enableJsLogs) JsLogLevel.Debug else null,
                configuration =
                  JsPartialSdkConfiguration(
                    supportsPauseAd = config.enablePauseAds,
                  ),
              )
            // Stored before the script is loaded, so any later failure goes to onFailure, which
            // releases this bridge.
            jsBridge = jsBridgeLoaded
            loadSdkScript(jsBridgeLoaded, options).getOrThrow()

            // The api is read before the event publisher; if either fails, no handler is assigned
            // because all assignments come after both.
            val api = createApi(jsBridgeLoaded).getOrThrow()
            val eventPublisher = createEventPublisher(jsBridgeLoaded).getOrThrow()

            // All handlers built from the api share the same api instance.
            session =
              AdSessionBridge(
                api = api,
              )
            eventHandler =
              AdSdkSender(
                eventPublisher = eventPublisher,
              )
            contentHandler =
              LarQueryParameterProvider(
                api = api,
              )
            // Set last, so any waiter released by this change already sees non-null handlers.
            sessionState.value = ClientState.Initialized
          }.onFailure {
            // The Result returned to the caller is still the original failure; a failure to
            // release the bridge is reported separately, before the initialisation error.
            sessionState.value = ClientState.NotInitialized
            runCatching { releaseJsBridge() }
              .onFailure {
                reportError(it) { "Could not destroy jsBridge" }
              }
            reportError(it) { "Could not initialize the Ad SDK" }
          }
        }
      }
    }
  }

  /**
   * Listeners receive every event the receiver dispatches, including SdkInitialised and Error.
   */
  override fun addListener(listener: AdEventListener) = listenerRegistry.addListener(listener)

  override fun removeListener(listener: AdEventListener) = listenerRegistry.removeListener(listener)

  override suspend fun release(): Result<Unit> =
    withContext(dispatcher) {
      // Waits like startSession, then calls endSession on the handler and releases the bridge and
      // the scope's coroutines. Failures are reported and returned, not thrown.
      val isInitialized = waitForInitialisation()

      val handler = session
      if (!isInitialized || handler == null) {
        reportError(null) { "Ads SDK should be initialized before starting the ad session" }
        return@withContext Result.failure(AdException.ClientNotInitializedException())
      }
      // The cleanup in also runs whether endSession succeeds or fails, and the endSession result
      // is what the caller gets back.
      handler.endSession()
        .onFailure {
          reportError(it) { "Error starting the ad session" }
        }.also {
          // After this, methods that wait for initialisation block until their timeout unless
          // prepare is called again.
          sessionState.value = ClientState.NotInitialized
          session = null
          eventHandler = null
          contentHandler = null
          runCatching { releaseJsBridge() }
            .onFailure {
              reportError(it) { "Could not destroy jsBridge" }
            }
          // Cancels pending dispatch coroutines and any script start still in flight; this call
          // runs outside the scope, so it is not cancelled itself.
          scope.coroutineContext.cancelChildren()
        }
    }

  /**
   * Null before prepare, after release, or while no ad session is active.
   */
  override fun getSession(): AdSession? = session?.session

  /**
   * Runs on the caller's context, not the client dispatcher, and returns the LAR query parameters
   * read through the api.
   */
  override suspend fun fetchSessions(): Result<List<LinearAdReplacementQueryParameter>> {
    val isInitialized = waitForInitialisation()

    val larQueryParameterProvider = contentHandler
    if (!isInitialized || larQueryParameterProvider == null) {
      reportError(null) { messageSdkNotReadyForLar() }
      return Result.failure(AdException.ClientNotInitializedException())
    }

    return larQueryParameterProvider.fetchLarQueryParameters()
      .onFailure {
        reportError(it) { messageLarQueryError() }
      }
  }

  /**
   * Each callback decodes the JSON string from the bridge into its payload type, maps it with the
   * domain mapper into an AdEvent and dispatches it. A failure is logged and sent to the reporter,
   * not thrown back into the bridge.
   */
  @Suppress("TooManyFunctions")
  internal class AdSdkEventReceiver(
    private val domainPayloadMapper: DomainToRxMapper,
    private val nonFatalReporter: NonInterruptingErrorNotifier?,
  ) : AdSdkListener {
    private val eventLogger by loggerFor("AdSdkReceiver")

    /**
     * A plain list: adding the same listener twice makes it receive each event twice, and removal
     * drops one entry per call.
     */
    private val listeners: MutableList<AdEventListener> = mutableListOf()

    /**
     * Listeners are called newest first. Example: with [A, B, C], C is called at index 2, B at 1,
     * and if B removes itself, A is still found at index 0. A listener added during a dispatch is
     * not called for that event.
     */
    private fun dispatchEvent(event: AdEvent) {
      eventLogger.logInfo { "Dispatching event ${event::class.simpleName}" }

      // iterates backwards so listeners can remove themselves while being notified
      for (index in listeners.lastIndex downTo 0) {
        listeners[index].onEvent(event)
      }
    }

    /**
     * Break payloads are mapped with mapAdContent, shared with onAdBreakStarted.
     */
    override fun onAdBreakEmpty(adBreakPayload: JsonObjectWrapper) {
      runCatching {
        val payload = JsonProvider.json.decodeFromString<JsAdBreakPayload>(adBreakPayload.jsonString)
        dispatchEvent(AdEvent.AdBreakEmpty(domainPayloadMapper.mapAdContent(payload)))
      }.onFailure { exception ->
        eventLogger.logError(null) { "Could not decode Ad SDK event payload: $exception" }
        nonFatalReporter?.dispatchError(
          NonInterruptingPlayerError(
            message = "Could not decode Ad SDK event payload",
            source = AdSdkErrorSource,
            cause = exception,
          ),
        )
      }
    }

    /**
     * Carries no payload, so nothing is decoded.
     */
    override fun onAdBreakFinished() = dispatchEvent(AdEvent.AdBreakFinished)

    override fun onAdBreakStarted(adBreakPayload: JsonObjectWrapper) {
      runCatching {
        val payload = JsonProvider.json.decodeFromString<JsAdBreakPayload>(adBreakPayload.jsonString)
        dispatchEvent(AdEvent.AdBreakStarted(domainPayloadMapper.mapAdContent(payload)))
      }.onFailure { exception ->
        eventLogger.logError(null) { "Could not decode Ad SDK event payload: $exception" }
        nonFatalReporter?.dispatchError(
          NonInterruptingPlayerError(
            message = "Could not decode Ad SDK event payload",
            source = AdSdkErrorSource,
            cause = exception,
          ),
        )
      }
    }

    /**
     * AdFinished, AdFirstQuartile, AdImpression, AdMidpoint, AdStarted and AdThirdQuartile all
     * decode the same quartile payload type and map it with mapMediaItem.
     */
    override fun onAdFinished(adQuartilePayload: JsonObjectWrapper) {
      runCatching {
        val payload = JsonProvider.json.decodeFromString<AdQuartilePayload>(adQuartilePayload.jsonString)
        dispatchEvent(AdEvent.AdFinished(domainPayloadMapper.mapMediaItem(payload)))
      }.onFailure { exception ->
        eventLogger.logError(null) { "Could not decode Ad SDK event payload: $exception" }
        nonFatalReporter?.dispatchError(
          NonInterruptingPlayerError(
            message = "Could not decode Ad SDK event payload",
            source = AdSdkErrorSource,
            cause = exception,
          ),
        )
      }
    }

    override fun onAdFirstQuartile(adQuartilePayload: JsonObjectWrapper) {
      runCatching {
        val payload = JsonProvider.json.decodeFromString<AdQuartilePayload>(adQuartilePayload.jsonString)
        dispatchEvent(AdEvent.AdFirstQuartile(domainPayloadMapper.mapMediaItem(payload)))
      }.onFailure { exception ->
        eventLogger.logError(null) { "Could not decode Ad SDK event payload: $exception" }
        nonFatalReporter?.dispatchError(
          NonInterruptingPlayerError(
            message = "Could not decode Ad SDK event payload",
            source = AdSdkErrorSource,
            cause = exception,
          ),
        )
      }
    }

    override fun onAdImpression(adQuartilePayload: JsonObjectWrapper) {
      runCatching {
        val payload = JsonProvider.json.decodeFromString<AdQuartilePayload>(adQuartilePayload.jsonString)
        dispatchEvent(AdEvent.AdImpression(domainPayloadMapper.mapMediaItem(payload)))
      }.onFailure { exception ->
        eventLogger.logError(null) { "Could not decode Ad SDK event payload: $exception" }
        nonFatalReporter?.dispatchError(
          NonInterruptingPlayerError(
            message = "Could not decode Ad SDK event payload",
            source = AdSdkErrorSource,
            cause = exception,
          ),
        )
      }
    }

    override fun onAdMidpoint(adQuartilePayload: JsonObjectWrapper) {
      runCatching {
        val payload = JsonProvider.json.decodeFromString<AdQuartilePayload>(adQuartilePayload.jsonString)
        dispatchEvent(AdEvent.AdMidpoint(domainPayloadMapper.mapMediaItem(payload)))
      }.onFailure { exception ->
        eventLogger.logError(null) { "Could not decode Ad SDK event payload: $exception" }
        nonFatalReporter?.dispatchError(
          NonInterruptingPlayerError(
            message = "Could not decode Ad SDK event payload",
            source = AdSdkErrorSource,
            cause = exception,
          ),
        )
      }
    }

    /**
     * AdRequested and AdSkipped share the ad payload type and mapPlaybackItem.
     */
    override fun onAdRequested(adPayload: JsonObjectWrapper) {
      runCatching {
        val payload = JsonProvider.json.decodeFromString<JsAdPayload>(adPayload.jsonString)
        dispatchEvent(AdEvent.AdRequested(domainPayloadMapper.mapPlaybackItem(payload)))
      }.onFailure { exception ->
        eventLogger.logError(null) { "Could not decode Ad SDK event payload: $exception" }
        nonFatalReporter?.dispatchError(
          NonInterruptingPlayerError(
            message = "Could not decode Ad SDK event payload",
            source = AdSdkErrorSource,
            cause = exception,
          ),
        )
      }
    }

    override fun onAdSkipped(adPayload: JsonObjectWrapper) {
      runCatching {
        val payload = JsonProvider.json.decodeFromString<JsAdPayload>(adPayload.jsonString)
        dispatchEvent(AdEvent.AdSkipped(domainPayloadMapper.mapPlaybackItem(payload)))
      }.onFailure { exception ->
        eventLogger.logError(null) { "Could not decode Ad SDK event payload: $exception" }
        nonFatalReporter?.dispatchError(
          NonInterruptingPlayerError(
            message = "Could not decode Ad SDK event payload",
            source = AdSdkErrorSource,
            cause = exception,
          ),
        )
      }
    }

    override fun onAdStarted(adQuartilePayload: JsonObjectWrapper) {
      runCatching {
        val payload = JsonProvider.json.decodeFromString<AdQuartilePayload>(adQuartilePayload.jsonString)
        dispatchEvent(AdEvent.AdStarted(domainPayloadMapper.mapMediaItem(payload)))
      }.onFailure { exception ->
        eventLogger.logError(null) { "Could not decode Ad SDK event payload: $exception" }
        nonFatalReporter?.dispatchError(
          NonInterruptingPlayerError(
            message = "Could not decode Ad SDK event payload",
            source = AdSdkErrorSource,
            cause = exception,
          ),
        )
      }
    }

    override fun onAdThirdQuartile(adQuartilePayload: JsonObjectWrapper) {
      runCatching {
        val payload = JsonProvider.json.decodeFromString<AdQuartilePayload>(adQuartilePayload.jsonString)
        dispatchEvent(AdEvent.AdThirdQuartile(domainPayloadMapper.mapMediaItem(payload)))
      }.onFailure { exception ->
        eventLogger.logError(null) { "Could not decode Ad SDK event payload: $exception" }
        nonFatalReporter?.dispatchError(
          NonInterruptingPlayerError(
            message = "Could not decode Ad SDK event payload",
            source = AdSdkErrorSource,
            cause = exception,
          ),
        )
      }
    }

    /**
     * Unfilled payloads have their own type and are mapped with mapStream.
     */
    override fun onAdUnfilled(adUnfilledPayload: JsonObjectWrapper) {
      runCatching {
        val payload = JsonProvider.json.decodeFromString<JsAdUnfilledPayload>(adUnfilledPayload.jsonString)
        dispatchEvent(AdEvent.AdUnfilled(domainPayloadMapper.mapStream(payload)))
      }.onFailure { exception ->
        eventLogger.logError(null) { "Could not decode Ad SDK event payload: $exception" }
        nonFatalReporter?.dispatchError(
          NonInterruptingPlayerError(
            message = "Could not decode Ad SDK event payload",
            source = AdSdkErrorSource,
            cause = exception,
          ),
        )
      }
    }

    /**
     * These are the events loadSdkScript inspects; only a Fatal severity ends the initialisation
     * wait.
     */
    override fun onError(adErrorPayload: JsonObjectWrapper) {
      runCatching {
        val payload = JsonProvider.json.decodeFromString<JsErrorPayload>(adErrorPayload.jsonString)
        dispatchEvent(AdEvent.Error(domainPayloadMapper.mapError(payload)))
      }.onFailure { exception ->
        eventLogger.logError(null) { "Could not decode Ad SDK event payload: $exception" }
        nonFatalReporter?.dispatchError(
          NonInterruptingPlayerError(
            message = "Could not decode Ad SDK event payload",
            source = AdSdkErrorSource,
            cause = exception,
          ),
        )
      }
    }

    /**
     * Ad source payloads are mapped with mapConfig.
     */
    override fun onLoadAdSource(loadAdSourcePayload: JsonObjectWrapper) {
      runCatching {
        val payload = JsonProvider.json.decodeFromString<JsLoadAdSourcePayload>(loadAdSourcePayload.jsonString)
        dispatchEvent(AdEvent.LoadAdSource(domainPayloadMapper.mapConfig(payload)))
      }.onFailure { exception ->
        eventLogger.logError(null) { "Could not decode Ad SDK event payload: $exception" }
        nonFatalReporter?.dispatchError(
          NonInterruptingPlayerError(
            message = "Could not decode Ad SDK event payload",
            source = AdSdkErrorSource,
            cause = exception,
          ),
        )
      }
    }

    /**
     * Content payloads are mapped with mapSegment.
     */
    override fun onLoadContent(loadContentPayload: JsonObjectWrapper) {
      runCatching {
        val payload = JsonProvider.json.decodeFromString<JsLoadContentPayload>(loadContentPayload.jsonString)
        dispatchEvent(AdEvent.LoadContent(domainPayloadMapper.mapSegment(payload)))
      }.onFailure { exception ->
        eventLogger.logError(null) { "Could not decode Ad SDK event payload: $exception" }
        nonFatalReporter?.dispatchError(
          NonInterruptingPlayerError(
            message = "Could not decode Ad SDK event payload",
            source = AdSdkErrorSource,
            cause = exception,
          ),
        )
      }
    }

    /**
     * Dispatches only when the overlay type is Pause and at least one image exists, using the
     * first image's URL. Example: a Pause overlay with two images yields one request for the
     * first; any other type, or an empty list, dispatches nothing.
     */
    override fun onLoadOverlayAdSource(payload: JsonObjectWrapper) {
      runCatching {
        val overlay = JsonProvider.json.decodeFromString<JsLoadOverlayAdSourcePayload>(payload.jsonString)
        val event =
          overlay.images.firstOrNull()
            ?.takeIf { overlay.type == JsOverlayAdType.Pause }
            ?.let { image -> AdEvent.PausedAdOverlayRequest(PausedAdOverlayRequest(imageUrl = image.url)) }
        event?.let { dispatchEvent(it) }
      }.onFailure { exception ->
        eventLogger.logError(null) { "Could not decode Ad SDK event payload: $exception" }
        nonFatalReporter?.dispatchError(
          NonInterruptingPlayerError(
            message = "Could not decode Ad SDK event payload",
            source = AdSdkErrorSource,
            cause = exception,
          ),
        )
      }
    }

    /**
     * Resumes the wait in loadSdkScript through its temporary listener.
     */
    override fun onSdkInitialised() = dispatchEvent(AdEvent.SdkInitialised)

    /**
     * Ignored: the payload is not decoded and no event is dispatched.
     */
    override fun onUpcomingAdSource(loadAdSourcePayload: JsonObjectWrapper) = Unit

    fun addListener(listener: AdEventListener) {
      listeners += listener
    }

    fun removeListener(listener: AdEventListener) {
      listeners -= listener
    }
  }
}
