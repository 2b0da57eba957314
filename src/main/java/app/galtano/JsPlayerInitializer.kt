/*
 * Creates the JS player core inside a JsBridge and connects native services to it. createInstances
 * registers native interfaces and callbacks with the bridge and puts their handles and the client
 * settings into a JS snippet that calls joynNativeBridge.createPlayer. It maps the returned object
 * to CoreApiService, hands it the UI service and the tracking and viewability providers, then
 * suspends until the JS side delivers a UI actions object through uiService. After that it binds
 * three core events to onJsEventCallback and returns adapters over the same core API.
 * createNetworkEventEmitter separately wraps a JS function that forwards network event names to
 * joynNativeBridge.
 */
package app.galtano

import app.ads.config.AdsConfig
import app.coroutines2.AppDispatchers
import app.core.app.LogConfigBuilder
import app.tracking8.PlayerTrackingHub
import app.util.NetworkClient
import de.ixviren.player.core.js.GetNonceStringCallback
import de.ixviren.player.core.js.JsAuthHandler
import de.ixviren.player.core.js.JsContentHandler
import de.ixviren.player.core.js.JsPlayerContracts
import de.ixviren.player.core.js.NativeStateEventEmitter
import de.ixviren.player.core.js.OpenWebsiteCallback
import de.ixviren.player.core.js.ProvideAdInfoCallback
import de.ixviren.player.core.js.ReferrerUrlCallback
import de.ixviren.player.core.js.UiActionsAwareUiService
import de.ixviren.player.core.models.js.OnJsEvent
import de.ixviren.player.core.models.toPlatformName
import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsValue
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import js.bridge.CoreApiAdapter
import js.bridge.NativeStateForwarder
import js.bridge.PlaylistAdapter
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.reflect.typeOf
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import player.events.TrackingEvent

/**
 * Keeps no state between calls, so each createInstances call builds and registers a fresh set of
 * bridge objects.
 */
