/*
 * Sorts subscription errors into network failures and purchase conflicts.
 */
package de.ixviren.domain.subscription

import de.ixviren.foundation.result.JoynError

/**
 * A Data error counts only when its cause is NoInternet.
 */
fun SubscriptionError.isNetworkError() =
    this is IAPClientNetworkingError ||
        (this is SubscriptionError.Data && errorCause is JoynError.NoInternet)

fun SubscriptionError.isPurchaseConflict() =
    this is PurchaseVerificationError ||
        this is IAPClientItemAlreadyOwnedError
