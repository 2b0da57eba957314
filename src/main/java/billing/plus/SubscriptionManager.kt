/*
 * Coordinates subscription purchases between a billing client (PurchaseService), a PurchaseSource
 * for server-side user and product data, and the user session. Public SubscriptionService calls
 * run their checks in a fixed order: an already active session, then the user state from the data
 * source, then plus status. Only after these pass does a call build a purchase session through
 * PurchaseClientFactory, whose callbacks route back into interactWithClient,
 * validatePendingPurchasesInternal and verifyPurchase. Every client call goes through
 * interactWithClient, which latches the first "unsupported" error and returns it for all later
 * calls. Shared state (package, session, verified order id, latched error) lives in atomicDelegate
 * properties and is attached to every reported error.
 */
package billing.plus

import android.app.Activity
import app.billing2.AlreadyPlus
import app.billing2.AlreadyPurchased
import app.billing2.AvailablePurchasePackage
import app.billing2.LaunchResult
import app.billing2.MultiPlanProduct
import app.billing2.NotLoggedIn
import app.billing2.NothingToValidate
import app.billing2.ProductNotAvailable
import app.billing2.Purchasable
import app.billing2.PurchaseResult
import app.billing2.PurchaseResult2
import app.billing2.PurchaseStateProvider
import app.billing2.Store
import app.billing2.SubscriptionConfig
import app.billing2.SubscriptionResult
import app.billing2.SubscriptionService
import app.billing2.UserNotLoggedIn
import app.billing2.ValidatedOrder
import app.billing3.ClientLifecycle
import app.billing3.IAPPurchase as Purchase2
import app.billing3.PurchaseHandler
import app.billing3.PurchaseService
import app.billing3.failure
import app.billing3.success
import app.billing3.userTypeName
import app.coroutines.CoroutineLauncher
import app.coroutines.atomicDelegate
import app.session2.UserManager
import de.ixviren.domain.subscription.SubscriptionError
import de.ixviren.domain.subscription.UnavailablePurchasePackage
import de.ixviren.domain.subscription.UnavailablePurchasePackage.Reason.ALREADY_PLUS
import de.ixviren.domain.subscription.UnavailablePurchasePackage.Reason.SUBSCRIPTION_NOT_SUPPORTED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.emptyFlow
import subscription.ManagerData
import subscription.PurchaseEventListener
import subscription.SubscriptionErrorHandler
import subscription.SubscriptionErrorMetadata
import subscription.SuccessfulPurchaseException
import subscription.attachMetadata
import subscription.getSubscriptionException
import subscription.isUnsupportedError
import java.util.concurrent.atomic.AtomicInteger

/**
 * Receives an external ioScope; it is wrapped in a CoroutineLauncher and never used directly.
 */
