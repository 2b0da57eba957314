/*
 * Callback that ignores both arguments; each call reports an error to the tracker under the stored
 * id.
 */
package de.renmezo.playerpluggable.testapp

import fk0.Tracker

internal class ErrorLogCallback(
    private val tracker: Tracker,
    private val id: String?
) : (String?, Throwable?) -> Unit {
    override fun invoke(p1: String?, p2: Throwable?) {
        tracker.trackError(id)
    }
}
