/*
 * IAPClient subscription error whose data class equality rests solely on its Throwable cause.
 */
package de.ixviren.domain.subscription

data class IAPClientNetworkingError(
    override val cause: Throwable,
) : SubscriptionError.IAPClient
