/*
 * Wraps a launched purchase as a stream of its later results.
 */
package app.billing2

import kotlinx.coroutines.flow.Flow

sealed interface LaunchResult {
    data class Launched(
        val events: Flow<PurchaseResult2>,
    ) : LaunchResult
}
