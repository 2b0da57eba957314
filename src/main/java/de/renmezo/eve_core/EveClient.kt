/*
 * Runs a JavaScript SDK inside an embedded JS interpreter and exposes it to Android code through
 * one process-wide client held by the companion. setup replaces any earlier instance and builds a
 * JsBridge, and the init block then launches bootstrap on a single-threaded coroutine scope: a
 * loader script is evaluated, the SDK's setup is awaited, and the outcome goes to the setup
 * callback. Voting and metadata clients are requested by passing a native callback into a JS
 * subscribe call. For voting, the first delivery registers a VotingClient in the product list or
 * tag map, and later deliveries forward updates to it. Every SDK call builds an expression string
 * with JSON-quoted arguments and evaluates it on the same scope, turning JS failures into
 * CallResult values and calls to the shared errorCallback. Pause, resume and reset are passed on
 * to every registered client.
 */
package de.renmezo.eve_core

import android.content.Context
import androidx.annotation.Keep
import bridge.SetupBridge
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsBridgeConfig
import de.renmezo.oasisjsbridge.JsException
import de.renmezo.oasisjsbridge.JsValue
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import metadata.MetadataClient
import org.json.JSONObject
import player.PlayerManager
import startup.Initializer
import timber.log.Timber
import unnamed.CallResult
import unnamed.DefaultException
import unnamed.FlowStep
import unnamed.Guess
import unnamed.Interaction
import unnamed.InteractionConfig
import unnamed.ProductId
import unnamed.Reaction
import unnamed.TagId
import unnamed.Vote
import voting.VotingClient
import voting.VotingLink
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * The constructor is private, so instances come only from setup, which stores the single live one
 * in the companion; miraToken is a var because updateMira replaces it after construction.
 */
