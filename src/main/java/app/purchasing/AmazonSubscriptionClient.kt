/*
 * Adapts an Amazon in-app purchasing service to the app's subscription client and purchase handler
 * contracts, turning Amazon request statuses into success values or typed subscription errors. The
 * price, pending-purchase and purchase operations first ask the service for user data, and stop
 * with a not-supported failure when that status is missing or NOT_SUPPORTED; a cached price skips
 * this check. fetchProductPrice caches the store SKU and mapped price per id, and
 * launchPurchaseFlow reads the SKU from that cache, so a price must be fetched before a purchase
 * starts. A purchase first looks for an owned purchase, then sends the request and returns a flow
 * that turns each service response into one billing event.
 */
package app.purchasing

import android.app.Activity
import app.billing2.SubscriptionResult
import app.billing3.BillingFlowEvent
import app.billing3.ProductPrice
import app.billing3.IAPPurchase as Purchase2
import app.billing3.PurchaseHandler
import app.billing3.SubscriptionClient
import app.billing3.asFailure
import app.billing3.asSuccess
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.UserDataResponse
import de.ixviren.domain.subscription.IAPClientItemAlreadyOwnedError
import de.ixviren.domain.subscription.OtherIAPClientError
import de.ixviren.domain.subscription.SubscriptionError
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import subscription.AmazonIapClientException
import subscription.IapOperation
import subscription.IapOperationMetadata
import subscription.SubscriptionErrorHandler
import subscription.otherError

