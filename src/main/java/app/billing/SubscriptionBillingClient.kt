/*
 * Wraps the billing client for subscriptions behind suspend functions that each return a
 * SubscriptionResult. Each call waits for the BillingClientManager through executeWhenReady, runs
 * one async billing query, and resumes its coroutine from that callback with a value or a
 * SubscriptionError built by createSubscriptionError. fetchProductPrice fills a product-details
 * cache that launchPurchaseFlow reads, so a price must be fetched for an id before its purchase
 * flow can start. Purchase outcomes arrive later through PurchaseUpdateListener as
 * BillingFlowEvents on a shared flow, and every resume or emit tells the manager whether to keep
 * its connection alive.
 */
package app.billing

import android.app.Activity
import app.billing2.SubscriptionResult
import app.billing3.BillingFlowEvent
import app.billing3.ClientLifecycle
import app.billing3.ProductPrice
import app.billing3.PurchaseRecord
import app.billing3.PurchaseService
import app.billing3.resumeWithFailure
import app.billing3.resumeWithSuccess
import app.billing3.success
import billingapi.PurchasesUpdatedListener
import billingapi.QueryParams
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import de.ixviren.domain.subscription.IAPClientItemAlreadyOwnedError
import de.ixviren.domain.subscription.IAPClientNetworkingError
import de.ixviren.domain.subscription.OtherIAPClientError
import de.ixviren.domain.subscription.SubscriptionError
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import subscription.GoogleIapClientException
import subscription.IapOperation
import subscription.IapOperationMetadata
import subscription.SubscriptionErrorMetadata
import subscription.attachMetadata
import subscription.unsupportedError

