/*
 * Hosts one JavaScript engine that runs the Eve SDK bootstrap and turns every voting, comment,
 * metadata and lifecycle request from native code into a JS expression string evaluated there. The
 * companion keeps the single live EveClient: setup tears down the previous one and builds a new
 * bridge, and the init block launches the bootstrap, whose outcome reaches the setup callback.
 * Clients are created lazily. findVoting and findMetadata subscribe in JS with a native handler,
 * and each pushed update either builds the cached VotingClient or MetadataClient or updates it.
 * Coroutines on the scope share one executor thread, so they never run in parallel with each
 * other, and uncaught failures go to the replaceable error callback.
 */
package de.ixviren.interactivity.eve

import adevents.AdEventController
import android.content.Context
import androidx.annotation.Keep
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import de.ixviren.interactivity.eve.metadata.Metadata
import de.ixviren.interactivity.eve.model.DefaultException
import de.ixviren.interactivity.eve.model.FlowJson
import de.ixviren.interactivity.eve.model.FlowStep
import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsBridgeConfig
import de.renmezo.oasisjsbridge.JsException
import de.renmezo.oasisjsbridge.JsValue
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import feedback2.AgreeResult
import feedback2.ClientConfig
import feedback2.CommentReaction
import feedback2.Guess
import feedback2.Interaction
import feedback2.TagKey
import feedback2.Vote
import feedback2.VotingId
import logging.Logger
import metadata.MetadataClient
import polyfill.JsPolyfillInstaller
import video.playback.PlaybackSession
import voting2.InteractionLink
import voting2.VotingClient
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The constructor is private, so instances come only from setup, which stores them in the
 * companion. The init block starts JS setup at once, so construction returns before the bootstrap
 * finishes and the callback reports its outcome later.
 */
