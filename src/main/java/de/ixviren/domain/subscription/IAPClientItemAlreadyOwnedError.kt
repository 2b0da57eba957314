/*
 * IAPClient subscription error holding only a Throwable; equality compares that cause.
 */
package de.ixviren.domain.subscription

data class IAPClientItemAlreadyOwnedError(
    override val cause: Throwable,
) : SubscriptionError.IAPClient
