/*
 * Contract for reporting subscription errors and exceptions, and for creating prefixed message
 * loggers.
 */
package subscription

import de.ixviren.domain.subscription.SubscriptionError

interface SubscriptionErrorHandler {
    fun reportError(message: String, cause: SubscriptionError)

    fun reportException(exception: SubscriptionException)

    fun createLogger(prefix: String): MessageLogger
}