@Keep
class EveClient private constructor(
    private val context: Context,
    private val jsBridge: JsBridge,
    private val config: EveClientConfig,
    private val callback: (EveSetupResult) -> Unit,
) : VotingClientApi {
    /**
     * Most entry points delegate to the current instance and do nothing, return null or log a
     * warning while it is null.
     */
    @Keep
    companion object {
        /**
         * Holds the one live client; setup replaces it and reset clears it.
         */
        private var instance: EveClient? = null
        /**
         * Starts as the default errorHandler. Setup may replace it and reset restores the default,
         * and instances read the current value each time they report.
         */
        private var errorCallback: EveErrorHandler = errorHandler

        /**
         * Teardown order matters: clients get ON_DESTROY while the bridge still exists, then the
         * bridge is released, pending coroutines are cancelled and the executor thread is closed.
         * With no instance, only the default error handler is restored.
         */
        @JvmStatic
        fun reset() {
            instance?.destroyClients()
            instance?.jsBridge?.release()
            instance?.scope?.cancel()
            instance?.dispatcher?.close()
            instance = null
            errorCallback = errorHandler
        }

        @JvmStatic
        var debug: Boolean = false
            set(value) {
                // The new value is pushed to the live instance, and setup applies it to each new
                // instance.
                instance?.debugEnabled = value
                field = value
            }

        /**
         * Answers asynchronously through callback. With no instance the callback is never invoked
         * and only a warning is logged.
         */
        @JvmStatic
        fun findVoting(
            config: ClientConfig,
            callback: (VotingClientResult) -> Unit,
        ) {
            instance?.let {
                it.createInteractionClient(config = config, callback)
            } ?: Logger.root.tree("EveClient").warn(
                "Trying to create a interaction client while EveClient is null.",
            )
        }

        /**
         * Same contract as findVoting: with no instance the callback never fires.
         */
        @JvmStatic
        fun findMetadata(
            productId: VotingId,
            callback: (MetadataClientResult) -> Unit,
        ) {
            instance?.let {
                it.createMetadataClient(productId, callback)
            } ?: Logger.root.tree("EveClient").warn("Trying to create a metadata client while EveClient is null.")
        }

        /**
         * Resolves a link by its client field, first against the instance ids of product clients
         * and then as a tag key. A link whose client equals a product client's getInstanceId()
         * returns that client; otherwise TagKey(link.client) is looked up, which gives null when
         * absent.
         */
        @JvmStatic
        fun findClient(
            votingLink: InteractionLink,
        ): VotingClient? {

            instance?.let {
                it.productClients.find { it.getInstanceId() == votingLink.client }?.let { return it }
            }
            // Reached only when no product client matched; it returns the tag lookup, possibly
            // null, and never reaches the final null.
            instance?.let {
                return it.tagClients[TagKey(votingLink.client)]
            }
            return null
        }

        /**
         * Sends ON_PAUSE to every cached client of the live instance.
         */
        @JvmStatic
        fun becomesInvisible() {
            instance?.pauseClient()
        }

        /**
         * Sends ON_RESUME to every cached client of the live instance.
         */
        @JvmStatic
        fun becomesVisible() {
            instance?.resumeClients()
        }

        /**
         * Stores the token and pushes it into JS; a null token clears the auth in JS.
         */
        @JvmStatic
        fun updateMiraToken(miraToken: String?) {
            instance?.updateMira(miraToken)
        }

        /**
         * reset runs first, so old clients are destroyed and the old bridge is released before the
         * new one is built. PlaybackSession is initialised only if it is not already, so a later
         * setup's videoPlaybackToken is not applied while a session exists.
         */
        @JvmStatic
        fun setup(
            context: Context,
            eveClientConfig: EveClientConfig,
            callback: (EveSetupResult) -> Unit,
            errorCallback: EveErrorHandler = errorHandler,
        ) {
            Logger.root.tree("EveClient").info("Setting up a new Eve Client.")
            reset()
            this.errorCallback = errorCallback
            instance = EveClient(
                context = context,
                jsBridge = JsBridge(
                    JsBridgeConfig.standardConfig("de.ixviren.interactivity.eve"),
                    context,
                ),
                config = eveClientConfig,
                callback = callback,
            )
            instance?.debugEnabled = debug
            if (!PlaybackSession.isInitialized()) {
                PlaybackSession.init(context, eveClientConfig.videoPlaybackToken)
            }
        }

        /**
         * True only when an instance exists and JS reports globalThis.eveCore as defined. The
         * check blocks the calling thread through runBlocking while JS is evaluated.
         */
        @JvmStatic
        val isInitialized: Boolean
            get() = instance != null && instance?.isJsInitialized() == true
    }

    /**
     * Per-instance flag that also gates extra logging in evaluateJs and unsubscribe, and is copied
     * into each client created later.
     */
    var debugEnabled: Boolean = false
        set(value) {
            field = value
            // Product, tag and metadata clients receive the change here.
            productClients.forEach { it.debugEnabled = value }
            tagClients.values.forEach { it.debugEnabled = value }
            metadataClients.forEach { it.setDebugEnabled(enable = value) }
        }

    /**
     * Seeded from config and replaced by updateMira. The bootstrap reads whatever value is current
     * when its coroutine reaches the setup call.
     */
    private var miraToken: String? = config.initialMiraToken

    /**
     * Receives exceptions that escape launched coroutines, such as a failing evaluation in
     * updateMira, and reports them as UnknownEveException. Paths with their own try/catch, like
     * vote, do not reach it.
     */
    private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            errorCallback(EveException.UnknownEveException(exception))
        }
    }

    /**
     * Shared Jackson mapper for JS payloads. Unknown JSON properties are ignored, so extra fields
     * from JS do not fail deserialisation.
     */
    private val mapper = ObjectMapper().apply {
        registerKotlinModule()
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    /**
     * One dedicated thread that every coroutine on scope is dispatched to; reset closes it.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings; reset cancels the
     * whole scope.
     */
    private val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() +
            dispatcher +
            coroutineExceptionHandler,
    )

    /**
     * Product clients, matched by votingId at creation and by instance id in findClient.
     */
    private val productClients = mutableListOf<VotingClient>()
    /**
     * Tag clients keyed by TagKey; storing under an existing key replaces the entry.
     */
    private val tagClients = mutableMapOf<TagKey, VotingClient>()
    /**
     * Metadata clients, looked up by productId before a new one is added.
     */
    private val metadataClients = mutableListOf<MetadataClient>()
    /**
     * Name of the JS global object that every command expression targets.
     */
    private val jsInstance = "eveCore"

    /**
     * Serialises the lookup-then-subscribe step of createInteractionClient; the metadata path does
     * not take it.
     */
    private val mutex = Mutex()

    /**
     * AdEventController is initialised before the bootstrap coroutine is launched.
     */
    init {
        AdEventController.instance.init()
        setupJsBridge(context)
    }

    /* MARK: Setup */
    private fun setupJsBridge(context: Context) {
        // Bootstrap order: polyfills first, then browser globals, then image.js and
        // eve_bootstrap.js, and finally the setup call with url, token and key. A false result or
        // any exception reports failure through callback.
        scope.launch {
            try {
                JsPolyfillInstaller(
                    jsBridge = jsBridge,
                    coroutineScope = scope,
                )
                // Defines window, self, location and document as empty objects and the listener
                // methods as no-op functions, which the scripts loaded next may reference.
                jsBridge.evaluateUnsync(
                    """
                globalThis.global = globalThis; globalThis.window = globalThis;
                 self = globalThis; window.open = function() {}; window.navigator = {};
                 location = {}; document = {};
                 document.addEventListener = function () {};
                 document.removeEventListener = function () {};
                 globalThis.addEventListener = function() {};
                 globalThis.removeEventListener = function() {};
                """.trimIndent(),
                )
                jsBridge.evaluateLocalFile(context, "js/image.js")
                jsBridge.evaluateLocalFile(context, "js/eve_bootstrap.js")

                // Example: url u, a null token and key k give eveSdkBootstrap.setup('u','','k'),
                // because args turns null into an empty string.
                val expression = "eveSdkBootstrap.setup(" +
                    args(config.url, miraToken, config.accessKeyOverride) +
                    ")"
                // Only a true result counts as success; false yields eveSetupFailure without an
                // exception.
                if (evaluateBlockingExpression<Boolean>(jsBridge, expression)) {
                    callback(
                        eveSetupSuccess(),
                    )
                } else {
                    callback(eveSetupFailure())
                }
            } catch (e: Exception) {
                Logger.root.tree("EveClient").error(e, "${this@EveClient::class.java.simpleName} Error setting up Eve Client")
                callback(
                    eveSetupFailure(e),
                )
            }
        }
    }

    /**
     * The field changes immediately, but JS sees the token only when the launched coroutine runs.
     * The token is escaped into a single-quoted literal, so ab'c becomes setAuth('ab\'c').
     * Exceptions here are not caught and reach coroutineExceptionHandler.
     */
    fun updateMira(token: String?) {
        miraToken = token
        scope.launch {
            Logger.root.tree("EveClient").log("${this@EveClient::class.java.simpleName} Update mira token")
            val tokenLine = if (token == null) "$jsInstance.setAuth()" else "$jsInstance.setAuth('${escapeJs(token)}')"
            val result: Any =
                evaluateBlockingExpression<Any>(
                    jsBridge,
                    tokenLine.trimMargin(),
                )
            Logger.root.tree("EveClient").log("${this@EveClient::class.java.simpleName} Mira Token updated. Status $result")
        }
    }

    /**
     * Each of these three maps to one lifecycle event that applyStateChange fans out.
     */
    private fun destroyClients() {
        applyStateChange(LifecycleEvent.ON_DESTROY)
    }

    private fun pauseClient() {
        applyStateChange(LifecycleEvent.ON_PAUSE)
    }

    private fun resumeClients() {
        applyStateChange(LifecycleEvent.ON_RESUME)
    }

    /**
     * Blocks the caller until JS answers and returns false while eveCore is undefined. Exceptions
     * from the evaluation propagate to the caller.
     */
    private fun isJsInitialized(): Boolean = runBlocking {
        !evaluateBlockingExpression<Boolean>(jsBridge, "globalThis.eveCore === undefined")
    }

    /**
     * Sends the event to product, tag and metadata clients in that order, on the caller's thread
     * rather than on scope.
     */
    private fun applyStateChange(newState: LifecycleEvent) {
        productClients.forEach { it.onLifecycle(newState) }
        tagClients.forEach { it.value.onLifecycle(newState) }
        metadataClients.forEach { it.onLifecycle(newState) }
    }

    // Logs the expression and evaluates it in the JS engine, suspending until the typed result is available.
    private suspend inline fun <reified T> evaluateBlockingExpression(jsBridge: JsBridge, expression: String): T {
        Logger.root.tree("EveClient").verbose("Evaluate expression $expression")
        return JsValue(jsBridge, expression).evaluate<T>()
    }

    /**
     * Turns a failure into an AgreeResult with status false. A JsException's jsonValue is parsed
     * as DefaultException to carry its code and message, and any other exception gives a null code
     * and message. Malformed jsonValue makes readValue throw out of this method before the
     * callback is invoked.
     */
    internal fun mapException(exception: Exception, callback: ((AgreeResult) -> Unit)?) {
        var agreeResult: AgreeResult? = null

        if (exception is JsException) {
            val defaultResponse: DefaultException? =
                mapper.readValue(exception.jsonValue, 			object : TypeReference< DefaultException >() {}
)

            agreeResult = AgreeResult(status = false, code = defaultResponse?.code, message = defaultResponse?.message)
        }
        if (agreeResult != null) {
            callback?.invoke(agreeResult)
        } else {
            callback?.invoke(AgreeResult(false, null, null))
        }
    }

    /**
     * Product configs match on votingId, so two Product configs with the same votingId share one
     * client. Tag configs look up by key.
     */
    private fun findVotingClientForConfig(forConfig: ClientConfig): VotingClient? {
        return when (forConfig) {
            is ClientConfig.Product -> {
                productClients.find { it.getVotingId() == forConfig.votingId }
            }
            is ClientConfig.Tag -> {
                tagClients[forConfig.key]
            }
        }
    }

    /**
     * Counterpart of findVotingClientForConfig. The list add does not deduplicate, so callers look
     * up first.
     */
    private fun addVotingClientByConfig(forConfig: ClientConfig, client: VotingClient) {
        when (forConfig) {
            is ClientConfig.Product -> {
                productClients.add(client)
            }
            is ClientConfig.Tag -> {
                tagClients[forConfig.key] = client
            }
        }
    }

    /**
     * Returns the first metadata client with the given productId, or null.
     */
    private fun findMetadataClientForContext(context: VotingId): MetadataClient? {
        return metadataClients.find { it.productId == context }
    }

    fun getContext(): Context = context
    /**
     * Shared path for commands whose JS result is a Boolean, passed on as the AgreeResult status
     * with no code or message. On an exception the callback first gets mapException's result, then
     * errorCallback gets VoteSendException, for every command routed here and not only votes.
     */
    private fun evaluateJs(expression: String, onResult: ((AgreeResult) -> Unit)? = null) {
        if (debugEnabled) Logger.root.info("Post js expression: $expression")
        scope.launch {
            try {
                val status = evaluateBlockingExpression<Boolean>(jsBridge, expression)
                Logger.root.info("Post call %s", if (status) "succeeded" else "failed")
                onResult?.invoke(AgreeResult(status, null, null))
            } catch (e: Exception) {
                Logger.root.error(e, "Error posting data")
                mapException(e, onResult)
                errorCallback(EveException.VoteSendException(e))
            }
        }
    }

    // Escapes a value so it can be placed inside a single-quoted JS string literal.
    private fun escapeJs(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")

    /**
     * Under the mutex, a cached client is returned at once; otherwise a JS subscription is made.
     * The lock covers only the subscribe call, not the later updates that create the client when
     * JS first pushes data.
     */
    fun createInteractionClient(
        config: ClientConfig,
        clientCallback: (VotingClientResult) -> Unit,
    ) {
        scope.launch {
            mutex.withLock {
                findVotingClientForConfig(forConfig = config)?.let { clientCallback(votingClientSuccess(it)) } ?: run {
                    createNewVotingClient(config = config, clientCallback = clientCallback)
                }
            }
        }
    }

    /**
     * A false subscribe result sends a failure to clientCallback. An exception goes only to
     * errorCallback, and clientCallback is not called.
     */
    private suspend fun createNewVotingClient(
        config: ClientConfig,
        clientCallback: (VotingClientResult) -> Unit,
    ) {
        try {
            // JS calls this handler for every update of the subscription, not just once. The first
            // call creates the client, or finds one made meanwhile, and fires clientCallback; later
            // calls only forward flows to the existing client. Returning true acknowledges the
            // update to JS.
            var reported = false
            val jsUpdateHandler = JsValue.fromNativeFunction1(jsBridge) { jsonObjectWrapper: JsonObjectWrapper ->
                Logger.root.tree("EveClient").log("${this::class.java.simpleName} createNewVotingClient >> Receiving update: $jsonObjectWrapper")
                // The payload is a JSON list of FlowJson, converted to interactions before any
                // client lookup; a parse error throws inside the handler.
                val flowJson = mapper.readValue(
                    jsonObjectWrapper.toString(),
                    object :
                            TypeReference<List<FlowJson>>() {},
                )
                val flows = Interaction.fromFlowJson(flowJson)
                val existingVotingClient = findVotingClientForConfig(config)
                if (existingVotingClient == null) {
                    Logger.root.tree("EveClient").log("${EveClient::class.java.simpleName} createNewVotingClient >> create new client for $config")

                    // The new client gets this EveClient as its API and the current debug flag.
                    val newClient = VotingClient(config, flows, this)
                    newClient.debugEnabled = debugEnabled
                    addVotingClientByConfig(forConfig = config, client = newClient)
                    clientCallback(votingClientSuccess(newClient))
                    reported = true
                } else {
                    Logger.root.tree("EveClient").log("${EveClient::class.java.simpleName} createNewVotingClient >> Forward update to existing client...")
                    existingVotingClient.updateInteractions(flows)
                    if (!reported) clientCallback(votingClientSuccess(existingVotingClient))
                    reported = true
                }
                true
            }

            // The subscribe expression puts the native handler after the escaped id, so votingId
            // abc gives eveCore.subscribe('abc', handler). Tags use subscribeToTag with the key
            // value.
            val initializeMethod = when (config) {
                is ClientConfig.Product -> {
                    "$jsInstance.subscribe('${escapeJs(config.votingId.value)}', $jsUpdateHandler)"
                }
                is ClientConfig.Tag -> {
                    "$jsInstance.subscribeToTag('${escapeJs(config.key.value)}', $jsUpdateHandler)"
                }
            }

            // Success is not reported here. clientCallback fires only once the handler receives
            // its first update.
            if (evaluateBlockingExpression<Boolean>(jsBridge, initializeMethod) == true) {
                Logger.root.tree("EveClient").info("${EveClient::class.java.simpleName} createNewVotingClient >> Eve Client created")
            } else {
                clientCallback(votingClientFailure())
            }
        } catch (e: Exception) {
            Logger.root.tree("EveClient").error(e, "${EveClient::class.java.simpleName} createNewVotingClient >> Error creating voting client")
            errorCallback(EveException.VotingClientCreationException(e))
        }
    }

    /**
     * Reuses a cached metadata client for context, otherwise delegates to createNewMetadataClient,
     * which launches a second coroutine.
     */
    fun createMetadataClient(
        context: VotingId,
        clientCallback: (MetadataClientResult) -> Unit,
    ) {
        // The lookup of an existing client and any new subscription both run on the scope.
        scope.launch {
            findMetadataClientForContext(context)?.let { clientCallback(metadataClientSuccess(it)) } ?: run {
                createNewMetadataClient(context, clientCallback)
            }
        }
    }

    /**
     * Same shape as createNewVotingClient: the first update creates the client, and later lists
     * are forwarded through update. A JSON null payload is treated as an empty list.
     */
    private fun createNewMetadataClient(productId: VotingId, callback: (MetadataClientResult) -> Unit) {
        scope.launch {
            try {
                // Makes callback fire once per subscription, even when a client for the product
                // appeared meanwhile.
                var reported = false
                val jsUpdateHandler = JsValue.fromNativeFunction1(jsBridge) { jsonObjectWrapper: JsonObjectWrapper ->
                    Logger.root.log("Receiving update: $jsonObjectWrapper")

                    val metadatas: List<Metadata> = mapper.readValue(
                        jsonObjectWrapper.toString(),
                        object :
                                TypeReference<List<Metadata>>() {},
                    ) ?: emptyList()

                    val existingClient = findMetadataClientForContext(productId)
                    if (existingClient == null) {
                        Logger.root.log("create new metadata client for $productId")
                        val client = MetadataClient(productId, metadatas, this@EveClient)
                        client.setDebugEnabled(enable = debugEnabled)
                        metadataClients.add(client)
                        callback(metadataClientSuccess(client))
                        reported = true
                    } else {
                        Logger.root.log("Forward update to existing client...")
                        existingClient.update(metadatas)
                        if (!reported) callback(metadataClientSuccess(existingClient))
                        reported = true
                    }
                    true
                }

                // Example: productId p1 gives eveCore.metadata('p1', handler). False reports
                // failure; true waits for the first update.
                val initMethod = "$jsInstance.metadata('${escapeJs(productId.value)}', $jsUpdateHandler)"
                if (evaluateBlockingExpression<Boolean>(jsBridge, initMethod)) {
                    Logger.root.info("Metadata Client created")
                } else {
                    callback(metadataClientFailure())
                }
            } catch (e: Exception) {
                Logger.root.error(e, "Error creating metadata client")
                // Metadata failures use the same VotingClientCreationException type as voting
                // clients.
                errorCallback(EveException.VotingClientCreationException(e))
            }
        }
    }

    /**
     * groupId is passed as a second argument only when present, and the JS result is ignored.
     * Cancellation, for example when reset cancels scope, is not reported; other exceptions go to
     * errorCallback.
     */
    override fun unsubscribe(context: String, groupId: String?) {
        scope.launch {
            if (debugEnabled) Logger.root.info("Unsubscribe context: $context")
            try {
                val stopMethod = if (groupId != null) "$jsInstance.unsubscribe('${escapeJs(context)}', '${escapeJs(groupId)}')" else "$jsInstance.unsubscribe('${escapeJs(context)}')"
                evaluateBlockingExpression<Boolean>(jsBridge, stopMethod)
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    Logger.root.error(e, "Error during unsubscribe")
                    errorCallback(EveException.UnknownEveException(e))
                }
            }
        }
    }
    /* MARK: Interactions */

    override fun next() = evaluateJs("$jsInstance.next()")

    /**
     * vote.value is interpolated unquoted, so JS receives it as a raw value; flow is not used. On
     * failure the callback gets mapException's result before errorCallback gets VoteSendException.
     */
    override fun vote(flow: FlowStep, vote: Vote, callback: (AgreeResult) -> Unit) {
        scope.launch {
            Logger.root.tree("EveClient").info("de.ixviren.interactivity.eve.model.Vote: $vote")
            try {
                val status =
                    evaluateBlockingExpression<Boolean>(
                        jsBridge,
                        "$jsInstance.vote(${vote.value})",
                    )
                Logger.root.tree("EveClient").log("Sending vote %s", if (status) "succeeded" else "failed")
                callback(AgreeResult(status, null, null))
            } catch (e: Exception) {
                Logger.root.tree("EveClient").error(e, "Error sending vote")
                mapException(e, callback)
                errorCallback(EveException.VoteSendException(e))
            }
        }
    }

    /**
     * Registers a handler that JS may call for each step. Every payload is parsed as a FlowStep
     * and passed to callback, and true acknowledges it. client is not used, and the start status
     * is only logged, so callback never hears of a false result.
     */
    override fun start(client: VotingClient, productId: String, groupId: String, callback: (FlowStep) -> Unit) {
        scope.launch {
            try {
                val jsGotFlowHandler = JsValue.fromNativeFunction1(jsBridge) { jsonObjectWrapper: JsonObjectWrapper ->

                    Logger.root.log("Receiving step update: $jsonObjectWrapper")

                    val step = mapper.readValue(
                        jsonObjectWrapper.toString(),
                        object :
                                TypeReference<FlowStep>() {},
                    )
                    Logger.root.log("Forward step update to existing client...")
                    callback(step)
                    true
                }
                val status =
                    evaluateBlockingExpression<Boolean>(
                        jsBridge,
                        "$jsInstance.start('${escapeJs(productId)}', '${escapeJs(groupId)}', $jsGotFlowHandler)",
                    )
                Logger.root.log("start() result is $status")
            } catch (e: Exception) {
                Logger.root.error(e, "Cannot evaluate start()")
                errorCallback(EveException.UnknownEveException(e))
            }
        }
    }

    /**
     * Sends interactionId as a quoted string to the same JS vote function that vote calls with a
     * raw value.
     */
    override fun onVoteRaffle(interactionId: String, callback: (AgreeResult) -> Unit) {
        evaluateJs("$jsInstance.vote('${escapeJs(interactionId)}')", callback)
    }

    /**
     * No callback is passed, so the Boolean outcome is only logged.
     */
    override fun suspend() {
        evaluateJs("$jsInstance.suspend()")
    }

    override fun resume(callback: (AgreeResult) -> Unit) {
        evaluateJs("$jsInstance.resume()", callback)
    }

    /**
     * commentId is passed as a second argument only when present; interactionId is not sent to JS.
     */
    override fun postComment(interactionId: String, message: String, commentId: String?, callback: (AgreeResult) -> Unit) {
        if (commentId != null) {
            evaluateJs("$jsInstance.comments.post('${escapeJs(message)}', '${escapeJs(commentId)}')", callback)
        } else {
            evaluateJs("$jsInstance.comments.post('${escapeJs(message)}')", callback)
        }
    }

    /**
     * Only the category id reaches JS; interactionId is not sent.
     */
    override fun changeCommentCategory(interactionId: String, categoryId: String, callback: (AgreeResult) -> Unit) {
        evaluateJs("$jsInstance.comments.changeCategory('${escapeJs(categoryId)}')", callback)
    }
    /**
     * Without a commentId, loadMore is called with no argument.
     */
    override fun loadMoreComments(interactionId: String, commentId: String?, callback: (AgreeResult) -> Unit) {
        if (commentId != null) {
            evaluateJs("$jsInstance.comments.loadMore('${escapeJs(commentId)}')", callback)
        } else {
            evaluateJs("$jsInstance.comments.loadMore()", callback)
        }
    }

    /**
     * Only the escaped commentId reaches JS.
     */
    override fun deleteComment(interactionId: String, commentId: String, callback: (AgreeResult) -> Unit) {
        evaluateJs("$jsInstance.comments.delete('${escapeJs(commentId)}')", callback)
    }

    /**
     * Only the escaped commentId reaches JS.
     */
    override fun reportComment(interactionId: String, commentId: String, callback: (AgreeResult) -> Unit) {
        evaluateJs("$jsInstance.comments.report('${escapeJs(commentId)}')", callback)
    }

    /**
     * A null reaction calls react with the comment id alone.
     */
    override fun postCommentReaction(interactionId: String, commentId: String, reaction: CommentReaction?, callback: (AgreeResult) -> Unit) {
        if (reaction != null) {
            evaluateJs("$jsInstance.comments.react('${escapeJs(commentId)}', '${escapeJs(reaction.value)}')", callback)
        } else {
            evaluateJs("$jsInstance.comments.react('${escapeJs(commentId)}')", callback)
        }
    }

    /**
     * Argument order is query first, then interactionId.
     */
    override fun search(interactionId: String, query: String, callback: (AgreeResult) -> Unit) {
        evaluateJs("$jsInstance.search('${escapeJs(query)}', '${escapeJs(interactionId)}')", callback)
    }

    /**
     * No callback is passed, so the Boolean outcome is only logged.
     */
    override fun getResults(interactionId: String) {
        evaluateJs("$jsInstance.getResults('${escapeJs(interactionId)}')")
    }

    /**
     * Guesses reuse the JS vote function with the raw guess value; flow is not used.
     */
    override fun guess(flow: FlowStep, guess: Guess, callback: (AgreeResult) -> Unit) {
        evaluateJs("$jsInstance.vote(${guess.value} )", callback)
    }

    /**
     * No callback is passed, so failures reach only the log and errorCallback.
     */
    override fun stop() {
        evaluateJs("$jsInstance.stop()")
    }

    /**
     * Escapes each argument, wraps it in single quotes and joins them with commas and no spaces; a
     * null becomes ''.
     */
    private fun args(vararg args: String?): String {
        return args.joinToString(",") { "'" + escapeJs(it ?: "") + "'" }
    }
}
