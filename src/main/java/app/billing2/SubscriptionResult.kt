/*
 * Carries either a value or a SubscriptionError; Error uses Nothing so it fits any
 * SubscriptionResult<T>.
 */
package app.billing2

import de.ixviren.domain.subscription.SubscriptionError

sealed class SubscriptionResult<out T> {
    data class Success<T>(val value: T) : SubscriptionResult<T>()
    data class Error(val error: SubscriptionError) : SubscriptionResult<Nothing>()

    /**
     * Returns null for Error, and also for a Success holding null.
     */
    fun getValueOrNull(): T? = (this as? Success<T>)?.value

    val isSuccess: Boolean get() = this is Success<*>

}