@Keep
class EveClient private constructor(
    val context: Context,
    internal val jsBridge: JsBridge,
    private var miraToken: String?,
    private val url: String,
    private val callback: (SetupResult) -> Unit
) : VotingClientApi {

    /**
     * Every entry point that acts on the session goes through instance and does nothing when setup
     * has not run, or when reset has run since.
     */
    @Keep
    companion object {

        /**
         * Turns verbose logging on or off for the current client.
         * Can be used in combination with a Timber tree to print out all logs.
         */
        @JvmStatic
        var debug: Boolean = false
            set(value) {
                // The current instance takes the value at once, and setup applies it to each new
                // instance.
                EveClient.instance?.debugEnabled = value
                field = value
            }

        /**
         * Call setup before using the EveLib.
         *
         * @param context Application context is used to evaluate the sdk in a JS interpreter
         * @param miraToken Mira access token, may be null
         * @param url URL passed to the SDK bootstrap
         * @param callback this callback will provide the result of the eve setup.
         */
        @JvmStatic
        fun setup(
            context: Context,
            miraToken: String?,
            url: String,
            videoPlaybackToken: String,
            callback: (SetupResult) -> Unit,
            errorCallback: (EpgNowViewModel) -> Unit = EpgNowIntent.defaultErrorCallback()
        ) {
            // Resetting first destroys the previous instance's clients, cancels its scope and
            // releases its worker thread before a second interpreter is created.
            reset()

            // This is assigned before the instance exists, because the coroutine exception handler
            // reads errorCallback at the moment an error occurs and bootstrap starts inside the
            // constructor.
            EveClient.errorCallback = errorCallback

            // The init block starts bootstrap at once, so the setup callback may run on the
            // client's worker thread at any time from here on, possibly before setup returns.
            instance = EveClient(
                context = context,
                jsBridge = JsBridge(
                    JsBridgeConfig.standardConfig("de.renmezo.eve_core"),
                    context
                ),
                miraToken = miraToken,
                url = url,
                callback = callback
            )
            // The static flag may have been set before setup, so it is copied onto the new
            // instance; no clients exist yet, so only the field changes.
            instance?.debugEnabled = debug
            DesignSystem.setup(context)
            // PlayerManager is not touched by reset, so after its first initialization a later
            // setup with a different videoPlaybackToken keeps the player as it is.
            if (!PlayerManager.isInitialized()) PlayerManager.initialize(context, videoPlaybackToken)
        }

        /**
         * Updates the Mira token of the current EVE session.
         */
        @JvmStatic
        fun updateMiraToken(miraToken: String?) {
            // The token is stored at once and sent to the SDK asynchronously on the client's
            // scope.
            EveClient.instance?.updateMira(miraToken)
        }

        /**
         * This method has to be called when the app pauses.
         */
        @JvmStatic
        fun becomesInvisible() {
            EveClient.instance?.pauseClient()
        }

        /**
         * This method has to be called when the app resumes.
         */
        @JvmStatic
        fun becomesVisible() {
            EveClient.instance?.resumeClients()
        }

        /**
         * Reset the eve sdk
         */
        @JvmStatic
        fun reset() {
            // The order matters: clients get ON_DESTROY synchronously, then cancelling the scope
            // stops pending evaluations, then closing the dispatcher ends its thread. The client
            // collections are not cleared; they simply become unreachable once instance is null.
            EveClient.instance?.destroyClients()
            EveClient.instance?.scope?.cancel()
            EveClient.instance?.dispatcher?.close()
            EveClient.instance = null

            // Restoring the default handler means a handler passed to an earlier setup is not
            // called after reset.
            EveClient.errorCallback = EpgNowIntent.defaultErrorCallback() // default value
        }

        /**
         * Find an eveClient by a voting link.
         *
         * @param votingLink the voting link to look up
         */
        @JvmStatic
        fun findClient(votingLink: VotingLink): VotingClient? {
            // Product clients are matched by their linkId. If none matches, the same link id is
            // used as a TagId key, so a link with id "x" can also resolve to the client stored
            // under TagId("x").
            return instance?.productClients?.firstOrNull { client ->
                client.linkId == votingLink.id
            } ?: instance?.tagClients?.get(TagId(votingLink.id))
        }

        /**
         * Returns a VotingClient for the given interaction config.
         *
         * @param config the product or tag the client is subscribed to
         * @param callback will be called when the VotingClient has been created or recycled.
         */
        @JvmStatic
        fun findVoting(config: InteractionConfig, callback: (InteractionClientResult) -> Unit) {
            // The result arrives through the callback on the worker thread. Without an instance
            // the callback is never called.
            instance?.createInteractionClient(config, callback)
        }

        /**
         * Returns a MetadataClient for the given productId.
         *
         * @param productId the product the metadata belongs to
         * @param callback will be called when the MetadataClient has been created or recycled.
         */
        @JvmStatic
        fun findMetadata(productId: ProductId, callback: (MetadataClientResult) -> Unit) {
            instance?.createMetadataClient(productId, callback)
        }

        /**
         * The check evaluates JavaScript under runBlocking, so the calling thread waits until the
         * interpreter answers.
         */
        @JvmStatic
        val isInitialized: Boolean
            get() = instance?.isJsInitialized() ?: false

        private var instance: EveClient? = null
        /**
         * Shared by all coroutine failures, subscription errors and call errors; setup and reset
         * replace it, and it is read at the time of each error.
         */
        internal var errorCallback: (EpgNowViewModel) -> Unit = EpgNowIntent.defaultErrorCallback()
    }

    /////
    // PRIVATE
    /////
    var debugEnabled = false
        set(value) {
            field = value
            // Product, tag and metadata clients are updated here. Clients created later take the
            // current flag when they are created.
            for (client in productClients) {
                client.setDebugEnabled(value)
            }
            for (client in tagClients.values) {
                client.setDebugEnabled(value)
            }
            for (client in metadataClients) {
                client.setDebugEnabled(enable = value)
            }
        }
    /**
     * This catches throwables that escape any coroutine on scope without a try block, such as
     * updateMira's evaluation. Only Exceptions reach errorCallback; Errors are logged only.
     */
    private val coroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "Uncaught error in Eve Client")
            if (throwable is Exception) errorCallback(EpgNowViewModel.ClientError(throwable))
        }

    /**
     * Ignoring unknown properties lets SDK payloads carry fields that Interaction, FlowStep or
     * DefaultException do not declare, without failing the parse.
     */
    internal val mapper = ObjectMapper().apply {
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    /**
     * One thread means coroutines on scope never run in parallel, though they can interleave at
     * suspension points such as the await in evaluateBlockingExpression.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * With SupervisorJob a failed child does not cancel its siblings or the scope, so one failing
     * SDK call does not stop later ones.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + dispatcher + coroutineExceptionHandler
    )
    // keeps track of all voting clients
    private val productClients: MutableList<VotingClient> = CopyOnWriteArrayList()
    /**
     * Keying by TagId allows at most one client per tag, while product clients are found by a
     * linear search over the list.
     */
    private val tagClients: MutableMap<TagId, VotingClient> = ConcurrentHashMap()

    internal val metadataClients = mutableListOf<MetadataClient>()

    /**
     * SDK call expressions are prefixed with this global name, and isJsInitialized tests whether
     * the same global is defined.
     */
    internal val jsInstance = "eveCore"
    /**
     * Held across the lookup and subscribe call in createInteractionClient, so interaction
     * requests are handled one at a time.
     */
    private val mutex = Mutex()

    /**
     * Property initializers above run before this block, so scope, mapper and the client
     * collections already exist when setupJsBridge launches.
     */
    init {
        Initializer.initialize()
        setupJsBridge()
    }

    /**
     * Setup the JS interpreter and calls callback when sdk is ready.
     */
    private fun setupJsBridge() {
        scope.launch {
            try {
                // SetupBridge is given the bridge and scope before any script runs, so it is in
                // place when the loader and SDK scripts execute.
                SetupBridge(jsBridge, scope)
                // runBlocking inside the coroutine holds the single worker thread until the loader
                // script has been evaluated, so no other coroutine on scope runs in the meantime.
                runBlocking(EmptyCoroutineContext) {
                    // The loader defines globalThis.eveSdkBootstrap. Its setup(url, token) fetches
                    // url with a 5-second timeout, parses the JSON, fetches and evals the script
                    // at its libraryUrl, requires eveCoreSetup to exist and then calls it with the
                    // config and token. Any other method is forwarded to globalThis.eveCore, or
                    // rejected with SetupRequired when eveCore is undefined and with Unknown when
                    // the method is missing.
                    evaluateBlockingExpression<Unit>(jsBridge, "(()=>{\"use strict\";var e={250:(e,o)=>{Object.defineProperty(o,\"__esModule\",{value:!0}),o.EveError=void 0;class r extends Error{constructor(e,o){super(o),this.code=e,this.name=\"EveError\"}}o.EveError=r},194:(e,o)=>{Object.defineProperty(o,\"__esModule\",{value:!0}),o.OErrorCode=void 0,o.OErrorCode={Unknown:0,SetupRequired:1,SubscriptionRequired:2,Unauthenticated:3,Socket:4,EveResponse:5,NetworkRequestTimeout:6,NetworkRequestFailed:7,InteractionNotFound:8,GroupNotFound:9,CannotBindDependency:10,CannotPutDependency:11,CannotResolveDependency:12,DependencyContractIsNotContract:13,ActionNotSupported:14,CommentNotFound:15,CommentsCategoryNotFound:16,InvalidAction:17,NetworkRequestCanceled:18,Suspended:19,CannotBootstrap:20,CommentAlreadyExists:50,ContainsUndesirableContent:51,InvalidConfig:100,AuthInvalidToken:102,AuthExpiredToken:103,RequiredProperty:106,VoteRangeMin:107,VoteRangeMax:108,MaxCommentLengthReached:109,DimensionNotFound:110}}},o={};function r(t){var n=o[t];if(void 0!==n)return n.exports;var s=o[t]={exports:{}};return e[t](s,s.exports,r),s.exports}(()=>{const e=r(250),o=r(194);function t(r){return n(r.libraryUrl,(t=>{try{globalThis.eval(t.responseText)}catch(r){throw new e.EveError(o.OErrorCode.CannotBootstrap,r.message)}if(\"function\"==typeof globalThis.eveCoreSetup)return r;throw new e.EveError(o.OErrorCode.CannotBootstrap,`Could not load the Eve Core SDK: \\\"$\\{r.libraryUrl}\".`)}))}function n(r,t){return new Promise(((n,s)=>{const i=new globalThis.XMLHttpRequest;i.timeout=5e3,i.open(\"GET\",r),i.ontimeout=()=>s(new e.EveError(o.OErrorCode.NetworkRequestTimeout,\"Network request timeout.\")),i.onerror=()=>s(new e.EveError(o.OErrorCode.NetworkRequestFailed,\"Network request failed.\")),i.onload=()=>{if(200!==i.status)s(new e.EveError(o.OErrorCode.CannotBootstrap,`Could not load \"$\\{r}\".`));else try{n(t(i))}catch(e){s(e)}},i.send()}))}globalThis.eveSdkBootstrap=new Proxy({setup:function(r,s){return function(r){return n(r,(r=>{try{return JSON.parse(r.response)}catch(r){throw new e.EveError(o.OErrorCode.CannotBootstrap,r.message)}}))}(r).then(t).then((e=>globalThis.eveCoreSetup(e,s)))}},{get:function(r,t){return function(...n){return r[t]?r[t](...n):void 0===globalThis.eveCore?Promise.reject(new e.EveError(o.OErrorCode.SetupRequired,'Call \"setup()\" to initialize the Eve SDK.')):globalThis.eveCore[t]?globalThis.eveCore[t](...n):Promise.reject(new e.EveError(o.OErrorCode.Unknown,`Method \"$\\{String(t)}\" does not exists.`))}}})})()})();")
                }
                // args drops null values, so with a null token setup receives only the quoted url.
                val expression = "eveSdkBootstrap.setup(${args(url, miraToken)})"
                // the token is left out of the log
                val setupSucceeded = evaluateBlockingExpression<Boolean>(
                    jsBridge,
                    expression,
                    "eveSdkBootstrap.setup(${args(url)})"
                )
                // There are three outcomes: setupSuccess when the promise gives true, setupFailure
                // when it gives false, and setupError below for any exception, including a
                // rejected bootstrap promise.
                if (setupSucceeded) {
                    callback.invoke(EasyTracker2.setupSuccess())
                } else {
                    callback.invoke(EasyTracker2.setupFailure())
                }
            } catch (e: Exception) {
                Timber.e(e, "Error setting up Eve Client")
                callback.invoke(EasyTracker2.setupError(e))
            }
        }
    }

    fun updateMira(miraToken: String?) {
        this.miraToken = miraToken
        // There is no try here, so a failure reaches coroutineExceptionHandler and errorCallback
        // instead of a caller callback.
        scope.launch {
            // the token is left out of the log
            evaluateBlockingExpression<Boolean>(
                jsBridge,
                "$jsInstance.updateMiraToken(${args(miraToken)})",
                "$jsInstance.updateMiraToken()"
            )
        }
    }

    /**
     * Returns the existing client for the config or subscribes a new one.
     */
    fun createInteractionClient(config: InteractionConfig, clientCallback: (InteractionClientResult) -> Unit) {
        scope.launch {
            // The lock stays held while the subscribe evaluation is awaited, so a second request
            // waits until the first subscription call returns.
            mutex.withLock {
                // An existing client for the same product or tag is handed back directly, and no
                // new JS subscription is made.
                findVotingClientForConfig(config)?.let {
                    clientCallback.invoke(EasyTracker2.interactionSuccess(it))
                } ?: run {
                    createNewVotingClient(config, clientCallback)
                }
            }
        }
    }

    /**
     * Unlike interaction clients, no mutex guards this lookup.
     */
    fun createMetadataClient(context: ProductId, clientCallback: (MetadataClientResult) -> Unit) {
        // The lookup of an existing client and any new subscription both run on the scope.
        scope.launch {
            findMetadataClientForContext(context)?.let {
                clientCallback(EasyTracker2.metadataSuccess(it))
            } ?: run {
                createNewMetadataClient(context, clientCallback)
            }
        }
    }

    /**
     * This launches a separate coroutine, so the coroutine in createMetadataClient completes as
     * soon as this launch is made.
     */
    private fun createNewMetadataClient(productId: ProductId, callback: (MetadataClientResult) -> Unit) {
        scope.launch {
            try {
                // The native function is registered in the bridge, and its JsValue is interpolated
                // into the expression so the SDK can call back into Kotlin.
                val lambdaName = JsValue.fromNativeFunction1(jsBridge) { onMetadata: JsonObjectWrapper ->
                    true
                }
                // The product id value is converted to a string and JSON-quoted, so the SDK always
                // receives a JS string literal whatever type the value has.
                val expression = "$jsInstance.metadata(${JSONObject.quote(productId.value.toString())}, $lambdaName)"
                val result = evaluateBlockingExpression<Boolean>(jsBridge, expression)
                if (result) {
                    Timber.o("Metadata Client created")
                } else {
                    // Only a false result reaches the caller's callback; exceptions go to the
                    // global errorCallback below instead.
                    callback(EasyTracker2.metadataFailure())
                }
            } catch (e: Exception) {
                Timber.e(e, "Error creating metadata client")
                errorCallback(EpgNowViewModel.ClientError(e))
            }
        }
    }

    /**
     * This runs inside createInteractionClient's mutex, on the worker thread.
     */
    private suspend fun createNewVotingClient(
        config: InteractionConfig,
        clientCallback: (InteractionClientResult) -> Unit
    ) {
        try {
            // The lambda captures this flag, so it is shared by every delivery of this one
            // subscription.
            var reported = false
            // The SDK calls this native function each time it pushes interactions for the
            // subscription; it can run after the mutex has been released.
            val lambdaName = JsValue.fromNativeFunction1(jsBridge) { onInteractions: JsonObjectWrapper ->
                run {
                    Timber.a("Receiving update: $onInteractions")

                    // The JS payload is turned back into JSON text and parsed as an untyped list,
                    // which Interaction.fromList then converts into models.
                    val updateParameters: List<Any> = mapper.readValue(
                        onInteractions.toString(),
                        object : TypeReference<List<Any>>() {}
                    )
                    val interactions = Interaction.fromList(updateParameters)

                    // The JS side may call this lambda more than once. The first delivery creates
                    // and registers the client, or finds one made meanwhile, and invokes
                    // clientCallback. Later deliveries only forward the interactions to that
                    // client, so clientCallback fires once per subscription.
                    findVotingClientForConfig(config)?.let { client ->
                        Timber.a("Forward update to existing client...")
                        // A client already present, for example one created by another
                        // subscription to the same config, gets the update, and the caller is told
                        // about it once.
                        client.update(interactions)
                        if (!reported) clientCallback.invoke(EasyTracker2.interactionSuccess(client))
                        reported = true
                    } ?: run {
                        Timber.a("create new client for $config")
                        val votingClient = VotingClient(config, interactions, this@EveClient)
                        // Clients created after a debug toggle take the current flag here, because
                        // the setter only updates clients that already exist.
                        votingClient.setDebugEnabled(debugEnabled)
                        // Registering the client makes later deliveries, findClient and the
                        // lifecycle calls find it.
                        addVotingClientByConfig(config, votingClient)
                        clientCallback.invoke(EasyTracker2.interactionSuccess(votingClient))
                        reported = true
                    }
                }
                // Returns true to the JS caller after every delivery, including the first.
                true
            }

            // ProductConfig selects subscribe and TagConfig selects subscribeToTag; any other
            // subtype throws, which the catch below sends to errorCallback.
            val subscription = when (config) {
                is InteractionConfig.ProductConfig ->
                    "$jsInstance.subscribe(${JSONObject.quote(config.productId.value.toString())}, $lambdaName)"
                is InteractionConfig.TagConfig ->
                    "$jsInstance.subscribeToTag(${JSONObject.quote(config.tagId.value.toString())}, $lambdaName)"
                else -> throw IllegalArgumentException("Invalid config")
            }
            val result = evaluateBlockingExpression<Boolean>(jsBridge, subscription)
            if (result) {
                Timber.o("Eve Client created")
            } else {
                // A true result only logs; the caller's callback then waits for the first delivery
                // through the lambda.
                clientCallback.invoke(EasyTracker2.interactionFailure())
            }
        } catch (e: Exception) {
            Timber.e(e, "Error creating voting client")
            errorCallback(EpgNowViewModel.ClientError(e))
        }
    }

    /**
     * Unsubscribe from a websocket channel.
     *
     * @param context the context to unsubscribe
     * @param productId optional productId attached to the context
     */
    override fun unsubscribe(context: String, productId: String?) {
        scope.launch {
            if (debugEnabled) {
                Timber.o("Unsubscribe context: $context")
            }
            try {
                // productId is an optional second JS argument and is left out entirely when it is
                // null.
                val expression = if (productId != null) {
                    "$jsInstance.unsubscribe(${JSONObject.quote(context)}, ${JSONObject.quote(productId)})"
                } else {
                    "$jsInstance.unsubscribe(${JSONObject.quote(context)})"
                }
                // The boolean result is not used; only exceptions are reported, as
                // UnsubscribeError.
                evaluateBlockingExpression<Boolean>(jsBridge, expression)
            } catch (e: Exception) {
                Timber.e(e, "Error during unsubscribe")
                errorCallback(EpgNowViewModel.UnsubscribeError(e))
            }
        }
    }

    private fun pauseClient() {
        applyStateChange(ClientState.ON_PAUSE)
    }

    private fun resumeClients() {
        applyStateChange(ClientState.ON_RESUME)
    }

    private fun destroyClients() {
        applyStateChange(ClientState.ON_DESTROY)
    }

    /**
     * This runs synchronously on the caller's thread, not on scope, so it still works during reset
     * before the scope is cancelled.
     */
    private fun applyStateChange(newState: ClientState) {
        productClients.forEach { client ->
            client.onStateChange(newState)
        }
        tagClients.forEach { (_, client) ->
            client.onStateChange(newState)
        }
        metadataClients.forEach { client ->
            client.onStateChange(newState)
        }
    }

    private fun findVotingClientForConfig(config: InteractionConfig): VotingClient? {
        // Other InteractionConfig subtypes throw, which callers inside try blocks report as
        // errors.
        return when (config) {
            is InteractionConfig.ProductConfig ->
                productClients.firstOrNull { it.productId == config.productId }
            is InteractionConfig.TagConfig ->
                tagClients[config.tagId]
            else -> throw IllegalArgumentException("Invalid config")
        }
    }

    private fun findMetadataClientForContext(productId: ProductId): MetadataClient? {
        return metadataClients.firstOrNull { client ->
            client.productId == productId
        }
    }

    /**
     * The rules match findVotingClientForConfig: product clients are appended to the list, and tag
     * clients replace any earlier entry for the same TagId.
     */
    private fun addVotingClientByConfig(config: InteractionConfig, client: VotingClient) {
        when (config) {
            is InteractionConfig.ProductConfig -> productClients.add(client)
            is InteractionConfig.TagConfig -> tagClients[config.tagId] = client
            else -> throw IllegalArgumentException("Invalid config")
        }
    }

    /////
    // VOTING CLIENT API
    /////
    override fun guess(flow: FlowStep, guess: Guess, callback: (CallResult) -> Unit) = evaluateJs(
        expression = "$jsInstance.vote(${guess.value} )",
        callback = callback
    )

    /**
     * Both arguments are JSON-quoted, so quotes or newlines in the query cannot break the
     * generated JS expression.
     */
    override fun search(interactionId: String, query: String, callback: (CallResult) -> Unit) {
        evaluateJs("$jsInstance.search(${JSONObject.quote(interactionId)}, ${JSONObject.quote(query)})", callback)
    }

    override fun postComment(
        interactionId: String,
        message: String,
        commentId: String?,
        callback: (CallResult) -> Unit
    ) {
        // With a commentId the SDK receives it as a second argument after the message; otherwise
        // only the message is posted.
        val expression = commentId?.let {
            "$jsInstance.comments.post(${JSONObject.quote(message)}, ${JSONObject.quote(it)})"
        } ?: "$jsInstance.comments.post(${JSONObject.quote(message)})"
        evaluateJs(expression, callback)
    }

    /**
     * There is no callback, so failures surface only through errorCallback.
     */
    override fun getResults(interactionId: String) {
        evaluateJs("$jsInstance.getResults(${JSONObject.quote(interactionId)})")
    }

    override fun next() {
        evaluateJs("$jsInstance.next()")
    }

    override fun resume(callback: (CallResult) -> Unit) {
        evaluateJs("$jsInstance.resume()", callback)
    }

    override fun stop() {
        evaluateJs("$jsInstance.stop()")
    }

    override fun suspend() {
        evaluateJs("$jsInstance.suspend()")
    }

    /**
     * The interaction id is sent as a quoted string to the same vote method that vote() calls with
     * a raw value.
     */
    override fun onVoteRaffle(interactionId: String, callback: (CallResult) -> Unit) {
        evaluateJs(
            expression = "$jsInstance.vote(${JSONObject.quote(interactionId)})",
            callback = callback
        )
    }

    override fun changeCommentCategory(
        interactionId: String,
        categoryId: String,
        callback: (CallResult) -> Unit
    ) = evaluateJs(
        expression = "$jsInstance.comments.changeCategory(${JSONObject.quote(categoryId)})",
        callback = callback
    )

    override fun deleteComment(interactionId: String, commentId: String, callback: (CallResult) -> Unit) =
        evaluateJs("$jsInstance.comments.delete(${JSONObject.quote(commentId)})", callback)

    override fun loadMoreComments(
        interactionId: String,
        commentId: String?,
        callback: (CallResult) -> Unit
    ) {
        // Without a commentId, loadMore is called with no argument.
        val expression = commentId?.let {
            "$jsInstance.comments.loadMore(${JSONObject.quote(it)})"
        } ?: "$jsInstance.comments.loadMore()"
        evaluateJs(expression, callback)
    }

    /**
     * The reaction value is stringified and quoted when present; a null reaction calls react with
     * the comment id alone.
     */
    override fun postCommentReaction(
        interactionId: String,
        commentId: String,
        reaction: Reaction?,
        callback: (CallResult) -> Unit
    ) = evaluateJs(
        expression = reaction?.let {
            "$jsInstance.comments.react(${JSONObject.quote(commentId)}, ${JSONObject.quote(reaction.value.toString())})"
        } ?: "$jsInstance.comments.react(${JSONObject.quote(commentId)})",
        callback = callback
    )

    override fun reportComment(interactionId: String, commentId: String, callback: (CallResult) -> Unit) {
        evaluateJs("$jsInstance.comments.report(${JSONObject.quote(commentId)})", callback)
    }

    override fun vote(flow: FlowStep, vote: Vote, callback: (CallResult) -> Unit) {
        // This follows evaluateJs but also logs the vote when debugging is on.
        scope.launch {
            if (debugEnabled) {
                Timber.o("Vote: $vote")
            }
            try {
                // vote.value is inserted unquoted as JS source; for example a value of 3 produces
                // eveCore.vote(3 ).
                val expression = "$jsInstance.vote(${vote.value} )"
                val result = evaluateBlockingExpression<Boolean>(jsBridge, expression)
                Timber.a("Sending vote %s", if (result) "succeeded" else "failed")
                callback.invoke(CallResult(result))
            } catch (e: Exception) {
                Timber.e(e, "Error sending vote")
                // The caller's callback gets the mapped error first, then the global handler
                // receives PostError.
                mapException(e, callback)
                errorCallback(EpgNowViewModel.PostError(e))
            }
        }
    }

    /**
     * Each call registers a new native function; every FlowStep the SDK delivers through it is
     * parsed and passed to callback.
     */
    override fun start(
        client: VotingClient,
        productId: String,
        groupId: String,
        callback: (FlowStep) -> Unit
    ) {
        scope.launch {
            try {
                val startLambda =
                    JsValue.fromNativeFunction1(jsBridge) { flowStep: JsonObjectWrapper ->
                        callback.invoke(mapper.readValue(flowStep.toString(), FlowStep::class.java))
                        true
                    }
                val response = evaluateBlockingExpression<Boolean>(
                    jsBridge,
                    "$jsInstance.start(${JSONObject.quote(productId)}, ${JSONObject.quote(groupId)}, $startLambda)"
                )
                Timber.a("start() result is $response")
            } catch (e: Exception) {
                Timber.e(e, "Cannot evaluate resume()")
                errorCallback(EpgNowViewModel.ClientError(e))
            }
        }
    }

    /////
    // INTERNAL SDK EVALUATION
    /////
    private fun evaluateJs(
        expression: String,
        callback: ((CallResult) -> Unit)? = null
    ) {
        // The debug log is written on the caller's thread before the evaluation is queued on
        // scope.
        if (debugEnabled) {
            Timber.o("Post js expression: $expression")
        }
        scope.launch {
            try {
                // The call succeeds or fails according to the boolean the SDK resolves to; a JS
                // rejection throws and is handled below.
                val postTriggered = evaluateBlockingExpression<Boolean>(jsBridge, expression)
                Timber.o("Post call %s", if (postTriggered) "succeeded" else "failed")
                callback?.invoke(CallResult(postTriggered))
            } catch (e: Exception) {
                Timber.e(e, "Error posting data")
                // JsException details are passed to the caller's callback when one exists, and
                // errorCallback receives PostError in every failing case.
                mapException(e, callback)
                errorCallback(EpgNowViewModel.PostError(e))
            }
        }
    }

    /**
     * The function is inline and reified so T reaches evaluateAsync. loggedExpression lets callers
     * keep the Mira token out of the logged text while still evaluating the full expression.
     */
    private suspend inline fun <reified T> evaluateBlockingExpression(
        jsBridge: JsBridge,
        expression: String,
        loggedExpression: String = expression
    ): T {
        Timber.c("Evaluate expression $loggedExpression")
        // await suspends until the JS evaluation finishes and rethrows its exception if it failed,
        // so getCompleted is only reached after a successful completion.
        val deferred = JsValue(jsBridge, expression).evaluateAsync<T>()
        deferred.await()
        return deferred.getCompleted()
    }

    /**
     * Nulls are dropped and each remaining value is JSON-quoted and joined with commas, so
     * args("a", null, "b") gives "a","b" and args(null) gives an empty string.
     */
    private fun args(vararg args: String?) = args.filterNotNull().run { joinToString(",") { JSONObject.quote(it) } }

    /**
     * runBlocking blocks the calling thread; the result is true once the SDK has defined the
     * eveCore global.
     */
    private fun isJsInitialized(): Boolean = runBlocking {
        evaluateBlockingExpression<Boolean>(jsBridge, "globalThis.eveCore === undefined").not()
    }

    /**
     * Parse error and propagate it if possible.
     */
    private fun mapException(e: Exception, callback: ((CallResult) -> Unit)?) {
        // A JsException carries the SDK error as JSON in jsonValue, which is parsed into
        // DefaultException to give CallResult its code and message; any other exception gives a
        // bare failure.
        if (e is JsException) {
            val error = mapper.readValue(e.jsonValue, object : TypeReference<DefaultException>() {})
            callback?.invoke(CallResult(false, error?.code, error.message))
        } else {
            callback?.invoke(CallResult(false))
        }
    }
}
