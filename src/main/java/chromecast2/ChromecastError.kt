/*
 * Turns a cast error into an important non-fatal report that can carry extra detail.
 */
package chromecast2

import app.nonfatal.NonFatalReport

class ChromecastError(
    message: String,
    cause: Throwable? = null,
    private val detailMessage: String? = null
) : NonFatalReport.ImportantReport(message, cause) {

    override val metadata: Map<String, String>
        get() {
            // A detail message replaces the parent's metadata rather than adding to it, so the
            // report then carries only that one entry.
            return detailMessage?.let { mapOf("Detail Message" to it) } ?: super.metadata
        }
}
