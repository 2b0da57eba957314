package app.billing

import app.billing2.SubscriptionConfig
import app.coroutines.DispatcherProvider
import de.ixviren.domain.subscription.OtherIAPClientError
import app.logging.Logger
import de.ixviren.logger.defaultDelegate
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener
import subscription.GoogleIapClientException
import subscription.IapOperation
import subscription.SubscriptionErrorHandler
import subscription.SubscriptionErrorMetadata
import subscription.toSubscriptionException

/**
 * Holds one billing client and connects it only when a caller needs it. Callers wait in a queue
 * until onBillingSetupFinished settles the outcome, and the connection can be ended on a timer
 * through updateKeepAlive(false).
 */
class BillingClientManager(
    private val purchasesUpdatedListener: PurchasesUpdatedListener,
    private val billingClientFactory: BillingClientProvider,
    private val reporter: SubscriptionErrorHandler,
    subscriptionConfig: SubscriptionConfig,
    dispatchers: DispatcherProvider,
) {
    /**
     * Delay that a disconnect scheduled by updateKeepAlive(false) waits before it runs.
     */
    private val keepAliveTimeout: Duration = subscriptionConfig.keepClientAliveDuration
    /**
     * Number of startConnection(true) attempts ConnectionListener makes before it fails the queued
     * callers. With 3, three failing setup results retry, and the fourth informs the error
     * callbacks with retries 3.
     */
    private val maxRetries: Int = subscriptionConfig.clientConnectionRetries
    private val connectionListener = ConnectionListener()
    private val logger: Logger by defaultDelegate()
    /**
     * Mutable because startConnection swaps in a new client when the state is CLOSED, so every
     * read sees whichever instance is current.
     */
    private var billingClient = billingClientFactory.createBillingClient(purchasesUpdatedListener)
    /**
     * Copy-on-write lists let executeWhenReady add entries while a listener coroutine iterates
     * them, because forEach walks a snapshot.
     */
    private val onClientReadyCallbacks =
        CopyOnWriteArrayList<(com.android.billingclient.api.a) -> Unit>()
    private val onConnectionErrorCallbacks =
        CopyOnWriteArrayList<(OtherIAPClientError) -> Unit>()
    /**
     * Public counters, also attached to the metadata of every reported error.
     */
    val billingState = BillingStats()
    /**
     * Holds at most one pending disconnect, since every updateKeepAlive call cancels the previous
     * job before replacing or clearing it.
     */
    private var disconnectJob: Job? = null
    private val exceptionHandler = ErrorHandler()
    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings, and uncaught
     * exceptions go to exceptionHandler for reporting.
     */
    private val mainScope = CoroutineScope(dispatchers.ioDispatcher() + SupervisorJob() + exceptionHandler)
    private val backgroundScope = CoroutineScope(dispatchers.mainDispatcher() + SupervisorJob() + exceptionHandler)

    /**
     * The getter is synchronized on the manager instance, so concurrent reads from the scopes and
     * callers are serialized.
     */
    @get:Synchronized
    val connectionState: ConnectionState
        get() =
            ConnectionState.fromCode(billingClient.b())

    /**
     * True when c() returns true; otherwise true only for the CONNECTING or CONNECTED states. The
     * delayed disconnect uses it to decide whether a() needs calling.
     */
    private fun isClientReadyOrConnecting(): Boolean {
        val state = connectionState
        return when {
            billingClient.c() -> true

            else -> {
                state == ConnectionState.CONNECTING || state == ConnectionState.CONNECTED
            }
        }
    }

    /**
     * The state is read inside the launched coroutine, so the branch depends on the state when it
     * runs, not when it was called. Only DISCONNECTED and CLOSED call h(connectionListener).
     */
    private fun startConnection(isRetry: Boolean) {
        mainScope.launch {
            val connectionState = connectionState
            logger.w { "received startConnection() call for $connectionState" }
            when (connectionState) {
                ConnectionState.CONNECTING -> {
                    logger.w { "Billing client is connecting, callbacks will be invoked on onBillingSetupFinished" }
                }

                ConnectionState.CONNECTED -> {
                    logger.w { "Something went wrong, received start connection call when status is CONNECTED!!!" }
                }

                ConnectionState.DISCONNECTED -> {
                    billingState.incrementConnectionRequests(isRetry)
                    billingClient.h(connectionListener)
                }

                // A CLOSED client is not restarted here. A new one is built with the same
                // purchases listener and counted as a new instance.
                ConnectionState.CLOSED -> {
                    logger.w { "connection is closed ($connectionState), building a new client, and starting connection" }
                    billingState.incrementInstancesCreated()
                    billingState.incrementConnectionRequests(isRetry)
                    billingClient = billingClientFactory.createBillingClient(purchasesUpdatedListener)
                    billingClient.h(connectionListener)
                }

                // Nothing is started, so queued callbacks wait for a later setup result.
                ConnectionState.UNKNOWN -> {}
            }
        }
    }

    /**
     * Cancels any pending disconnect first. If c() is true, it runs onClientReady synchronously on
     * the caller's thread and never uses onConnectionError. Otherwise it queues both callbacks and
     * starts a connection, and the listener later runs one of the two lists and clears both.
     */
    fun executeWhenReady(
        onClientReady: (com.android.billingclient.api.a) -> Unit,
        onConnectionError: (OtherIAPClientError) -> Unit,
    ) {
        logger.w { "Received execute call" }
        billingState.incrementInvocations()
        // Prevents a timed disconnect from ending the client this caller is about to use.
        updateKeepAlive(true) // cancel any pending disconnection request

        if (billingClient.c()) {
            logger.w { "Client is already ready, executing action" }
            billingState.incrementClientImmediatelyReady()
            onClientReady(billingClient)
        } else {
            logger.w { "Client is not ready, starting a new connection" }
            onClientReadyCallbacks.add(onClientReady)
            onConnectionErrorCallbacks.add(onConnectionError)
            startConnection(false)
        }
    }

    /**
     * True clears the pending disconnect. False replaces it with a delayed one. For example, false
     * then true within keepAliveTimeout leaves the connection open.
     */
    fun updateKeepAlive(keepAlive: Boolean) {
        logger.w { "Client keep alive request received with value: $keepAlive" }
        when {
            keepAlive -> {
                logger.w { "Client keep alive request received, cancelling any pending disconnection (${disconnectJob?.isActive})" }
                disconnectJob?.cancel()
                disconnectJob = null
            }

            else -> {
                logger.w { "Client disconnection will be scheduled after $keepAliveTimeout for client state: $connectionState" }
                disconnectJob?.cancel()
                disconnectJob =
                    mainScope.launch {
                        delay(keepAliveTimeout)
                        // The state is re-read after the delay because the client may have closed
                        // or been replaced in the meantime.
                        if (!isClientReadyOrConnecting()) {
                            logger.w { "Client is not ready or already closed, no need to disconnect" }
                            return@launch
                        }
                        logger.w { "Requesting client shutdown" }
                        billingState.incrementScheduledDisconnects()
                        // a() is called on the instance current at this moment, which may differ
                        // from the one current when the job was scheduled.
                        billingClient.a()
                        logger.w { "Client state after end connection: $connectionState" }
                    }
            }
        }
    }

    /**
     * One instance serves every client the manager builds, so retryCount carries across client
     * replacements. It resets only after a success or a final failure.
     */
    inner class ConnectionListener : BillingClientStateListener {
        private val retryCount = AtomicInteger(0)

        private fun clearCallbacks() {
            onClientReadyCallbacks.clear()
            onConnectionErrorCallbacks.clear()
        }

        private fun buildConnectionError(
            retries: Int,
            code: BillingResponseCode,
        ): OtherIAPClientError {
            val errorMetadata =
                SubscriptionErrorMetadata()
                    .withErrorInvocationSource(BillingEvent.CONNECTION_ERROR)
                    .withConnectionMetrics(billingState)
                    .withConnectionState(connectionState)

            val errorMessage = "Connection Handler failed to connect to Google Billing Client with response $code after $retries retries"
            val exception =
                GoogleIapClientException(
                    response = code,
                    operation = IapOperation.UNSPECIFIED,
                    faultMessage = errorMessage,
                ).toSubscriptionException(errorMetadata)

            return OtherIAPClientError(exception)
        }

        /**
         * Branches are checked in order: c() true, then CONNECTING, then retries left, then final
         * failure.
         */
        override fun onBillingSetupFinished(billingResult: com.android.billingclient.api.d) {
            val responseCode = BillingResponseCode.fromCode(billingResult.c())

            logger.w { "Received onBillingSetupFinished callback with response $responseCode, client ready (${billingClient.c()})" }
            when {
                // Success is handled in backgroundScope. Every queued ready callback receives the
                // current billingClient, then both lists are cleared.
                billingClient.c() -> {
                    backgroundScope.launch {
                        billingState.incrementSuccessfulConnections()
                        logger.w { "Connected successfully. Invoking ${onClientReadyCallbacks.size} success callbacks with billing client" }
                        retryCount.set(0) // reset retry counter
                        onClientReadyCallbacks.forEach {
                            it(billingClient)
                        }
                        clearCallbacks()
                    }
                }

                // Neither retries nor runs callbacks, so queued callers keep waiting for the next
                // setup result.
                connectionState == ConnectionState.CONNECTING -> {
                    logger.w { "No action required on onBillingSetupFinished since billing client is connecting" }
                }

                // Retries without touching the queues. The same callers are served by whichever
                // later result succeeds or fails finally.
                retryCount.get() < maxRetries -> {
                    val attemptNumber = retryCount.incrementAndGet()
                    logger.w { "Running attempt $attemptNumber to reconnect" }
                    startConnection(true)
                }

                else -> {
                    // Each error callback gets its own error built from the same retry count and
                    // response code, and the counter resets for the next round.
                    backgroundScope.launch {
                        billingState.incrementFailedConnections()
                        val retries = retryCount.getAndSet(0) // reset retry counter
                        logger.w {
                            "Tried to reconnect $retries times, but failed! Informing ${onConnectionErrorCallbacks.size} error callbacks about failure $responseCode"
                        }
                        onConnectionErrorCallbacks.forEach {
                            it(buildConnectionError(retries, responseCode))
                        }
                        clearCallbacks()
                    }
                }
            }
        }

        /**
         * Only counts the disconnect. No reconnect starts here; the next executeWhenReady call
         * starts one.
         */
        override fun onBillingServiceDisconnected() {
            billingState.incrementDisconnects()
            logger.w { "Billing client disconnected" }
        }
    }

    /**
     * Wraps any uncaught throwable from either scope as a GoogleIapClientException with
     * BillingResponseCode.Error. It reports the error with the current state and counters. Queued
     * callbacks are not invoked from here.
     */
    private inner class ErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            val connectionState = connectionState
            val errorMessage = "Error in CoroutineExceptionHandler while execution billing client connection ($connectionState)"
            logger.w { errorMessage }
            val iapError =
                GoogleIapClientException(
                    response = BillingResponseCode.Error,
                    operation = IapOperation.UNSPECIFIED,
                    faultMessage = errorMessage,
                    cause = exception,
                )
            val errorMetadata =
                SubscriptionErrorMetadata()
                    .withConnectionMetrics(billingState)
                    .withConnectionState(connectionState)
            reporter.report(
                iapError.toSubscriptionException(errorMetadata),
            )
        }
    }

    /**
     * Builds a manager bound to the given purchases listener, which it passes to every client it
     * creates.
     */
    interface BillingClientManagerFactory {
        fun create(listener: PurchasesUpdatedListener): BillingClientManager
    }
}
