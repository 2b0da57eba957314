/*
 * Logs failures from the grid's retry subscription with their localized message.
 */
package de.renmezo.playerpluggable.testapp.grid

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e("Retry attempt failed:" + t.localizedMessage + " ")
    }
}
