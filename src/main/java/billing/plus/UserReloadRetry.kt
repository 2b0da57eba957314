package billing.plus

import app.billing2.SubscriptionResult
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Lädt den Nutzer nach einem Kauf erneut, bis [SubscriptionManager.isPlus] `true` ist.
 * Führt max. 15 Versuche im Abstand von 2 Sekunden durch, bevor es abbricht.
 */
suspend fun SubscriptionManager.userReloadRetry(attempt: AtomicInteger, purchaseToken: String) {
    repeat(15) {
        // Waiting precedes each load: the first reload comes after 2 seconds, and all 15 take at
        // least 30 seconds.
        delay(2.seconds)
        val currentAttempt = attempt.incrementAndGet()
        logger.log { reloadAttemptMessage(attempt, purchaseToken) }
        val result = userLoader.load()
        if (result is SubscriptionResult.Failure) {
            reportError("Error while loading user due to purchase $purchaseToken on attempt $currentAttempt", result.error)
        }
        // Checked even after a failed load, so a failure still uses up one of the 15 attempts.
        if (isPlus) return
    }
}

private fun reloadAttemptMessage(attempt: AtomicInteger, purchaseToken: String): String {
    return "Running attempt $attempt to reload the user after purchase $purchaseToken"
}
