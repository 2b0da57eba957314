/*
 * A function object that passes each throwable it receives to ErrorLogger, with Crashlytics as the
 * only target.
 */
package de.renmezo.playerpluggable.testapp.detail.series

import logging.ErrorLogger
import logging.LogTarget

internal object CrashlyticsErrorLogger: (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        ErrorLogger.log(p1, targets = arrayOf(LogTarget.CRASHLYTICS))
    }
}
