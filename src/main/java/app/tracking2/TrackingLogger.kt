package app.tracking2

import logging.Logger
import io.reactivex.functions.Consumer

/**
 * Reusable object for consuming and logging [TrackingEvent2].
 */
object TrackingLogger {
    private fun logEvent(event: TrackingEvent2) = Logger.instance.log(event.toString())

    /**
     * Shared Consumer instance that can be passed straight to subscribe().
     */
    val logger = Consumer<TrackingEvent2>(TrackingLogger::logEvent)
}
