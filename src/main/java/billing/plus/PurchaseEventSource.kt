package billing.plus

import android.app.Activity
import app.billing2.PurchaseResult2
import kotlinx.coroutines.flow.Flow

/**
 * Source of purchase events.
 *
 * Launch purchase via [startPurchase]; observe results via [events].
 */
interface PurchaseEventSource {

    /**
     * Flow of purchase results.
     */
    val events: Flow<PurchaseResult2>

    /**
     * Initiates a purchase flow within [activity].
     */
    suspend fun startPurchase(activity: Activity)
}
