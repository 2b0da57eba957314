/*
 * Wraps values and SubscriptionError instances in SubscriptionResult variants and resumes
 * suspended callers with them, but only while the continuation is still active. It also maps every
 * PurchaseResult2 case to a fixed status string and sorts a UserManager into one of three
 * user-type names.
 */
package app.billing3

import app.billing2.PurchaseResult2 as PurchaseResult
import app.billing2.SubscriptionResult
import app.billing2.SubscriptionResult.Error as SubscriptionFailure
import app.billing2.SubscriptionResult.Success as SubscriptionSuccess
import app.session2.UserManager
import de.ixviren.domain.subscription.SubscriptionError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

fun <T> failure(error: SubscriptionError): SubscriptionResult<T> = SubscriptionFailure(error)

fun <T> success(value: T): SubscriptionResult<T> = SubscriptionSuccess(value)

/**
 * Liefert den Purchase-Status als String
 */
fun PurchaseResult.toStatusString(): String = when (this) {
    is PurchaseResult.Success -> "success"
    is PurchaseResult.Error -> "error"
    is PurchaseResult.Processing -> "processing"
    is PurchaseResult.Dismissed -> "dismissed"
    is PurchaseResult.PurchasedExternally -> "purchased-externally"
}

fun <T> CancellableContinuation<SubscriptionResult<T>>.resumeWithFailure(error: SubscriptionError) {
    resumeSafely(failure<T>(error))
}

fun <T> CancellableContinuation<SubscriptionResult<T>>.resumeWithSuccess(value: T) {
    resumeSafely(success(value))
}

fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    // Checking all three states keeps a continuation that was cancelled or already resumed from
    // being resumed again; in that case the value is dropped.
    if (isActive && !isCancelled && !isCompleted) {
        resume(value)
    }
}

/**
 * Extension für User-Kategorisierung
 */
fun UserManager.userTypeName(): String = when {
    isInitialized() && hasFreeTrial() -> "plus"
    isInitialized() -> "registered_non_plus"
    else -> "anonymous"
}
