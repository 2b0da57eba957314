/*
 * Holds counters for billing client activity and derives success and failure percentages from
 * them. Counters can be read from outside but change only through increment methods, each adding
 * one. Connection requests skip retries, so the percentages are measured per first attempt.
 * instancesCreated starts at 1 by default.
 */
package app.billing

import kotlin.math.pow
import kotlin.math.round

// simple data container to track internal operational stats
class BillingStats(
    instancesCreated: Int = 1,
    invocations: Int = 0,
    connectionRequests: Int = 0,
    clientImmediatelyReady: Int = 0,
    successfulConnections: Int = 0,
    failedConnections: Int = 0,
    disconnects: Int = 0,
    scheduledDisconnects: Int = 0
) {
    var instancesCreated = instancesCreated
        private set

    var invocations = invocations
        private set

    var connectionRequests = connectionRequests
        private set

    var clientImmediatelyReady = clientImmediatelyReady
        private set

    var successfulConnections = successfulConnections
        private set

    var failedConnections = failedConnections
        private set

    var disconnects = disconnects
        private set

    var scheduledDisconnects = scheduledDisconnects
        private set

    val failedConnectionPercent: Double
        get() {
            // Zero requests would divide by zero and give NaN or infinity, so 0.0 is returned
            // instead.
            if (connectionRequests == 0) {
                return 0.0
            }

            // The ratio is rounded before scaling: 1 failure in 3 requests gives 0.333..., which
            // rounds to 0.33 and then becomes about 33.0.
            return roundToTwoDecimals(failedConnections.toDouble() / connectionRequests) * 100
        }

    val successfulConnectionPercent: Double
        get() {
            if (connectionRequests == 0) {
                return 0.0
            }

            // Nothing caps the result, so it can exceed 100 if successes outnumber counted
            // requests.
            return roundToTwoDecimals(successfulConnections.toDouble() / connectionRequests) * 100
        }

    private fun roundToTwoDecimals(value: Double): Double {
        val factor = 10.0.pow(2)
        return round(value * factor) / factor
    }

    fun incrementClientImmediatelyReady() {
        clientImmediatelyReady += 1
    }

    fun incrementDisconnects() {
        disconnects += 1
    }

    fun incrementFailedConnections() {
        failedConnections += 1
    }

    fun incrementInvocations() {
        invocations += 1
    }

    fun incrementInstancesCreated() {
        instancesCreated += 1
    }

    fun incrementScheduledDisconnects() {
        scheduledDisconnects += 1
    }

    /**
     * Retries leave the count unchanged, so only first attempts form the percentage denominator.
     */
    fun incrementConnectionRequests(isRetry: Boolean) {
        if (!isRetry) {
            connectionRequests += 1
        }
    }

    fun incrementSuccessfulConnections() {
        successfulConnections += 1
    }
}
