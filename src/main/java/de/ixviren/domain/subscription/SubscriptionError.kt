/*
 * Root subscription error type with two branches. Data errors also carry an underlying JoynError
 * as errorCause, while IAPClient errors declare only a Throwable cause.
 */
package de.ixviren.domain.subscription

import de.ixviren.foundation.result.JoynError

interface SubscriptionError : JoynError {
    override val cause: Throwable

    interface Data : SubscriptionError {
        override val cause: Throwable
        val errorCause: JoynError
    }

    interface IAPClient : SubscriptionError {
        override val cause: Throwable
    }
}