class JsPlayerInitializer {
    suspend fun createInstances(
        clientData: ClientData2,
        graphQlConfig: PlayerGraphQlConfig,
        jsBridge: JsBridge,
        uiService: UiActionsAwareUiService,
        jsPlayerCommands: JsPlayerContracts.PlayerCommands,
        jsNativeNetworkApi: JsPlayerContracts.NativeNetworkInformationApi,
        playerUrlsProvider: NetworkClient,
        jsTrackingProvider: (tracking: JsonObjectWrapper, viewabilityInformationProvider: JsonObjectWrapper) -> Unit,
        jsViewabilityProvider: (viewabilityMetadata: JsonObjectWrapper, viewabilityInformationProvider: JsonObjectWrapper) -> Unit,
        onJsEventCallback: (OnJsEvent) -> Unit,
        adsConfig: AdsConfig,
        provideAdInfoCallback: ProvideAdInfoCallback,
        openWebsiteCallback: OpenWebsiteCallback,
        referrerUrlCallback: ReferrerUrlCallback,
        trackingEventCollector: PlayerTrackingHub,
        dispatchers: AppDispatchers,
        getNonceStringCallback: GetNonceStringCallback,
        b2BContext: String
    ): JsInstancesHolder {
        // Each registration returns a handle that is written into the createPlayer snippet below
        // by its string form, so every one of these registrations must finish before that string
        // is built.
        val commandsFuture = jsBridge.registerJsToNativeInterface(JsPlayerContracts.PlayerCommands::class, jsPlayerCommands)
        val networkApiFuture = jsBridge.registerJsToNativeInterface(JsPlayerContracts.NativeNetworkInformationApi::class, jsNativeNetworkApi)
        val uiFuture = jsBridge.registerJsToNativeInterface(UiActionsAwareUiService::class, uiService)
        // The type list names the parameter types followed by the return type. Here there are no
        // parameters and the result is a Deferred, so the value reaches JS asynchronously.
        val provideAdInfoCallbackFuture = jsBridge.registerJsToNativeFunction(
            provideAdInfoCallback,
            listOf(typeOf<Deferred<JsonObjectWrapper>>())
        )
        val getNonceStringCallbackFuture = jsBridge.registerJsToNativeFunction(
            getNonceStringCallback,
            listOf(typeOf<Deferred<String?>>())
        )
        // Takes one String from JS and answers with a Deferred<Boolean>.
        val openWebsiteCallbackFuture = jsBridge.registerJsToNativeFunction(
            openWebsiteCallback,
            listOf(typeOf<String>(), typeOf<Deferred<Boolean>>())
        )
        // Takes two nullable strings and answers with a Deferred nullable string.
        val referrerUrlCallbackFuture = jsBridge.registerJsToNativeFunction(
            referrerUrlCallback,
            listOf(typeOf<String?>(), typeOf<String?>(), typeOf<Deferred<String?>>())
        )

        // This string is placed as-is right after the opening brace of the config object, so it
        // must be empty or a run of JS properties that each end in a comma.
        val adsConfigString = adsConfig.toConfigString(playerUrlsProvider.adsBaseUrl, b2BContext)

        // Only userEmail, userToken and webviewUserAgent go through escapeJsString; every other
        // value is placed raw between the quotes. When isUserLoggedIn is false, the output has
        // "isUserLoggedIn: false," and no userEmail property at all. When it is true and userEmail
        // is null, the output has userEmail: ''. logLevel is "debug" only in debug builds.
        val createPlayerCodeBlock = """
                joynNativeBridge.createPlayer(
                {
                    nativePlayback: $commandsFuture,
                    nativeNetworkInformationApi: $networkApiFuture,
                    getAdClientInformation: $provideAdInfoCallbackFuture,    
                    getNonceString: $getNonceStringCallbackFuture,    
                    openWebsite: $openWebsiteCallbackFuture,
                    getReferrerUrl: $referrerUrlCallbackFuture,
                },
                {   $adsConfigString
                    appRuntimeEnvironment: 'native',
                    appVersion: '${clientData.appVersion}',
                    joynCountry: '${clientData.tenant.country}',
                    isUserLoggedIn: ${clientData.isUserLoggedIn},${if (clientData.isUserLoggedIn) """
                    userEmail: '${escapeJsString(clientData.userEmail ?: "")}',""" else ""}
                    userToken: '${escapeJsString(clientData.userToken)}',
                    logLevel: '${if (clientData.isDebugBuild) "debug" else "none"}',
                    deviceType: '${clientData.deviceType.jsName}',
                    platform: '${clientData.deviceType.toPlatformName()}',
                    operatingSystem: '${clientData.operatingSystem}',
                    entitlementBaseUrl: '${playerUrlsProvider.entitlementBaseUrl}',
                    heartbeatBaseUrl: '${playerUrlsProvider.heartbeatBaseUrl}',
                    eventCollectorBaseUrl: '${playerUrlsProvider.eventCollectorBaseUrl}',
                    playbackApiBaseUrl: '${playerUrlsProvider.playbackApiBaseUrl}',
                    concurrentStreamingServiceBaseUrl: '${playerUrlsProvider.concurrentStreamingServiceBaseUrl}',
                    graphqlEndpoint: '${graphQlConfig.baseUrl}',
                    graphqlServiceApiKey: '${graphQlConfig.apiKey}',
                    webviewUserAgent: '${escapeJsString(clientData.webviewUserAgent)}',
                    joynDistributionTenant: '${clientData.tenant.distributionTenant}',
                })
            """.trimIndent()

        LogConfigBuilder.logger().debug()

        // Paired with the AWAIT_SET_UI_ACTIONS events below, so the time between the two tracking
        // events covers both creation and the UI handshake.
        trackingEventCollector.dispatchSourceTrackingEvent(TrackingEvent.TRACKING_EVENT_JS_CORE_API_INIT_START)

        // Evaluates the snippet and wraps its result as a native proxy, so the calls that follow
        // on createdCoreApi run in JS.
        val createdCoreApi: JsPlayerContracts.CoreApiService =
            JsValue(jsBridge, createPlayerCodeBlock).evaluate<JsValue>()
                .mapToNativeObject<JsPlayerContracts.CoreApiService>()

        trackingEventCollector.dispatchSourceTrackingEvent(TrackingEvent.TRACKING_EVENT_JS_CORE_API_AWAIT_SET_UI_ACTIONS_START)

        // Gives JS the handle of the registered uiService. The wait below depends on the JS side
        // answering by passing its UI actions back through that service's onSetUiActions callback.
        createdCoreApi.setUi(uiFuture)

        // Each provider is registered inline with two JsonObjectWrapper arguments and no result,
        // and its handle goes straight to the core.
        createdCoreApi.addTrackingProvider(
            jsBridge.registerJsToNativeFunction(
                jsTrackingProvider,
                listOf(typeOf<JsonObjectWrapper>(), typeOf<JsonObjectWrapper>(), typeOf<Unit>())
            )
        )
        createdCoreApi.addAdViewabilityProvider(
            jsBridge.registerJsToNativeFunction(
                jsViewabilityProvider,
                listOf(typeOf<JsonObjectWrapper>(), typeOf<JsonObjectWrapper>(), typeOf<Unit>())
            )
        )

        // Wait until the JS core hands over its UI actions object.
        val deferredActionsJsValue = withContext(coroutineContext) {
            // The result is a Deferred that completes with the JsValue given to onSetUiActions.
            async {
                suspendCancellableCoroutine<JsValue> {
                    // The callback is cleared before resuming because resuming the same
                    // continuation a second time throws. The isActive check drops a value that
                    // arrives after the wait was cancelled.
                    uiService.onSetUiActions { uiActionJsValue ->
                        if (it.isActive) {
                            uiService.clearUiActionsCallback()
                            it.resume(uiActionJsValue)
                        }
                    }
                }
            }
        }
        // Suspends until the JS side has delivered its UI actions object.
        val actionsJsValue = deferredActionsJsValue.await()
        // Wraps the raw JS object as a UiActions proxy, so native code can call the JS actions
        // through that interface.
        val proxiedActions: JsPlayerContracts.UiActions =
            jsBridge.registerBeldaToInterface(actionsJsValue, JsPlayerContracts.UiActions::class, true)

        trackingEventCollector.dispatchSourceTrackingEvent(TrackingEvent.TRACKING_EVENT_JS_CORE_API_AWAIT_SET_UI_ACTIONS_END)

        // Event listeners are attached only after the UI actions have arrived.
        bindCoreEvents(jsBridge, createdCoreApi, onJsEventCallback)
        // All three adapters wrap the same createdCoreApi instance, so they drive one player.
        return JsInstancesHolder(
            uiActions = proxiedActions,
            nativeStateEventEmitter = NativeStateForwarder(createdCoreApi),
            jsContentHandler = PlaylistAdapter(createdCoreApi, dispatchers),
            jsAuthHandler = CoreApiAdapter(createdCoreApi)
        )
    }

