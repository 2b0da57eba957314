/*
 * Holds billing settings; skip-verification is a function, so it is read when invoked, not at
 * construction.
 */
package app.billing2

import kotlin.time.Duration

data class SubscriptionConfig(
    val skipPurchaseVerification: () -> Boolean,
    val requestedProvider: Store,
    val app: AppPlatform,
    val keepClientAliveDuration: Duration,
    val clientConnectionRetries: Int,
) {
    enum class AppPlatform {
        MOBILE, TV
    }
}
