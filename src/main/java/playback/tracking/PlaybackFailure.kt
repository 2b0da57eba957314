/*
 * Important non-fatal report with only a message and a cause, with no metadata or tag override.
 */
package playback.tracking

import app.nonfatal.NonFatalReport

class PlaybackFailure(message: String, cause: Throwable) : NonFatalReport.ImportantReport(message, cause)
