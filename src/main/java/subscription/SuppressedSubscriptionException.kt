/*
 * Wraps an optional domain error: the error's underlying throwable becomes the cause, and a null
 * error gives no cause.
 */
package subscription

import de.ixviren.domain.subscription.SubscriptionError

class SuppressedSubscriptionException(
    message: String,
    cause: SubscriptionError?
) : SubscriptionException(
    name = "SuppressedSubscriptionException",
    message = message,
    cause = cause?.cause
)
