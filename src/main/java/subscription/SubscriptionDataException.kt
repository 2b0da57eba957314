/*
 * Wraps a data-layer error: its cause becomes this exception's cause, and the error is also
 * recorded in the inherited details.
 */
package subscription

import de.ixviren.foundation.result.JoynError

class SubscriptionDataException(
    message: String,
    joynError: JoynError
) : SubscriptionException(
    name = "SubscriptionDataException",
    message = message,
    cause = joynError.cause
) {
    init {
        details.withDataError(joynError)
    }
}