class AmazonSubscriptionClient(
    private val service: PurchaseService,
    private val amazonItemsMapper: ItemsMapper,
    private val reporter: SubscriptionErrorHandler,
) : SubscriptionClient, PurchaseHandler {
    /**
     * Keeps the SKU from Amazon's product data beside the mapped price, so a later purchase sends
     * that SKU rather than the caller's id.
     */
    private data class PreloadedData(val sku: String, val productPrice: ProductPrice)

    private val logger = reporter.createLogger(TAG)

    /**
     * Keyed by the id given to fetchProductPrice and written only there; ConcurrentHashMap lets
     * overlapping suspend calls read and write entries without extra locking.
     */
    private val preloadedProducts = ConcurrentHashMap<String, PreloadedData>()

    override suspend fun fetchProductPrice(id: String): SubscriptionResult<ProductPrice> {
        /**
         * A cache hit returns before the support precheck and before any service call.
         */
        preloadedProducts[id]?.let {
            return it.productPrice.asSuccess()
        }
        precheckOperation<ProductPrice>(IapOperation.PREPARE)?.let { return it }
        val productDataResponse = service.fetchProductData(id)
        /**
         * Only a SUCCESSFUL response is used, and of its product map only the first value in
         * iteration order is taken; an empty map gives null and leads to the failure below.
         */
        val product = productDataResponse
            ?.takeIf { it.requestStatus == ProductDataResponse.RequestStatus.SUCCESSFUL }
            ?.productData
            ?.values
            ?.firstOrNull()
        if (product != null) {
            val productPrice = amazonItemsMapper.toProductPrice(product.price)
            preloadedProducts[id] = PreloadedData(product.sku, productPrice)
            return productPrice.asSuccess()
        }

        /**
         * A null response gives a null status, so it becomes an other error whose metadata status
         * is null; NOT_SUPPORTED becomes the not-supported error, and any other status becomes an
         * other error carrying the status text.
         */
        return failWith(
            productDataResponse?.requestStatus == ProductDataResponse.RequestStatus.NOT_SUPPORTED,
            productDataResponse?.requestStatus?.toString(),
            IapOperation.PREPARE,
            message = "Failed to load product from Amazon IAP (status: ${productDataResponse?.requestStatus})",
        )
    }

    override suspend fun fetchPurchase(): SubscriptionResult<Purchase2> {
        precheckOperation<Purchase2>(IapOperation.PENDING_PURCHASES)?.let { return it }
        val purchaseResponse = service.fetchPurchaseUpdates()

        // A null response or any status other than SUCCESSFUL falls through to the failure path
        // below.
        if (purchaseResponse != null &&
            purchaseResponse.requestStatus == PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL
        ) {
            // Missing receipts are passed on as an empty list and the user id may be null; the
            // mapper alone builds the purchase from them.
            val receipts = purchaseResponse.receipts ?: emptyList()
            val userDetails = purchaseResponse.userData?.userId
            val purchase = amazonItemsMapper.fromReceipts(receipts, userDetails)
            logger.log { pendingPurchaseMessage(purchase, receipts) }
            return purchase.asSuccess()
        }

        return failWith(
            purchaseResponse?.requestStatus == PurchaseUpdatesResponse.RequestStatus.NOT_SUPPORTED,
            purchaseResponse?.requestStatus?.toString(),
            IapOperation.PENDING_PURCHASES,
            message =
                "Failed to load pending purchases from Amazon IAP (status: ${purchaseResponse?.requestStatus})",
        )
    }

    /**
     * Does no work until collected; each collection collects the service's response flow through a
     * PurchaseCollector, which uses the outer class's mapper and logger.
     */
    private inner class PurchaseFlow(
        private val flow: Flow<PurchaseResponse>,
    ) : Flow<BillingFlowEvent> {

        override suspend fun collect(collector: FlowCollector<BillingFlowEvent>) {
            return flow.collect(PurchaseCollector(collector))
        }

        private inner class PurchaseCollector(
            private val collector: FlowCollector<BillingFlowEvent>,
        ) : FlowCollector<PurchaseResponse?> {

            /**
             * A null response goes through every check below to the else branch, giving an other
             * error with a null status.
             */
            override suspend fun emit(value: PurchaseResponse?) {
                val requestId = value?.requestId
                val requestStatus = value?.requestStatus?.toString()
                val receipt: Receipt? = value?.receipt
                // A purchase is built only for a SUCCESSFUL response that has a receipt; a
                // SUCCESSFUL response without a receipt therefore ends in the failure branch.
                val purchase =
                    value
                        ?.takeIf {
                            it.requestStatus == PurchaseResponse.RequestStatus.SUCCESSFUL &&
                                receipt != null
                        }
                        ?.let { amazonItemsMapper.fromResponse(it) }

                val requestOperation = IapOperationMetadata(IapOperation.PURCHASE, requestStatus)
                logger.log {
                    "Received purchase response $requestStatus of request id $requestId (receipt: $receipt)"
                }

                // Checked in order, so a mapped purchase wins first; for example an
                // ALREADY_PURCHASED response yields a Failure holding an already-owned error whose
                // metadata is PURCHASE with status "ALREADY_PURCHASED".
                val result =
                    when {
                        purchase != null -> {
                            logger.log { "Returning $requestId success with $purchase" }
                            BillingFlowEvent.Success(purchase)
                        }

                        // A FAILED status is emitted as Cancelled, not as a Failure.
                        value?.requestStatus == PurchaseResponse.RequestStatus.FAILED -> {
                            logger.log { "Purchase request $requestId was cancelled by user" }
                            BillingFlowEvent.Cancelled
                        }

                        value?.requestStatus == PurchaseResponse.RequestStatus.ALREADY_PURCHASED -> {
                            val message =
                                "Item was already purchased according to Amazon IAP (status: $requestStatus) ($requestId)"

                            logger.log { message }
                            BillingFlowEvent.Failure(createAlreadyOwnedError(message, requestOperation))
                        }

                        else -> {
                            val message =
                                "Failed to complete purchase from Amazon IAP (status: $requestStatus, " +
                                    "receipt: $receipt)"
                            logger.log { message }

                            // NOT_SUPPORTED maps to the shared not-supported error; any other
                            // status keeps its text in the error metadata.
                            val notSupported =
                                value?.requestStatus == PurchaseResponse.RequestStatus.NOT_SUPPORTED
                            BillingFlowEvent.Failure(
                                createPurchaseError(
                                    notSupported,
                                    requestStatus,
                                    IapOperation.PENDING_PURCHASES,
                                    message = message,
                                )
                            )
                        }
            }

                // Exactly one event is emitted for each upstream response, and collection ends
                // when the service's flow ends.
                collector.emit(result)
            }
        }
    }

    private fun receivedPurchaseMessage(): String {
        return "Received purchase request"
    }

    private fun preChecksMessage(sku: String): String {
        return "Pre-checks finished, returning immediately result flow: $sku"
    }

    override suspend fun launchPurchaseFlow(
        activity: Activity,
        id: String,
    ): SubscriptionResult<Flow<BillingFlowEvent>> {
        logger.log { receivedPurchaseMessage() }

        precheckOperation<Flow<BillingFlowEvent>>(IapOperation.PURCHASE)?.let { return it }
        // The SKU comes from the product data preloaded by fetchProductPrice
        val productSku = preloadedProducts[id]?.sku
        // The product must have been loaded before starting payment
        if (productSku.isNullOrBlank()) {
            return createOtherError(
                    message =
                        "Start subscription flow was invoked without a successful response " +
                            "via [loadProduct] call",
                    operation = IapOperationMetadata(IapOperation.PURCHASE, null),
                )
                .asFailure<Flow<BillingFlowEvent>>()
        }
        // fetchPurchase runs its own support precheck again; if it fails, the error is only
        // reported and the purchase still proceeds.
        val existingPurchaseResult = fetchPurchase()
        if (existingPurchaseResult is SubscriptionResult.SubscriptionFailure) {
            reporter.reportError(
                "Failed to precheck pending purchases before starting new flow, ignoring and continuing",
                existingPurchaseResult.error,
            )
        }
        // valueOrNull is null for a failure, so only a successfully fetched pending purchase
        // blocks a new one.
        val existingPurchase = existingPurchaseResult.valueOrNull
        if (existingPurchase != null) {
            val requestOperation =
                IapOperationMetadata(
                    IapOperation.PURCHASE,
                    PurchaseResponse.RequestStatus.ALREADY_PURCHASED.toString(),
                )

            // The failure carries the purchase token in its message and reuses the
            // ALREADY_PURCHASED status text in its metadata.
            return createAlreadyOwnedError(
                    message =
                        "Item ${existingPurchase.purchaseToken} is already owned. Blocking new purchase attempt",
                    operation = requestOperation,
                )
                .asFailure()
        }

        logger.log { preChecksMessage(productSku) }

        // Reached only after the support check, a cached non-blank SKU and no owned purchase.
        return startPurchaseFlow(productSku)
    }

    private fun pendingPurchaseMessage(purchase: Purchase2, receipts: List<Receipt>): String {
        return "Returning pending purchase: $purchase from receipts: $receipts"
    }

    private fun startPurchaseFlow(
        sku: String,
    ): SubscriptionResult<Flow<BillingFlowEvent>> {
        // The purchase request is sent before the flow is returned, and the flow only wraps
        // service.purchaseResponses, so responses are seen once the caller collects it.
        service.purchase(sku)
        return PurchaseFlow(service.purchaseResponses).asSuccess()
    }

    override suspend fun handlePurchase(purchase: Purchase2) {
        // Fulfillment is passed straight to the service, without the support precheck used by the
        // other operations.
        service.notifyFulfillment(purchase)
    }

    private suspend fun <T> precheckOperation(
        operation: IapOperation,
    ): SubscriptionResult<T>? {
        // Returning null means "proceed"; callers return any non-null result as their own failure.
        val userDataResponse = service.fetchUserData()
        val requestStatus = userDataResponse?.requestStatus
        // Any non-null status other than NOT_SUPPORTED passes here, including non-successful ones.
        if (requestStatus != null && requestStatus != UserDataResponse.RequestStatus.NOT_SUPPORTED) {
            // Only a known, supported status lets the operation proceed
            return null
        }
        return createNotSupportedError(operation).asFailure()
    }

    /**
     * The message and metadata travel inside an AmazonIapClientException wrapped by the domain
     * error.
     */
    private fun createOtherError(message: String, operation: IapOperationMetadata) =
        OtherIAPClientError(AmazonIapClientException(message, operation))

    private fun createAlreadyOwnedError(message: String, operation: IapOperationMetadata) =
        IAPClientItemAlreadyOwnedError(AmazonIapClientException(message, operation))

    /**
     * The metadata status is the fixed text "NOT_SUPPORTED", whatever status the caller saw.
     */
    private fun createNotSupportedError(operation: IapOperation): OtherIAPClientError =
        otherError(
            message = "Amazon Subscriptions are not supported on this device " + "(operation: $operation)",
            operation =
                IapOperationMetadata(operation, "NOT_SUPPORTED"),
        )

    /**
     * Shared by the fetch methods and the purchase collector, so NOT_SUPPORTED is always reported
     * through createNotSupportedError and every other status through createOtherError.
     */
    private fun createPurchaseError(
        isNotSupportedError: Boolean,
        requestStatus: String?,
        operation: IapOperation,
        message: String,
    ): SubscriptionError =
        if (isNotSupportedError) {
            createNotSupportedError(operation)
        } else {
            createOtherError(
                message = message,
                operation = IapOperationMetadata(operation, requestStatus),
            )
        }

    /**
     * Wraps the chosen error as a failure result of any type, letting fetchProductPrice and
     * fetchPurchase share one failure path.
     */
    private fun <T> failWith(
        isNotSupportedError: Boolean,
        requestStatus: String?,
        operation: IapOperation,
        message: String,
    ): SubscriptionResult<T> {
        return createPurchaseError(
                operation = operation,
                isNotSupportedError = isNotSupportedError,
                requestStatus = requestStatus,
                message = message,
            )
            .asFailure()
    }

    companion object {
        /**
         * Passed to the reporter to create this client's logger.
         */
        private const val TAG = "AmazonIAPClient"
    }
}
