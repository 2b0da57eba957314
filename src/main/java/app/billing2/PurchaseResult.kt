/*
 * Result type whose Launched case carries a Flow of PurchaseResult2 events.
 */
package app.billing2

import kotlinx.coroutines.flow.Flow

interface PurchaseResult {
    data class Launched(val events: Flow<PurchaseResult2>) : PurchaseResult
}
