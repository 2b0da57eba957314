/*
 * Contract for sending non-fatal reports, with a deprecated variant that takes a throwable.
 */
package player.errors2

import app.nonfatal.NonFatalReport

/** Reports player errors. */
interface PlayerErrorReporter {
    fun report(report: NonFatalReport)

    @Deprecated("Use report instead")
    fun reportPlayerError(error: Throwable, message: String? = null)
}
