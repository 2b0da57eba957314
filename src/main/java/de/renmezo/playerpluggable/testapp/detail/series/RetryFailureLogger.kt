/*
 * A function object that builds a message from each throwable's localized message and hands it to
 * Timber.a.c.
 */
package de.renmezo.playerpluggable.testapp.detail.series

import timber.log.Timber

internal object RetryFailureLogger: (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.a.c("Retry attempt failed: ${p1.localizedMessage}")
    }
}
