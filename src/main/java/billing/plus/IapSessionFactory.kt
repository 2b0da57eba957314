/*
 * Runs one store purchase per session object. It checks that the store screen appears, then turns
 * the store's first reply into a final PurchaseResult. createPurchaseClient numbers each session
 * and wraps the caller's four callbacks in an IapSession. startPurchase calls onPurchase, watches
 * the activity's lifecycle with a three-second timeout, and launches a job that handles the first
 * BillingFlowEvent. Every outcome ends in dispatchEvent, which reports to onEvent and to the
 * events flow. After a non-processing event it cancels both jobs, so any later event is dropped.
 */
package billing.plus

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.billing2.PurchaseResult
import app.billing2.Store
import app.billing2.SubscriptionResult
import app.billing2.ValidatedOrder
import app.billing3.BillingFlowEvent
import app.billing3.Purchase
import app.billing3.resumeSafely
import app.billing3.statusName
import app.billing3.userTypeName
import app.session2.UserManager
import subscription.PurchaseSessionException
import subscription.SubscriptionErrorHandler
import de.ixviren.domain.subscription.IAPClientItemAlreadyOwnedError
import de.ixviren.domain.subscription.IAPClientPurchaseLaunchError
import de.ixviren.domain.subscription.SubscriptionError
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first

/**
 * Creates sessions that share this factory's scope, main dispatcher, user manager and error
 * reporter.
 */