    // Escapes a value for use inside a single-quoted JS string literal.
    private fun escapeJsString(value: Any?): String =
        value.toString().replace("\\", "\\\\").replace("'", "\\'")

    /**
     * Registers a native listener for each of the three event names. Each listener takes one
     * JsonObjectWrapper, returns Unit, and turns the payload into an OnJsEvent.
     */
    private fun bindCoreEvents(jsBridge: JsBridge, coreApiService: JsPlayerContracts.CoreApiService, onJsEventCallback: (OnJsEvent) -> Unit) {
        coreApiService.on(
            "actionrequired",
            jsBridge.registerJsToNativeFunction(
                { wrapper: JsonObjectWrapper -> onActionRequired(onJsEventCallback, wrapper) },
                listOf(typeOf<JsonObjectWrapper>(), typeOf<Unit>())
            )
        )
        coreApiService.on(
            "playlistend",
            jsBridge.registerJsToNativeFunction(
                { wrapper: JsonObjectWrapper -> onPlaylistEnd(onJsEventCallback, wrapper) },
                listOf(typeOf<JsonObjectWrapper>(), typeOf<Unit>())
            )
        )
        coreApiService.on(
            "playlistindexchanged",
            jsBridge.registerJsToNativeFunction(
                { wrapper: JsonObjectWrapper -> onPlaylistIndexChanged(onJsEventCallback, wrapper) },
                listOf(typeOf<JsonObjectWrapper>(), typeOf<Unit>())
            )
        )
    }

    /**
     * Passes the payload on unchanged as its JSON string.
     */
    private fun onActionRequired(onJsEvent: (OnJsEvent) -> Unit, it: JsonObjectWrapper) {
        val onJsEventData = OnJsEvent.UserActionRequired(it.jsonString)
        LogConfigBuilder.logger().debug()
        onJsEvent(onJsEventData)
    }

    /**
     * Ignores the payload, because PlaylistEnd carries no data.
     */
    private fun onPlaylistEnd(onJsEvent: (OnJsEvent) -> Unit, it: JsonObjectWrapper) {
        val onJsEventData = OnJsEvent.PlaylistEnd
        LogConfigBuilder.logger().debug()
        onJsEvent(onJsEventData)
    }

    /**
     * Passes the payload on as its JSON string, in the same way as onActionRequired.
     */
    private fun onPlaylistIndexChanged(onJsEvent: (OnJsEvent) -> Unit, it: JsonObjectWrapper) {
        val onJsEventData = OnJsEvent.PlaylistIndexChanged(it.jsonString)
        LogConfigBuilder.logger().debug()
        onJsEvent(onJsEventData)
    }

    /**
     * Builds a one-argument JS function and maps it to a suspending native function.
     * joynNativeBridge must exist in the JS context when the returned function is invoked.
     */
    fun createNetworkEventEmitter(
        jsBridge: JsBridge
    ): suspend (String) -> Unit {
        // Create a native wrapper to emit network events into the JS player.
        // JS implementation: (eventName/*: string*/) => { joynNativeBridge.emitNetworkEvent(eventName); }
        return JsValue
            .newFunction(jsBridge, "eventName", "joynNativeBridge.emitNetworkEvent(eventName)")
            .mapToNativeFunction1<String, Unit>()
    }

    /**
     * Holds what createInstances returns: the proxied UI actions and the three adapters over the
     * core API.
     */
    data class JsInstancesHolder(
        val uiActions: JsPlayerContracts.UiActions,
        val nativeStateEventEmitter: NativeStateEventEmitter,
        val jsContentHandler: JsContentHandler,
        val jsAuthHandler: JsAuthHandler
    )
}
