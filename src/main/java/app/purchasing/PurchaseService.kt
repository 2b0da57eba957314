/*
 * Adapts the Amazon in-app purchasing SDK's callback listener into coroutine calls. The
 * constructor registers one listener on the main thread. Product data, purchase update and user
 * data requests each store a one-shot callback under the SDK's RequestId and then suspend until
 * the listener's response removes and invokes that callback. Purchase results bypass that map and
 * are emitted to a shared flow, so callers of purchase() must collect responses to see the
 * outcome. Fulfillment notices go straight to the SDK.
 */
package app.purchasing

import android.content.Context
import android.os.Looper
import billing.Purchase
import billing.resumeSafely
import app.timing2.PerformanceMetric
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.FulfillmentResult
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.RequestId
import com.amazon.device.iap.model.UserDataResponse
import debug.DebugFlag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import subscription.SubscriptionErrorReporter
import java.util.concurrent.ConcurrentHashMap
import tracking.EventTracker

class PurchaseService(
    private val context: Context,
    private val mainImmediateDispatcher: CoroutineDispatcher,
    reporter: SubscriptionErrorReporter,
    private val scope: CoroutineScope,
) {
    /**
     * Holds the resume callback for each in-flight request, keyed by the RequestId the SDK
     * returned. An entry leaves the map either when its response arrives or when its waiting
     * coroutine is cancelled, so each callback runs at most once.
     */
    private val pendingCallbacks = ConcurrentHashMap<RequestId, (Any?) -> Unit>()
    private val residualLogger = reporter.getMessageLogger("AmazonPurchasingService")


    /**
     * With no replay, a response emitted while nobody collects is dropped. The extra buffer of 2
     * lets emit return without suspending while slow collectors still have up to two responses
     * queued.
     */
    private val _responses = MutableSharedFlow<PurchaseResponse>(extraBufferCapacity = 2)
    val responses: SharedFlow<PurchaseResponse> = _responses.asSharedFlow()

    private fun isMainThread(): Boolean =
        Looper.getMainLooper() == Looper.myLooper()


    init {
        val listener = object : PurchasingListener {
            override fun onProductDataResponse(response: ProductDataResponse?) {
                dispatchResponse(response?.requestId, response)
            }


            // Listener callbacks are not suspending, so the suspending emit is launched in the
            // injected scope instead of running inline.
            override fun onPurchaseResponse(response: PurchaseResponse) {
                scope.launch {
                    _responses.emit(response)
                }
            }


            override fun onPurchaseUpdatesResponse(response: PurchaseUpdatesResponse?) {
                dispatchResponse(response?.requestId, response)
            }


            override fun onUserDataResponse(response: UserDataResponse?) {
                dispatchResponse(response?.requestId, response)
            }

        }


        // Register on the main dispatcher, blocking when called from another thread.
        if (isMainThread()) {
            PurchasingService.registerListener(
                context,
                listener
            )
        } else {
            // Blocks the calling thread until the main dispatcher has run the registration, so the
            // listener is in place before the constructor returns and any request can be issued.
            runBlocking(mainImmediateDispatcher) {
                PurchasingService.registerListener(
                    context,
                    listener
                )
            }
        }
    }


    /**
     * Ignores a response with a null ID. A response whose ID has no entry, because its caller was
     * cancelled or never waited, is also discarded. Using remove rather than get then remove makes
     * lookup and deletion a single atomic step on the concurrent map.
     */
    private fun dispatchResponse(requestId: RequestId?, response: Any?) {
        if (requestId == null) return
        pendingCallbacks.remove(requestId)?.invoke(response)
    }


    @Suppress("UNCHECKED_CAST")
    suspend fun fetchProductData(productId: String): ProductDataResponse {
        // Requests are issued on the main dispatcher when called from another thread.
        val requestId: RequestId = if (isMainThread()) {
            PurchasingService.getProductData(setOf(productId))
        } else {
            withContext(mainImmediateDispatcher) {
                PurchasingService.getProductData(setOf(productId))
            }
        }
        residualLogger.log { describeRequest("getProductData", requestId) }

        // The stored callback casts with as?, so a response of an unexpected type is passed on to
        // resumeSafely as null.
        return suspendCancellableCoroutine { cont ->
            pendingCallbacks[requestId] = { response ->
                residualLogger.log {
                    "Resuming value of getProductData callback for request id: $requestId"
                }
                cont.resumeSafely(response as? ProductDataResponse)
            }
            // Dropping the entry on cancellation keeps the map from holding the continuation, and
            // a late response for this ID then finds nothing to resume.
            cont.invokeOnCancellation { pendingCallbacks.remove(requestId) }
        }
    }


    @Suppress("UNCHECKED_CAST")
    suspend fun fetchPurchaseUpdates(): PurchaseUpdatesResponse {

        // Starts a timing event for the purchase-updates fetch. Its stop call below runs only when
        // the suspension returns normally, because cancellation throws past it.
        EventTracker.start(
            PerformanceMetric.AmazonSdkPaymentFetchMetric.key,
            PerformanceMetric.trackingEventFor(DebugFlag.isEnabled)
        )
        val requestId: RequestId = if (isMainThread()) {
            // Passing true asks the SDK for the full purchase history rather than only the changes
            // since the previous call.
            PurchasingService.getPurchaseUpdates(true)
        } else {
            withContext(mainImmediateDispatcher) {
                PurchasingService.getPurchaseUpdates(true)
            }
        }
        residualLogger.log { describeRequest("getPurchaseUpdates", requestId) }

        return suspendCancellableCoroutine<PurchaseUpdatesResponse> { cont ->
            pendingCallbacks[requestId] = { response ->
                residualLogger.log {
                    "Resuming value of getPurchaseUpdates callback for request id: $requestId"
                }
                cont.resumeSafely(response as? PurchaseUpdatesResponse)
            }
            cont.invokeOnCancellation { pendingCallbacks.remove(requestId) }
        }
            .also {
                EventTracker.stop(PerformanceMetric.AmazonSdkPaymentFetchMetric.key)
            }


    }


    @Suppress("UNCHECKED_CAST")
    suspend fun fetchUserData(): UserDataResponse {
        val requestId: RequestId = if (isMainThread()) {
            PurchasingService.getUserData()
        } else {
            withContext(mainImmediateDispatcher) {
                PurchasingService.getUserData()
            }
        }
        residualLogger.log { describeRequest("getUserData", requestId) }

        return suspendCancellableCoroutine { cont ->
            pendingCallbacks[requestId] = { response ->
                residualLogger.log {
                    "Resuming value of getUserData callback for request id: $requestId"
                }
                cont.resumeSafely(response as? UserDataResponse)
            }
            cont.invokeOnCancellation { pendingCallbacks.remove(requestId) }
        }
    }

    fun notifyFulfillment(purchase: Purchase) {
        residualLogger.log { describeFulfillment(purchase) }
        // Reports the purchase's token as fulfilled to the SDK. No response is awaited for this
        // call.
        PurchasingService.notifyFulfillment(purchase.purchaseToken, FulfillmentResult.FULFILLED)
    }

    fun purchase(sku: String) {
        // Called on whatever thread invokes it, with no switch to the main dispatcher. Its result
        // arrives through responses rather than pendingCallbacks.
        val requestId = PurchasingService.purchase(sku)
        residualLogger.log { describePurchase(sku, requestId) }
    }


    private fun describeRequest(method: String, requestId: RequestId) =
        "Invoked $method with $requestId"

    private fun describePurchase(sku: String, requestId: RequestId) =
        "Invoked purchase of $sku with $requestId"

    private fun describeFulfillment(purchase: Purchase) =
        "Notified fulfillment of purchase ${purchase.orderId}"
}