internal class IapSessionFactory(
    private val iapProvider: Store,
    private val userSessionManager: UserManager,
    private val reporter: SubscriptionErrorHandler,
    private val coroutineScope: CoroutineScope,
    private val mainImmediateDispatcher: CoroutineDispatcher,
) : PurchaseClientFactory {

    private companion object {
        /**
         * This is the time limit awaitPurchaseScreen gives the activity to leave RESUMED before
         * the session ends with a launch error.
         */
        val timeout = 3.toDuration(DurationUnit.SECONDS)
    }

    /**
     * Uses a prefix increment, so the first session is numbered 1.
     */
    private var sessionCounter = 0
    override fun createPurchaseClient(
        onEvent: (PurchaseResult) -> Unit,
        onPurchase: suspend () -> SubscriptionResult<Flow<BillingFlowEvent>>,
        onValidatePending: suspend () -> SubscriptionResult<Any>,
        onVerify: suspend (Purchase) -> SubscriptionResult<Unit>,
    ): PurchaseEventSource {
        // For example, the third call with a Google store gives the id "google:session(3)".
        val sessionNumber = ++sessionCounter
        // The when lists each Store subtype, so each store gets its own label in the session id.
        val storeName = when (iapProvider) {
            is Store.Google -> "google"
            is Store.Amazon -> "amazon"
            is Store.Web -> "web"
            is Store.Noop -> "noop"
        }
        return IapSession(
            onEvent = onEvent,
            onPurchase = onPurchase,
            onValidatePending = onValidatePending,
            onVerify = onVerify,
            sessionId =
            "$storeName:session($sessionNumber)"
        )
    }

    /**
     * Sessions are inner classes, so they use the factory's scope, reporter and user manager
     * directly.
     */
    private inner class IapSession(
        private val sessionId: String,
        private val onEvent: (PurchaseResult) -> Unit,
        private val onPurchase: suspend () -> SubscriptionResult<Flow<BillingFlowEvent>>,
        private val onValidatePending: suspend () -> SubscriptionResult<Any>,
        private val onVerify: suspend (Purchase) -> SubscriptionResult<Unit>,
    ) : PurchaseEventSource {

        private val logger = reporter.createLogger("[$sessionId]")
        /**
         * A null value here also means the session is not running: isCollectionCancelled treats
         * null as cancelled, so events are ignored until startPurchase assigns this job.
         */
        private var collectJob: Job? = null
        private var awaitJob: Job? = null

        /**
         * With no replay, only subscribers collecting at emit time see an event. The buffer of two
         * lets emit go on without waiting for up to two values behind a slow subscriber.
         */
        private val eventsFlow = MutableSharedFlow<PurchaseResult>(
            replay = 0,
            extraBufferCapacity = 2,
        )

        init {
            logger.log { "Session created successfully" }
        }

        override val events: Flow<PurchaseResult> = eventsFlow.asSharedFlow()

        override suspend fun startPurchase(activity: Activity) {
            val purchaseResult = onPurchase()
            // The lifecycle wait starts only when onPurchase reported success, because a failure
            // never opens a store screen.
            if (purchaseResult.isSuccess) {
                awaitPurchaseScreen(activity)
            }
            // This job is assigned only after onPurchase has returned, so an event dispatched
            // before this point would be ignored.
            collectJob = coroutineScope.launch {
                when (purchaseResult) {
                    is SubscriptionResult.Success -> {
                        logger.log { "Client notified success, awaiting next result from provider" }
                        // first suspends until the store flow yields one value. Only that value is
                        // handled, and first throws if the flow ends without emitting.
                        when (val result = purchaseResult.value.first()) {
                            is BillingFlowEvent.Purchased -> {
                                logger.log { "Received client purchase result. Starting result check and handling" }
                                handlePurchase(result.purchase)
                            }

                            is BillingFlowEvent.Resumed -> {
                                logger.log { "Received client purchase result. Starting result check and handling" }
                                handleAppResumed()
                            }

                            is BillingFlowEvent.Dismissed -> {
                                logger.log { "Received client purchase result. Starting result check and handling" }
                                dispatchEvent(PurchaseResult.Dismissed)
                            }

                            is BillingFlowEvent.Error -> {
                                logger.log { "Received client purchase result. Starting result check and handling" }
                                recoverFromSubscriptionError(result.error)
                            }
                        }
                    }

                    is SubscriptionResult.Failure -> {
                        // A failure from onPurchase goes straight into recovery, with no lifecycle
                        // wait.
                        logger.log { "Client notified an instant error when launched, starting self recovery if possible" }
                        recoverFromSubscriptionError(purchaseResult.error)
                    }
                }
            }
        }

        override fun toString(): String {
            return sessionId
        }

        /**
         * Only the already-owned error is retried, by validating the pending purchase. Any other
         * error finishes the session at once.
         */
        private suspend fun recoverFromSubscriptionError(error: SubscriptionError) {
            logger.log { "IAP client notified that a subscription error occurred" }
            when (error) {
                is IAPClientItemAlreadyOwnedError -> {
                    logger.log { "Encountered unverified purchase, attempting to recover and validate in background before finishing with error" }
                    logger.log { "Informing apps that a processing started and requesting pending purchase purchase validation" }
                    // Processing is sent before the validation call, so listeners see progress
                    // while onValidatePending runs.
                    dispatchEvent(PurchaseResult.Processing)
                    val validatedOrder = onValidatePending()
                    logger.log { "Received validation response" }
                    // The order id is null when validation failed or returned something other than
                    // a ValidatedOrder. Either case falls back to the original error.
                    val orderId = (validatedOrder.valueOrNull as? ValidatedOrder)?.orderId
                    if (orderId != null) {
                        logger.log { "Successfully verified unacknowledged purchase $orderId during flow start with user ${getUserStatusLabel()}" }
                        finishForOrder(orderId)
                    } else {
                        finishWithError(error, "Recovery of unverified purchase failed, finishing with original error")
                    }
                }

                else -> finishWithError(error, "Not an error that can be recovered from this session")
            }
        }

        /**
         * Sends Processing, verifies the purchase, then ends with the purchase's order id on
         * success or with the verification error on failure.
         */
        private suspend fun handlePurchase(purchase: Purchase) {
            logger.log { "User successfully purchased, starting purchase verification flow" }
            dispatchEvent(PurchaseResult.Processing)
            val verificationResult = onVerify(purchase)
            logger.log { "Verification flow finished" }
            when (verificationResult) {
                is SubscriptionResult.Success -> finishForOrder(purchase.orderId)
                is SubscriptionResult.Failure -> finishWithError(
                    verificationResult.error,
                    "Oops, Es liegt nicht an dir. Es liegt an uns :("
                )
            }
        }

        /**
         * The Resumed event alone does not say whether the user bought anything, so the user state
         * is fetched and the trial flag decides the outcome.
         */
        private suspend fun handleAppResumed() {
            logger.log { "Web client informed that user returned in the app, performing a lightweight check of user status" }
            userSessionManager.fetchState()
            if (userSessionManager.hasFreeTrial()) {
                logger.log { "It looks like user successfully subscribed via Web outside of the app" }
                dispatchEvent(PurchaseResult.PurchasedExternally)
            } else {
                dispatchEvent(PurchaseResult.Dismissed)
            }
        }

        /**
         * onEvent runs before the flow emits. After a terminal event both jobs are cancelled and
         * set to null, which makes every later call take the ignore branch, such as a timeout
         * arriving after Success.
         */
        private suspend fun dispatchEvent(event: PurchaseResult) {
            if (!isCollectionCancelled()) {
                logger.log { "Dispatching event ${event.statusName()}" }
                onEvent(event)
                eventsFlow.emit(event)
                if (event.isNotProcessing) {
                    logger.log { "Session disposed due to terminal event ${event.statusName()}" }
                    // This usually runs inside collectJob itself, so the job marks itself
                    // cancelled. Its next suspension point would throw CancellationException.
                    collectJob?.cancel()
                    collectJob = null
                    awaitJob?.cancel()
                    awaitJob = null
                }
            } else {
                logger.log { "Ignoring event ${event.statusName()} because session is already disposed" }
            }
        }

        suspend fun finishForOrder(orderId: String) {
            logger.log { "This session is finishing for order $orderId successfully with user ${getUserStatusLabel()}" }
            // isProvisionalPurchase takes the trial flag as it stands when the session finishes.
            dispatchEvent(PurchaseResult.Success(orderId = orderId, isProvisionalPurchase = checkUserSubscribed()))
        }

        private suspend fun finishWithError(error: SubscriptionError, message: String?) {
            // A null message falls back to the generic log text.
            logger.log { message ?: "This session is finishing with an error" }
            dispatchEvent(PurchaseResult.ErrorResult(error))
        }

        /**
         * This is true both before startPurchase assigns collectJob and after dispatchEvent clears
         * it.
         */
        private fun isCollectionCancelled() = collectJob == null || collectJob?.isCancelled == true

        private fun awaitPurchaseScreen(activity: Activity) {
            logger.log {
                "Starting await for ${activity.localClassName} to go in background"
            }
            // An activity that is not a LifecycleOwner cannot be watched, so there is no wait and
            // no timeout error.
            val localValue = activity as? LifecycleOwner ?: return
            awaitJob = coroutineScope.launch(mainImmediateDispatcher) {
                // This gives Unit when the observer resumes the continuation, or null when the
                // timeout passes first.
                val result: Unit? = withTimeoutOrNull(timeout) {
                    suspendCancellableCoroutine { continuation: CancellableContinuation<Unit> ->

                        val lifecycleObserver = object : LifecycleEventObserver {
                            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                val state = localValue.lifecycle.currentState
                                // Any state below RESUMED counts, such as STARTED after onPause
                                // when the store screen covers the activity.
                                if (!state.isAtLeast(Lifecycle.State.RESUMED)) {
                                    logger.log { "Expected non resume state of ${activity.localClassName} reached: ${state.toString()}" }
                                    localValue.lifecycle.removeObserver(this)
                                    // The observer removes itself before resuming, so a later
                                    // lifecycle event does not resume the continuation again.
                                    continuation.resumeSafely(Unit)
                                }
                            }
                        }
                        localValue.lifecycle.addObserver(lifecycleObserver)
                        // The cancellation handler can run on any thread, so observer removal is
                        // posted to the main dispatcher, where Lifecycle expects observer changes.
                        continuation.invokeOnCancellation {
                            coroutineScope.launch(mainImmediateDispatcher) {
                                localValue.lifecycle.removeObserver(lifecycleObserver)
                            }
                        }
                    }
                }
                // On success the job only logs. The final result still comes from collectJob.
                if (result != null) {
                    logger.log { "${activity.localClassName} went background, purchase screen was likely shown successfully" }
                } else {
                    // The timeout error goes through finishWithError, so it is ignored if
                    // collectJob has already dispatched a terminal event.
                    val error = IAPClientPurchaseLaunchError(
                        PurchaseSessionException("Purchase screen was not launched within $timeout")
                    )
                    finishWithError(
                        error,
                        "Purchase screen launch await timed out"
                    )
                }
            }
        }

        /**
         * Gives the user type label that the success log lines use.
         */
        private fun getUserStatusLabel() = userSessionManager.userTypeName()

        /**
         * Also decides isProvisionalPurchase in finishForOrder.
         */
        private fun checkUserSubscribed() = userSessionManager.hasFreeTrial()
    }
}
