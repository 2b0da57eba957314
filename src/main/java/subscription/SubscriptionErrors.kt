/*
 * Helpers that reach the SubscriptionException behind a subscription error to read or attach its
 * metadata, and that classify unsupported-billing errors.
 */
package subscription

import app.billing.BillingResponseCode
import de.ixviren.domain.subscription.OtherIAPClientError
import de.ixviren.domain.subscription.SubscriptionError

internal fun otherIapClientError(
    message:String, operation: IapOperationMetadata
) = OtherIAPClientError(cause = UnsupportedSubscriptionException(message, operation))

fun SubscriptionError.metadataOf(): SubscriptionErrorMetadata =
    getSubscriptionException()?.details ?: SubscriptionErrorMetadata()
/**
 * True for an UnsupportedSubscriptionException cause, or for a Google client exception whose
 * response is billing unavailable or feature not supported. Any other cause gives false.
 */
fun SubscriptionError.isUnsupportedError():Boolean {
    return when (val cause = cause) {
        is UnsupportedSubscriptionException -> true
        is GoogleIapClientException ->
            cause.response == BillingResponseCode.BillingUnavailable || cause.response == BillingResponseCode.FeatureNotSupported
        else -> false
    }
}
/**
 * Returns the same instance with its type kept, for chaining. When the cause is not a
 * SubscriptionException, the metadata is dropped.
 */
fun <S: SubscriptionError> S.withSubscriptionMetadata(metadata: SubscriptionErrorMetadata):S{
    getSubscriptionException()?.attachMetadata(metadata)

    return this
}
fun SubscriptionError.getSubscriptionException() = cause as? SubscriptionException
/**
 * Null metadata is ignored; otherwise it is passed to details.withMetadata.
 */
fun <S: SubscriptionException> S.attachMetadata(metadata: SubscriptionErrorMetadata?):S {
    if(metadata != null) {
        details.withMetadata(metadata)
    }

    return this
}
