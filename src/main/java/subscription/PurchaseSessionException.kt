/*
 * Exception raised with the name PurchaseSessionException, carrying only a message and no cause.
 */
package subscription

class PurchaseSessionException(
    message: String
) : SubscriptionException(
    name = "PurchaseSessionException",
    message = message,
)