internal class SubscriptionManager(
    private val userSessionManager: UserManager,
    private val client: PurchaseService,
    private val dataSource: PurchaseSource,
    private val reporter: SubscriptionErrorHandler,
    private val tracker: PurchaseEventListener,
    private val config: SubscriptionConfig,
    private val purchaseSessionBuilder: PurchaseClientFactory,
    ioScope: CoroutineScope
) : SubscriptionService {
    /**
     * Runs the session observation job and the async verification and polling blocks; each async
     * block is awaited at once, so the caller stays suspended until it finishes.
     */
    private val scope = CoroutineLauncher(ioScope)
    private val logger = reporter.createLogger(subTag = MODULE_NAME)

    /**
     * Holds the last package built by fetchPackages, whether available or unavailable;
     * launchPurchase compares against it and createEventRecorder includes it.
     */
    private var activePackage by atomicDelegate<PurchaseStateProvider?>()
    /**
     * Set after a backend verification succeeds and compared in acknowledgeOrder; it is cleared
     * only once polling sees the user as plus.
     */
    private var lastSuccessPurchaseOrderId by atomicDelegate<String?>()
    /**
     * Non-null while a purchase session is running, so new purchase requests forward its events
     * instead of opening a second session; cleared when a session event reports it is no longer
     * processing.
     */
    private var activeSession by atomicDelegate<PurchaseEventSource?>()

    /**
     * Once set, every interactWithClient call returns this error without touching the client;
     * nothing in this class resets it.
     */
    private var unsupportedResponse by atomicDelegate<SubscriptionError?>()
    /**
     * Purchasables whose token fetch succeeded in the last checkPurchasedExternally call;
     * startPurchaseForUser looks entries up by product id.
     */
    private val pendingPurchases = mutableSetOf<Purchasable>()
    /**
     * Counts client calls short-circuited by the latched unsupported error; the value is reported
     * in error metadata.
     */
    private val skippedInteractions = AtomicInteger()
    /**
     * Session-observation coroutine, cancelled by interactWithClient when the client reports that
     * subscriptions are unsupported.
     */
    private var job: Job? = null

    init {
        logger.log {
            "Instance created with iap provider ${getRequestedProvider()} and user ${userId}"
        }

        // Session updates are only observed for lifecycle-aware clients
        val sessionUpdates = if (client is ClientLifecycle) {
            userSessionManager.observeUpdates()
        } else {
            emptyFlow()
        }

        // The job is stored so it can be cancelled later; for clients that are not ClientLifecycle
        // it observes an empty flow.
        job = scope.launch {
            sessionUpdates.observeSessionUpdates()
        }
    }

    /**
     * Restores a pending purchase from the client and verifies it. With captureError true
     * (restorePurchases), verification and client errors are reported; sessions pass false and
     * rely on their own event handling. Ineligible users and an absent pending purchase both count
     * as success(NothingToValidate), not as failure.
     */
    @Suppress("CyclomaticComplexMethod")
    private suspend fun validatePendingPurchasesInternal(
        captureError: Boolean
    ): SubscriptionResult<Any> {
        logger.log { "Received request to validate pending purchases" }

        // Ineligible means the session manager is not initialized or the user is already plus; in
        // both cases the client is never queried.
        if (!isEligibleToValidate) {
            logger.log { "Current $userId not eligible to validate, ignoring request" }
            return success(NothingToValidate)
        }

        // If the unsupported error is latched, this returns it as a failure without calling
        // billingRestoreFetch.
        val sourcePurchase =
            interactWithClient(captureError) {
                billingRestoreFetch()
            }

        val pendingPurchase =
            when (sourcePurchase) {
                is SubscriptionResult.SubscriptionFailure -> {
                    return failure(sourcePurchase.error)
                }

                is SubscriptionResult.SubscriptionSuccess -> {
                    // A successful fetch with a null value means the client has no pending
                    // purchase.
                    sourcePurchase.value ?: return success(NothingToValidate)
                }
            }

        // verifyPurchase can return success without a backend call: when the config skips
        // verification, when the user is ineligible, or when another verification is in progress.
        val result = verifyPurchase(pendingPurchase)

        return if (result is SubscriptionResult.SubscriptionSuccess) {
            // isPlus is read after verifyPurchase, which on a real verification success has
            // already run acknowledgeOrder polling, so the order carries the status after polling.
            success(ValidatedOrder(pendingPurchase.orderId, isPlus))
        } else {
            // The cast cannot fail because the result has only the two variants matched above.
            val error = (result as SubscriptionResult.SubscriptionFailure).error
            if (captureError) {
                reportSubscriptionError(
                    error,
                    "Error while verifying pending purchase ${pendingPurchase.orderId} for user ${userId}"
                )
            }
            failure(error)
        }
    }

    /**
     * Checked twice per validation: once before fetching and again inside verifyPurchase, since
     * status may change in between.
     */
    private val isEligibleToValidate: Boolean
        get() = userSessionManager.isInitialized() && !isPlus

    @Suppress("ForbiddenComment")
    private suspend fun verifyPurchase(purchase: Purchase2): SubscriptionResult<Unit> {
        // When the config function returns true, verification is skipped entirely and treated as
        // success.
        return if (config.app.invoke()) {
            logger.log { "Skipping verification as requested from the app config" }
            success(Unit)
        } else {
            logger.log {
                "Starting verification process, checking user status again ${userId} to avoid double subscriptions"
            }

            // Re-checks eligibility just before verifying to avoid double subscriptions; an
            // ineligible user is reported but still gets success(Unit).
            if (!isEligibleToValidate) {
                reportError("Skipping verification of ${purchase.orderId} because user is $userId")
                success(Unit)
            } else {
                // A non-null stored purchase means another verification is ongoing; this one is
                // skipped so the same user is not verified twice at once.
                val pendingPurchaseData = dataSource.getPurchase()

                if (pendingPurchaseData != null) {
                    reportError(
                        "Skipping verification of ${purchase.orderId} because another verification" +
                                " is ongoing for ${pendingPurchaseData.orderId}"
                    )
                    success(Unit)
                } else {
                    logger.log {
                        "Executing verifying purchase ${purchase.orderId} for user $userId" +
                                " (session: $activeSession)"
                    }

                    // Runs the backend call in the manager's scope rather than the caller's
                    // coroutine, and the caller still suspends until the call completes.
                    val scopedResult = scope.async {
                        dataSource.verifyPurchase(purchase)
                    }.await()

                    if (scopedResult is SubscriptionResult.SubscriptionSuccess) {
                        logger.log { "Verification success" }

                        (client as? PurchaseHandler)?.let {
                            logger.log {
                                "Current provider expects purchase confirmation, informing success now"
                            }
                            it.handlePurchase(purchase)
                        }

                        logger.log {
                            "Starting user plus status await / polling after successful " +
                                    "purchase verification"
                        }
                        // Stored before acknowledgeOrder so its order-id comparison matches;
                        // polling clears the value once the user is plus.
                        lastSuccessPurchaseOrderId = purchase.orderId
                        acknowledgeOrder(purchase.orderId)

                        // A successful verification is reported through reportException, with a
                        // snapshot of the manager state as metadata.
                        reporter.reportException(
                            SuccessfulPurchaseException(
                                "Successful verification of purchase ${purchase.orderId} " +
                                        "for user ${userId}"
                            ).attachMetadata(error = createEventRecorder())
                        )
                    }

                    // A failed verification result is returned unchanged; reporting is left to the
                    // caller.
                    scopedResult
                }
            }
        }
    }

    private fun reportError(message: String, cause: SubscriptionError? = null) {
        reporter.reportError(message, cause)
    }

    /**
     * Attaches a state snapshot to the error, tells the tracker, then reports the underlying
     * SubscriptionException if there is one; otherwise it reports the SubscriptionError itself
     * with a note that the cause is missing.
     */
    private fun reportSubscriptionError(error: SubscriptionError, message: String) {
        logger.log { message }

        error.attachMetadata(createEventRecorder(message))
        tracker.onSubscriptionError(error)

        val nativeError = error.getSubscriptionException()

        if (nativeError != null) {
            reporter.reportException(nativeError)
        } else {
            reporter.reportError(
                "Found a SubscriptionError without SubscriptionException as cause",
                error
            )
        }
    }

    /**
     * Snapshots the current manager state for error metadata; hasError is true once an unsupported
     * response has been latched.
     */
    private fun createEventRecorder(additionalMessage: String? = null) =
        SubscriptionErrorMetadata().withManagerData(
            ManagerData(
                hasError = unsupportedResponse != null,
                skippedInteractions = skippedInteractions.get(),
                activePackage = activePackage,
                activeSession = activeSession?.toString(),
                additionalMessage = additionalMessage,
            )
        )

    /**
     * Wraps each client call. Example: the first call fails with an unsupported error, so that
     * error is latched, the session job is cancelled and the error is reported whatever
     * captureError says. The next two calls skip the client, count skippedInteractions as 1 and 2,
     * and return that same failure.
     */
    private suspend fun <T : Any> interactWithClient(
        captureError: Boolean,
        block: suspend PurchaseService.() -> SubscriptionResult<T>,
    ): SubscriptionResult<T> {
        // The latched value is read once, so the check and the returned failure use the same
        // error.
        val currentResponse = unsupportedResponse
        val isUnsupported = currentResponse != null

        return if (isUnsupported) {
            val skippedCount = skippedInteractions.incrementAndGet()

            logger.log {
                "Skipped client interaction ($skippedCount) times as client already informed that " +
                        "subscriptions are not supported"
            }

            failure(currentResponse)
        } else {
            val result = client.block()

            when (result) {
                is SubscriptionResult.SubscriptionFailure -> {
                    val error = result.error

                    // Unsupported errors are always reported and latched; other errors are
                    // reported only when captureError is true and are never latched.
                    if (isUnsupportedError(error)) {
                        val message = "${getRequestedProvider()} informed that current device does not support" +
                                " subscriptions, disabling upcoming calls to the client"

                        unsupportedResponse = error

                        // Stop observing session updates
                        job?.cancel()

                        reportSubscriptionError(
                            error,
                            message
                        )
                    } else {
                        if (captureError) {
                            reportSubscriptionError(
                                error,
                                "Error while interacting with ${getRequestedProvider()} client"
                            )
                        }
                    }
                }

                else -> Unit // Success
            }

            result
        }
    }

    /**
     * Starts a session for a product id. The matching purchasable comes from pendingPurchases and
     * is null if checkPurchasedExternally did not load this id; in that case tracker calls are
     * skipped, but the purchase still proceeds.
     */
    private suspend fun startPurchaseForUser(
        activity: Activity,
        productId: String
    ): SubscriptionResult<PurchaseResult> {
        val pendingPurchase = pendingPurchases.firstOrNull {
            it.id == productId
        }

        pendingPurchase?.let {
            tracker.onPurchaseStarted(it)
        }

        val newSession = purchaseSessionBuilder.createPurchaseClient(
            event = { event -> onPurchaseEvent(pendingPurchase, event) },
            purchaseExecutor = {
                interactWithClient(false) { billingPurchaseLaunch(activity, productId) }
            },
            validatePendingPurchases = {
                validatePendingPurchasesInternal(false)
            },
            verifyReference = ::verifyPurchase
        )

        // Set before startPurchase, so a request that arrives during the flow forwards this
        // session's events instead of opening a new session.
        activeSession = newSession

        newSession.startPurchase(activity)

        // Returns at once with the session's event stream; the actual outcome arrives through
        // those events.
        return success(
            PurchaseResult.Launched(
                purchaseResult = newSession.events
            )
        )
    }

    /**
     * Same flow as startPurchaseForUser, but it launches billingPurchaseFlow with the full
     * package, and the tracker always gets the purchasable.
     */
    private suspend fun purchaseWithPackageForUser(
        activity: Activity,
        purchasePackage: AvailablePurchasePackage
    ): SubscriptionResult<LaunchResult> {
        tracker.onPurchaseStarted(purchasePackage.purchasable)

        val newSession = purchaseSessionBuilder.createPurchaseClient(
            event = { event -> onPurchaseFlowEvent(purchasePackage, event) },
            purchaseExecutor = {
                interactWithClient(false) { billingPurchaseFlow(activity, purchasePackage) }
            },
            validatePendingPurchases = {
                validatePendingPurchasesInternal(false)
            },
            verifyReference = ::verifyPurchase
        )

        activeSession = newSession

        newSession.startPurchase(activity)

        return success(
            LaunchResult.Launched(
                purchaseResult = newSession.events
            )
        )
    }

    /**
     * Maps session events to tracking: Success records the created order, ErrorResult is reported
     * and tracked, and other events only affect the session release below.
     */
    private fun onPurchaseFlowEvent(
        purchasePackage: AvailablePurchasePackage,
        event: PurchaseResult2
    ) {
        logger.log {
            "Received purchase event $event from session $activeSession"
        }

        when (event) {
            is PurchaseResult2.Success -> {
                tracker.onOrderCreated(
                    purchasePackage.purchasable,
                    event.orderId
                )
            }

            is PurchaseResult2.ErrorResult -> {
                reportSubscriptionError(event.error, "Purchase flow failed with error")
                tracker.onPurchaseError(purchasePackage.purchasable, event.error)
            }

            else -> Unit
        }

        // Releasing the session here lets the next purchase request create a fresh session instead
        // of forwarding these events.
        if (event.isNotProcessing()) {
            activeSession = null
        }
    }

    /**
     * Same handling as onPurchaseFlowEvent, except that tracker calls are skipped when no
     * purchasable was found for the product id.
     */
    private fun onPurchaseEvent(purchasable: Purchasable?, event: PurchaseResult2) {
        logger.log {
            "Received purchase event $event from session $activeSession"
        }

        when (event) {
            is PurchaseResult2.Success -> {
                purchasable?.let {
                    tracker.onOrderCreated(it, event.orderId)
                }
            }

            is PurchaseResult2.ErrorResult -> {
                reportSubscriptionError(event.error, "Purchase flow failed with error")

                purchasable?.let {
                    tracker.onPurchaseError(it, event.error)
                }
            }

            else -> Unit
        }

        if (event.isNotProcessing()) {
            activeSession = null
        }
    }

    /**
     * Starts a purchase using the provided [activity] and [id].
     */

    override suspend fun startPurchase(
        activity: Activity,
        id: String
    ): SubscriptionResult<PurchaseResult> {
        // The result stays null until a check decides it: an active session, a failed user fetch,
        // no user, a plus user or a missing product. Only if it is still null after all checks
        // does startPurchaseForUser launch a new flow.
        val activeSessionWaiting = this.activeSession
        var result: SubscriptionResult<PurchaseResult>? = null

        if (activeSessionWaiting != null) {
            reportError(
                "Purchase request while another purchase " +
                        "session is active, forwarding events of the active session"
            )

            result = success(
                PurchaseResult.Launched(
                    purchaseResult = activeSessionWaiting.events
                )
            )
        }

        if (result == null) {
            // If the user state cannot be fetched, the request fails instead of risking a purchase
            // for a user who may already be subscribed.
            when (val sourcePurchase = dataSource.fetchSubscriptionContent()) {
                is SubscriptionResult.SubscriptionFailure -> {
                    reportSubscriptionError(
                        sourcePurchase.error,
                        "Purchase request ignored as we couldn't validate user status. " +
                                "Forwarding error and avoiding potential double subscription"
                    )

                    result = failure(sourcePurchase.error)
                }

                is SubscriptionResult.SubscriptionSuccess -> {
                    with(sourcePurchase.value) {
                        val user = registeredUser

                        if (user == null) {
                            reportError(
                                "User not logged in, but app logic still" +
                                        " allowing to start purchase flow"
                            )

                            result = success(
                                NotLoggedIn
                            )
                        } else if (user.hasPlus) {
                            result = success(
                                AlreadyPurchased
                            )
                        } else {
                            // A null product allows the purchase. Example: plans with ids "a" and
                            // "b" and a requested id "c" give false, so the result is
                            // ProductNotAvailable.
                            val hasPurchasable = product?.plans?.any {
                                it.purchasable.id == id
                            } ?: true

                            if (!hasPurchasable) {
                                reportError(
                                    "Product with id $id not available, but app logic " +
                                            "still allowing to start purchase flow"
                                )

                                result = success(
                                    ProductNotAvailable
                                )
                            }
                        }
                    }
                }
            }
        }

        if (result == null) {
            logger.log {
                "All required checks finished successfully, forwarding purchase request to " +
                        "${getRequestedProvider()}"
            }

            result = startPurchaseForUser(activity, id)
        }

        return result
    }

    /**
     * Passes captureError true, so failures on this external path are reported.
     */
    override suspend fun restorePurchases(): SubscriptionResult<Any> {
        logger.log { "Received external request to validate pending purchases" }
        return validatePendingPurchasesInternal(true)
    }

    /**
     * Fetches the purchase package for the current user.
     */

    override suspend fun fetchPackages(): SubscriptionResult<PurchaseStateProvider> {
        // Builds a package from the product details: plus users get ALREADY_PLUS without
        // contacting the client. Otherwise the client's token fetch decides between an available
        // package and SUBSCRIPTION_NOT_SUPPORTED. Both cases return success and are stored in
        // activePackage.
        logger.log { "Received loadPurchasePackage request for user $userId" }

        val details =
            when (val productDetails = dataSource.fetchProductDetails()) {
                is SubscriptionResult.SubscriptionFailure -> {
                    reportSubscriptionError(
                        productDetails.error,
                        "Error while refreshing user state (old status: $userId), " +
                                "fatal error as we don't know whether user is eligible to " +
                                "subscribe and don't have product data"
                    )
                    return failure(productDetails.error)
                }

                is SubscriptionResult.SubscriptionSuccess -> {
                    productDetails.value
                }
            }

        val purchasable = details.purchasable
        val user = details.registeredUser

        // A null user is not treated as plus and goes on to the client fetch.
        if (user != null && user.hasPlus) {
            val packageStatus = UnavailablePurchasePackage(
                purchasable,
                ALREADY_PLUS
            )

            logger.log {
                "User already plus, returning an unavailable purchase package with " +
                        "reason ${packageStatus.reason}"
            }

            activePackage = packageStatus

            return success(packageStatus)
        }

        // Any client failure, including the latched unsupported error, leads to an unsupported
        // package rather than a failed result.
        val clientResult = interactWithClient(true) {
            billingPurchaseTokenFetch(purchasable)
        }

        val packageStatus =
            when (clientResult) {
                is SubscriptionResult.SubscriptionSuccess -> {
                    logger.log { "Client notified success, preparing available purchase package" }

                    val isPlus = userSessionManager.hasPlus()
                    val isSubscribePlus = userSessionManager.isSubscribed()

                    // A null or non-positive price becomes null. Example: 0F gives null, 4.99F is
                    // kept.
                    val purchasePrice = clientResult.value.price.takeIf { price ->
                        price != null && price > 0F
                    }

                    AvailablePurchasePackage(
                        purchasable = purchasable,
                        price = purchasePrice,
                        hasPlus = isPlus,
                        isSubscribed = isSubscribePlus
                    )
                }

                is SubscriptionResult.SubscriptionFailure -> {
                    UnavailablePurchasePackage(
                        purchasable = purchasable,
                        reason = SUBSCRIPTION_NOT_SUPPORTED
                    )
                }
            }

        activePackage = packageStatus

        return success(packageStatus)
    }

    /**
     * Starts a purchase received from [fetchPackages].
     */

    override suspend fun launchPurchase(
        activity: Activity,
        purchasePackage: AvailablePurchasePackage
    ): SubscriptionResult<LaunchResult> {
        // Same check order as startPurchase, but it uses fetchProductDetails and the package, and
        // a plus user gets AlreadyPlus wrapping an ALREADY_PLUS package.
        val activeSessionWaiting = this.activeSession
        var result: SubscriptionResult<LaunchResult>? = null

        if (activeSessionWaiting != null) {
            reportError(
                "Purchase request while another purchase session " +
                        "is active, forwarding events of the active session"
            )

            result = success(
                LaunchResult.Launched(
                    purchaseResult = activeSessionWaiting.events
                )
            )
        }

        if (result == null) {
            logger.log { "Received purchase request for user status $userId" }

            // A package that differs from the last fetched one is only reported; the purchase
            // still goes ahead with the passed package.
            if (purchasePackage != activePackage) {
                reportError(
                    "Purchase invoked with mismatch. Active: $activePackage, passed: $purchasePackage"
                )
            }

            when (val sourcePurchase = dataSource.fetchProductDetails()) {
                is SubscriptionResult.SubscriptionFailure -> {
                    reportSubscriptionError(
                        sourcePurchase.error,
                        "Purchase request ignored as we couldn't validate user status. " +
                                "Forwarding error and avoiding potential double subscription"
                    )

                    result = failure(sourcePurchase.error)
                }

                is SubscriptionResult.SubscriptionSuccess -> {
                    with(sourcePurchase.value) {
                        val user = registeredUser

                        if (user == null) {
                            reportError(
                                "User not logged in, but app logic still " +
                                        "allowing to start purchase flow"
                            )

                            result = success(
                                UserNotLoggedIn
                            )
                        } else if (isPlus) {
                            val packageStatus = UnavailablePurchasePackage(
                                purchasable,
                                ALREADY_PLUS
                            )

                            reportError(
                                "User already PLUS! Protecting against double " +
                                        "subscription and informing app to handle an already plus state"
                            )

                            result = success(
                                AlreadyPlus(packageStatus)
                            )
                        }
                    }
                }
            }
        }

        // Reached only when no check produced a result.
        if (result == null) {
            logger.log {
                "All required checks finished successfully, forwarding purchase request to " +
                        "${getRequestedProvider()}"
            }

            result = purchaseWithPackageForUser(activity, purchasePackage)
        }

        return result
    }

    /**
     * Loads the product plans and keeps only those whose client token fetch succeeds, recording
     * their purchasables for startPurchase. Example: with three plans and a failing second fetch,
     * the returned copy has two plans, and pendingPurchases holds those two purchasables.
     */
    override suspend fun checkPurchasedExternally(): SubscriptionResult<MultiPlanProduct?> {
        logger.log { "Received loadMultiPlanPurchasePackage request for user $userId" }
        // Cleared first, so ids from an earlier product do not remain when the fetch fails or
        // returns no product.
        pendingPurchases.clear()

        val user =
            when (val userDetails = dataSource.fetchSubscriptionContent()) {
                is SubscriptionResult.SubscriptionFailure -> {
                    reportSubscriptionError(
                        userDetails.error,
                        "Error while refreshing user state (old status: $userId), " +
                                "fatal error as we don't know whether user is eligible to " +
                                "subscribe and don't have product data"
                    )
                    return failure(userDetails.error)
                }

                is SubscriptionResult.SubscriptionSuccess -> {
                    userDetails.value
                }
            }

        val product = user.product

        // With no product, the result is success(null) and pendingPurchases stays empty.
        if (product == null) {
            logger.log { "No product data received, returning null for multi plan purchase package" }
            return success(null)
        }

        // Each plan is fetched separately with errors reported; once unsupported is latched, every
        // plan is dropped and plans becomes empty.
        val plans = product.plans.mapNotNull { productPlan ->
            val clientResult = interactWithClient(true) {
                billingTokenFetch(productPlan)
            }

            if (clientResult.isSuccess) {
                pendingPurchases.add(productPlan.purchasable)
                productPlan
            } else {
                null
            }
        }

        return success(product.copy(plans = plans))
    }

    /**
     * Returns the requested provider for subscription.
     */

    override fun getRequestedProvider(): Store = config.requestedProvider

    /**
     * Polls the updated user status after the purchase with [orderId] until the user is plus.
     */

    override suspend fun acknowledgeOrder(orderId: String) {
        // Polls for plus status after a purchase. An order id that differs from the last verified
        // one is reported, but polling still runs.
        logger.log {
            "Received request to start user plus status await / polling after purchase $orderId"
        }

        // An already plus user skips polling and leaves lastSuccessPurchaseOrderId unchanged.
        if (isPlus) {
            logger.log { "User is already plus, no need to poll" }
        } else {
            if (orderId != lastSuccessPurchaseOrderId) {
                reportError(
                    "User polling request with non matching order " +
                            "id ($orderId!=$lastSuccessPurchaseOrderId)"
                )
            }

            // The counter is handed to userReloadRetry and read afterwards for the log and the
            // polling metadata.
            val attempts = AtomicInteger(0)

            scope.async {
                attempts.userReloadRetry(this@SubscriptionManager, orderId)
            }.await()

            logger.log {
                "User status $userId after ${attempts.get()} attempt(s) for purchase $orderId."
            }

            // Cleared only after the user becomes plus, so a later call for the same order matches
            // again.
            if (isPlus) {
                lastSuccessPurchaseOrderId = null
            }

            // If the user is still not plus, the tracker gets metadata including the attempt
            // count, and a message is reported.
            if (!isPlus) {
                val message = "User still not PLUS after purchase $orderId and " +
                        "${attempts.get()} attempts of polling"

                tracker.onPollingError(
                    createEventRecorder(message).apply { withRetryAttempts(attempts.get()) }
                )
                reportError(message)
            }
        }
    }

    /**
     * Used only in log and report text.
     */
    private val userId get() = userSessionManager.userTypeName()

    /**
     * Read from userSessionManager.hasFreeTrial(); this value drives eligibility, the
     * launchPurchase plus guard and polling.
     */
    private val isPlus get() = userSessionManager.hasFreeTrial()

    private companion object {
        // Used as the logger's subTag.
        internal const val MODULE_NAME = "SubscriptionManager"
    }
}
