package billing.plus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge

/**
 * Stößt bei jedem Nutzer-Update die Validierung offener Käufe an,
 * sofern keine Session vorliegt und [SubscriptionManager.isEligible] gilt.
 * Ein neues Update bricht eine noch laufende Validierung ab.
 */
suspend fun SubscriptionManager.purchaseFlowJob(scope: Flow<Unit>) {
    // Either source triggers a check. collectLatest cancels a validation still running when the
    // next emission arrives.
    merge(scope, keepSyncedWithPlus().updates())
        .filter {
            // Read at each emission, so the state at that moment decides whether validation runs.
            session == null && isEligible
        }.collectLatest {
            logger.log { pendingValidationMessage() }
            validatePending(true)
        }
}

private fun SubscriptionManager.pendingValidationMessage(): String {
    return "Triggering pending purchase validation due to user update $userId"
}
