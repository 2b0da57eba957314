/*
 * Minor non-fatal report that carries only the message given by the caller.
 */
package app.envelope

import app.nonfatal.NonFatalReport

class LiveRampException(message: String): NonFatalReport.MinorReport(
    message
)
