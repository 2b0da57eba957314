/*
 * IAPClient subscription error with just a Throwable cause, compared by data class equality.
 */
package de.ixviren.domain.subscription

data class OtherIAPClientError(
    override val cause: Throwable,
) : SubscriptionError.IAPClient
