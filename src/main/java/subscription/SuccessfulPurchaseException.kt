/*
 * A SubscriptionException named for a successful purchase, so it can pass through reportException
 * like a failure.
 */
package subscription

class SuccessfulPurchaseException(
    message: String
) : SubscriptionException(
    name = "SuccessfulSubscriptionPurchase",
    message = message
)
