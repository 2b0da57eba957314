/*
 * Data subscription error holding a Throwable and an underlying JoynError, equal when both match.
 */
package de.ixviren.domain.subscription

import de.ixviren.foundation.result.JoynError

data class PurchaseVerificationError(
    override val cause: Throwable,
    override val errorCause: JoynError,
) : SubscriptionError.Data
