/*
 * Minor non-fatal report type that these classes report and return on failure.
 */
package continuewatching

import app.nonfatal.NonFatalReport

class ContinueWatchingException(
    message: String,
    cause: Throwable? = null,
) : NonFatalReport.MinorReport(message, cause)
