/*
 * Turns purchase-flow callbacks into tracking events and sends each one through the shared event
 * tracker. Checkout starts, created orders and purchase errors become dedicated order events, and
 * purchase errors also carry the configured requested provider. Subscription errors and the
 * still-not-Plus case become generic error events on the Plus screen. The error type picks their
 * detail and message, and their metadata joins the error's own details with common metadata
 * fetched at report time.
 */
package subscription

import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorLabel
import app.error2.ScreenName
import app.billing2.Purchasable
import app.billing2.SubscriptionConfig
import de.ixviren.domain.subscription.ContentLoadingError
import de.ixviren.domain.subscription.IAPClientItemAlreadyOwnedError
import de.ixviren.domain.subscription.IAPClientNetworkingError
import de.ixviren.domain.subscription.IAPClientPurchaseLaunchError
import de.ixviren.domain.subscription.PurchaseVerificationError
import de.ixviren.domain.subscription.SubscriptionError
import tracking.EventTracker
import tracking.TrackingEvent

class PurchaseEventReporter internal constructor(
    private val config: SubscriptionConfig,
    private val unifiedTracker: EventTracker,
    private val commonErrorMetadataProvider: ErrorMetadataProvider
) : PurchaseEventListener {
    /**
     * Maps an error to its reported category, and the first matching branch wins. An IAP client
     * error whose cause is UnsupportedSubscriptionException is reported as an execution error, and
     * any other IAP client cause falls back to a generic client label. Data errors take their
     * detail from their own cause.
     */
    private fun getErrorCategory(error: SubscriptionError): ErrorDetail {
        return when (error) {
            is PurchaseVerificationError,
            is IAPClientItemAlreadyOwnedError -> ErrorDetail("Verification Error")
            is IAPClientNetworkingError -> ErrorDetail.noContent
            is IAPClientPurchaseLaunchError -> ErrorDetail.executionError
            is SubscriptionError.Data -> ErrorDetail.fromErrorCause(error.errorCause)
            is SubscriptionError.IAPClient -> when (error.cause) {
                is UnsupportedSubscriptionException -> ErrorDetail.executionError
                else -> ErrorDetail("In App Purchase Client Error")
            }
        }
    }
    /**
     * Builds the readable message. For an IapException cause, the text names the operation and its
     * response, and prints N/A when the response is null.
     */
    private fun getErrorMessage(error: SubscriptionError): ErrorLabel {
        return when (error) {
            is PurchaseVerificationError,
            is IAPClientItemAlreadyOwnedError -> ErrorLabel("Purchase verification failed")
            is IAPClientPurchaseLaunchError -> ErrorLabel("Launching purchase screen failed")
            is ContentLoadingError -> ErrorLabel("Loading user and plus product failed")
            is SubscriptionError.IAPClient -> {
                val cause = error.cause
                when (cause) {
                    is UnsupportedSubscriptionException -> ErrorLabel("Subscription Unsupported")
                    is IapException -> {
                        ErrorLabel("IAP Client operation ${cause.operation} failed with response ${cause.operation.response ?: "N/A"}")
                    }
                    else -> ErrorLabel("IAP Client operation failed")
                }
            }
        }
    }

    /**
     * Lets each handler end with .track(), so every event goes to the same tracker.
     */
    private fun TrackingEvent.track() = unifiedTracker.track(this)

    override fun onPurchaseError(purchasable: Purchasable, error: SubscriptionError) {
        OrderErrorEvent(
            purchasable = purchasable,
            error = error,
            requestedPurchaseProvider = config.requestedProvider
        ).track()
    }

    /**
     * Reported as a timeout because the user status was polled after the purchase and never turned
     * Plus. The caller's metadata is combined with the common metadata.
     */
    override fun onUserStillNotPlus(metadata: SubscriptionErrorMetadata) {
        ErrorEvent(
            screenName = ScreenName.plus,
            errorMessage = ErrorLabel("User not PLUS yet after successful purchase"),
            errorDetail = ErrorDetail.timeout,
            errorDescription = "Successful purchase but user status still not updated to PLUS after polling",
            metadata = metadata.withMetadata(commonErrorMetadataProvider.get())
        ).track()
    }

    override fun onOrderCreated(purchasable: Purchasable, orderId: String) {
        OrderCompletedEvent(orderId = orderId, purchasable = purchasable).track()
    }

    /**
     * If the error's cause is not a SubscriptionException, metadataOf starts from empty metadata,
     * so only the common metadata is sent. The description is null when the error has no cause.
     */
    override fun onSubscriptionError(error: SubscriptionError) {
        ErrorEvent(
            screenName = ScreenName.plus,
            errorDetail = getErrorCategory(error),
            errorMessage = getErrorMessage(error),
            errorDescription = error.cause?.message,
            metadata = error.metadataOf().withMetadata(commonErrorMetadataProvider.get())
        ).track()
    }

    override fun onPurchaseStarted(purchasable: Purchasable) {
        CheckoutStartedEvent(purchasable).track()
    }
}