class SubscriptionBillingClient(
    factory: BillingClientManagerFactory,
    ioScope: CoroutineScope,
    private val mapper: BillingMapper
) : PurchaseService, ClientLifecycle {

    private val scope = ioScope
    /**
     * Created before client because the factory needs it, so billing results reported by the
     * manager reach this listener.
     */
    private val purchaseListener = PurchaseUpdateListener()
    private val client: BillingClientManager = factory.create(purchaseListener)
    /**
     * Keyed by product id and only written after a successful fetchProductPrice; entries are never
     * removed here, so later lookups for the same id skip the network.
     */
    private val productDetails = ConcurrentHashMap<String, ProductDetails>()

    /**
     * Resumes with the listener's updates flow rather than a purchase, because the outcome of the
     * billing UI is only known later in onPurchasesUpdated.
     */
    override suspend fun launchPurchaseFlow(
        activity: Activity,
        id: String
    ): SubscriptionResult<Flow<BillingFlowEvent>> = suspendCancellableCoroutine { continuation ->
        val details = productDetails[id] ?: run {
            // An id with no cached details fails at once with DeveloperError, before the client is
            // touched, which also turns keep-alive off.
            continuation.resumeError(
                createSubscriptionError(
                    message = "Start subscription flow was invoked without a successful response via [loadProduct] call",
                    response = BillingResponseCode.DeveloperError,
                    operation = IapOperation.PURCHASE,
                    errorInvocationSource = BillingEvent.PRE_CLIENT_INVOCATION
                )
            )
            return@suspendCancellableCoroutine
        }

        // The caller gets the updates flow before launchBillingFlow runs, and keep-alive is set to
        // true so the connection stays up while the billing UI is open; emitUpdate turns it off
        // again when a result arrives.
        client.executeWhenReady(
            operation = { billingClient ->
                val params = BillingFlowParams.newBuilder().apply {
                    // Uses the first entry of details.e() for the offer token and falls back to an
                    // empty string when that list is null or empty.
                    setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(details)
                                .setOfferToken(details.e()?.firstOrNull()?.a() ?: "")
                                .build()
                        )
                    )
                }.build()
                continuation.resumeValue(purchaseListener.updates, true)
                billingClient.launchBillingFlow(activity, params)
            },
            errorAction = { error -> continuation.resumeError(error) }
        )
    }

    /**
     * Resolves to the first returned subscription purchase whose h() is false, or to null when
     * there is none.
     */
    override suspend fun fetchPurchase(): SubscriptionResult<PurchaseRecord?> = suspendCancellableCoroutine { continuation ->
        client.executeWhenReady(
            operation = { billingClient ->
                billingClient.queryPurchasesAsync(
                    QueryParams.newBuilder()
                        .setProductType("subs")
                        .build()
                ) { response, purchases ->
                    val responseCode = BillingResponseCode.fromCode(response.c())
                    when (responseCode) {
                        // An Ok response with no matching purchase still succeeds, with a null
                        // value, and keep-alive is released either way.
                        BillingResponseCode.Ok ->
                            continuation.resumeValue(
                                value = purchases
                                    .firstOrNull { !it.h() }
                                    ?.let(mapper::toPurchaseRecord),
                                keepClientAlive = false
                            )

                        else -> continuation.resumeError(
                            createSubscriptionError(
                                message = "Failed to load pending unacknowledged purchases - $responseCode",
                                response = responseCode,
                                operation = IapOperation.PENDING_PURCHASES,
                                errorInvocationSource = BillingEvent.CLIENT_READY
                            )
                        )
                    }
                }
            },
            errorAction = { error -> continuation.resumeError(error) }
        )
    }

    /**
     * A cache hit returns without suspending or contacting the client; only a miss runs the
     * product-details query.
     */
    override suspend fun fetchProductPrice(id: String): SubscriptionResult<ProductPrice> {
        val cached = productDetails[id]
        if (cached != null) {
            return success(mapper.toPriceInfo(cached))
        }
        return suspendCancellableCoroutine { continuation ->
        client.executeWhenReady(
            operation = { billingClient ->
                billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(
                            listOf(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(id)
                                    .setProductType("subs")
                                    .build()
                            )
                        )
                        .build()
                ) { response, productDetailsResult ->
                    val responseCode = BillingResponseCode.fromCode(response.c())
                    // Only the first details entry is used, since the query asks for exactly one
                    // product id.
                    val information = productDetailsResult.productDetailsList
                    val details = information.firstOrNull()

                    // Both conditions are needed: an Ok response with an empty list still ends in
                    // an error carrying the Ok code, which maps to OtherIAPClientError.
                    if (responseCode == BillingResponseCode.Ok && details != null) {
                        // Storing here is what later lets launchPurchaseFlow find the details for
                        // this id.
                        productDetails[id] = details
                        continuation.resumeValue(mapper.toPriceInfo(details), false)
                    } else {
                        continuation.resumeError(
                            createSubscriptionError(
                                message = "Failed to load required product details store product for product ID: $id ($responseCode)",
                                response = responseCode,
                                operation = IapOperation.PREPARE,
                                errorInvocationSource = BillingEvent.CLIENT_READY
                            )
                        )
                    }
                }
            },
            errorAction = { error -> continuation.resumeError(error) }
            )
        }
    }

    /**
     * Chooses the error type from the response code and attaches a snapshot of the manager's
     * connection state and metrics taken when the error is built.
     */
    private fun createSubscriptionError(
        message: String,
        response: BillingResponseCode,
        operation: IapOperation,
        errorInvocationSource: BillingEvent
    ): SubscriptionError {
        val metadata = IapOperationMetadata(operation, response.toString())
        val error = when (response) {
            // These two codes ignore the given message and report a fixed unsupported-device text
            // that includes the code.
            BillingResponseCode.FeatureNotSupported,
            BillingResponseCode.BillingUnavailable ->
                unsupportedError(
                    "Google Subscriptions are not supported on this device ($response)",
                    metadata
                )

            else ->
                GoogleIapClientException(response, operation, message).let { exception ->
                    when (response) {
                        // For example, NetworkError becomes IAPClientNetworkingError wrapping a
                        // GoogleIapClientException with the caller's message and operation.
                        BillingResponseCode.ServiceUnavailable,
                        BillingResponseCode.NetworkError ->
                            IAPClientNetworkingError(exception)

                        BillingResponseCode.ItemAlreadyOwned ->
                            IAPClientItemAlreadyOwnedError(exception)

                        else ->
                            OtherIAPClientError(exception)
                    }
                }
        }
        return error.attachMetadata(
            SubscriptionErrorMetadata()
                .withConnectionState(client.connectionState)
                .withConnectionMetrics(client.billingState)
                .withErrorInvocationSource(errorInvocationSource)
                .withResponseCode(response)
                .withOperation(metadata)
        )
    }

    /**
     * Resumes first and then updates keep-alive, so the caller's flag decides whether the
     * connection may close after this result.
     */
    private fun <T> CancellableContinuation<SubscriptionResult<T>>.resumeValue(value: T, keepClientAlive: Boolean) {
        resumeWithSuccess(value)
        client.updateKeepAlive(keepClientAlive)
    }

    /**
     * Any failure releases keep-alive, whatever the operation.
     */
    private fun <T> CancellableContinuation<SubscriptionResult<T>>.resumeError(error: SubscriptionError) {
        resumeWithFailure(error)
        client.updateKeepAlive(false)
    }

    inner class PurchaseUpdateListener : PurchasesUpdatedListener {

        /**
         * Built with no replay buffer, so an event emitted while nobody collects is not kept for
         * later collectors.
         */
        private val mutableUpdates = MutableSharedFlow<BillingFlowEvent>()
        val updates: SharedFlow<BillingFlowEvent> =
            mutableUpdates.asSharedFlow()

        /**
         * The emit runs in a coroutine on the given scope because emit suspends and this is called
         * from a plain callback; keep-alive is released right away without waiting for that emit.
         */
        private fun emitUpdate(event: BillingFlowEvent) {
            scope.launch {
                mutableUpdates.emit(event)
            }
            client.updateKeepAlive(false)
        }

        override fun onPurchasesUpdated(response: BillingResult, purchases: MutableList<Purchase>?) {
            val responseCode = BillingResponseCode.fromCode(response.c())
            // A null purchase list and a list where every h() is true both give a null purchase.
            val purchase = purchases?.firstOrNull { !it.h() }
            when {
                // Ok with no matching purchase is reported as Empty, the same as a user cancel.
                responseCode == BillingResponseCode.Ok ->
                    if (purchase != null) emitUpdate(BillingFlowEvent.Purchased(mapper.toPurchaseRecord(purchase)))
                    else emitUpdate(BillingFlowEvent.Empty)

                responseCode == BillingResponseCode.UserCanceled -> emitUpdate(BillingFlowEvent.Empty)
                else -> emitUpdate(
                    BillingFlowEvent.Failed(
                        createSubscriptionError(
                            message = "Failed to handle purchase updates - $responseCode",
                            response = responseCode,
                            operation = IapOperation.PURCHASE,
                            errorInvocationSource = BillingEvent.CLIENT_READY
                        )
                    )
                )
            }
        }
    }
}
