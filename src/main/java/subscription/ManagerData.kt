/*
 * Snapshot of the purchase manager's state, copied by SubscriptionErrorMetadata.withManagerData,
 * where null fields leave their keys out.
 */
package subscription

import app.billing2.PurchaseStateProvider

data class ManagerData(
        val didReceiveUnsupportedErrorResponse: Boolean,
        val skippedClientInvocationsDueToUnsupported: Int,
        val activePackage: PurchaseStateProvider?,
        val activeSession: String?,
        val additionalMessage: String?
)
