/*
 * Logs a failed retry subscription's error message instead of letting it go unhandled.
 */
package de.renmezo.playerpluggable.testapp.grid

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object RetryErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e("Retry attempt failed:${error.localizedMessage} ")
    }
}
