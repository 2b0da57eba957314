/*
 * Handles the three g_2 callbacks. Only b reports anything: it logs the host and throwable as an
 * error for the maintainer under the text "Kronos onError". The other two callbacks, a and c,
 * ignore their arguments.
 */
package clock

import app.download.model.InternalLogger
import xv.g_2

class KronosErrorLogger(private val internalLogger: InternalLogger) : g_2 {

    override fun a(host: String) = Unit

    override fun b(host: String, throwable: Throwable) {
        internalLogger.log(InternalLogger.LogLevel.ERROR, InternalLogger.LogTarget.MAINTAINER, { "Kronos onError @host:$host" }, throwable)
    }

    override fun c(ticksDelta: Long, responseTimeMs: Long) = Unit

}
