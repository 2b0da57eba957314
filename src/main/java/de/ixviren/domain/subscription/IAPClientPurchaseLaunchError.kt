/*
 * IAPClient subscription error wrapping one Throwable; two instances are equal when their causes
 * match.
 */
package de.ixviren.domain.subscription

data class IAPClientPurchaseLaunchError(
    override val cause: Throwable,
) : SubscriptionError.IAPClient
