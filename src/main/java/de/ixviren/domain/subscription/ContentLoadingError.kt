/*
 * Data subscription error pairing a Throwable with its underlying JoynError, compared on both
 * fields.
 */
package de.ixviren.domain.subscription

import de.ixviren.foundation.result.JoynError

data class ContentLoadingError(
    override val cause: Throwable,
    override val errorCause: JoynError,
) : SubscriptionError.Data
